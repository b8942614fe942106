/*
 * Shows a paged list of homework for one class group and reloads it from page one each time the
 * fragment resumes. Pull-to-refresh clears the shared item list and requests page one. Load-more
 * raises the page and requests the next ten items. Each response is appended to the list on the
 * main thread before the adapter is told to redraw. A generation counter makes responses to
 * requests sent before the latest refresh be ignored.
 */
package com.ralridor.teachinginteraction_student.group.fragment;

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
import com.ralridor.teachinginteraction_student.bean.GrouphomeworkList;
import com.ralridor.teachinginteraction_student.group.adapter.MyGroupWorkAdapter;
import com.ralridor.teachinginteraction_student.utils.Api;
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

public class GroupHomeWorkFragment extends Fragment {
    /**
     * Holds items from every loaded page and is cleared only on refresh. The adapter is handed
     * this list, and the fragment changes it in place before each notifyDataSetChanged.
     */
    private List<GrouphomeworkList.ItemsBean> itemsBeen=new ArrayList<>();
    /**
     * The public no-argument constructor lets the framework recreate the fragment. The group id
     * then comes back from the arguments bundle, so create instances through instance().
     */
    public GroupHomeWorkFragment(){}
    private MyGroupWorkAdapter adapter;
    private Api api;
    private RelativeLayout noNewsId;
    /**
     * The page to request, starting at 1. Refresh resets it to 1, and load-more increments it
     * before sending the request.
     */
    private int pageIndex=1;
    /**
     * Incremented on each refresh. A response is applied only if this value has not changed since
     * its request was sent.
     */
    private int loadGeneration;
    @BindView(R.id.group_homework_listView_id)
    RecyclerView groupHomeworkListViewId;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String classGroupId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_home_work_item, container, false);
        noNewsId = (RelativeLayout) view.findViewById(R.id.no_news_id);

        // Binding must come before initView, which uses the bound head, tip and list views.
        ButterKnife.bind(this,view);

        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        initView();
        initListen();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh reaches the refresh listener from initListen, so the list is cleared and
        // page one is fetched again each time the fragment resumes.
        refreshLayout.autoRefresh();
    }

    private void initListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                itemsBeen.clear();
                adapter.notifyDataSetChanged();
                // The bump comes after the clear and before initData, so the new page-one request
                // is accepted while an in-flight page, such as page 3, is discarded.
                loadGeneration++;
                pageIndex=1;
                initData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex+=1;
                initData();
                refreshlayout.finishLoadmore();
            }
        });
    }

    private void initData() {
        // Captured per request so onNext can tell whether a refresh happened while this request
        // was pending.
        final int generation=loadGeneration;
        api.grouphomeworkList(classGroupId, pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<GrouphomeworkList>>() {
                    @Override
                    public void onNext(BaseBean<GrouphomeworkList> grouphomeworkListBaseBean) {
                       if (generation!=loadGeneration) return;
                       GrouphomeworkList grouphomeworkList= grouphomeworkListBaseBean.getData();
                       List<GrouphomeworkList.ItemsBean> grouphomeworkListItems=grouphomeworkList.getItems();
                       itemsBeen.addAll(grouphomeworkListItems);
                        // The empty view follows the server's total, not this page, so an empty
                        // later page leaves it hidden.
                        noNewsId.setVisibility(grouphomeworkList.getTotal()==0?View.VISIBLE:View.GONE);
                       adapter.notifyDataSetChanged();
                    }
                });
    }

    public static GroupHomeWorkFragment instance(String classGroupId){
        GroupHomeWorkFragment groupHomeWorkFragment = new GroupHomeWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classGroupId",classGroupId);
        groupHomeWorkFragment.setArguments(bundle);
        return groupHomeWorkFragment;
    }

    private void initView() {
        // getArguments() is null unless the fragment was built by instance(), and then this line
        // throws.
        classGroupId = getArguments().getString("classGroupId");
        Glide.with(this).load(R.mipmap.img_zwzy).override(244,402).into(head);
        tip.setText(R.string.no_discuss_work);
        adapter = new MyGroupWorkAdapter(getActivity(),itemsBeen);
        groupHomeworkListViewId.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupHomeworkListViewId.setAdapter(adapter);
    }



}
