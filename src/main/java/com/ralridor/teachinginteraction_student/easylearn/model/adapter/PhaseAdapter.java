/*
 * Backs a list widget with the caller's EasyGrade list, which is held by reference, so the row
 * count and contents follow that list at each call.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.EasyGrade;

import java.util.ArrayList;

/**
 * 学段 / 年级列表：每行显示 EasyGrade 的 value。
 */
public class PhaseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<EasyGrade> list;

    public PhaseAdapter(Context context, ArrayList<EasyGrade> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EasyGrade getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is offered; a reused row just gets its text
        // replaced. Passing false keeps the inflater from attaching the row, which the list view
        // does itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phase, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_phase)).setText(list.get(position).getValue());
        return convertView;
    }
}
