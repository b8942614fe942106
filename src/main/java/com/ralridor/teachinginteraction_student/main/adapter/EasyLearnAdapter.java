/*
 * Shows subject names in a RecyclerView, one row per Subjects entry. A tap on a row starts
 * CourseListActivity with that row's index and the whole list. The same context is used to inflate
 * the rows and to start the next screen.
 */
package com.ralridor.teachinginteraction_student.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.CourseListActivity;

import java.util.List;

/**
 * Grid of subject names. A tap opens the book list of that subject, with the whole list so the
 * next screen can switch subjects.
 */
public class EasyLearnAdapter extends RecyclerView.Adapter<EasyLearnAdapter.ViewHolder> {

    private Context context;
    private List<Subjects> subjectsList;

    /**
     * The list is stored as given. Callers that change it must notify the adapter themselves.
     */
    public EasyLearnAdapter(Context context, List<Subjects> subjectsList) {
        this.context = context;
        this.subjectsList = subjectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_easy_learn, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameTv.setText(subjectsList.get(position).getSubjectName());
        // A new listener is set on each bind, so a recycled row carries the position it was last
        // bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseListActivity.startActivity(context, position, subjectsList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the subject list.
        return subjectsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The name view is found once per holder, not on every bind.
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
