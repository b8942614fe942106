/*
 * Supplies rows to an AdapterView from an ArrayList of practice records and builds each row in
 * getView. A row layout is inflated only when no recycled view is passed in. Its four text views
 * are then refilled from the record at that position.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishHistory;

import java.util.ArrayList;

/**
 * 最近练习数据适配器: one row per practice record, shown as the exam result screen words them.
 */
public class ClassRoomEnglishHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<ClassRoomEnglishHistory> arrayList;

    public ClassRoomEnglishHistoryAdapter(Context context, ArrayList<ClassRoomEnglishHistory> arrayList) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes to it show up after
        // notifyDataSetChanged.
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, because size() is called on it
        // directly.
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id changes whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassRoomEnglishHistory item = arrayList.get(position);
        // convertView is reused when one is given. All four texts are rewritten below, so no old
        // text stays behind from a recycled row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_room_english_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName() + item.getBigExamUnit());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText("提交时间：" + item.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_rate)).setText("正确率  " + item.getRightRate());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText("浏览" + item.getBroweNum() + "次");
        // findViewById runs for every row because no view holder is kept. The name and exam unit
        // are joined with no separator, so "Unit" and "3" show as "Unit3".
        return convertView;
    }
}
