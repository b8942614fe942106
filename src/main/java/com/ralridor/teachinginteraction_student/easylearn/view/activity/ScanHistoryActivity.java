/*
 * Shows a paged list of recent scan records fetched from the API and lets the user clear them all.
 * onCreate binds the views, wires the list and the refresh callbacks in initView, then requests
 * page 0 through initData. Pull-to-refresh empties arrayList and resets pageIndex before fetching
 * again, while load-more raises pageIndex and appends the next page to the same list. Each
 * response is handled on the main thread, where it grows arrayList and either refreshes the
 * adapter or swaps the list for the no-data text. A confirmed delete also empties the list and
 * shows that text.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.ScanHistoryAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ScanHistory;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 最近扫码记录
 */

public class ScanHistoryActivity extends BaseAcivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.img_left)
    ImageView leftImg;
    @BindView(R.id.img_right)
    ImageView rightImg;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nodata)
    TextView nodataTv;

    /**
     * Zero-based page to request next; with pageSize 20, pageIndex 2 calls scanHistory(2, 20) for
     * the third page.
     */
    private int pageIndex=0;
    private int pageSize=20;
    /**
     * Rows shown by the adapter; each response appends to it, so a refresh must clear it first or
     * old rows would repeat.
     */
    ArrayList<ScanHistory.list> arrayList;
    ScanHistoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the annotated views up in it, and
        // bind must run before initView touches those fields.
        setContentView(R.layout.activity_scan_history);
        ButterKnife.bind(this);

        initView();
        initData();
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ScanHistoryActivity.class);
        context.startActivity(intent);
    }


    private void initView() {
        titleTv.setText("最近扫码");
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);

        // The list is created before the adapter and before the first initData, whose callback
        // adds to it.
        arrayList= new ArrayList<>();
        adapter=new ScanHistoryAdapter(this,arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and resetting the page before the fetch keeps the reloaded
                // first page from landing after stale rows.
                arrayList.clear();
                pageIndex=0;
                initData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incrementing first makes the request ask for the page after the last one loaded,
                // e.g. 0 becomes 1.
                pageIndex++;
                initData();
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_left:
                finish();
                break;
            case R.id.img_right:
                // The confirm dialog is offered only when rows are loaded; with nothing listed a
                // toast is shown and no request is sent.
                if(arrayList!=null&& arrayList.size()>0)
                {
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("确定删除最近扫码记录？");
                    // A null listener just lets the dialog close; only the positive button
                    // triggers the removal request.
                    builder.setNegativeButton("取消",null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeAllHistory();
                        }
                    });
                    builder.show();
                }else {
                    AndroidUtils.Toast(this,"还没有扫码记录哦");
                }

                break;
        }
    }

    private void initData() {
        // The request runs on the io scheduler and results arrive on the main thread, since onNext
        // changes views and the list the adapter draws from.
        RetrofitUtils.getInstance().getApi().scanHistory(pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ScanHistory>>() {
                    @Override
                    public void onNext(BaseBean<ScanHistory> scanHistoryBaseBean) {
                        ScanHistory scanHistories=scanHistoryBaseBean.getData();
                        arrayList.addAll(scanHistories.getList());
                        // The check covers the accumulated list, so an empty later page leaves
                        // existing rows on screen; only an entirely empty result hides the list.
                        if(arrayList.size()<=0)
                        {
                            refreshLayout.setVisibility(View.GONE);
                            nodataTv.setVisibility(View.VISIBLE);
                        }else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    private void removeAllHistory() {
        RetrofitUtils.getInstance().getApi().removeAllHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // Local rows are cleared only once the server call reaches onNext.
                        arrayList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.setVisibility(View.GONE);
                        nodataTv.setVisibility(View.VISIBLE);
                    }
                });
    }
}
