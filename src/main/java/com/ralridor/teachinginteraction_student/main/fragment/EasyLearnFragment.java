/*
 * Shows a two-column grid of subjects loaded from the server, and opens the scan-history or search
 * screens when their views are tapped. onCreateView inflates and binds the layout, hands an empty
 * list to the adapter, and only then starts the request. The response adds to that same list and
 * notifies the adapter, so the list object must stay the one the adapter holds. onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ScanHistoryActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SearchSubjectActivity;
import com.ralridor.teachinginteraction_student.main.adapter.EasyLearnAdapter;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyLearnFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_history)
    TextView historyTv;
    private List<Subjects> subjectsList;
    private EasyLearnAdapter easyLearnAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_learn, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter keeps this list reference, and initData fills it in place rather than
        // replacing it.
        subjectsList = new ArrayList<>();
        easyLearnAdapter = new EasyLearnAdapter(getActivity(), subjectsList);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(easyLearnAdapter);
        // Runs after the adapter is attached, so the response always has a list and an adapter to
        // update.
        initData();
        return view;
    }

    private void initData() {
        // No parameters are put in the map, so the subjects request carries an empty parameter
        // map.
        Map<String,Object> map=new HashMap<>();
        // The request runs on the IO scheduler and delivers on the main thread, because onNext
        // touches the adapter.
        RetrofitUtils.getInstance().getApi().subjects(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Subjects>>>() {
                    @Override
                    public void onNext(BaseBean<List<Subjects>> listBaseBean) {
                        List<Subjects> subjects=listBaseBean.getData();
                        // The list is not cleared first, so each call of initData appends the
                        // returned subjects after those already shown.
                        subjectsList.addAll(subjects);
                        easyLearnAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves several view ids, and the switch picks the screen to open from the
     * clicked view's id.
     */
    @OnClick({R.id.tv_history,R.id.searSubject,R.id.scanSubject})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_history://扫题历史记录
                ScanHistoryActivity.startActivity(getActivity());
                break;

            case R.id.searSubject: //搜题
                SearchSubjectActivity.startActivity(getActivity());
                break;

            default:
                break;
        }

    }


}
