/*
 * Searches exams by keyword and lists the results in pages. Nothing is fetched in onCreate. A
 * search starts from the query button, or from onResume when the box already holds text, and both
 * reset pageNum to 0 and empty examsUnderList before calling initData. Pull-to-refresh does the
 * same with the box's current text, and load-more raises pageNum and appends the next page. Each
 * response is added to examsUnderList on the main thread, which also toggles the empty view.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.ExamsUnderAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.CommonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchSubjectActivity extends BaseAcivity {

    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.searchContentView)
    RecyclerView searchContentView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;

    private ExamsUnderAdapter examsUnderAdapter;
    private List<ExamsUnder> examsUnderList;
    /**
     * Zero-based page for the next request; with pageSize 10, pageNum 3 calls searchExam(keyWord,
     * 3, 10).
     */
    private int pageNum = 0;
    private int pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_subject);
        // Views are bound after setContentView, and the list and adapter are set up before
        // initLintening so the callbacks it registers can use them.
        ButterKnife.bind(this);

        examsUnderList = new ArrayList<>();
        examsUnderAdapter = new ExamsUnderAdapter(this, examsUnderList,false,0);
        searchContentView.setLayoutManager(new LinearLayoutManager(this));
        searchContentView.setAdapter(examsUnderAdapter);

        initLintening();

    }

    private void initLintening() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 0;
                examsUnderList.clear();
                // Reads the text now in the box, so the reload uses whatever is typed at the
                // moment of the pull.
                initData(searchContent.getText().toString());
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                initData(searchContent.getText().toString());
                refreshlayout.finishLoadmore();
            }
        });

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchSubjectActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.query, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query:
                // The keyboard is hidden before the empty check, so it closes even when the search
                // is refused with a toast.
                CommonUtils.hideSoftInput(this,searchContent);
                String keyWord = searchContent.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    pageNum = 0;
                    examsUnderList.clear();
                    initData(keyWord);
                }else {
                    AndroidUtils.Toast(this,"搜素内容不能为空");
                }
                break;
            case R.id.cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void initData(String keyWord) {
        RetrofitUtils.getInstance().getApi().searchExam(keyWord,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<ExamsUnder>>>() {
                    @Override
                    public void onNext(BaseBean<List<ExamsUnder>> listBaseBean) {
                        List<ExamsUnder> examsUnders = listBaseBean.getData();
                        // Results are appended; callers that start a new search clear the list
                        // first so pages from an earlier keyword do not remain.
                        examsUnderList.addAll(examsUnders);
                        // The adapter is notified in both branches, so rows cleared before a
                        // search that returns nothing also leave the screen.
                        if(examsUnderList.size() != 0){
                            empty.setVisibility(View.GONE);
                            examsUnderAdapter.notifyDataSetChanged();
                        }else {
                            empty.setVisibility(View.VISIBLE);
                            examsUnderAdapter.notifyDataSetChanged();
                    }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first. On first start the box is empty,
        // so no request is made, but coming back reloads the current keyword from page 0 and drops
        // pages loaded by load-more.
        CommonUtils.hideSoftInput(this,searchContent);

        String keyWord = searchContent.getText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            pageNum = 0;
            examsUnderList.clear();
            initData(keyWord);
        }
    }
}
