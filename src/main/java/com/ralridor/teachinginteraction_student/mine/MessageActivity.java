/*
 * Shows the signed-in user's system messages in a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, connects an adapter to the shared itemsBeen list, starts a refresh and
 * then sets the listeners. The refresh listener goes back to page 1 and empties the list, and the
 * load-more listener moves to the next page; both then call initData. initData asks for one page
 * for the stored user id on an IO thread and appends the result on the main thread, so the adapter
 * always reads the same list instance that the callbacks change.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.SystemMessageAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.bean.SystemMessage;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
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

public class MessageActivity extends BaseAcivity {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and each load-more
     * adds one, so after two load-mores the next request asks for page 3.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place and never
     * replaced; otherwise the adapter would stop seeing changes.
     */
    private List<SystemMessage.ItemsBean> itemsBeen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        topTitleId.setText(R.string.message_title);

        itemsBeen = new ArrayList<>();
        systemMessageAdapter = new SystemMessageAdapter(this, itemsBeen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(systemMessageAdapter);

        smartRefresh.autoRefresh();
        initListening();
    }


    /**
     * Static launcher so callers need only a Context; no extras are passed.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    private void initListening() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                // Clearing and notifying before the request keeps rows from earlier pages from
                // mixing with the new page 1.
                itemsBeen.clear();
                systemMessageAdapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so that initData sends the new value.
                pageIndex++;
                initData();
                refreshlayout.finishLoadmore();
            }
        });
    }

    private void initData() {
        // The user id is read from shared preferences on every call, and pageIndex is read when
        // the request is built, so later changes to it do not affect a request already sent.
        RetrofitUtils.getInstance().getApi()
                .toMeSystemMessageList(AppSharedPreferences.getInstance(MyApp.getContext()).get(MySpKey.SP_USER_ID_KEY), pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<SystemMessage>>() {
                    @Override
                    public void onNext(BaseBean<SystemMessage> systemMessageBaseBean) {
                        SystemMessage systemMessage = systemMessageBaseBean.getData();
                        // Appends rather than replaces, which is how load-more pages build up; a
                        // refresh starts clean only because its listener cleared the list first.
                        itemsBeen.addAll(systemMessage.getItems());
                        systemMessageAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * The binding routes clicks on top_back_id here, and that button closes the screen.
     */
    @Override
    @OnClick({R.id.top_back_id})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_id:
                finish();
                break;
        }
    }


}
