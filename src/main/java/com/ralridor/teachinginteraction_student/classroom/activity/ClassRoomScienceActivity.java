/*
 * Shows a three-column grid of science-practice items fetched from the server, with a no-data
 * label in place of the grid when the response list is empty. onResume starts an automatic
 * refresh. Pull-to-refresh and load-more both clear the shared list and call initData, whose
 * callback refills that same list on the main thread and notifies the adapter.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.RoomRead;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomScienceAdapter;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 科学实践
 */

public class ClassRoomScienceActivity extends BaseAcivity{
    private TextView titleTv;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private ClassRoomScienceAdapter adapter;
    /**
     * The adapter was given this same list instance, so the grid updates by clearing or refilling
     * it and then calling notifyDataSetChanged.
     */
    private List<RoomRead.ListBean> scienceList;
    private TextView nodataTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_science);
        initShareToolbar(CommonData.SHARE_URL_SCIENCE+2,CommonData.SHARE_TITLE_SCIENCE);
        initView();
    }

    private void initView(){
        titleTv = (TextView)findViewById( R.id.tv_title);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nodataTv = (TextView)findViewById( R.id.tv_no_data);
        titleTv.setText("科学实践");
        scienceList = new ArrayList<>();
        adapter = new ClassRoomScienceAdapter(this,scienceList);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
        // Load-more and refresh behave the same way. The grid is emptied at once and a fresh
        // request is made. The indicator is closed right after the request starts, and the items
        // arrive later in onNext.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                scienceList.clear();
                adapter.notifyDataSetChanged();
                initData();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                scienceList.clear();
                adapter.notifyDataSetChanged();
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires onRefresh through the listener set in initView, so returning to this screen
        // reloads the list from the server.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * The request runs on an IO thread and its result is delivered on the main thread, where views
     * may be changed.
     */
    private void initData(){
        RetrofitUtils.getInstance()
                .getApi()
                .science()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<RoomRead>>(){
                    @Override
                    public void onNext(BaseBean<RoomRead> roomReadBaseBean) {
                      RoomRead roomRead = roomReadBaseBean.getData();
                        List<RoomRead.ListBean> roomReadList = roomRead.getList();
                        // Only a non-empty list replaces the contents. A null or empty list leaves
                        // scienceList as it is and swaps the grid for the no-data label. When
                        // called from the listener, the list was already cleared.
                        if (roomReadList != null && roomReadList.size()>0) {
                            scienceList.clear();
                            scienceList.addAll(roomReadList);
                            adapter.notifyDataSetChanged();
                            nodataTv.setVisibility( View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            nodataTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility( View.GONE);
                        }
                    }
                });
    }

}
