/*
 * Backs a two-level expandable list. Each group is a point entry showing its title and an arrow
 * image that switches with the expanded state. Its children are the entries of that group's
 * chapter list, each showing a subject name. Views are inflated against the parent without being
 * attached, and they are reused without a holder, so the text view is looked up on every bind.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Chapter;
import com.ralridor.teachinginteraction_student.infos.DataBasePointInfo;

import java.util.List;

public class DataBasePointAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<DataBasePointInfo> dataBasePointInfoList;

    public DataBasePointAdapter(Context context, List<DataBasePointInfo> dataBasePointInfoList){
        this.context = context;
        this.dataBasePointInfoList = dataBasePointInfoList;
    }

    @Override
    public int getGroupCount() {
        return dataBasePointInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null chapter list counts as zero children, so that group shows as a header that cannot
        // open onto anything.
        return dataBasePointInfoList.get(i).getChapterList()!=null?dataBasePointInfoList.get(i).getChapterList().size():0;
    }

    @Override
    public Object getGroup(int i) {
        return dataBasePointInfoList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // This assumes a non-null chapter list; the list asks only for children below
        // getChildrenCount, which is 0 in the null case.
        return dataBasePointInfoList.get(i).getChapterList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list that ids are plain positions, which shift when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_data_base_point_group,viewGroup,false);
        }
        TextView textView = view.findViewById(R.id.tv_context);
        textView.setText(dataBasePointInfoList.get(i).getTitle());
        ImageView jt = view.findViewById(R.id.img_jt);
        // Here b is the expanded flag: the down image is used while the group is open and jt while
        // it is closed, set as the background rather than the image source.
        if(b){
            jt.setBackgroundResource(R.mipmap.down);
        }else{
            jt.setBackgroundResource(R.mipmap.jt);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {

        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_data_base_point_child,viewGroup,false);
        }
        TextView textView = view.findViewById(R.id.tv_context);
        textView.setText(dataBasePointInfoList.get(i).getChapterList().get(i1).getSubjectName());
        return view;

    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child is selectable, which the expandable list requires before it reports child
        // clicks.
        return true;
    }
}
