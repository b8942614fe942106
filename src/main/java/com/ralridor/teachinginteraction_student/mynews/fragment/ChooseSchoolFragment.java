/*
 * Shows the server's period list as single-choice rows and passes the tapped Course to a listener.
 * newInstance puts the current period id in the arguments. onCreateView binds the ListView, sets
 * the row click handler and starts the getPeriodList request on an io thread. The reply, observed
 * on the main thread, replaces courses, fills the adapter with each course's period name in the
 * same order, and checks the row whose id matches. Row positions index straight into courses,
 * which holds because both come from one reply.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Course;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学段的弹窗：列出 getPeriodList 的学段，当前学段（periodId）打勾；点一项交给 OnItemClick。
 */
public class ChooseSchoolFragment extends DialogFragment {

    @BindView(R.id.list_period)
    ListView listPeriod;
    /**
     * Set in onCreateView and released in onDestroyView; the binding's unbind throws if it is
     * called a second time.
     */
    Unbinder unbinder;
    private OnItemClick onItemClick;
    /**
     * Empty until the reply arrives; this code sets no adapter before then, so there are no rows
     * to tap.
     */
    private List<Course> courses = new ArrayList<>();

    public interface OnItemClick {
        void onClick(Course course);
    }

    /**
     * The id travels in the arguments, which Android restores with the fragment; the listener is a
     * plain field and is not restored.
     */
    public static ChooseSchoolFragment newInstance(int periodId) {
        Bundle bundle = new Bundle();
        bundle.putInt("periodId", periodId);
        ChooseSchoolFragment fragment = new ChooseSchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_school, container, false);
        unbinder = ButterKnife.bind(this, view);
        listPeriod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClick != null) {
                    onItemClick.onClick(courses.get(position));
                }
            }
        });
        initData();
        return view;
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().getPeriodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Course>>>() {
                    @Override
                    public void onNext(BaseBean<List<Course>> listBaseBean) {
                        // Drops a reply with no data, and also one that arrives after
                        // onDestroyView has nulled listPeriod.
                        if (listBaseBean.getData() == null || listPeriod == null) return;
                        courses = listBaseBean.getData();
                        List<String> names = new ArrayList<>();
                        for (Course course : courses) {
                            names.add(course.getPeriodName());
                        }
                        listPeriod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
                        // Example: an argument periodId of 2 and ids [1, 2, 3] check the row at
                        // index 1. getArguments() is only filled when the fragment came from
                        // newInstance.
                        for (int i = 0; i < courses.size(); i++) {
                            if (courses.get(i).getPeriodId() == getArguments().getInt("periodId")) {
                                listPeriod.setItemChecked(i, true);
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
