/*
 * Shows a list of strings as rows of a list widget, one item_mine_area row per string, using the
 * position as the item id.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;

import java.util.List;

/**
 * Names of the provinces, cities, areas or schools of the current level. The list is shared with
 * the screen, which refills it and notifies.
 */
public class MineAreaAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> dataList;

    public MineAreaAdapter(Context context, List<String> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is the position, ids change whenever the shared list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row can be recycled. The name is set on every call because a
        // recycled row still holds an older name.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_area, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dataList.get(position));
        return convertView;
    }
}
