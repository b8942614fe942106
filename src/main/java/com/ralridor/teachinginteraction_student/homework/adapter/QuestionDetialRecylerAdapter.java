/*
 * Shows a student's submitted answer to a question as a list: a "my answer" header row, then one
 * thumbnail row for each image in the submitted answer's image list. The constructor copies each
 * submitted image key into phones, so tapping a thumbnail opens the full-screen pager on that
 * image. getItemViewType maps each position to one of four view types. onCreateViewHolder picks
 * the layout and holder for that type, and onBindViewHolder fills the row, subtracting the leading
 * header rows from the position to index the image lists. getItemCount counts only the header and
 * the submitted images.
 */
package com.ralridor.teachinginteraction_student.homework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情界面   需要上传图片的问题详情    RecyclerView端图片适配器
 */
public class QuestionDetialRecylerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    Context context;
    QuestionListItemInfo questionInfo;
    /**
     * View type ids that getItemViewType returns and both onCreateViewHolder and onBindViewHolder
     * switch on; the values only need to differ from each other.
     */
    public static final int TYPE_ANSWER_TV = 111;//我的答案
    public static final int TYPE_ANSWER_IMG = 1111;//我的答案
    public static final int TYPE_RIGHT_ANSWER_TV = 11111;//参考答案
    public static final int TYPE_RIGHT_ANSWER_IMG = 111111;//参考答案
    /**
     * When this equals 202, the image rows show a running number; for any other value the number
     * text is blank.
     */
    private long workType;
    /**
     * Keys of the submitted answer's images, in list order; the whole list goes to the pager, so
     * the pager index for a row is position - 1.
     */
    List<String> phones;

    public QuestionDetialRecylerAdapter(Context context, QuestionListItemInfo questionInfo, long workType) {
        this.context = context;
        this.questionInfo = questionInfo;
        this.workType = workType;
        inflater = LayoutInflater.from(context);
        phones = new ArrayList<>();
        // getUserSubmitAnswer() and its image list are dereferenced here, so both must be non-null
        // when the adapter is built; an empty list leaves phones empty and the adapter shows only
        // the header.
        for (int i = 0; i < questionInfo.getUserSubmitAnswer().getResImgList().size(); i++) {
            ResItemInfo resItemInfo = questionInfo.getUserSubmitAnswer().getResImgList().get(i);
            phones.add(resItemInfo.getKey());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ANSWER_TV://我的答案
                view = inflater.inflate(R.layout.item_homework_group_context, parent, false);
                holder = new contextHolder(view);
                break;
            case TYPE_ANSWER_IMG://我的答案
                view = inflater.inflate(R.layout.item_homework_group_img_list, parent, false);
                holder = new imgListHolder(view);
                break;
            case TYPE_RIGHT_ANSWER_TV://参考答案
                view = inflater.inflate(R.layout.item_homework_group_context, parent, false);
                holder = new contextHolder(view);
                break;
            case TYPE_RIGHT_ANSWER_IMG://参考答案
                view = inflater.inflate(R.layout.item_homework_group_img_list, parent, false);
                holder = new imgListHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Two view types share each holder class, so the holder class is checked first and the
        // view type then decides the text and which extras are shown.
        if (holder instanceof contextHolder) {
            final contextHolder contextViewHolder = (contextHolder) holder;
            switch (getItemViewType(position)) {
                case TYPE_ANSWER_TV:
                    contextViewHolder.contextTv.setText("我的答案");
                    //判断对错
                    if (questionInfo.getQuestionType() == CommonData.QUESTION_TYPE_11) {
                        if (questionInfo.getUserSubmitAnswer().getIsRight() == 2) {
                            contextViewHolder.isRightTv.setText("正确");
                        } else {
                            contextViewHolder.isRightTv.setText("错误");
                        }
                        contextViewHolder.isRightTv.setVisibility(View.VISIBLE);
                    } else {
                        contextViewHolder.isRightTv.setVisibility(View.GONE);
                    }

                    // The show label is hidden on the student's own answer header and made visible
                    // on the reference answer header.
                    contextViewHolder.isShowTv.setVisibility(View.GONE);
                    break;
                case TYPE_RIGHT_ANSWER_TV:
                    contextViewHolder.contextTv.setText("参考答案");
                    contextViewHolder.isRightTv.setVisibility(View.GONE);
                    contextViewHolder.isShowTv.setVisibility(View.VISIBLE);
                    break;
            }
        }

        if (holder instanceof imgListHolder) {
            final imgListHolder imgViewHolder = (imgListHolder) holder;
            switch (getItemViewType(position)) {
                // Row 0 is the header, so image rows use position - 1; for example, position 3
                // loads the third submitted image (index 2), with the thumbnail size suffix
                // appended to its key.
                case TYPE_ANSWER_IMG:
                    //加载图片
                    Glide.with(context).load(questionInfo.getUserSubmitAnswer().getResImgList().get(position - 1).getKey() + CommonData.THUMBNAIL_SIZE)
                            .placeholder(R.mipmap.btn_add_img).into(imgViewHolder.img);
                    imgViewHolder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the row is bound, so the pager opens at
                            // that image within the full phones list.
                            ImagePagerActivity.startActivity(context, phones, position - 1);

                        }
                    });
                    // The number shown is the raw position because the header takes row 0; the
                    // first image at position 1 shows "1.".
                    if (workType == 202L) {
                        imgViewHolder.tvNumber.setText((position) + ".");
                    } else {
                        imgViewHolder.tvNumber.setText("");
                    }
                    break;
                // Reference images come after the header, the n submitted images and the reference
                // header; only the first entry of getAnswerContent() is read.
                case TYPE_RIGHT_ANSWER_IMG:
                    //加载图片
                    if (questionInfo.getAnswerContent().get(0) != null) {
                        if (questionInfo.getAnswerContent().get(0).getResImgList() != null && questionInfo.getAnswerContent().get(0).getResImgList().size() > 0) {
                            // The index skips those n + 2 rows: with 2 submitted images the first
                            // reference image is at position 4, and 4 - 1 - 2 - 1 = 0.
                            Glide.with(context).load(questionInfo.getAnswerContent().get(0).getResImgList().get(position - 1 - questionInfo.getUserSubmitAnswer().getResImgList().size() - 1).getKey() + CommonData.THUMBNAIL_SIZE)
                                    .placeholder(R.mipmap.btn_add_img).into(imgViewHolder.img);
                        }
                    }
                    if (workType == 202L) {
                        // Numbering restarts for reference images: with 2 submitted images,
                        // position 4 gives 4 - 1 - 2 = 1, shown as "1.".
                        imgViewHolder.tvNumber.setText((position - 1 - questionInfo.getUserSubmitAnswer().getResImgList().size()) + ".");
                    } else {
                        imgViewHolder.tvNumber.setText("");
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per submitted image.
        return questionInfo.getUserSubmitAnswer().getResImgList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout for n submitted images: 0 is the answer header, 1..n are its images, n+1 is the
        // reference header, and higher positions are reference images; the final return 1 is
        // reached only for a negative position.
        if (position == 0) {
            return TYPE_ANSWER_TV;
        } else if (position < questionInfo.getUserSubmitAnswer().getResImgList().size() + 1) {
            return TYPE_ANSWER_IMG;
        } else if (position == questionInfo.getUserSubmitAnswer().getResImgList().size() + 1) {
            return TYPE_RIGHT_ANSWER_TV;
        } else if (position > questionInfo.getUserSubmitAnswer().getResImgList().size() + 1) {
            return TYPE_RIGHT_ANSWER_IMG;
        }
        return 1;
    }

    /**
     * Row with one thumbnail and its number label, both from item_homework_group_img_list.
     */
    class imgListHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tvNumber;

        public imgListHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);

        }
    }

    /**
     * Header row: the title text, the right/wrong label and the show label.
     */
    class contextHolder extends RecyclerView.ViewHolder {
        private TextView contextTv;
        private TextView isRightTv;
        private TextView isShowTv;

        public contextHolder(View itemView) {
            super(itemView);
            contextTv = (TextView) itemView.findViewById(R.id.tv_context);
            isRightTv = (TextView) itemView.findViewById(R.id.tv_is_right);
            isShowTv = (TextView) itemView.findViewById(R.id.tv_show);

        }
    }

    /**
     * Looks up a MultiImageView and three LinearLayout containers for images, video, voice and
     * documents by id from its item view.
     */
    class resHolder extends RecyclerView.ViewHolder {
        private MultiImageView imgView;
        private LinearLayout videoView;
        private LinearLayout voiceView;
        private LinearLayout docView;

        public resHolder(View itemView) {
            super(itemView);
            imgView = (MultiImageView) itemView.findViewById(R.id.view_images);
            videoView = (LinearLayout) itemView.findViewById(R.id.view_video);
            voiceView = (LinearLayout) itemView.findViewById(R.id.view_voice);
            docView = (LinearLayout) itemView.findViewById(R.id.view_docs);

        }
    }
}
