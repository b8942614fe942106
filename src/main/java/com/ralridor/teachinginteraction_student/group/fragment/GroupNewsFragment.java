/*
 * Shows a paged list of items shared to the user within one discussion, with pull-to-refresh,
 * load-more and tap-to-open details. Refresh clears the accumulated list, bumps a generation
 * counter and requests page one, while load-more requests the next page. Each response is appended
 * to the list on the main thread and passed, with an end flag, to the adapter. Responses from an
 * older generation are dropped, so a refresh never mixes with pages from before it. Tapping an
 * item opens DataDetailsActivity with that item as a Serializable extra.
 */
package com.ralridor.teachinginteraction_student.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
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

public class GroupNewsFragment extends Fragment {
    private  String discussId;
    private MyNewsAdapter adapter;
    private RelativeLayout noNewsId;
    @BindView(R.id.recyclerView_id)
    RecyclerView recyclerViewId;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Api api;
    private int pageIndex=1;
    /**
     * Bumped on every refresh so responses to requests made before it are dropped.
     */
    private int requestGeneration=0;
    /**
     * Holds all loaded items in page order. Click positions index into this list, so it must stay
     * in step with what the adapter shows.
     */
    private List<ListShareToMe.ItemsBean> itemsBeens=new ArrayList<>();
    public GroupNewsFragment(){}
    /**
     * Set from each response's total: true while the total exceeds the items covered through that
     * page.
     */
    private boolean isEnd=false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_news_item, null);
        noNewsId = (RelativeLayout) view.findViewById(R.id.no_news_id);
        ButterKnife.bind(this,view);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        // initView must run before initListen, since initListen registers the click listener on
        // the adapter that initView creates.
        initView();
        initListen();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }

    private void initData() {
        // Page and generation are copied into finals so the callback uses this request's values,
        // not whatever the fields hold when the response arrives.
        final int page=pageIndex;
        final int generation=requestGeneration;
        Map<String,Object> map=new HashMap<>();
        map.put("pageIndex",page);
        // This page size of 10 must match the 10 in the end check below.
        map.put("pageSize",10);
        map.put("discussId",discussId);
        api.listShareToMe(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ListShareToMe>>() {
                    @Override
                    public void onNext(BaseBean<ListShareToMe> listShareToMeBaseBean) {
                        if(generation!=requestGeneration){
                            return;
                        }
                        ListShareToMe listShareToMe=listShareToMeBaseBean.getData();
                        // Example with a total of 25: page 2 gives 25 > 20, so true, and page 3
                        // gives 25 > 30, so false.
                        isEnd=(listShareToMe.getTotal()>(page*10));
                        List<ListShareToMe.ItemsBean> itemsBeen=listShareToMe.getItems();
                        itemsBeens.addAll(itemsBeen);
                        adapter.setIsEnd(isEnd);
                        // The whole accumulated list is handed over each time, not just the new
                        // page.
                        adapter.setDatas(itemsBeens);
                        noNewsId.setVisibility(listShareToMe.getTotal()==0?View.VISIBLE:View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public static GroupNewsFragment instance(String discussId){
        GroupNewsFragment groupNewsFragment = new GroupNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("discussId",discussId);
        groupNewsFragment.setArguments(bundle);
        return groupNewsFragment;
    }

    private void initListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                itemsBeens.clear();
                adapter.notifyDataSetChanged();
                // The clear and the bump both happen before initData, so the page-one request
                // carries the new generation and is the only one whose response is accepted.
                requestGeneration++;
                pageIndex=1;
                initData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves the generation unchanged, so its response is kept unless a
                // refresh starts first.
                pageIndex+=1;
                initData();
                refreshlayout.finishLoadmore();
            }
        });
        adapter.setOnItemListening(new MyNewsAdapter.OnItemListening() {
            @Override
            public void onItemListener(int position) {
                Intent intent = new Intent(getActivity(),DataDetailsActivity.class);
                // The cast requires ItemsBean to be Serializable; otherwise it throws
                // ClassCastException when the item is tapped.
                intent.putExtra("info", (Serializable) itemsBeens.get(position));
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // Throws if the fragment was not created through instance(), because getArguments() is
        // then null.
        discussId = getArguments().getString("discussId");
        Glide.with(this).load(R.mipmap.img_zwzl).override(400,316).into(head);
        tip.setText(R.string.no_discuss_news);
        recyclerViewId.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyNewsAdapter(getActivity());
        recyclerViewId.setAdapter(adapter);
    }
}
