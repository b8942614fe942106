/*
 * Shows a list of RoomRead.ListBean books in a RecyclerView, each row with a cover, title,
 * publisher, ISBN and view count, and opens a subject screen when a row is tapped. Every item in
 * the list is shown. A tap on a book with a usable URL opens SubjectAnalysisActivity with the
 * stored token appended to the URL, then records the view through BrowerNumUtil. Without a URL,
 * the tap opens SubjectDetailsActivity by id and title.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.RoomRead;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

import java.util.List;

public class ClassRoomScienceAdapter extends RecyclerView.Adapter<ClassRoomScienceAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Holds the caller's list by reference; row count and content follow it once the adapter is
     * notified.
     */
    private List<RoomRead.ListBean> beanList;

    public ClassRoomScienceAdapter(Context context, List<RoomRead.ListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_room_data, parent, false);
        return new ViewHolder(view);
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures the bean for this bind; rebinding a recycled row
        // installs a new listener.
        final RoomRead.ListBean listBean = beanList.get(position);
        if (Util.isOnMainThread()) {
            Glide.with(context).load(listBean.getBookPreview()).into(holder.img);
        }
        holder.nameTv.setText(listBean.getBookTitle());
        holder.publishNameTv.setText(listBean.getPublishName());
        // Visibility is forced on each time, so these fields show whatever the layout's default
        // for item_class_room_data is.
        holder.publishNameTv.setVisibility(View.VISIBLE);
        // A null or empty ISBN shows blank; "123" would show "ISBN:123".
        holder.ISBNTv.setText(((TextUtils.isEmpty(listBean.getCourseISBN()) || "".equals(listBean.getCourseISBN())) ? "" : "ISBN:" + listBean.getCourseISBN()));
        holder.ISBNTv.setVisibility(View.VISIBLE);
        holder.countTv.setText("浏览" + listBean.getBrowerNum() + "次");
        holder.countTv.setVisibility(View.VISIBLE);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A URL is usable only when it is non-null, non-empty and not the text "null".
                if (listBean.getUrl() != null && listBean.getUrl().length() > 0&&!listBean.getUrl().equals("null")) {
                    // Adds "&" when the URL already has a query and "?" when it does not, so token
                    // and userType=1 always form a valid query string.
                    if(listBean.getUrl().contains("?"))
                    {
                        SubjectAnalysisActivity.startActivity(context, listBean.getUrl() + "&token=" + AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=" + "1", 3, 4, "", listBean.getId());
                    }
                    else {
                        SubjectAnalysisActivity.startActivity(context, listBean.getUrl() + "?token=" + AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=" + "1", 3, 4, "", listBean.getId());
                    }
                    // The view is recorded only for URL-backed books; the id goes in without a
                    // cast, unlike in the ClassRoomWork adapters.
                    BrowerNumUtil.bookWithUrl(listBean.getId());
                } else {
                    SubjectDetailsActivity.startActivity(context, listBean.getId(), listBean.getBookTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the full list size, with no cap, unlike the three-row history adapter.
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout view;
        ImageView img;
        TextView nameTv;
        TextView publishNameTv;
        TextView ISBNTv;
        TextView countTv;


        public ViewHolder(View itemView) {
            super(itemView);
            view = (LinearLayout) itemView.findViewById(R.id.view);
            img = (ImageView) itemView.findViewById(R.id.img);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            publishNameTv = (TextView) itemView.findViewById(R.id.tv_publish);
            ISBNTv = (TextView) itemView.findViewById(R.id.tv_isbn);
            countTv= (TextView) itemView.findViewById(R.id.tv_count);


        }
    }
}
