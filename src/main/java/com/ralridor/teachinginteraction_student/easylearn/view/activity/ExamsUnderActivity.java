/*
 * Lists exam items for one index, taken either from the user's collections or from the presenter,
 * with pull-to-refresh and load-more paging. The isCollection extra chooses the source: collection
 * pages start at 1 and are fetched here through Retrofit, while other pages start at 0 and are
 * fetched by ExamsUnderPresenterImpl, which reads indexId, pageNum and pageSize back from this
 * activity. onResume and refresh both clear the list, bump loadGeneration and load the first page,
 * while load-more only increments pageNum and appends. On API 23 and up, the storage permission
 * must be granted before the Sonic engine is created.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.ExamsUnderAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.SonicRuntimeImpl;
import com.ralridor.teachinginteraction_student.easylearn.presenter.ExamsUnderPresenter;
import com.ralridor.teachinginteraction_student.easylearn.presenter.impl.ExamsUnderPresenterImpl;
import com.ralridor.teachinginteraction_student.easylearn.view.ExamsUnderView;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExamsUnderActivity extends BaseAcivity implements ExamsUnderView {

    private ExamsUnderAdapter examsUnderAdapter;

    /**
     * onRequestPermissionsResult matches this code to tell this request apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 1;

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reFreshLayout)
    SmartRefreshLayout reFreshLayout;

    /**
     * The adapter shares this list by reference, and both data sources append into it before
     * notifying the adapter.
     */
    private List<ExamsUnder> examsUnderList;
    private ExamsUnderPresenter underPresenter;
    /**
     * onResume and refresh reset it to the first page (1 for collections, 0 otherwise), and
     * load-more advances it.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /** Raised where the list is cleared, so a page asked for before the clear is dropped. */
    private int loadGeneration;

    /**
     * Read from the intent and passed only to the adapter.
     */
    private long bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams_under);
        ButterKnife.bind(this);

        bookId = getIntent().getLongExtra("bookId",0);
        topTitleId.setText(getIntent().getStringExtra("listName"));
        underPresenter = new ExamsUnderPresenterImpl(this);
        examsUnderList = new ArrayList<>();
        // The adapter gets this same list instance, so later addAll and clear calls change what it
        // shows.
        examsUnderAdapter = new ExamsUnderAdapter(this, examsUnderList, getIntent().getBooleanExtra("isCollection", false),bookId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(examsUnderAdapter);
        /* Android 6.0系统需要*/
        if (hasPermission()) {
            init();
        } else {
            requestPermission();
        }

        // Nothing is fetched here. onResume, which runs after onCreate, loads the first page.
        initListening();
    }

    /* 数据 */
    private void initData() {
        // The generation is captured when the request starts. For example, with loadGeneration at
        // 3 a load-more request goes out, then a refresh raises it to 4, and the late page-2 reply
        // is dropped instead of being appended to the fresh list.
        final int generation = loadGeneration;
        // Sends the current pageNum, pageSize() and the indexId extra to listMyCollections.
        RetrofitUtils.getInstance().getApi()
                .listMyCollections(pageNum, pageSize(), getIntent().getIntExtra("indexId", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<ExamsUnder>>>() {
                    @Override
                    public void onNext(final BaseBean<List<ExamsUnder>> listBaseBean) {
                        if (generation != loadGeneration) return;
                        List<ExamsUnder> examsUnders = listBaseBean.getData();
                        examsUnderList.addAll(examsUnders);
                        examsUnderAdapter.notifyDataSetChanged();
                    }
                });
    }

    /* 监听 */
    private void initListening() {
        reFreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the generation is bumped and
                // the data reloaded, so old rows leave the screen and old replies stay out of the
                // new list.
                examsUnderList.clear();
                examsUnderAdapter.notifyDataSetChanged();
                loadGeneration++;
                if (getIntent().getBooleanExtra("isCollection", false)) {
                    pageNum = 1;
                    initData();
                } else {
                    pageNum = 0;
                    underPresenter.examsUnderIndex();
                }
                // Both indicators close right away instead of waiting for the reply.
                refreshlayout.finishRefresh();
            }
        });
        reFreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves on from the last page requested, for example from 1 to 2 for collections
                // or from 0 to 1 otherwise, and that page is appended.
                pageNum++;
                if (getIntent().getBooleanExtra("isCollection", false)) {
                    initData();
                } else {
                    underPresenter.examsUnderIndex();
                }
                refreshlayout.finishLoadmore();
            }
        });
    }

    /**
     * Puts the four extras this activity later reads under the same keys. A missing indexId or
     * bookId reads back as 0, and a missing isCollection as false.
     */
    public static void startActivity(Context context, int indexId, String listName, boolean isCollection,long bookId) {
        Intent intent = new Intent(context, ExamsUnderActivity.class);
        intent.putExtra("indexId", indexId);
        intent.putExtra("listName", listName);
        intent.putExtra("bookId",bookId);
        intent.putExtra("isCollection", isCollection);
        context.startActivity(intent);
    }

    @OnClick({R.id.top_back_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
        }
    }


    /**
     * indexId, pageNum and pageSize give the presenter its request parameters, read at the moment
     * it fetches.
     */
    @Override
    public int indexId() {
        return getIntent().getIntExtra("indexId", 0);
    }

    @Override
    public int pageNum() {
        return pageNum;
    }

    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void setExamsList(List<ExamsUnder> examsUnders) {
        examsUnderList.addAll(examsUnders);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                examsUnderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Android 6.0
     * 需要动态申请权限
     */
    private boolean hasPermission() {//检查权限状况
        // Runtime permissions start at API 23; below that, the storage permission counts as
        // already granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int status = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (status == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void requestPermission() {  // 申请权限。
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE_STORAGE);
        }
    }

    /**
     * 点击系统权限申请弹窗按钮后的操作。
     * 检查权限申请结果。
     * 再次申请权限。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PERMISSION_REQUEST_CODE_STORAGE == requestCode) {  // 请求码。
            // grantResults[0] is the single permission requested. A denial asks again only while the
            // system still shows the dialog; after "don't ask again" it stays denied, and the list
            // still loads without the Sonic engine. An empty result array would throw here.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {   // 第一个参数对应第一个申请的权限。
                // 检测是否有权限。没有权限的话，再次申请。
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) requestPermission();
            } else {
                // The grant arrives after onCreate has finished, so the Sonic engine is created
                // here instead.
                init();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Creates the Sonic engine only while SonicEngine.isGetInstanceAllowed() returns false, so
     * calling init again once an instance is allowed creates no new engine.
     */
    private void init() {     //初始化sonic引擎
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, so page numbering restarts and
        // earlier rows are not repeated.
        examsUnderList.clear();
        examsUnderAdapter.notifyDataSetChanged();
        loadGeneration++;
        if (getIntent().getBooleanExtra("isCollection", false)) {
            pageNum = 1;
            initData();
        } else {
            pageNum = 0;
            underPresenter.examsUnderIndex();
        }
    }

}
