/*
 * Shows classic-reading items in a three-column grid, fetched from classicsReading for the xueduan
 * value passed in the launching intent, 12 per page. Every onResume calls autoRefresh, whose
 * onRefresh callback clears the list, raises refreshCount and loads page 1. Load-more advances
 * pageIndex and appends the next page. initData records refreshCount and the page when the request
 * starts, drops replies from an older refresh, and moves pageIndex back when a later page fails.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class ClassRoomReadActivity extends BaseAcivity {

    private TextView titleTv;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private TextView nodataTv;
    private ClassRoomScienceAdapter adapter;
    private List<RoomRead.ListBean> scienceList;
    private int pageIndex = 1;
    /**
     * Raised every time scienceList is cleared, so replies to requests made before the clear are
     * ignored.
     */
    private int refreshCount;
    /**
     * Read from the "xueduan" intent extra, or 0 if missing. It is used both in the share URL and
     * in every request.
     */
    private int xueduan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_science);
        ButterKnife.bind(this);
        xueduan = getIntent().getIntExtra("xueduan", 0);
        // The share URL is the constant with the number appended as text. For example, xueduan 2
        // gives SHARE_URL_READ followed by "2".
        initShareToolbar(CommonData.SHARE_URL_READ + xueduan, CommonData.SHARE_TITLE_READ);
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nodataTv = (TextView) findViewById(R.id.tv_no_data);
        titleTv.setText("经典诵读");
        scienceList = new ArrayList<>();
        adapter = new ClassRoomScienceAdapter(this, scienceList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and the footer is finished at once
                // without waiting for the reply.
                pageIndex++;
                initData();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The clear comes before the reload so page 1 does not land after the old rows.
                // Raising refreshCount makes replies still in flight be discarded.
                scienceList.clear();
                adapter.notifyDataSetChanged();
                refreshCount++;
                pageIndex = 1;
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading goes through the refresh listener rather than calling initData directly. Each
        // resume therefore performs the full reset to page 1.
        smartRefreshLayout.autoRefresh();
    }

    private void initData() {
        final int generation = refreshCount;
        final int requestPage = pageIndex;
        RetrofitUtils.getInstance().getApi().classicsReading(xueduan, pageIndex, 12).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<RoomRead>>() {
                    @Override
                    public void onNext(BaseBean<RoomRead> scienceBaseBean) {
                        if (generation != refreshCount) {
                            return;
                        }
                        RoomRead scienceEntity = scienceBaseBean.getData();
                        List<RoomRead.ListBean> arrayList = scienceEntity.getList();
                        // A null list in the reply leaves the rows and the visibility of the views
                        // unchanged.
                        if (arrayList != null) {
                            scienceList.addAll(arrayList);
                            adapter.notifyDataSetChanged();
                            // The grid is shown first and swapped for the no-data text only if the
                            // total item count is zero. An empty later page therefore keeps the
                            // earlier rows visible.
                            nodataTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (adapter.getItemCount() <= 0) {
                                nodataTv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError runs first so MySubscriber's own error handling still
                        // happens. The rollback then mirrors the English history screen: a failed
                        // page 3 with nothing changed since sets pageIndex back to 2. Page 1 is
                        // never rolled back.
                        if (generation == refreshCount && requestPage > 1 && pageIndex == requestPage) {
                            pageIndex--;
                        }
                    }
                });
    }


    /**
     * Launches this screen with the given xueduan stored as the intent extra that onCreate reads.
     */
    public static void startActivity(Context context, int xueduan) {
        Intent intent = new Intent(context, ClassRoomReadActivity.class);
        intent.putExtra("xueduan", xueduan);
        context.startActivity(intent);
    }
}
