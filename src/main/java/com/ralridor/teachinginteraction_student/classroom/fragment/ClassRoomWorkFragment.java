/*
 * Shows a three-column grid of homework books fetched page by page from the homeWorkBooks
 * endpoint, filtered by period, subject and, when it fits the period, grade. newInstance puts all
 * three filters into the arguments, onCreateView reads them, and initView binds the list, adapter
 * and refresh layout. onResume and pull-to-refresh restart at page 1, load-more advances the
 * shared page counter, and each response is appended to arrayList, or replaces the list when it
 * answers page 1.
 */
package com.ralridor.teachinginteraction_student.classroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomWorkAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWorkData;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassRoomWorkFragment extends Fragment {

    RecyclerView recyclerView;

    int subjectId;
    private int xueduan;
    String bookGrade;
    private ClassRoomWorkAdapter adapter;
    private ArrayList<ClassRoomWork> arrayList;
    /**
     * One-based page counter shared by load-more, refresh, onResume and the error rollback in
     * initData.
     */
    private int page = 1;
    private int pageSize = 30;


    SmartRefreshLayout smartRefreshLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        subjectId=getArguments().getInt("subjectId");
        xueduan=getArguments().getInt("xueduan");
        bookGrade=getArguments().getString("bookGrade");
        View view = inflater.inflate(R.layout.fragment_classroom_work_list, null);
        initView(view);
        return view;
    }

    private void initView(View view) {

        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        arrayList = new ArrayList<>();
        adapter = new ClassRoomWorkAdapter(getActivity(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData();
                // Closed immediately rather than when the response arrives.
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Here the list is cleared before the request is issued; onNext clears it again
                // when the page-1 response lands.
                arrayList.clear();
                adapter.notifyDataSetChanged();
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    public static ClassRoomWorkFragment newInstance(int subjectId,String bookGrade,int xueduan) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putString("bookGrade", bookGrade);
        bundle.putInt("xueduan", xueduan);
        ClassRoomWorkFragment classRoomWorkFragment = new ClassRoomWorkFragment();
        classRoomWorkFragment.setArguments(bundle);
        return classRoomWorkFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always reloads from page 1 and drops earlier load-more pages.
        page = 1;
        arrayList.clear();
        adapter.notifyDataSetChanged();
        initData();

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("periodId", xueduan);
        // Only send the grade when it belongs to the selected school period
        if (bookGrade != null&&!bookGrade.equals("0")&&bookGrade.length()>0
                && (xueduan == CommonData.XUEDUAN_XIAOXUE && Integer.valueOf(bookGrade).intValue() <= 6
                || xueduan == CommonData.XUEDUAN_CHUZHONG && Integer.valueOf(bookGrade).intValue() >= 7)){

                // The condition parses bookGrade with Integer.valueOf, which throws
                // NumberFormatException on non-numeric text, and periods other than the two
                // checked never send a grade. Example: period XIAOXUE with "8" omits the grade,
                // while "5" sends it.
                map.put("bookGrade", bookGrade);
        }
        // -1 means no subject filter; any other id, including 0, is sent.
        if(subjectId!=-1){
            map.put("subjectId",subjectId);
        }
        map.put("pageNum", page);
        map.put("limit", pageSize);
        // Remembers which page this request asked for, because page can change before the response
        // arrives.
        final int requestedPage = page;
        RetrofitUtils.getInstance().getApi().homeWorkBooks(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ClassRoomWorkData>>() {
                    @Override
                    public void onNext(BaseBean<ClassRoomWorkData> classRoomWorkDataBaseBean) {
                        // A page-1 response replaces the list instead of appending to it.
                        if (requestedPage == 1)
                            arrayList.clear();
                        arrayList.addAll(classRoomWorkDataBaseBean.getData().getList());
                        // An empty result just leaves the grid blank, since this fragment has no
                        // empty-state label.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rolls back a failed load-more unless a refresh has already reset page;
                        // for example, page 4 failing while page is still 4 returns page to 3.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                    }
                });

    }


}
