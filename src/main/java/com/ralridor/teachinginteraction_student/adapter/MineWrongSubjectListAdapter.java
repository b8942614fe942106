/*
 * Renders subject groups of wrong questions, one row per CollectionsGroup, with the subject name,
 * a question-count label, a badge that shows the count only when it is positive, and a background
 * picked by matching the subject name.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.CollectionsGroup;

import java.util.List;

public class MineWrongSubjectListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so the caller's changes show up on the next refresh.
     */
    private List<CollectionsGroup> groupList;

    public MineWrongSubjectListAdapter(Context context, List<CollectionsGroup> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // The parent is passed with attach set to false, so the root's layout params from XML
            // apply, but the adapter view still does the attaching.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_wrong_subject, parent, false);
        }

        holder.tvSubjectName = (TextView) convertView.findViewById(R.id.tv_name);
        holder.view = (RelativeLayout) convertView.findViewById(R.id.view);
        holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
        holder.messageCount = (TextView) convertView.findViewById(R.id.tv_message_count);

        CollectionsGroup collectionsGroup = groupList.get(position);

        holder.tvCount.setText(collectionsGroup.getCount() + "道题");
        holder.tvSubjectName.setText(collectionsGroup.getName());

        // With count 3 the label reads "3道题" and the badge shows "3"; a count of zero or less
        // hides the badge.
        if (collectionsGroup.getCount() > 0) {
            holder.messageCount.setText(collectionsGroup.getCount() + "");
            holder.messageCount.setVisibility(View.VISIBLE);
        } else {
            holder.messageCount.setVisibility(View.GONE);
        }

        // The default image is kept when no name matches, including a null name, since each check
        // calls equals on the literal; "政治" maps to that same image on purpose of its own branch.
        int resId = R.mipmap.sxpd;
        if ("语文".equals(collectionsGroup.getName())) {
            resId = R.mipmap.yw;
        } else if ("数学".equals(collectionsGroup.getName())) {
            resId = R.mipmap.sx;
        } else if ("英语".equals(collectionsGroup.getName())) {
            resId = R.mipmap.yy;
        } else if ("政治".equals(collectionsGroup.getName())) {
            resId = R.mipmap.sxpd;
        } else if ("科学".equals(collectionsGroup.getName())) {
            resId = R.mipmap.kx;
        }

        holder.view.setBackgroundResource(resId);

        return convertView;
    }

    class ViewHolder {
        TextView messageCount, tvCount, tvSubjectName;
        RelativeLayout view;
    }
}
