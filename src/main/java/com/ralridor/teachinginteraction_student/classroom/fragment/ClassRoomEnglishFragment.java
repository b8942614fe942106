/*
 * Shows a three-column grid of English books fetched page by page from the englishBooks endpoint,
 * filtered by period, an optional grade and an optional subject taken from the fragment arguments.
 * onCreateView reads the arguments, and initView binds the list, adapter and refresh layout.
 * onResume, pull-to-refresh and load-more each reset or advance the shared page counter and then
 * call initData. Each response is applied on the main thread: it is appended to arrayList, or
 * replaces the list when it answers page 1, and then the screen switches between the grid and the
 * no-data label.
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
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomEnglishAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWorkData;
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

public class ClassRoomEnglishFragment  extends Fragment {

    RecyclerView recyclerView;

    /**
     * Read from the arguments; newInstance stores no subjectId, so for fragments built there
     * getInt returns 0 and initData sends no subjectId.
     */
    int subjectId;
    private int xueduan;
    String bookGrade;
    private ClassRoomEnglishAdapter adapter;
    private ArrayList<ClassRoomWork> arrayList;
    /**
     * One-based page number sent as pageNum; load-more increments it, refresh and onResume reset
     * it to 1, and a failed load-more rolls it back.
     */
    private int page = 1;
    private int pageSize = 30;



    SmartRefreshLayout smartRefreshLayout;

    TextView nodataTv;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with arguments
        // such as those set by newInstance.
        subjectId=getArguments().getInt("subjectId");
        xueduan=getArguments().getInt("xueduan");
        bookGrade=getArguments().getString("bookGrade");
        View view = inflater.inflate(R.layout.fragment_classroom_work_list, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        nodataTv=(TextView)view.findViewById(R.id.tv_no_data);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        arrayList = new ArrayList<>();
        adapter = new ClassRoomEnglishAdapter(getActivity(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData();
                // The load-more indicator is closed right away rather than when the response
                // arrives, so it does not wait for the request started by initData.
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
                // Clearing after initData still happens before the response is applied, because
                // onNext is delivered later through the main-thread scheduler; onNext also clears
                // again for page 1.
                arrayList.clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    public static ClassRoomEnglishFragment newInstance(String bookGrade, int xueduan) {
        Bundle bundle = new Bundle();
        bundle.putString("bookGrade", bookGrade);
        bundle.putInt("xueduan", xueduan);
        ClassRoomEnglishFragment classRoomWorkFragment = new ClassRoomEnglishFragment();
        classRoomWorkFragment.setArguments(bundle);
        return classRoomWorkFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1 and drops the pages gathered by
        // earlier load-more calls.
        page = 1;
        arrayList.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("periodId", xueduan);
        // The grade is sent only when it is non-null, non-empty and not "0"; for example, "3" is
        // sent, while "0" or null leaves the query without a grade filter.
        if (bookGrade != null&&!bookGrade.equals("0")&&bookGrade.length()>0)
           map.put("bookGrade", bookGrade);
        // Only positive subject ids filter the query; 0, the default when the argument is absent,
        // sends none.
        if(subjectId>0){
            map.put("subjectId",subjectId);
        }
        map.put("pageNum", page);
        map.put("limit", pageSize);
        // Captures the page this request asks for, because a refresh or load-more can change page
        // before the response arrives.
        final int requestedPage = page;
        RetrofitUtils.getInstance().getApi().englishBooks(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ClassRoomWorkData>>() {
                    @Override
                    public void onNext(BaseBean<ClassRoomWorkData> classRoomWorkDataBaseBean) {
                        // A page-1 response replaces the list instead of appending to it.
                        if (requestedPage == 1)
                            arrayList.clear();
                        arrayList.addAll(classRoomWorkDataBaseBean.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The empty-state label shows only when the whole list is empty, for
                        // example when page 1 returns zero items; an empty later page leaves the
                        // earlier items visible.
                        if (adapter.getItemCount() <= 0) {
                            nodataTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            nodataTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the increment of a failed load-more, but only while page still
                        // points at the failed page, so a refresh that has since reset it to 1 is
                        // kept. Example: page 3 fails while page is 3, so page drops back to 2 and
                        // the next load-more asks for 3 again.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                    }
                });

    }


}
