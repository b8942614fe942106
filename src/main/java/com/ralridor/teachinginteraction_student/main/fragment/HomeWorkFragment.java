/*
 * Shows the student's homework list with pull-to-refresh, load-more paging and a status filter
 * taken from a spinner. The refresh listener resets to page 1 and the load-more listener advances
 * pageIndex. Both then call initdata, which requests that page for the current state and appends
 * the rows on the main thread. refreshGeneration counts page-1 requests so that answers belonging
 * to an older refresh are dropped. Resuming the fragment and changing the spinner both start a
 * refresh, and tapping a row opens a detail screen chosen by the row's state and workType.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.HomeworkListAdapter;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.HomeworkList;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.homework.HomeWorkDetailActivity;
import com.ralridor.teachinginteraction_student.homework.HomeWorkDetailGroupActivity;
import com.ralridor.teachinginteraction_student.homework.HomeWorkDetailStemAcivity;
import com.ralridor.teachinginteraction_student.homework.HomeWorkMoreInfoActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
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

/**
 * 作业Fragment
 */
@SuppressLint("ValidFragment")
public class HomeWorkFragment extends Fragment {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.top_back_id)
    ImageView topBackId;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Kept from ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    private Api api;
    /**
     * The one list backing the adapter; it is changed in place, followed by notifyDataSetChanged,
     * so the adapter always reads the current rows.
     */
    private List<HomeworkList.ItemsBean> itemsBeanList;
    private HomeworkListAdapter adapter;
    private ListView listView;
    private LinearLayout nodataView;
    private Spinner spinner;
    private boolean enable = false;
    /**
     * Page numbers start at 1; refresh resets this value, load-more increments it, and initdata
     * reads it at request time.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds the spinner's selected position, which is sent unchanged as the status filter of the
     * list request.
     */
    private int state = 0;
    /**
     * Incremented for every page-1 request; responses carrying an older value are ignored.
     */
    private int refreshGeneration = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework, null);
        // Binding must come before initView and the title setup, which use the bound views.
        unbinder = ButterKnife.bind(this, view);

        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();

        initView(view);
        topTitleId.setText("作业");
        topBackId.setVisibility(View.INVISIBLE);
        initListening();
        return view;
    }

    private void initListening() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows disappear at once rather than when the new page arrives.
                itemsBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                initdata();
                // finishRefresh runs right after the request is started, so the refresh indicator
                // stops before data arrives.
                refreshlayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // There is no end-of-list check, so each pull asks for the next page even after an
                // empty one.
                pageIndex++;
                initdata();
                refreshlayout.finishLoadmore();
            }
        });
    }

    private void initView(View view) {
        nodataView = (LinearLayout) view.findViewById(R.id.view_nodata);
        listView = (ListView) view.findViewById(R.id.listview);
        itemsBeanList = new ArrayList<>();
        adapter = new HomeworkListAdapter(getActivity(), itemsBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeworkList.ItemsBean itemsBean = itemsBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("state", itemsBean.getState());
                bundle.putString("workName", itemsBean.getWorkName());
                bundle.putLong("endTime", itemsBean.getEndTime());
                bundle.putLong("publishTime", itemsBean.getPublishTime());
                bundle.putString("remark", itemsBean.getRemarks());
                bundle.putLong("studentWorkId", itemsBean.getStudentWorkId());
                bundle.putLong("homeworkId", itemsBean.getHomeworkId());
                bundle.putLong("workType", itemsBean.getWorkType());
                bundle.putString("className", itemsBean.getGroupName());

                // Both the submitted and the graded state pick a screen by workType. Over 200
                // opens the group detail, 101 to 200 the stem detail, and anything else the plain
                // detail. For example, workType 150 opens HomeWorkDetailStemAcivity, and any other
                // state opens HomeWorkMoreInfoActivity.
                if (itemsBean.getState() == CommonData.COMMON_HOMEWORK_STATE_2) {
                    if (itemsBean.getWorkType() > 200) {
                        AndroidUtils.gotoActivity(getActivity(), HomeWorkDetailGroupActivity.class, true, bundle);
                    } else if (itemsBean.getWorkType() > 100) {
                        AndroidUtils.gotoActivity(getActivity(), HomeWorkDetailStemAcivity.class, true, bundle);
                    } else {
                        AndroidUtils.gotoActivity(getActivity(), HomeWorkDetailActivity.class, true, bundle);
                    }
                } else if (itemsBean.getState() == CommonData.COMMON_HOMEWORK_STATE_3) {
                    // Only graded homework carries a score, and the (int) cast truncates it toward
                    // zero.
                    bundle.putInt("score", (int) itemsBean.getScore());
                    if (itemsBean.getWorkType() > 200) {
                        AndroidUtils.gotoActivity(getActivity(), HomeWorkDetailGroupActivity.class, true, bundle);
                    } else if (itemsBean.getWorkType() > 100) {
                        AndroidUtils.gotoActivity(getActivity(), HomeWorkDetailStemAcivity.class, true, bundle);
                    } else {
                        AndroidUtils.gotoActivity(getActivity(), HomeWorkDetailActivity.class, true, bundle);
                    }
                } else {
                    AndroidUtils.gotoActivity(getActivity(), HomeWorkMoreInfoActivity.class, true, bundle);
                }
            }
        });

        //作业状态下拉框
        spinner = (Spinner) view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before autoRefresh so that the refresh it starts requests
                // page 1 with the new filter.
                state = position;
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries with the current pageIndex rather than resetting
                // it to 1.
                initdata();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads the list from page 1.
        smartRefreshLayout.autoRefresh();
    }

    //下载数据
    private void initdata() {
        // The page is captured so the response knows whether it answers page 1, even if pageIndex
        // changes before it arrives.
        final int requestPage = pageIndex;
        if (requestPage == 1) {
            // Only page-1 requests start a new generation, and load-more requests share the
            // current one. For example, if a refresh and a load-more are both pending at
            // generation 3, a new refresh moves to 4 and both older answers are dropped.
            refreshGeneration++;
        }
        final int requestGeneration = refreshGeneration;
        api.homeworkList(state, pageIndex, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<HomeworkList>>(){
                    @Override
                    public void onNext(BaseBean<HomeworkList> homeworkListBaseBean) {
                        // This answer belongs to a superseded refresh; applying it would mix rows
                        // from two lists.
                        if (requestGeneration != refreshGeneration) {
                            return;
                        }
                        HomeworkList homeworkList = homeworkListBaseBean.getData();
                        List<HomeworkList.ItemsBean> homeworkListItems = homeworkList.getItems();
                        // A null item list leaves the rows and the empty view as they were. A
                        // page-1 answer replaces the rows, which also covers a retry from the
                        // empty view.
                        if (homeworkListItems != null) {
                            if (requestPage == 1) {
                                itemsBeanList.clear();
                            }
                            itemsBeanList.addAll(homeworkListItems);
                            adapter.notifyDataSetChanged();
                            // After a load, the empty view and the list swap visibility depending
                            // on whether any rows remain.
                            if (itemsBeanList.size() <= 0) {
                                nodataView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            } else {
                                nodataView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }
}
