/*
 * Shows a paged list of shares the student has received, loaded ten at a time through
 * api.listShareToMe and shown by MyNewsAdapter. Each refresh (run on every resume) clears the
 * shared item list, resets to page 1 and bumps a generation counter so that responses to older
 * requests are dropped; load-more only advances the page. Accepted responses append to itemsBeens,
 * and tapping a row opens DataDetailsActivity with that item. onCreate must create the adapter in
 * initView before initListen registers the tap listener on it.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.ListShareToMe;
import com.ralridor.teachinginteraction_student.main.adapter.MyNewsAdapter;
import com.ralridor.teachinginteraction_student.mynews.activity.DataDetailsActivity;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已收到的分享
 */

public class TeachersShareActivity extends BaseAcivity {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.recyclerView_id)
    RecyclerView recyclerViewId;
    private RelativeLayout noNewsId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    private MyNewsAdapter adapter;
    private int pageIndex = 1;
    /**
     * Backing list handed to the adapter; cleared on refresh and appended to by each accepted
     * response, so row positions index straight into it.
     */
    private List<ListShareToMe.ItemsBean> itemsBeens = new ArrayList<>();
    private boolean isEnd = false;
    /**
     * Incremented on every refresh; a request captures the current value, and its response is
     * ignored if a later refresh has changed it.
     */
    private int refreshGeneration = 0;
    private Api api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_news_item);
        noNewsId = (RelativeLayout) findViewById(R.id.no_news_id);
        // Binding comes after setContentView because the lookups search the layout just set;
        // noNewsId isn't a bound field, so it is looked up directly above.
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();

        // initView must run first: it creates adapter, which initListen then uses.
        initView();
        initListen();
    }

    public static void startActivity(Context context) {
        Intent intetn = new Intent(context, TeachersShareActivity.class);
        context.startActivity(intetn);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    private void initData() {
        // Captured so the callback can tell whether a refresh happened while this request was in
        // flight.
        final int requestGeneration = refreshGeneration;
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        api.listShareToMe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ListShareToMe>>() {
                    @Override
                    public void onNext(BaseBean<ListShareToMe> listShareToMeBaseBean) {
                        if (requestGeneration != refreshGeneration) {
                            return;
                        }
                        ListShareToMe listShareToMe = listShareToMeBaseBean.getData();
                        if (listShareToMe != null) {
                            // The 10 must match pageSize above. Example: total 25 gives isEnd true
                            // after page 2 (25 > 20) and false after page 3 (25 > 30 fails).
                            isEnd = listShareToMe.getTotal() > pageIndex * 10;
                            List<ListShareToMe.ItemsBean> items = listShareToMe.getItems();
                            // Appends rather than replaces, so pages accumulate until a refresh
                            // empties the list.
                            itemsBeens.addAll(items);
                            adapter.setIsEnd(isEnd);
                            adapter.setDatas(itemsBeens);
                            // The empty view follows the server total, not the size of itemsBeens.
                            noNewsId.setVisibility(listShareToMe.getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptied and redrawn before the new request so old rows don't linger meanwhile.
                itemsBeens.clear();
                adapter.notifyDataSetChanged();
                // Must change before initData so any response still pending from earlier requests
                // fails the generation check.
                refreshGeneration++;
                pageIndex = 1;
                initData();
                // Ends the refresh animation right away; the data arrives later through the
                // subscriber.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page without touching the generation, so this response is accepted
                // and appended.
                pageIndex++;
                initData();
                refreshlayout.finishLoadmore();
            }
        });
        adapter.setOnItemListening(new MyNewsAdapter.OnItemListening() {
            @Override
            public void onItemListener(int position) {
                Intent intent = new Intent(TeachersShareActivity.this, DataDetailsActivity.class);
                // position indexes itemsBeens, the same list the adapter shows; the item is passed
                // under the key "info".
                intent.putExtra("info", (Serializable) itemsBeens.get(position));
                startActivity(intent);
            }
        });
    }

    private void initView() {
        topTitleId.setText("教师分享");
        Glide.with(this).load(R.mipmap.noshare)
                .override(320, 352)
                .into(head);
        tip.setText(R.string.news_no);
        recyclerViewId.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyNewsAdapter(this);
        recyclerViewId.setAdapter(adapter);
    }

    @OnClick(R.id.top_back_id)
    public void onViewClicked() {
        finish();
    }
}
