/*
 * Binds a list of Books to tappable cover cards in a RecyclerView. Each row takes one of two
 * forms. A book with an HTML url and a nonzero html id shows a cover loaded from that id, a fixed
 * publisher text and an ISBN picked by row position. Any other book shows its own title,
 * publisher, ISBN and preview image. Tapping a cover opens an activity for the book and then
 * reports a "BOOK" view through BrowerNumUtil. The list is held by reference, and getItemCount
 * reads its size on each call.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.Books;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

import java.util.List;

public class CourseChildListAdapter extends RecyclerView.Adapter<CourseChildListAdapter.ViewHolder> {

    private List<Books> booksList;
    private Context context;

    /**
     * ISBNs shown by row position in the HTML branch. Row 0 gets the first entry and row 5 gets
     * the last. Rows 6 and beyond get an empty ISBN text.
     */
    private String[] IBSNS = {"978-7-5536-6169-8", "978-7-5536-6359-3", "978-7-5536-6200-8", "978-7-5536-6083-7", "978-7-5536-6084-4", "978-7-5536-6085-1"};

    public CourseChildListAdapter(Context context, List<Books> booksList) {
        this.context = context;
        this.booksList = booksList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Books books = booksList.get(position);

        // This branch needs both a non-empty HTML url and a nonzero html id. A book missing either
        // one falls back to its own title, preview and metadata.
        if (!TextUtils.isEmpty(books.getBookHtmlUrl())&&(books.getHtmlId()!=0)) {
            // Holders are recycled across rows of both kinds, so the title is hidden here and
            // shown again in the other branch. Without that, a row could keep the visibility set
            // by a previous row.
            holder.bookName.setVisibility(View.GONE);
            // Glide's int overload treats the html id as a resource id, not as a URL.
            Glide.with(context).load(books.getHtmlId()).into(holder.cover);
            holder.publishName.setText("浙江教育出版社");
            // The position check keeps the array index in range. For example, position 7 with six
            // entries gets "" instead of an exception.
            holder.courseISBN.setText(position < IBSNS.length ? "ISBN:" + IBSNS[position] : "");

            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the HTML page with the fixed arguments 3, 4 and an empty string, plus
                    // the book id.
                    SubjectAnalysisActivity.startActivity(context, books.getBookHtmlUrl(), 3, 4,
                            "",books.getId());
                    BrowerNumUtil.updataBrowerNum("BOOK",books.getId());
                }
            });
            holder.browerNumTv.setText("浏览" + books.getBrowerNum() + "次");
        } else {
            holder.bookName.setVisibility(View.VISIBLE);
            holder.bookName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // An empty or null publisher still sets the text to "", so a recycled holder does not
            // keep the previous row's value. The ISBN check below works the same way.
            if (!TextUtils.isEmpty(books.getPublishName()) && !"".equals(books.getPublishName())) {
                holder.publishName.setText(books.getPublishName());
            } else {
                holder.publishName.setText("");
            }
            if (!TextUtils.isEmpty(books.getCourseISBN()) && !"".equals(books.getCourseISBN())) {
                holder.courseISBN.setText("ISBN:" +  books.getCourseISBN());
            } else {
                holder.courseISBN.setText("");
            }
            Glide.with(context).load(books.getBookPreview()).into(holder.cover);
            holder.bookName.setText(books.getBookTitle());

            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A null, empty or literal "null" url sends the user to the details page by id
                    // and title. Any other url opens in SubjectAnalysisActivity with the stored
                    // user token appended.
                    if (books.getUrl() == null || books.getUrl().length() <= 0 ||
                            books.getUrl().equals("null")) {
                        //跳转详情页
                        SubjectDetailsActivity.startActivity(context, books.getId(), books.getBookTitle());
                    } else {
                        // The separator depends on whether the url already has a query.
                        // "page.html?a=1" becomes "page.html?a=1&token=…&userType=1", while
                        // "page.html" becomes "page.html?token=…&userType=1".
                        if (books.getUrl().contains("?"))
                            SubjectAnalysisActivity.startActivity(context, books.getUrl() + "&token=" +
                                    AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=1", 3
                                    , 4, "", books.getId());

                        else
                            SubjectAnalysisActivity.startActivity(context, books.getUrl() + "?token=" +
                                    AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=1", 3
                                    , 4, "", books.getId());
                    }
                    // The view is reported after the activity is launched, on both the details
                    // path and the url path.
                    BrowerNumUtil.updataBrowerNum("BOOK",books.getId());

                }
            });
            holder.browerNumTv.setText("浏览" + books.getBrowerNum() + "次");
        }
    }

    @Override
    public int getItemCount() {
        return booksList.size();
    }

    /**
     * Looks up the row's five views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView publishName;
        private ImageView cover;
        private TextView bookName;
        private TextView courseISBN;
        private TextView browerNumTv;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.courseImage);
            bookName = (TextView) itemView.findViewById(R.id.bookName);
            publishName = (TextView) itemView.findViewById(R.id.publishName);
            courseISBN = (TextView) itemView.findViewById(R.id.courseISBN);
            browerNumTv = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
