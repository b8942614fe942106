/*
 * Shows a list of collected content items, tagging each row by content type with a colour, icon,
 * label and a view or play count. The adapter keeps the caller's list itself rather than a copy.
 * To refresh, the owner changes that list and calls notifyDataSetChanged. Tapping a row reports a
 * browse to BrowerNumUtil and opens DetailPageActivity with the item's type, page URL, id and
 * count.
 */
package com.ralridor.teachinginteraction_student.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.DetailPageActivity;
import com.ralridor.teachinginteraction_student.mine.info.MineCollectionItemInfo;
import com.ralridor.teachinginteraction_student.utils.ImageUtil;
import com.ralridor.teachinginteraction_student.utils.TypeUtils;

import java.util.ArrayList;

public class MineCollectionAdapter extends RecyclerView.Adapter<MineCollectionAdapter.ViewHolder> {
    Context context;
    /**
     * This is the same list instance that was passed in, and both getItemCount and binding read it
     * directly.
     */
    ArrayList<MineCollectionItemInfo> arrayList;

    public MineCollectionAdapter(Context context, ArrayList<MineCollectionItemInfo> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MineCollectionItemInfo item = arrayList.get(position);
        // contentType1 picks the row style: 5 is video, with its own colour and a play count; 2 is
        // picture, 6 is question, and any other value falls back to material. All types except
        // video share one colour. For example, contentType1 2 with browerNum 12 shows 图片 and
        // 浏览12次.
        if (item.getContentType1() == 5) {//视频
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_video));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_video);
            holder.typeTv.setText("视频");
            holder.countTv.setText("播放" + item.getBrowerNum() + "次");
        } else if (item.getContentType1() == 2) {//图片
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_pic);
            holder.typeTv.setText("图片");
            holder.countTv.setText("浏览" + item.getBrowerNum() + "次");
        } else if (item.getContentType1() == 6) {//题目
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_question);
            holder.typeTv.setText("题目");
            holder.countTv.setText("浏览" + item.getBrowerNum() + "次");
        } else {//素材
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_question);
            holder.typeTv.setText("素材");
            holder.countTv.setText("浏览" + item.getBrowerNum() + "次");
        }
        ImageUtil.setTextDrawable(item.getContentText(), arrayList.get(position).getContentText(), holder.titleTv);
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row always opens the item it currently shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browse is reported with the type mapped from getContentType, while the
                // intent below carries the numeric getContentType1 instead.
                BrowerNumUtil.updataBrowerNum(TypeUtils.getContentType(item.getContentType()), item.getContentId());
                Intent intent = new Intent(context, DetailPageActivity.class);
                intent.putExtra("type", item.getContentType1());
                intent.putExtra("pageUrl", item.getUrl());
                intent.putExtra("from", 1);
                // contentId is sent as a String by string concatenation, and from is fixed at 1
                // for every launch from this list.
                intent.putExtra("contentId", "" + item.getContentId());
                intent.putExtra("browerNum",item.getBrowerNum());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root layout of the row; it receives the click listener.
         */
        LinearLayout view;
        RelativeLayout typeView;
        ImageView typeImg;
        TextView titleTv;
        TextView typeTv;
        TextView countTv;

        public ViewHolder(View itemView) {
            super(itemView);
            view = (LinearLayout) itemView.findViewById(R.id.view);
            typeView = (RelativeLayout) itemView.findViewById(R.id.view_type);
            typeImg = (ImageView) itemView.findViewById(R.id.img_type);
            titleTv = (TextView) itemView.findViewById(R.id.tv_context);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
