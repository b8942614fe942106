/*
 * Lists school periods, each row showing the period name and a wrapping set of tappable grade
 * chips built from the map entry for that period's id. Tapping a chip sends the chosen grade and
 * period through the Retrofit API. Once a value arrives, it stores the selection in shared
 * preferences and closes the hosting activity. Both the course list and the grade map are read by
 * reference on every bind.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Course;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.FluidLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br/>年级列表适配器
 */
public class MineGradeAdapter extends RecyclerView.Adapter<MineGradeAdapter.ViewHolder> {
    private List<Course> courseList;
    /**
     * Grades per period, keyed by the value Course.getPeriodId returns. A period with no entry
     * gets a row with its name but no chips.
     */
    private Map<Integer, List<LearnAndGrades.GradeListBean>> gradeListBeanList;
    private Activity activity;
    /**
     * A single layout params object, built in the constructor and set on every chip.
     */
    private FluidLayout.LayoutParams params;

    public MineGradeAdapter(Activity activity, List<Course> courseList, Map<Integer, List<LearnAndGrades.GradeListBean>> gradeListBeanList) {
        this.courseList = courseList;
        this.gradeListBeanList = gradeListBeanList;
        this.activity = activity;
        params = new FluidLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 40 on the left and 24 on top of each chip, none right or bottom.
        // Neighbouring chips on a line are therefore 40 pixels apart.
        params.setMargins(40, 24, 0, 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_grade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Course course = courseList.get(position);
        List<LearnAndGrades.GradeListBean> gradeListBeen = gradeListBeanList.get(course.getPeriodId());
        holder.tvGrade.setText(course.getPeriodName());
        // Chips from whatever period this recycled row showed before are removed first.
        holder.fluidLayout.removeAllViews();
        if (gradeListBeen != null) {
            for (final LearnAndGrades.GradeListBean gradeListBean : gradeListBeen) {
                TextView textView = new TextView(activity);
                // Padding values are pixels, not dp, so the chip size on screen depends on
                // density.
                textView.setPadding(30, 16, 30, 16);
                textView.setBackgroundResource(R.drawable.grade_state_no);
                textView.setTextColor(activity.getResources().getColor(R.color.gray_dark));
                textView.setText(gradeListBean.getGradeName());
                textView.setLayoutParams(params);
                holder.fluidLayout.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request body: gradeCode carries the grade id, alongside the grade name
                        // and the period id.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("gradeCode", gradeListBean.getGradeId());
                        map.put("gradeName", gradeListBean.getGradeName());
                        map.put("periodId", course.getPeriodId());
                        // The request runs on an I/O thread and its result comes back on the main
                        // thread, since onNext writes preferences and finishes the activity.
                        RetrofitUtils.getInstance().getApi().updateNew(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MySubscriber<BaseBean<String>>() {

                                    // Only a delivered value saves the choice; the response
                                    // content itself is not read.
                                    @Override
                                    public void onNext(BaseBean<String> stringBaseBean) {
                                        AppSharedPreferences.getInstance(activity).set(MySpKey.SP_PERIODNAME, course.getPeriodName());
                                        AppSharedPreferences.getInstance(activity).set(MySpKey.SP_USER_XUEDUAN_KEY, course.getPeriodId());
                                        // The grade id is stored as a string, while the period id
                                        // is stored as the course returns it.
                                        AppSharedPreferences.getInstance(activity).set(MySpKey.SP_USER_GRADE_KEY, gradeListBean.getGradeId() + "");
                                        AppSharedPreferences.getInstance(activity).set(MySpKey.SP_USER_GRADE_NAME_KEY, gradeListBean.getGradeName());
                                        // Finishing comes last, so all four values are saved
                                        // before the activity closes.
                                        activity.finish();

                                    }
                                });

                    }
                });
            }
        }

    }


    @Override
    public int getItemCount() {
        // One row per course, whether or not the grade map has an entry for it.
        return courseList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.fluidLayout)
        FluidLayout fluidLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
