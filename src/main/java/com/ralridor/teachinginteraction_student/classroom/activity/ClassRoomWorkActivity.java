/*
 * Lists homework for one school period, split into subject tabs and filtered by a grade chosen in
 * a spinner. onCreate reads the period from the intent and the user's grade from shared
 * preferences. It then loads the grade list into the spinner and the subjects into the tabs.
 * Picking a grade removes every fragment from the fragment manager and reloads the subjects,
 * building one ClassRoomWorkFragment per subject with that grade. subjectRequestId lets only the
 * newest subject response rebuild the tabs, and tab text colours follow the selected page.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.classroom.bean.GradeUnderPeriod;
import com.ralridor.teachinginteraction_student.classroom.fragment.ClassRoomWorkFragment;
import com.ralridor.teachinginteraction_student.classroom.util.ClassRoomUtil;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.mine.adapter.CollectAdapter;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业本
 */

public class ClassRoomWorkActivity extends BaseAcivity implements View.OnClickListener {
    private TextView titleTv;
    private Spinner gradeSpinner;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index i here matches spinner position i, because gradeNames is built from this list in
     * order. Entry 0 is the all-grades item added locally.
     */
    private List<GradeUnderPeriod> gradeList;
    private ArrayAdapter<String> gradeAdapter;
    private List<String> gradeNames;
    /**
     * Grade value from shared preferences, or 0 when nothing is stored; 0 also skips preselecting
     * a spinner item.
     */
    private int grade;
    private int xueduan;
    private String gradeName;
    private List<Subjects> subjectsList;
    private List<Fragment> fragments;
    /**
     * Counts initSubjects calls. A response is applied only if no later call has been made since
     * its request.
     */
    private int subjectRequestId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_work);
        // Period value from the intent, 2 when the extra is absent. It selects the grade list,
        // subject request, title and share link.
        xueduan = getIntent().getIntExtra("xueduan", 2);
        // An empty stored grade gives 0; otherwise the stored text is parsed as the grade number.
        if (AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_GRADE_KEY).length() <= 0) {
            grade = 0;
        } else {
            grade = Integer.valueOf(AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_GRADE_KEY));
        }
        gradeName = AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_GRADE_NAME_KEY);
        initView();
        initShareToolbar(CommonData.SHARE_URL_WORK+xueduan,ClassRoomUtil.getGradeTitle(xueduan)+CommonData.SHARE_TITLE_WORK);
        initGradeData();
        // Subjects load at once with the stored grade. The spinner may trigger another load once
        // its adapter is set or a selection is made, and the request counter keeps only the later
        // result.
        initSubjects(grade + "");
        View.inflate(this, R.layout.share_item,null);
    }



    private void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleTv.setText(ClassRoomUtil.getGradeTitle(xueduan)+"作业本");
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                List<Fragment> fragments = fm.getFragments();
                if (fragments != null && fragments.size()>0){
                    for (int j = 0; j <fragments.size() ; j++) {
                        if (fragments.get(j) != null){
                            ft.remove(fragments.get(j));
                        }
                    }
                }
                ft.commitNowAllowingStateLoss();
                initSubjects(gradeList.get(i).getParameterValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (position == i) {
                        ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textview))
                                .setTextColor(getResources().getColor(R.color.tab_work_selected));
                    } else {
                        ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textview))
                                .setTextColor(getResources().getColor(R.color.tab_work));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created here, before any network callback, because onPageSelected and initSubjects read
        // and fill these lists.
        subjectsList = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * Fills the spinner with the server's grades for this period, placed after a local all-grades
     * entry at the front.
     */
    private void initGradeData(){
        gradeNames = new ArrayList<>();
        gradeList = new ArrayList<>();
        gradeList.add(new GradeUnderPeriod(0, "全部年级"));
        RetrofitUtils.getInstance().getApi()
                .gradesUnderPeriod(xueduan, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<GradeUnderPeriod>>>() {
                    @Override
                    public void onNext(BaseBean<List<GradeUnderPeriod>> listBaseBean) {
                        // Server grades are appended after the local first entry. With three
                        // server grades, for example, the spinner shows four names at positions 0
                        // to 3.
                        gradeList.addAll(listBaseBean.getData());
                        for (int i = 0 ; i<gradeList.size();i++) {
                            gradeNames.add(gradeList.get(i).getParameterName());
                        }
                        gradeAdapter = new ArrayAdapter<String>(ClassRoomWorkActivity.this
                                , R.layout.item_spinner, gradeNames);
                        gradeAdapter.setDropDownViewResource(R.layout.item_spinner);
                        gradeSpinner.setAdapter(gradeAdapter);
                        // With a stored grade, the spinner selects the item whose name equals the
                        // stored grade name; if several match, the last one wins. With grade 0 no
                        // selection is made here.
                        if (grade>0) {
                            for (int i = 0; i < gradeNames.size(); i++) {
                                if (gradeName.equals(gradeNames.get(i))) {
                                    gradeSpinner.setSelection(i);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The request sends only the period id. The grade argument reaches the pages only through each
     * fragment's arguments.
     */
    private void initSubjects(String grade){
        // Captured per call. For example, with calls 1 then 2, if response 1 arrives after call 2,
        // its id differs from the counter and it is dropped.
        final int requestId = ++subjectRequestId;
        Map<String,Object> map = new HashMap<>();
        map.put("periodId",xueduan);
        RetrofitUtils.getInstance().getApi()
                .subjects(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Subjects>>>() {
                    @Override
                    public void onNext(BaseBean<List<Subjects>> listBaseBean) {
                        if (requestId != subjectRequestId) {
                            return;
                        }
                        List<Subjects> subjects = listBaseBean.getData();
                        // Both lists are rebuilt from scratch, index for index. Entry 0 is a local
                        // 全部 subject with id -1, followed by the server's subjects, and fragment i
                        // shows subject i.
                        fragments.clear();
                        subjectsList.clear();
                        Subjects subject = new Subjects();
                        subject.setSubjectName("全部");
                        subject.setSubjectId(-1);
                        subjectsList.add(subject);
                        subjectsList.addAll(subjects);
                        for (int i = 0; i < subjectsList.size(); i++) {
                            fragments.add(ClassRoomWorkFragment.newInstance(subjectsList.get(i).getSubjectId(),grade,xueduan));
                        }
                        CollectAdapter collectAdapter = new CollectAdapter(getSupportFragmentManager());
                        collectAdapter.setFragments(ClassRoomWorkActivity.this, fragments);
                        // The tab layout is linked before the adapter is set so it rebuilds its
                        // tabs when the adapter arrives. That way the loop below finds one tab per
                        // subject to give a custom view.
                        tabLayout.setupWithViewPager(viewPager);
                        viewPager.setAdapter(collectAdapter);
                        for (int i = 0; i < subjectsList.size(); i++) {
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            tab.setCustomView(getTabView(i));
                        }
                    }
                });
    }

    /**
     * Builds the view for one tab position. Position 0 starts highlighted because a new adapter
     * opens on the first page. A null subject name shows as the text null because of the string
     * concatenation.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_collect_tab_work, null);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        tv.setText(subjectsList.get(position).getSubjectName() + "");
        if (position == 0) {
            tv.setTextColor(getResources().getColor(R.color.tab_work_selected));
        } else {
            tv.setTextColor(getResources().getColor(R.color.tab_work));
        }
        return view;
    }
}
