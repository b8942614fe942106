/*
 * Creates one course_list_item row for each CourseList in a list held by reference. The row count
 * is that list's size, read on each call.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.CourseList;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {

    private List<CourseList> courseLists;
    private Context context;

    /**
     * The list is stored as given. A null list makes getItemCount throw on the first layout pass.
     */
    public CourseListAdapter(Context context, List<CourseList> courseLists) {
        this.context = context;
        this.courseLists = courseLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseList courseList = courseLists.get(position);

    }

    @Override
    public int getItemCount() {
        return courseLists.size();
    }

    /**
     * Looks up the grade-name text and a nested RecyclerView once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView gradeName;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            gradeName = (TextView) itemView.findViewById(R.id.grade_id);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.class_recyclerView_id);
        }
    }
}
