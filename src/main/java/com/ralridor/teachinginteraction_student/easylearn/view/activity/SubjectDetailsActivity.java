/*
 * Shows a book's index as a two-level expandable list. startActivity passes a book id and title as
 * intent extras, and onCreate reads them back. initView builds an adapter over an empty group list
 * and an empty child map. initData then fetches the index on an io thread and fills both
 * collections on the main thread. The adapter holds these same list and map objects, so the fetch
 * only has to mutate them and call notifyDataSetChanged. A failed response either prompts for
 * login or shows a toast.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.SubjectDetailsAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.BookIndexLists;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class SubjectDetailsActivity extends BaseAcivity {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.expand_listView_id)
    ExpandableListView expandListViewId;
    /**
     * Keys are group positions in bookIndexListsList, and each value holds that group's child
     * entries.
     */
    private Map<Integer, List<BookIndexLists>> bookIndexListsMap;
    private List<BookIndexLists> bookIndexListsList;
    private SubjectDetailsAdapter subjectDetailsAdapter;
    /**
     * Set to 0 when the intent carries no "bookId" extra.
     */
    private int bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_details);
        ButterKnife.bind(this);
        topTitleId.setText(getIntent().getStringExtra("bookTitle"));
        bookId = getIntent().getIntExtra("bookId", 0);
        initView();
    }

    private void initView() {
        bookIndexListsList = new ArrayList<>();
        bookIndexListsMap = new HashMap<>();
        // The adapter receives these collections themselves, so the later addAll and put calls in
        // initData are what it displays.
        subjectDetailsAdapter = new SubjectDetailsAdapter(this, bookIndexListsList, bookIndexListsMap,Long.valueOf(bookId));
        expandListViewId.setAdapter(subjectDetailsAdapter);
        expandListViewId.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so tapping never collapses a group;
                // groups stay as initData expanded them.
                return true;
            }
        });
        initData();
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi()
                .bookIndexLists(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String response = AndroidUtils.response(responseBody);
                        if (JsonUtils.getSuccess(response)) {
                            // Only the first top-level entry is used, and its son indexes become
                            // the groups. For example, data [A] where A has son indexes [B, C]
                            // gives groups B and C; the loop then maps 0 to B's sons and 1 to C's
                            // sons. When the list is empty, nothing is added and the screen stays
                            // empty.
                            if (JsonUtils.getBookIndexLits(JsonUtils.getData(response)).size() > 0) {
                                //            最外层
                                bookIndexListsList.addAll(JsonUtils.
                                        getBookIndexLits(JsonUtils.getBookIndexLits(JsonUtils.getData(response)).
                                                get(0).getSonIndexs()));

                                for (int i = 0; i < bookIndexListsList.size(); i++) {
                                    //            第二层
                                    bookIndexListsMap.put(i, JsonUtils.getBookIndexLits(
                                            bookIndexListsList.get(i).getSonIndexs()));
                                }
                                // Notifying before the expand loop lets getGroupCount count the
                                // newly added groups.
                                subjectDetailsAdapter.notifyDataSetChanged();
//                展开所有一级
                                for (int i = 0; i < subjectDetailsAdapter.getGroupCount(); i++) {
                                    expandListViewId.expandGroup(i);
                                }
                            }
                        } else {
                            // Code 30005 opens the login prompt with this book id; any other
                            // failure shows the response data as a toast.
                            if (JsonUtils.getCode(response)==30005){
                                AndroidUtils.needLogin(MyApp.getContext(),bookId);
                            }else {
                                AndroidUtils.Toast(SubjectDetailsActivity.this, JsonUtils.getData(response));
                            }
                        }
                    }
                });
    }

    /**
     * These extra keys must match the ones onCreate reads, or the title is null and bookId falls
     * back to 0.
     */
    public static void startActivity(Context context, int bookId, String bookTitle) {
        Intent intent = new Intent(context, SubjectDetailsActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookTitle", bookTitle);
        context.startActivity(intent);
    }

    @OnClick(R.id.top_back_id)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
        }
    }
}
