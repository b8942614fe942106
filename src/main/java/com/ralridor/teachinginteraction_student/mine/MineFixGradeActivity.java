/*
 * Builds a grade list grouped by school period. initData fetches the period list, then issues one
 * grade-list request per period (genre 2). Each reply is stored under its periodId in a map that
 * the adapter shares with the activity, and the list is redrawn after every reply. Periods
 * therefore fill in one by one, in whatever order the server answers. The screen reuses the
 * activity_mine_fix_subject layout, retitled and with the right-hand button hidden.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.MineGradeAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Course;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.infos.MineGradeInfo;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:我的-修改年级-Activity
 */

public class MineFixGradeActivity extends BaseAcivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Cached once in onCreate so the nested per-period requests reuse it.
     */
    private Api api;
    MineGradeAdapter adapter;
    ArrayList<MineGradeInfo> arrayList;
    /**
     * Both collections are handed to MineGradeAdapter in onCreate and filled later in place;
     * assigning new instances here would leave the adapter reading the old, empty ones.
     */
    private List<Course> courseList;
    /**
     * Keyed by periodId; a period whose grade reply has not arrived, or came back without data,
     * has no entry.
     */
    private Map<Integer, List<LearnAndGrades.GradeListBean>> gradeListBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix_subject);
        ButterKnife.bind(this);

        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();

        tvTitle.setText("修改年级");
        tvRight.setVisibility(View.GONE);

        // Created before the adapter because the adapter is given these exact instances.
        courseList = new ArrayList<>();
        gradeListBeanList = new HashMap<>();

        arrayList = new ArrayList<>();

        adapter = new MineGradeAdapter(this, courseList, gradeListBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        initData();
    }

    private void initData() {
        api.getPeriodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Course>>>() {
                    @Override
                    public void onNext(BaseBean<List<Course>> listBaseBean) {
                        List<Course> courses = listBaseBean.getData();
                        // A null data payload leaves the list empty and sends no grade requests.
                        if (courses == null) return;
                        courseList.addAll(courses);
                        for (Course course : courseList) {
                            // Copied to a final local so each inner callback files its reply under
                            // the period it asked about, regardless of reply order.
                            final int periodId = course.getPeriodId();
                            Map<String, Object> map = new HashMap<>();
                            map.put("periodId", periodId);
                            map.put("genre", 2);        //获取年级列表

                            // The per-period requests run on the io scheduler and are handled on
                            // the main thread, so the map and the adapter are only touched there.
                            api.getLearnAndGradeList(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MySubscriber<BaseBean<LearnAndGrades>>() {
                                        @Override
                                        public void onNext(BaseBean<LearnAndGrades> learnAndGradesBaseBean) {
                                            LearnAndGrades learnAndGrades = learnAndGradesBaseBean.getData();
                                            if (learnAndGrades == null)
                                                return;
                                            List<LearnAndGrades.GradeListBean> gradeLists = learnAndGrades.getGradeList();
                                            // A repeated periodId would overwrite the earlier
                                            // grade list rather than add to it.
                                            gradeListBeanList.put(periodId, gradeLists);
                                            // Refreshes the whole list after each reply, e.g.
                                            // three periods cause three refreshes.
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Only img_left has an effect: it closes the screen without saving.
     */
    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }

}
