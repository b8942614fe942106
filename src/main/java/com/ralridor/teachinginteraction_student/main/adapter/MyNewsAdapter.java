/*
 * Shows a list of shared posts in a RecyclerView: each row has the sharer's avatar, name, comment,
 * title, time, source class and like and comment counts, plus one attachment area picked by the
 * kind of resource the post carries. getItemViewType picks that kind for each position from which
 * resource list of the item is non-empty. onCreateViewHolder passes the kind to MyNewsViewHolder,
 * which inflates the matching ViewStub layout once and keeps its views. onBindViewHolder then
 * fills the shared views and the attachment views for the holder's kind. Taps open image,
 * document, video or link screens through the constructor's Context, whole-row taps go to the
 * listener from setOnItemListening, and paid links first fetch a URL from the server in
 * getOtherUrl.
 */
package com.ralridor.teachinginteraction_student.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.ListShareToMe;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.PdfShowActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.ScienceActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.ExpandTextView;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyNewsAdapter extends BaseRecycleViewAdapter {

    //    1:文档 2:音频 3:图片 4:视频 6:外部链接
    public static final int TYPE_DOC = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_OUTSIDE = 6;

    /**
     * Context passed to the constructor; every Glide load and every activity start from a row uses
     * it rather than the row's own view context.
     */
    private Context context;

    /**
     * Receives the adapter position of a tapped row; it is called without a null check, so it must
     * be set before the first row tap.
     */
    private OnItemListening onItemListening;

    public MyNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every type shares one item layout, and the holder adds the per-type part later through
        // the layout's ViewStub; attachToRoot is false so that RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_news_adapter_item, parent, false);
        RecyclerView.ViewHolder viewHolder;
        // The viewType is passed on so the holder inflates the right stub once; RecyclerView only
        // reuses a holder for rows of the same type, so the stub never has to be inflated again.
        viewHolder = new MyNewsViewHolder(view, viewType);
        return viewHolder;
    }

    /**
     * Callback for a tap on a whole row; position is the adapter position captured when the row
     * was bound.
     */
    public interface OnItemListening {
        void onItemListener(int position);
    }

    public void setOnItemListening(OnItemListening onItemListening) {
        this.onItemListening = onItemListening;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyNewsViewHolder viewHolder = (MyNewsViewHolder) holder;

        // The listener captures the position this row was bound at, so the callback receives that
        // value rather than looking it up at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListening.onItemListener(position);
            }
        });

        // Items in the inherited datas list are cast to ListShareToMe.ItemsBean, so the list must
        // hold only that type.
        final ListShareToMe.ItemsBean itemsBean = (ListShareToMe.ItemsBean) datas.get(position);

        // 设置头像
        if (!TextUtils.isEmpty(itemsBean.getMediaUserHeader())) {
            // With a header URL, Glide caches it on disk, shows white while loading and crops it
            // to a circle; without one, the default image is set directly.
            Glide.with(context)
                    .load(itemsBean.getMediaUserHeader())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_white)
                    .transform(new GlideCircleTransform(context))
                    .into(viewHolder.headIv);
        } else {
            viewHolder.headIv.setImageResource(R.mipmap.img);
        }
        // 设置留言人名字
        viewHolder.nameTv.setText(itemsBean.getMediaUserName());
        // 设置留言内容,为空时隐藏
        if (!TextUtils.isEmpty(itemsBean.getComments())) {
            viewHolder.content.setText(itemsBean.getComments());
        }
        // Text is only written when present, but visibility is reset on every bind, so when a
        // recycled row gets an item without a comment, the earlier text is hidden instead of
        // shown.
        viewHolder.content.setVisibility(TextUtils.isEmpty(itemsBean.getComments()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(itemsBean.getMediaTitle())) {
            viewHolder.title.setText(itemsBean.getMediaTitle());
        }
        // Same rule as the comment: the title view is hidden whenever the new item has no title,
        // whatever text it kept from an earlier bind.
        viewHolder.title.setVisibility(TextUtils.isEmpty(itemsBean.getMediaTitle()) ? View.GONE : View.VISIBLE);

        viewHolder.time.setText(MyDate.getTime(itemsBean.getGmtCreate()));
        viewHolder.teacher.setText("来源于  ");
        viewHolder.className.setText(itemsBean.getDiscussName());
        // Counts are turned into strings by concatenation, because TextView.setText(int) would
        // read the number as a string resource id.
        viewHolder.dianZan.setText("" + itemsBean.getUpCount());
        viewHolder.pingLun.setText("" + itemsBean.getCommentsCount());

        // 根据不同类型初始化ViewStub内容
        switch (viewHolder.viewType) {
            case TYPE_IMAGE:
                //多图片点击,九宫格
                final List<String> photos = new ArrayList<>();
                // Collects the key of each image, in list order, as the URLs the grid shows and
                // the pager opens.
                for (int i = 0; i < itemsBean.getResInfoVO().getResImgList().size(); i++) {
                    photos.add(itemsBean.getResInfoVO().getResImgList().get(i).getKey());
                }
                if (photos != null && photos.size() > 0) {
                    viewHolder.multiImageView.setVisibility(View.VISIBLE);
                    viewHolder.multiImageView.setList(photos);
                    viewHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // This position is the tapped cell's index in photos and shadows the
                            // row position, so the pager opens at the image that was tapped.
                            ImagePagerActivity.startActivity(context, photos, position);
                        }
                    });

                } else {
                    viewHolder.multiImageView.setVisibility(View.GONE);
                }
                break;
            case TYPE_DOC:
                // 处理文档文件
                viewHolder.pdfName.setText(itemsBean.getResInfoVO().getResDocList().get(0).getOriginalName());

                String pdfName = viewHolder.pdfName.getText().toString();
                String pdfSuffix = "";
                if (pdfName.contains(".")) {
                    // The suffix runs from the last dot: "notes.v2.docx" gives ".docx" and the doc
                    // icon, "slides.pdf" gives ".pdf" and the other icon, and a name with no dot
                    // leaves the suffix empty, which also gets the other icon. The match is exact,
                    // so ".DOCX" also gets the other icon.
                    pdfSuffix = pdfName.substring(pdfName.lastIndexOf("."));
                }
                if (".docx".equals(pdfSuffix) || ".doc".equals(pdfSuffix)) {
                    viewHolder.pdfHead.setImageResource(R.mipmap.doc);
                } else {
                    viewHolder.pdfHead.setImageResource(R.mipmap.ppt);
                }

                // The icon and the name both open PdfShowActivity with the first document's key
                // under the "pdfUrl" extra.
                viewHolder.pdfHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, PdfShowActivity.class);
                        intent.putExtra("pdfUrl", itemsBean.getResInfoVO().getResDocList().get(0).getKey());
                        context.startActivity(intent);
                    }
                });
                viewHolder.pdfName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PdfShowActivity.class);
                        intent.putExtra("pdfUrl", itemsBean.getResInfoVO().getResDocList().get(0).getKey());
                        context.startActivity(intent);
                    }
                });
                break;
            // The first video's key is loaded into the cover image, and the play button opens
            // MediaActivity with that key and the post title.
            case TYPE_VIDEO:
                // 视频第一帧
                Glide.with(context)
                        .load(itemsBean.getResInfoVO().getResVideoList().get(0).getKey())
                        .into(viewHolder.videCover);
                viewHolder.mediaPaly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MediaActivity
                                .startActivity(context, itemsBean.getResInfoVO().getResVideoList().get(0).getKey(), itemsBean.getMediaTitle());
                    }
                });
                break;
            case TYPE_VOICE:
                // Voice rows route the whole-row tap to the listener with the bound position, the
                // same way as the listener set at the top of this method.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListening.onItemListener(position);
                    }
                });
                break;
            // The first link's thumbnail fills the frame, and tapping the frame opens the link.
            case TYPE_OUTSIDE:
                // 外链缩略图
                Glide.with(context)
                        .load(itemsBean.getResInfoVO().getOutsideList().get(0).getThumbnail())
                        .into(viewHolder.outsideImg);

                viewHolder.outsideImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A freeFlag of 1 opens ScienceActivity at once with the title and the
                        // stored key; any other value asks the server for a URL first.
                        if (itemsBean.getFreeFlag() == 1) { // 免费资源直接打开
                            Intent intent = new Intent(context, ScienceActivity.class);
                            intent.putExtra("materialName", itemsBean.getMediaTitle());
                            intent.putExtra("key", itemsBean.getResInfoVO().getOutsideList().get(0).getKey());
                            context.startActivity(intent);
                        } else {
                            getOtherUrl(itemsBean);
                        }
                    }
                });
                break;

        }
    }

    private void getOtherUrl(final ListShareToMe.ItemsBean itemBean) {
        // Requests an access URL for the first link's key, running the call on the io scheduler
        // and delivering the result on the main thread, so that onNext can start ScienceActivity
        // with the post title and the returned data. Only onNext is overridden here; any other
        // callbacks come from MySubscriber.
        RetrofitUtils.getInstance().getApi()
                .otherPermissionUrl(itemBean.getResInfoVO().getOutsideList().get(0).getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        String response = stringBaseBean.getData();
                        ScienceActivity.startActivity(context, itemBean.getMediaTitle(), response);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One row per entry in the inherited datas list.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order and the first non-empty list wins, so an item with both
        // images and a document becomes TYPE_IMAGE. If all five lists are empty, the type stays 0:
        // the holder inflates no stub for it and the switch in onBindViewHolder binds nothing
        // extra. Each list is read with size(), so all of them must be non-null.
        int viewType = 0;
        ListShareToMe.ItemsBean itemsBean = (ListShareToMe.ItemsBean) datas.get(position);

        if (itemsBean.getResInfoVO().getResImgList().size() != 0) {            //图片文件
            viewType = TYPE_IMAGE;
        } else if (itemsBean.getResInfoVO().getResAudioList().size() != 0) {   //语音文件
            viewType = TYPE_VOICE;
        } else if (itemsBean.getResInfoVO().getResDocList().size() != 0) {     //文档文件
            viewType = TYPE_DOC;
        } else if (itemsBean.getResInfoVO().getResVideoList().size() != 0) {   //视频文件
            viewType = TYPE_VIDEO;
        } else if (itemsBean.getResInfoVO().getOutsideList().size() != 0) {   //外链文件
            viewType = TYPE_OUTSIDE;
        }
        return viewType;
    }

    public class MyNewsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed at creation from the type RecyclerView asked for; onBindViewHolder switches on
         * this value instead of recomputing it from the item.
         */
        public int viewType;
        public ImageView headIv;
        public TextView nameTv;
        public MultiImageView multiImageView;
        public ImageView voicePlay;
        public SeekBar seekBar;
        private Chronometer seekTime;
        public ImageView videCover;
        public ImageView mediaPaly;
        public ImageView outsideImg;
        private ExpandTextView content;        //留言内容
        private TextView title;            //标题
        private TextView time;                     //时间
        private TextView teacher;                      //共享来自
        private TextView className;                       //班级名字
        private TextView dianZan;                     //点赞
        private TextView pingLun;                  //评论
        private ImageView pdfHead;                    //pdf文件所属类型
        private TextView pdfName;                    //pdf文件名字
        private LinearLayout linearMore;

        public MyNewsViewHolder(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            // A ViewStub can be inflated only once; each holder serves one type, so this happens
            // once per holder, and type 0 leaves the stub in place.
            ViewStub stub = (ViewStub) itemView.findViewById(R.id.viewStub);
            switch (viewType) {
                //文档
                case TYPE_DOC:
                    stub.setLayoutResource(R.layout.viewstub_pdf);
                    stub.inflate();
                    ImageView docHead = (ImageView) itemView.findViewById(R.id.pdf_head_id);
                    TextView docName = (TextView) itemView.findViewById(R.id.pdf_name_id);
                    // The fields are set only when both views exist in the inflated layout;
                    // otherwise they stay null.
                    if (docHead != null && docName != null) {
                        pdfHead = docHead;
                        pdfName = docName;
                    }
                    break;
                //音频
                case TYPE_VOICE:
                    stub.setLayoutResource(R.layout.viewstub_voice);
                    stub.inflate();
                    ImageView voicePlayView = (ImageView) itemView.findViewById(R.id.voice_play_id);
                    SeekBar seekBarView = (SeekBar) itemView.findViewById(R.id.seekBar_id);
                    Chronometer seekTimeView = (Chronometer) itemView.findViewById(R.id.seekBar_time_id);
                    // The voice fields are set only when all three views were found in the
                    // inflated layout.
                    if (voicePlayView != null && seekBarView != null && seekTimeView != null) {
                        voicePlay = voicePlayView;
                        seekBar = seekBarView;
                        seekTime = seekTimeView;
                    }
                    break;
                //图片
                case TYPE_IMAGE:
                    stub.setLayoutResource(R.layout.viewstub_imgbody);
                    stub.inflate();
                    MultiImageView multiImageViewView = (MultiImageView) itemView.findViewById(R.id.multiImagView);
                    if (multiImageViewView != null) {
                        multiImageView = multiImageViewView;
                    }
                    break;
                //视频
                case TYPE_VIDEO:
                    stub.setLayoutResource(R.layout.viewstub_videobody);
                    stub.inflate();
                    ImageView videoFrame = (ImageView) itemView.findViewById(R.id.iv_video_frame);
                    ImageView videoPlay = (ImageView) itemView.findViewById(R.id.iv_video_play);
                    // mediaPaly is assigned only together with the cover, so both stay null when
                    // the frame view is missing.
                    if (videoFrame != null) {
                        videCover = videoFrame;
                        mediaPaly = videoPlay;
                    }
                    break;
                //外链
                case TYPE_OUTSIDE:
                    stub.setLayoutResource(R.layout.viewstub_outside);
                    stub.inflate();
                    ImageView outsideFrame = (ImageView) itemView.findViewById(R.id.iv_frame);
                    if (outsideFrame != null) {
                        outsideImg = outsideFrame;
                    }
                    break;

            }
            // The shared views are looked up after the stub step and for every type, including 0,
            // because they belong to the common part of the item layout.
            headIv = (ImageView) itemView.findViewById(R.id.news_head_id);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            content = (ExpandTextView) itemView.findViewById(R.id.contentTv);
            title = (TextView) itemView.findViewById(R.id.news_title_id);
            time = (TextView) itemView.findViewById(R.id.news_time_id);
            teacher = (TextView) itemView.findViewById(R.id.news_share_teacher_name_id);
            className = (TextView) itemView.findViewById(R.id.news_class_id);
            dianZan = (TextView) itemView.findViewById(R.id.new_dianzai_id);
            pingLun = (TextView) itemView.findViewById(R.id.news_pinglun_id);
        }
    }


}
