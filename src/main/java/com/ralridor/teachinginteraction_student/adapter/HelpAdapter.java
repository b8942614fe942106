/*
 * Feeds an ExpandableListView from a list of HelpQuestionInfo: each entry becomes one group row
 * showing its question and one child row showing its answer. The constructor stores the list
 * reference rather than a copy, so the group count is the list's size at each call.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.infos.HelpQuestionInfo;

import java.util.ArrayList;

/**
 * Help centre list: each question is a group whose single child is its answer. Ids are positions.
 */
public class HelpAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<HelpQuestionInfo> arrayList;

    public HelpAdapter(Activity activity, Context context, ArrayList<HelpQuestionInfo> arrayList) {
        this.inflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Always one child per group, so the child position i1 is 0 whenever the list asks for a
        // child.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return arrayList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return arrayList.get(i).getAnswer();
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
        // Ids are positions, so they shift when the list changes; false tells the list not to rely
        // on them across updates.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is, and only a fresh one is inflated, with attachToRoot
        // false so the list adds it itself. The text is set on every call because a recycled row
        // still shows an earlier question.
        if (view == null) {
            view = inflater.inflate(R.layout.item_help_group, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_question)).setText(arrayList.get(i).getQuestion());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_help_child, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_answer)).setText(arrayList.get(i).getAnswer());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Answer rows cannot be selected or clicked.
        return false;
    }
}
