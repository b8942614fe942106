/*
 * Shows a list of CourseBySearch books in a RecyclerView. Each subject_book_item row holds the
 * publisher name, the ISBN and a cover image loaded by Glide. The adapter keeps the list reference
 * passed to its constructor and reads the size and items from it on each call, so changes to that
 * list appear only after the caller notifies the adapter. Tapping a cover opens MaterialActivity
 * for that book.
 */
package com.ralridor.teachinginteraction_student.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.CourseBySearch;
import com.ralridor.teachinginteraction_student.mynews.activity.MaterialActivity;

import java.util.List;

public class MaterialBookAdapter extends RecyclerView.Adapter<MaterialBookAdapter.ViewHolder> {

    private Context context;
    private List<CourseBySearch> courseBySearchList;

    public MaterialBookAdapter(Context context, List<CourseBySearch> courseBySearchList) {
        this.context = context;
        this.courseBySearchList = courseBySearchList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.subject_book_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that the click listener below can capture this row's book.
        final CourseBySearch courseBySearch = courseBySearchList.get(position);
        // On a null or empty publisher name the view is cleared.
        if (!TextUtils.isEmpty(courseBySearch.getPublishName()) && !"".equals(courseBySearch.getPublishName())) {
            holder.publishName.setText(courseBySearch.getPublishName());
        } else {
            holder.publishName.setText("");
        }
        // Same rule as for the publisher. An ISBN value of 7123 makes the row read ISBN:7123; on
        // null or empty the text is set to empty, so a recycled row never keeps the previous
        // book's ISBN.
        if (!TextUtils.isEmpty(courseBySearch.getCourseISBN()) && !"".equals(courseBySearch.getCourseISBN())) {
            holder.courseISBN.setText("ISBN:" + courseBySearch.getCourseISBN());
        } else {
            holder.courseISBN.setText("");
        }
        // Glide ties the request to the image view, so a recycled row loads this book's cover in
        // place of the old one.
        Glide.with(context).load(courseBySearch.getActiveCover()).into(holder.imageView);
        // Each bind sets a new listener, replacing the one left from the row's previous book.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialActivity.startActivity(context, courseBySearch);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBySearchList.size();
    }

    /**
     * Finds the three child views once, when the row is created, so binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView publishName;
        private ImageView imageView;
        private TextView courseISBN;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.bookImage);
            publishName = (TextView) itemView.findViewById(R.id.publishName);
            courseISBN = (TextView) itemView.findViewById(R.id.courseISBN);
        }
    }
}
