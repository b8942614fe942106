/*
 * Binds a list of comment items to rows inflated from item_comment, filling in the user name, the
 * content, the time formatted by MyDate and an avatar that Glide loads. The reply label and the
 * other user's name appear only when the item carries a non-empty reply user id. The adapter keeps
 * a reference to the caller's list rather than a copy, so the caller's edits show once the list
 * view is told to refresh.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.infos.CommentListItemInfo;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MyDate;

import java.util.ArrayList;

public class CommentListAdapter extends BaseAdapter {
    ArrayList<CommentListItemInfo> arrayList;
    Activity activity;
    LayoutInflater inflater;
    Context context;

    public CommentListAdapter(Activity activity, Context context, ArrayList<CommentListItemInfo> arrayList){
        this.activity=activity;
        this.context=context;
        this.arrayList=arrayList;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh holder is made on every call and never stored as a tag, so each child view is
        // found again with findViewById, even for a recycled row.
        ViewHolder holder=new ViewHolder();
        if(view==null) {
            // Inflating with a null parent means the layout_* attributes on the root of
            // item_comment are not applied.
            view = inflater.inflate(R.layout.item_comment, null);
        }
        holder.tvName= (TextView) view.findViewById(R.id.tv_name);
        holder.tvHuifu= (TextView) view.findViewById(R.id.tv_huifu);
        holder.tvTime= (TextView) view.findViewById(R.id.tv_time);
        holder.tvNameOther= (TextView) view.findViewById(R.id.tv_name_other);
        holder.tvContent= (TextView) view.findViewById(R.id.tv_content);
        holder.imgHead= (ImageView) view.findViewById(R.id.img_head);

        holder.view= (LinearLayout) view.findViewById(R.id.view);
        final CommentListItemInfo item=arrayList.get(i);
        holder.tvName.setText(item.getUserName());
        holder.tvContent.setText(item.getCommentContent());
        holder.tvTime.setText(MyDate.getTime(item.getInDate()));
        // The reply user id must not be null, because equals is called on it; an empty string
        // marks a plain comment.
        if(item.getReplyUserid().equals("")){
            holder.tvHuifu.setVisibility(View.GONE);
            holder.tvNameOther.setVisibility(View.GONE);
        }else{
            // Both views are made visible again here because a recycled row may have hidden them
            // for a plain comment.
            holder.tvNameOther.setText(item.getReplyName());
            holder.tvHuifu.setVisibility(View.VISIBLE);
            holder.tvNameOther.setVisibility(View.VISIBLE);
        }

        // The placeholder shows until the load finishes, and GlideCircleTransform is applied to
        // the loaded avatar before it is set into imgHead.
        Glide.with(context).load(item.getHeadUrl()).diskCacheStrategy(DiskCacheStrategy.ALL) .placeholder(R.mipmap.img).transform(new GlideCircleTransform(context)).into(holder.imgHead);
        return view;
    }


    class ViewHolder{
        TextView tvName;
        TextView tvHuifu;
        TextView tvTime;
        TextView tvNameOther;
        TextView tvContent;
        ImageView imgHead;
        LinearLayout view;
    }
}
