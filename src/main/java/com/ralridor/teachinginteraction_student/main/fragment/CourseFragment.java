/*
 * Shows a paged three-column grid of courses for one period and tab, and lets the user narrow it
 * with a filter drawer or a name search. onResume triggers the refresh layout, whose refresh
 * listener clears the list, resets pageIndex to 1 and calls initData. Tab position 0 loads the
 * user's active courses, and every other tab goes through courseBySearch. Both request paths
 * append the parsed courses to courseBySearchList and notify materialBookAdapter on the main
 * thread. Grade, semester and textbook-version chips are built in initView and initFluidLayout,
 * and their click handlers record the selected child index, which the OK button turns into ids.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.CourseBySearch;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.bean.TextAndTerms;
import com.ralridor.teachinginteraction_student.main.adapter.MaterialBookAdapter;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.FluidLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Must be created through newInstance, since initView reads periodId, position and the two
 * Serializable beans from the arguments bundle.
 */
public class CourseFragment extends Fragment {
    @BindView(R.id.textuarioView)
    RecyclerView textuarioView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawerRight)
    LinearLayout drawerRight;
    @BindView(R.id.fluidGrade)
    FluidLayout fluidGrade;
    @BindView(R.id.fluidSemester)
    FluidLayout fluidSemester;
    @BindView(R.id.fluidVersion)
    FluidLayout fluidVersion;
    @BindView(R.id.queryContent)
    EditText queryContent;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    /**
     * Set in onCreateView and released in onDestroyView. Unbinding clears the bound view fields,
     * and the null checks on searchLayout and fluidVersion in the asynchronous callbacks rely on
     * that.
     */
    Unbinder unbinder;
    private int periodId;
    /**
     * Backing list for the grid. Requests append to it, and each refresh or new search clears it
     * first.
     */
    private List<CourseBySearch> courseBySearchList;
    /**
     * Learn entries from the learnAndGrades argument; search tab position p maps to
     * learnList.get(p - 1). This stays null when that argument is null, and then courseBySearch
     * sends no request.
     */
    private List<LearnAndGrades.LearnListBean> learnList;
    private MaterialBookAdapter materialBookAdapter;
    /**
     * 1-based page number sent with a page size of 18. It is reset to 1 on refresh and on a new
     * search, and incremented by load-more.
     */
    private int pageIndex=1;
    /**
     * Tab index from the arguments: 0 selects the active-course request, and any other value
     * selects the search request.
     */
    private int position;
    private List<TextAndTerms.TextsBean> textsBeans;
    private List<TextAndTerms.TermsBean> termsBeans;
    private List<LearnAndGrades.GradeListBean> gradeListBean;
    /**
     * Each map holds at most one entry, under key true: the chip last clicked in the grade,
     * version and semester layouts respectively.
     */
    private Map<Boolean, TextView> map1 = new HashMap<>();
    private Map<Boolean, TextView> map2 = new HashMap<>();
    private Map<Boolean, TextView> map3 = new HashMap<>();
    /**
     * Child indices of the selected chips. Index 0 is the all chip that initView adds first, so a
     * value n above 0 maps to list item n - 1.
     */
    private int gradeIndex=0;
    private  int semesterIndex=0;
    private int textbookIndex=0;
    private Api api;
    private String courseName;
    /**
     * Filters of the last courseBySearch call, replayed by load-more so that later pages match the
     * first one.
     */
    private int lastGradeId;
    private int lastSemesterId;
    private int lastTextbookId;
    private String lastCourseName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flow_item, container, false);
        // Binding must come before initView and initListening, which both use the bound views.
        unbinder = ButterKnife.bind(this,view);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        // initView builds the chips before initListening attaches handlers to every chip child
        // present at that time.
        initView();
        initListening();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the refresh listener set in initListening, so the grid is reloaded from page 1
        // each time the fragment resumes.
        refreshView.autoRefresh();
    }

    /*初始化数据，没有则默认全部请求*/
    private void initData() {
        // Null once the view has been unbound, and in that case no request is made.
        if (searchLayout != null) {
            if (position == 0) {                                        //在线课程
                searchLayout.setVisibility(View.GONE);
                // Requests page pageIndex with 18 items per page on an io thread and handles the
                // reply on the main thread.
                api.getMyActiveCourse(periodId, pageIndex, 18)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String json = AndroidUtils.response(responseBody);
                                // On failure the reply's data field is shown as a toast and the
                                // list is left unchanged.
                                if (JsonUtils.getSuccess(json)) {
                                    String data = JsonUtils.getList(json, "list");
                                    List<CourseBySearch> courseBySearches = new Gson().fromJson(data, new TypeToken<ArrayList<CourseBySearch>>()
                                    {
                                    }.getType());
                                    // The size is taken before addAll so the insert starts at the
                                    // old end. For example, 18 existing items plus 18 new ones
                                    // give an insert of 18 rows at position 18.
                                    int olderContentSize = courseBySearchList.size();
                                    courseBySearchList.addAll(courseBySearches);
                                    materialBookAdapter.notifyItemRangeInserted(olderContentSize,courseBySearches.size());
                                } else {
                                    AndroidUtils.Toast(getActivity(), JsonUtils.getData(json));
                                }
                            }
                        });
            }else {
                searchLayout.setVisibility(View.VISIBLE);
                // Starting the search with no filters also overwrites the last* fields with zeros
                // and null, so a pull-to-refresh drops the drawer filters and the search text.
                courseBySearch(0,0,0,null);
            }
        }
    }

    private void courseBySearch(int gradeId, int semesterId, int textbookId, String courseName) {
        // Stored before the learnList check, so load-more repeats these values even when this call
        // sends nothing.
        lastGradeId = gradeId;
        lastSemesterId = semesterId;
        lastTextbookId = textbookId;
        lastCourseName = courseName;
        if (learnList != null) {
            int learnId;
            // For periodId 4, learnId is fixed at 8 and learnList is not indexed. Otherwise tab 1
            // reads learnList.get(0), tab 2 reads learnList.get(1), and so on.
            if (periodId == 4) {
                learnId = 8;
            } else {
                learnId = learnList.get(position - 1).getLearnId();
            }
            Map<String,Object> map = new HashMap<>();
            map.put("pageIndex",pageIndex);
            map.put("pageSize",18);
            map.put("periodId",periodId);
            map.put("learnId",learnId);
            // A zero id means no filter, so it is left out of the request. A null or empty
            // courseName is left out too.
            if (gradeId != 0){
                map.put("gradeId",gradeId);
            }
            if (semesterId != 0){
                map.put("semesterId",semesterId);
            }
            if (textbookId != 0){
                map.put("textbookId",textbookId);
            }
            if (!TextUtils.isEmpty(courseName)) {
                map.put("courseName",courseName);
            }
            api.courseBySearch(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            String json = AndroidUtils.response(responseBody);
                            if (JsonUtils.getSuccess(json)) {
                                String data = JsonUtils.getList(json, "courseList");
                                List<CourseBySearch> courseBySearches = new Gson().fromJson(data, new TypeToken<ArrayList<CourseBySearch>>() {
                                }.getType());
                                // Appends the results. Callers that start a new search clear the
                                // list first, so page 1 replaces the old results and later pages
                                // extend them.
                                courseBySearchList.addAll(courseBySearches);
                                // The whole data set is refreshed here.
                                materialBookAdapter.notifyDataSetChanged();
                            } else {
                                AndroidUtils.Toast(getActivity(), JsonUtils.getData(json));
                            }
                        }
                    });
        }
    }

    private void initListening() {
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are removed from the adapter before the page resets to 1 and the
                // data is requested again.
                int olderContentSize = courseBySearchList.size();
                courseBySearchList.clear();
                materialBookAdapter.notifyItemRangeRemoved(0,olderContentSize);
                pageIndex = 1;
                initData();
                // Called right after initData starts its asynchronous request, so the refresh
                // indicator stops before the reply arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. Search tabs repeat the last filters and
                // search text.
                ++pageIndex;
                if (position == 0) {
                    initData();
                } else {
                    courseBySearch(lastGradeId, lastSemesterId, lastTextbookId, lastCourseName);
                }
                refreshlayout.finishLoadmore();
            }
        });

        // Each grade chip's handler stores itself in map1 and then walks every grade child. The
        // matching chip becomes checked with white text and its index goes to gradeIndex; every
        // other chip is unchecked. Only chips present when this loop runs get a handler, so the
        // loop runs again after fetched chips are added.
        for (int i = 0; i < fluidGrade.getChildCount(); i++) {
            final TextView textView = (TextView) fluidGrade.getChildAt(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map1.put(true,textView);
                    for (int j = 0; j < fluidGrade.getChildCount(); j++) {
                        TextView tv = (TextView) fluidGrade.getChildAt(j);
                        if (map1.get(true).equals(tv)) {
                            gradeIndex = j;
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.fluid_checked);
                        } else {
                            tv.setTextColor(Color.GRAY);
                            tv.setBackgroundResource(R.drawable.fluid_unchecked);
                        }
                    }
                }
            });
        }

        /**
         * 课本版本点击监听事件
         */
        for (int i = 0; i < fluidVersion.getChildCount(); i++) {
            // Uses the same single-selection scheme as the grade chips, tracking the choice in
            // map2 and recording it in textbookIndex.
            final TextView textView = (TextView) fluidVersion.getChildAt(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map2.put(true,textView);
                    for (int j = 0; j < fluidVersion.getChildCount(); j++) {
                        TextView tv = (TextView) fluidVersion.getChildAt(j);
                        if (map2.get(true).equals(tv)) {
                            textbookIndex = j;
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.fluid_checked);
                        } else {
                            tv.setTextColor(Color.GRAY);
                            tv.setBackgroundResource(R.drawable.fluid_unchecked);
                        }
                    }
                }
            });
        }

        /**
         * 课本学期点击事件
         */
        for (int i = 0; i < fluidSemester.getChildCount(); i++) {
            // Uses the same single-selection scheme, tracking the choice in map3 and recording it
            // in semesterIndex.
            final TextView textView = (TextView) fluidSemester.getChildAt(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map3.put(true,textView);
                    for (int j = 0; j < fluidSemester.getChildCount(); j++) {
                        TextView tv = (TextView) fluidSemester.getChildAt(j);
                        if (map3.get(true).equals(tv)) {
                            semesterIndex = j;
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.fluid_checked);
                        } else {
                            tv.setTextColor(Color.GRAY);
                            tv.setBackgroundResource(R.drawable.fluid_unchecked);
                        }
                    }
                }
            });
        }
    }

    private void initView() {
        // Created before the adapter is given it, since onRefresh and both request callbacks use
        // this list.
        courseBySearchList = new ArrayList<>();
        periodId = getArguments().getInt("periodId");
        position = getArguments().getInt("position");
        // Three columns per row.
        textuarioView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        materialBookAdapter = new MaterialBookAdapter(getActivity(), courseBySearchList);
        textuarioView.setAdapter(materialBookAdapter);

        TextAndTerms textAndTerms = (TextAndTerms) getArguments().getSerializable("textAndTerms");
        LearnAndGrades learnAndGrades = (LearnAndGrades) getArguments().getSerializable("learnAndGrades");
        // Adds one pre-selected all chip as child 0 of the grade, version and semester layouts (i
        // = 0, 1, 2). The selection indices therefore default to 0, which means no filter.
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setText("全部");
            textView.setBackgroundResource(R.drawable.fluid_checked);
            FluidLayout.LayoutParams llp_tv = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // Left and right margins of 5 dp and a bottom margin of 10 dp, converted to pixels.
            // Every chip uses the same spacing.
            llp_tv.setMargins(DensityUtil.dip2px(getActivity(),5),0,DensityUtil.dip2px(getActivity(),5),DensityUtil.dip2px(getActivity(),10));
            textView.setLayoutParams(llp_tv);
            switch (i) {
                /*全部年级*/
                case 0:
                    fluidGrade.addView(textView);
                    break;
                /*全部课本版本*/
                case 1:
                    fluidVersion.addView(textView);
                    break;
                /*全部学期*/
                case 2:
                    fluidSemester.addView(textView);
                    break;
            }
        }

        /*添加年级集合*/
        if (learnAndGrades != null) {
            gradeListBean = learnAndGrades.getGradeList();
            learnList = learnAndGrades.getLearnList();
            for (LearnAndGrades.GradeListBean listBean : gradeListBean) {
                TextView textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.GRAY);
                textView.setText(listBean.getGradeName());
                textView.setBackgroundResource(R.drawable.fluid_unchecked);
                FluidLayout.LayoutParams llp_tv = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                llp_tv.setMargins(DensityUtil.dip2px(getActivity(),5),0,DensityUtil.dip2px(getActivity(),5),DensityUtil.dip2px(getActivity(),10));
                textView.setLayoutParams(llp_tv);
                fluidGrade.addView(textView);
            }
        }
        initFluidLayout(textAndTerms);
    }

    /**
     * 遍历学期，教材版本的网络数据是否为空，
     * null则表示会重新请求网络，并且回调当前方法实现更新
     *
     * @param textAndTerms
     */
    private void initFluidLayout(TextAndTerms textAndTerms) {
        // When the beans came with the arguments, the chips are built right away. Otherwise they
        // are fetched, and this method runs again with the result.
        if (textAndTerms != null) {
            termsBeans = textAndTerms.getTerms();
            textsBeans = textAndTerms.getTexts();
            for (TextAndTerms.TextsBean textsBean : textsBeans) {
                // Skipped when the fragment is no longer attached, which can happen when this
                // method runs from the network callback.
                if (getActivity() != null) {
                    TextView textView = new TextView(getActivity());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.GRAY);
                    textView.setText(textsBean.getTextbookName());
                    textView.setBackgroundResource(R.drawable.fluid_unchecked);
                    FluidLayout.LayoutParams llp_tv = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                    llp_tv.setMargins(DensityUtil.dip2px(getActivity(), 5), 0, DensityUtil.dip2px(getActivity(), 5), DensityUtil.dip2px(getActivity(), 10));
                    textView.setLayoutParams(llp_tv);
                    fluidVersion.addView(textView);
                }
            }
            for (TextAndTerms.TermsBean termsBean : termsBeans) {
                if (getActivity() != null) {
                    TextView textView = new TextView(getActivity());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.GRAY);
                    textView.setText(termsBean.getTermName());
                    textView.setBackgroundResource(R.drawable.fluid_unchecked);
                    FluidLayout.LayoutParams llp_tv = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                    llp_tv.setMargins(DensityUtil.dip2px(getActivity(), 5), 0, DensityUtil.dip2px(getActivity(), 5), DensityUtil.dip2px(getActivity(), 10));
                    textView.setLayoutParams(llp_tv);
                    fluidSemester.addView(textView);
                }
            }
        }
        else {
            // The version and semester lists are requested here only because none were passed in
            // the arguments.
            api.getTextAndTerms()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BaseBean<TextAndTerms>>() {
                        @Override
                        public void onNext(BaseBean<TextAndTerms> textAndTermsBaseBean) {
                            TextAndTerms textAndTerms = textAndTermsBaseBean.getData();
                            // fluidVersion is null after the view has been unbound, so a reply
                            // that arrives after onDestroyView is ignored.
                            if (fluidVersion != null) {
                                initFluidLayout(textAndTerms);
                                // Registers all listeners again so the chips just added also
                                // respond to clicks. Chips that already had handlers get them
                                // replaced.
                                initListening();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.sessar, R.id.btn_ok, R.id.btn_cancle,R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the filter drawer from the right-hand panel.
            case R.id.sessar:
                drawerLayout.openDrawer(drawerRight);
                break;
            case R.id.btn_cancle:
                drawerLayout.closeDrawer(drawerRight);
                break;
            case R.id.btn_ok:
                drawerLayout.closeDrawer(drawerRight);
                // The adapter is told about the cleared list at once, and the search starts from
                // page 1.
                courseBySearchList.clear();
                materialBookAdapter.notifyDataSetChanged();
                pageIndex = 1;
                int gradeId = 0;
                int semesterId = 0;
                int textbookId = 0;
                // Example: gradeIndex 2 selects gradeListBean.get(1). The all chip at index 0
                // leaves the id at 0, so no grade filter is sent.
                if (gradeIndex > 0) {
                    gradeId = gradeListBean.get(gradeIndex-1).getGradeId();
                }
                if (semesterIndex > 0) {
                    semesterId = termsBeans.get(semesterIndex-1).getTermId();
                }
                if (textbookIndex > 0) {
                    textbookId = textsBeans.get(textbookIndex-1).getTextbookId();
                }
                // Drawer filters replace any name search, since courseName is passed as null.
                courseBySearch(gradeId,semesterId,textbookId,null);
                break;
            case R.id.query:
                // The entered text is kept in the courseName field, and the search sends no drawer
                // filters.
                courseName = queryContent.getText().toString();
                // Empty input only shows a toast and leaves the current list and page as they are.
                if (!TextUtils.isEmpty(courseName)) {
                    courseBySearchList.clear();
                    materialBookAdapter.notifyDataSetChanged();
                    pageIndex = 1;
                    courseBySearch(0,0,0,courseName);
                }else {
                    AndroidUtils.Toast(getActivity(),"搜内容不能为空哦");
                }
                break;
        }
    }


    /**
     * Packs the arguments that initView reads. Either bean may be null: the version and semester
     * lists are then fetched, and no learn or grade list is available.
     */
    public static CourseFragment newInstance(TextAndTerms textAndTerms, LearnAndGrades learnAndGrades, int periodId, int position) {
        CourseFragment courseFragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("textAndTerms",textAndTerms);
        bundle.putSerializable("learnAndGrades",learnAndGrades);
        bundle.putInt("periodId",periodId);
        bundle.putInt("position",position);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }
}
