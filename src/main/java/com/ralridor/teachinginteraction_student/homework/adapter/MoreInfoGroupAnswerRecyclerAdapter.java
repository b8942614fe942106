/*
 * Binds one QuestionGroupItemInfo per column. onBindViewHolder fills in name, score and result
 * text, then rebuilds the image column from imageList. Each image opens ImagePagerActivity on the
 * whole list at its own index. ViewHolder caches the four views found once per inflated item.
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
import com.ralridor.teachinginteraction_student.infos.QuestionGroupItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 小组同学的答案，横向一列一人：110dp 的表头（名字、得分、对错），下面每张答案图 100dp，
 * 和页面左侧的 "1." "2." 序号对齐。点图片进入大图浏览。
 */
public class MoreInfoGroupAnswerRecyclerAdapter extends RecyclerView.Adapter<MoreInfoGroupAnswerRecyclerAdapter.ViewHolder> {
    private Context context;
    private ArrayList<QuestionGroupItemInfo> arrayList;

    public MoreInfoGroupAnswerRecyclerAdapter(Context context, ArrayList<QuestionGroupItemInfo> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_info_group_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionGroupItemInfo item = arrayList.get(position);
        holder.tvName.setText(item.getUserName());
        // allScore is shown with the suffix 分, so 8 displays as 8分.
        holder.tvScore.setText(item.getAllScore() + "分");
        // result 与 isRight 一样：2 正确，1 错误
        holder.tvResult.setText(item.getResult() == 2 ? "正确" : item.getResult() == 1 ? "错误" : "");
        // Holders are recycled, so images added for an earlier student must be removed before this
        // one's are added.
        holder.viewImages.removeAllViews();
        final ArrayList<String> images = item.getImageList();
        // A null imageList leaves the column with only its header texts.
        if (images == null) return;
        for (int i = 0; i < images.size(); i++) {
            // The click listener needs a final copy of i; each listener keeps its own index.
            final int index = i;
            ImageView imageView = new ImageView(context);
            // 5dp padding, converted to pixels for the current screen density.
            int padding = DensityUtil.dip2px(context, 5);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image fills the column width at a fixed 100dp height and is cropped to fit.
            holder.viewImages.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 100)));
            // The thumbnail address is the image address plus CommonData.THUMBNAIL_SIZE; the pager
            // is given the plain addresses.
            Glide.with(context).load(images.get(i) + CommonData.THUMBNAIL_SIZE).placeholder(R.mipmap.btn_add_img).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePagerActivity.startActivity(context, images, index);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Looks up the views once on creation, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvScore;
        private TextView tvResult;
        private LinearLayout viewImages;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvResult = (TextView) itemView.findViewById(R.id.tv_result);
            viewImages = (LinearLayout) itemView.findViewById(R.id.view_answer_images);
        }
    }
}
