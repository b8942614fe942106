/*
 * Shows a list of classroom books, each with a cover, a title and optional publisher, ISBN and
 * view-count fields. Clicking a row first checks for a saved login token; without one it hands off
 * to the login prompt. With a token, the row's book source picks the target screen. Easy-source
 * books open a web page with the token appended, or a native detail screen when there is no URL.
 * Zhugao-source books open the material screen with a CourseBySearch built from the row.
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
import com.ralridor.teachinginteraction_student.bean.CourseBySearch;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailActivity;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MaterialActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.view.CornersTransform;

import java.util.ArrayList;

/**
 * 历史优课作业
 */

public class ClassRoomDataAdapter extends RecyclerView.Adapter<ClassRoomDataAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Display mode; only the value 2 fills and shows the publisher, ISBN and view-count fields.
     * The one-argument constructor leaves it at 0.
     */
    private int type;
    /**
     * Rows in display order. The three-argument constructor replaces this with the caller's own
     * list object, so changes made through either side are shared.
     */
    private ArrayList<ClassRoomWork> arrayList = new ArrayList<>();

    public ClassRoomDataAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ClassRoomDataAdapter(Context context, ArrayList<ClassRoomWork> works, int type) {
        this.context = context;
        this.arrayList = works;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    //设置历史学习
    public void setHistoryData(ArrayList<ClassRoomWork> works) {
        // Appends to whatever list is currently held and keeps the existing rows. Nothing here
        // notifies the RecyclerView, so the caller must refresh it.
        arrayList.addAll(works);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_room_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ClassRoomWork item = arrayList.get(position);
        // Glide loading starts only on the main thread; otherwise the image view is left
        // unchanged.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(item.getBookPreview()).transform(new CornersTransform(context, 20)).into(holder.img);
        }
        holder.nameTv.setText(item.getBookTitle());

        if (type == 2) {//历史
            holder.publishNameTv.setText(item.getPublishName());
            holder.countTv.setText("浏览" + item.getBrowerNum() + "次");
            // A null or empty ISBN shows an empty string; otherwise it gets a prefix, e.g. "123"
            // becomes "ISBN:123".
            holder.ISBNTv.setText(!TextUtils.isEmpty(item.getCourseISBN()) && !"".equals(item.getCourseISBN()) ? "ISBN:" + item.getCourseISBN() : "");
            holder.publishNameTv.setVisibility(View.VISIBLE);
            holder.ISBNTv.setVisibility(View.VISIBLE);
            holder.countTv.setVisibility(View.VISIBLE);
        }


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so a login saved after binding still counts. An
                // empty token sends the item id to the login prompt and stops here.
                String token = AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY);
                if (token.length() <= 0) {
                    AndroidUtils.needLogin(context, item.getId());
                    return;
                }

                //有token

                if (item.getBookFrom() != null) {
                    // Easy-source books go to a web or native screen. Zhugao-source books go to
                    // the material screen. Any other source, or a null one, makes the click do
                    // nothing.
                    if (item.getBookFrom().equals(CommonData.FROM_EASY)) {
                        // 有链接
                        if (item.getUrl() != null && item.getUrl().length() > 0 && !item.getUrl().equals("null")) {
                            // The token joins with & when the URL already has a query, and with ?
                            // otherwise. For example, "page?a=1" becomes
                            // "page?a=1&token=T&userType=1".
                            if (item.getUrl().contains("?")) {
                                SubjectAnalysisActivity.startActivity(context, item.getUrl() + "&token=" + AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=1", 3, 4, "", item.getId());
                            } else {
                                SubjectAnalysisActivity.startActivity(context, item.getUrl() + "?token=" + AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=1", 3, 4, "", item.getId());
                            }
                            // Records a view for this book after the page opens; the id is
                            // narrowed to int.
                            BrowerNumUtil.bookWithUrl((int) item.getId());
                        } else {
                            // 没有链接
                            if (CommonData.BOOK_TYPE_TINGLI_XIAOXUE.equals(item.getSpecialBookType()) || CommonData.BOOK_TYPE_TINGLI_CHUZHONG.equals(item.getSpecialBookType())) {
                                ClassRoomEnglishDetailActivity.startActivity(context, item.getId());

                            } else {
                                SubjectDetailsActivity.startActivity(context, (int) item.getId(), item.getBookTitle());
                            }
                        }


                    } else if (item.getBookFrom().equals(CommonData.FROM_ZHUGAO)) {
                        // Copies the row into a CourseBySearch, using the book title as both the
                        // subject name and the course name.
                        CourseBySearch courseBySearch = new CourseBySearch();
                        courseBySearch.setSubjectId(item.getBook());
                        courseBySearch.setPublishName(item.getPublishName());
                        courseBySearch.setCourseISBN(item.getCourseISBN());
                        courseBySearch.setActiveFlag(item.getActiveFlag());
                        courseBySearch.setCourseId((int) item.getId());
                        courseBySearch.setSubjectName(item.getBookTitle());
                        courseBySearch.setCourseName(item.getBookTitle());
                        MaterialActivity.startActivity(context, courseBySearch);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout view;
        ImageView img;
        TextView nameTv;
        TextView publishNameTv;
        TextView ISBNTv;
        TextView countTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids come from item_class_room_data; view is the clickable row container.
            view = (LinearLayout) itemView.findViewById(R.id.view);
            img = (ImageView) itemView.findViewById(R.id.img);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            publishNameTv = (TextView) itemView.findViewById(R.id.tv_publish);
            ISBNTv = (TextView) itemView.findViewById(R.id.tv_isbn);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);

        }
    }

}
