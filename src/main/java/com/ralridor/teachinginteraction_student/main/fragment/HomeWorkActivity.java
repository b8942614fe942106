/*
 * Lists the student's homework in pages, filtered by a state picked in a spinner, with
 * pull-to-refresh and load-more, and opens a detail screen for a tapped item. Refresh resets
 * pageIndex to 1 and load-more increments it, and both then call initdata. initdata tags each
 * request with refreshGeneration, so any response sent before the latest page-1 request is
 * dropped. itemsBeanList is shared by the adapter, the item click handler and the response
 * handler. onResume and spinner changes both call autoRefresh, which runs the refresh listener.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.HomeworkListAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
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

public class HomeWorkActivity extends BaseAcivity {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private  ListView listView;


    private boolean enable=false;
    private  Spinner spinner;
    private  LinearLayout nodataView;

    /**
     * pageIndex is the next page to request and starts at 1; pageSize asks for 10 items per page,
     * and state is the filter sent with each request.
     */
    private int pageIndex=1;
    private  int pageSize=10;
    private   int state=0;
    /**
     * Incremented on every page-1 request. Each response keeps the value from when it was sent and
     * is ignored if the value has changed since.
     */
    private int refreshGeneration=0;
    private Api api;

    private List<HomeworkList.ItemsBean> itemsBeanList;
    private HomeworkListAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_homework);
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils =  RetrofitUtils.getInstance();
        api=retrofitUtils.getApi();


        initView();
        topTitleId.setText("作业");

        initListening();
    }
    public static void startActivity(Context context){
        Intent intent=new Intent(context, HomeWorkActivity.class);
        context.startActivity(intent);

    }


    private void initListening() {

        // Clears the list and shows the empty adapter before asking for page 1 again.
        // finishRefresh ends the indicator as soon as the request is issued, not when its response
        // arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                itemsBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex=1;
                initdata();
                refreshlayout.finishRefresh();// 刷新完成
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is moved on first so that initdata reads the new value. A
                // load-more does not bump refreshGeneration, so its response is appended to the
                // list.
                pageIndex++;
                initdata();
                refreshlayout.finishLoadmore();// 加载完成
            }
        });
    }

    private void initView() {
        nodataView=findViewById(R.id.view_nodata);
        listView=findViewById(R.id.listview);
        itemsBeanList = new ArrayList<>();
        adapter=new HomeworkListAdapter(this,itemsBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes itemsBeanList directly because the adapter is built on that
                // same list.
                HomeworkList.ItemsBean itemsBean=itemsBeanList.get(position);
                Bundle bundle=new Bundle();
                bundle.putInt("state",itemsBean.getState());
                bundle.putString("workName",itemsBean.getWorkName());
                bundle.putLong("endTime",itemsBean.getEndTime());
                bundle.putLong("publishTime",itemsBean.getPublishTime());
                bundle.putString("remark",itemsBean.getRemarks());
                bundle.putLong("studentWorkId",itemsBean.getStudentWorkId());
                bundle.putLong("homeworkId",itemsBean.getHomeworkId());
                bundle.putLong("workType",itemsBean.getWorkType());
                bundle.putString("className",itemsBean.getGroupName());
                // States 2 and 3 route by workType: above 200 opens the group screen, above 100 up
                // to 200 opens the stem screen, and anything lower opens HomeWorkDetailActivity.
                // For example, 150 opens HomeWorkDetailStemAcivity. Every other state opens
                // HomeWorkMoreInfoActivity.
                if(itemsBean.getState()==CommonData.COMMON_HOMEWORK_STATE_2){


                    if (itemsBean.getWorkType() > 200) {
                        AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkDetailGroupActivity.class, true, bundle);
                    }else  if (itemsBean.getWorkType() > 100) {
                        AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkDetailStemAcivity.class, true ,bundle);

                    }else{
                        AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkDetailActivity.class, true ,bundle);
                    }

                }else  if(itemsBean.getState()==CommonData.COMMON_HOMEWORK_STATE_3){
                    // Only state 3 adds a score, and the (int) cast drops any fractional part.
                    bundle.putInt("score", (int) itemsBean.getScore());
                    if (itemsBean.getWorkType() > 200) {
                        AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkDetailGroupActivity.class, true, bundle);
                    }else  if (itemsBean.getWorkType() > 100) {
                        AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkDetailStemAcivity.class, true ,bundle);

                    }else{
                        AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkDetailActivity.class, true ,bundle);
                    }

                }else {
                    AndroidUtils.gotoActivity(HomeWorkActivity.this, HomeWorkMoreInfoActivity.class, true ,bundle);
                }
            }
        });


        spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as the state filter: position 0 sends
                // state 0, position 1 sends state 1, and so on. autoRefresh then reloads from page
                // 1.
                state=position;
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current pageIndex and state; a new generation starts only if
                // pageIndex is 1.
                initdata();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the foreground, including the first start after
        // onCreate.
        smartRefreshLayout.autoRefresh();
    }

    private void initdata() {
        // The page is captured here because a later refresh or load-more can change the field
        // before this response arrives.
        final int requestPage=pageIndex;
        if (requestPage==1) {
            refreshGeneration++;
        }
        final int requestGeneration=refreshGeneration;

        api.homeworkList(state,pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<HomeworkList>>() {
                    @Override
                    public void onNext(BaseBean<HomeworkList> homeworkListBaseBean) {
                        // Example: a load-more is sent under generation 2, then the user refreshes
                        // and the counter becomes 3. When the older response arrives, 2 != 3, so
                        // it is discarded instead of being appended to the new page 1.
                        if (requestGeneration!=refreshGeneration) {
                            return;
                        }
                        HomeworkList homeworkList=homeworkListBaseBean.getData();
                        List<HomeworkList.ItemsBean> homeworkListItems=homeworkList.getItems();
                        // A null item list leaves the list and both views untouched.
                        if(homeworkListItems!=null){
                            // A page-1 response replaces the contents, and later pages append to
                            // them.
                            if (requestPage==1) {
                                itemsBeanList.clear();
                            }
                            itemsBeanList.addAll(homeworkListItems);
                            adapter.notifyDataSetChanged();
                            // If the merged list is empty, the no-data view is shown and the list
                            // hidden; tapping the no-data view retries.
                            if (itemsBeanList.size()<=0){
                                nodataView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }else {
                                nodataView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.top_back_id)
    public void onViewClicked() {
        finish();
    }


}
