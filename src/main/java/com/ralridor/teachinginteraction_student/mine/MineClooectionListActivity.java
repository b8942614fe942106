/*
 * Shows the user's collections as tabs, one per subject plus a leading "all" tab. onCreate binds
 * the views and sets up the title bar. initData then puts the "all" entry (subject id -1) first in
 * subjectsList, requests the subject list, and on the main thread appends it and builds one
 * CollectFragment per entry. Only after the fragments exist does it set the adapter on the
 * ViewPager and give each tab a custom view from getTabView. getTabView reads subjectsList at the
 * same index, so subjectsList and fragments must keep the same order and length.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.mine.adapter.CollectAdapter;
import com.ralridor.teachinginteraction_student.mine.fragment.CollectFragment;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineClooectionListActivity extends BaseAcivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.img_left)
    ImageView leftImg;
    @BindView(R.id.tv_right)
    TextView rightTv;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    private List<Fragment> fragments;
    /**
     * Subject names and ids in tab order; index 0 is always the "all" entry added in initData.
     */
    private List<Subjects> subjectsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineClooectionListActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        titleTv.setText("我的收藏");
        rightTv.setVisibility(View.GONE);
        leftImg.setOnClickListener(this);
        viewPager.setOffscreenPageLimit(0);
    }

    private void initData() {
        fragments = new ArrayList<>();
        subjectsList = new ArrayList<>();
        Subjects subjects = new Subjects();
        subjects.setSubjectName("全部");
        // -1 marks the all-subjects tab and is passed to CollectFragment.newInstance like any real
        // subject id.
        subjects.setSubjectId(-1);
        subjectsList.add(subjects);
        // The subjects request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        RetrofitUtils.getInstance().getApi()
                .subjects(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Subjects>>>() {
                    @Override
                    public void onNext(BaseBean<List<Subjects>> listBaseBean) {
                        List<Subjects> subjects = listBaseBean.getData();
                        subjectsList.addAll(subjects);
                        // Loops over subjectsList, not the server result, so the "all" entry gets
                        // a fragment too; with 3 subjects returned this makes 4 fragments, and
                        // fragment i matches subject i.
                        for (int i = 0; i < subjectsList.size(); i++) {
                            fragments.add(CollectFragment.newInstance(subjectsList.get(i).getSubjectId()));
                        }
                        CollectAdapter collectAdapter = new CollectAdapter(getSupportFragmentManager());
                        collectAdapter.setFragments(MineClooectionListActivity.this, fragments);
                        tabLayout.setupWithViewPager(viewPager);
                        viewPager.setAdapter(collectAdapter);
                        // Tabs are looked up by fragment index, and getTabView maps that index
                        // back to subjectsList, so tab 0 shows the "all" label.
                        for (int i = 0; i < fragments.size(); i++) {
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            tab.setCustomView(getTabView(i));
                        }
                    }
                });
    }

    /**
     * The Activity is its own click listener, attached to the left image in initView; that image
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }

    /**
     * Inflates the tab layout without a parent and labels it with the subject name at that
     * position; the + "" turns a null name into the text "null" instead of passing null to
     * setText.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_collect_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        tv.setText(subjectsList.get(position).getSubjectName() + "");
        return view;
    }
}
