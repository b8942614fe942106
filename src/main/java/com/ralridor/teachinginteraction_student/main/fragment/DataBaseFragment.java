/*
 * Hosts a MaterialFrament in the child container R.id.fragment, plus a label showing the current
 * period name that opens a ChooseSchoolFragment dialog. Choosing an entry in that dialog closes
 * it, renames the label and swaps in a new MaterialFrament for the chosen period in a single
 * transaction. The radio group only toggles the label, showing it for the material option and
 * hiding it for share. The period name and id come from the arguments set by newInstance.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Course;
import com.ralridor.teachinginteraction_student.mynews.fragment.ChooseSchoolFragment;

@SuppressLint("ValidFragment")
public class DataBaseFragment extends Fragment {

    @BindView(R.id.chooseSchool)
    TextView chooseSchool;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    Unbinder unbinder;
    private MaterialFrament materialFrament;
    private ChooseSchoolFragment chooseSchoolFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_base, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Created with the starting periodId from the arguments. initListening registers its item
        // callback, so this must run first.
        chooseSchoolFragment = ChooseSchoolFragment.newInstance(getArguments().getInt("periodId"));
        chooseSchool.setText(getArguments().getString("periodName"));
        initFragment();
        initListening();
        return view;
    }

    private void initListening() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                getChildFragmentManager().beginTransaction();
                switch (checkedId) {
                    case R.id.material:
                        // The period label applies only to the material view.
                        chooseSchool.setVisibility(View.VISIBLE);
                        break;
                    case R.id.share:
                        chooseSchool.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Removing and adding in the same committed transaction keeps exactly one MaterialFrament
        // in the container.
        chooseSchoolFragment.setOnItemClick(new ChooseSchoolFragment.OnItemClick() {
            @Override
            public void onClick(Course course) {
                chooseSchoolFragment.dismiss();
                chooseSchool.setText(course.getPeriodName());
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.remove(materialFrament);
                materialFrament = MaterialFrament.newInstance(course.getPeriodId());
                ft.add(R.id.fragment, materialFrament).show(materialFrament);
                ft.commit();
            }
        });
    }

    /*初始化fragment*/
    private void initFragment() {
        // After recreation the child fragment manager may already hold a MaterialFrament, and
        // reusing it avoids adding a second one on top.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.fragment);
        if (restored instanceof MaterialFrament) {
            materialFrament = (MaterialFrament) restored;
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        materialFrament = MaterialFrament.newInstance(getArguments().getInt("periodId"));
        ft.add(R.id.fragment,materialFrament).show(materialFrament);
        ft.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({2131755589, 2131755593})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseSchool:
                chooseSchoolFragment.show(getChildFragmentManager(),"dialog");            //选择学校的学段
                break;
        }
    }

    /**
     * Both values are read back in onCreateView and initFragment.
     */
    public static DataBaseFragment newInstance(String periodName, int periodId) {
        Bundle bundle = new Bundle();
        bundle.putString("periodName",periodName);
        bundle.putInt("periodId",periodId);
        DataBaseFragment dataBaseFragment = new DataBaseFragment();
        dataBaseFragment.setArguments(bundle);
        return dataBaseFragment;
    }
}
