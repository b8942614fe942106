/*
 * Shows the student's class groups in a spinner and, for the chosen group, a homework tab and a
 * materials tab in a ViewPager. onCreate binds the views, and initView installs a pager adapter
 * that reads the shared fragments list and links the TabLayout to the pager. initData then fetches
 * the joined groups on an IO thread and fills the spinner on the main thread. Selecting a spinner
 * item calls update with that group's discussId. update drops the old fragments, builds two new
 * ones and notifies the adapter, whose counter makes the pages showing at that moment rebuild. The
 * toolbar menu opens the selected group's details, and the navigation icon closes the screen.
 */
package com.ralridor.teachinginteraction_student.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.ClassGroupList;
import com.ralridor.teachinginteraction_student.group.fragment.GroupHomeWorkFragment;
import com.ralridor.teachinginteraction_student.group.fragment.GroupNewsFragment;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 班群的主页面
 */

public class GroupInfoActivity extends BaseAcivity {


    @BindView(R.id.group_spinner_id)
    AppCompatSpinner groupSpinnerId;
    @BindView(R.id.group_info_toolBar_id)
    Toolbar groupInfoToolBarId;

    @BindView(R.id.group_info_tabLayout_id)
    TabLayout groupInfoTabLayoutId;
    @BindView(R.id.group_info_viewPager_id)
    ViewPager groupInfoViewPagerId;
    /**
     * Created once in initView; update only calls notifyDataSetChanged on it, so initView must run
     * before the first update.
     */
    private MyGroupInfoAdapter myGroupInfoAdapter;
    //班群的名称
    private List<String> groupNames = new ArrayList<>();
    //获取到的班群的所有信息
    private List<ClassGroupList> classGroupLists;
    /**
     * Shared with MyGroupInfoAdapter, which reads it directly; update clears it and adds the
     * homework fragment then the news fragment, matching the order of title.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Tab labels indexed by page position, so entry 0 labels the homework fragment and entry 1 the
     * news fragment.
     */
    private String[] title=new String[]{"班级作业","班级资料"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        // Must come before initView, since the view fields stay null until Butter Knife binds
        // them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListen();
    }

    private void initListen() {
        groupInfoToolBarId.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.group_info:
                        // getSelectedItemPosition returns a negative value when nothing is
                        // selected; together with a list that has not arrived yet, this makes the
                        // menu item do nothing.
                        int position = groupSpinnerId.getSelectedItemPosition();
                        if (classGroupLists == null || position < 0) {
                            break;
                        }
                        Intent intent = new Intent(GroupInfoActivity.this, GroupDetailsActivity.class);
                        // The id is turned into a string by concatenation before it is passed as
                        // the "discussId" extra.
                        intent.putExtra("discussId",""+classGroupLists.get(position).getDiscussId());
                        startActivity(intent);
                        break;
                }
                return false;
            }
        });
        groupInfoToolBarId.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        groupSpinnerId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's entries were built from classGroupLists in the same order, so
                // position indexes that list directly.
                update(""+classGroupLists.get(position).getDiscussId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Switches both tabs to the group identified by discussID by discarding the current fragments
     * and handing fresh ones to the pager.
     */
    public void update(String discussID){
        // FragmentPagerAdapter finds fragments it already attached by tag and reuses them without
        // calling getItem. Removing every fragment the manager holds forces the pager to ask for
        // the new group's fragments.
        if(groupInfoViewPagerId.getAdapter()!=null) {
            FragmentManager fm=getSupportFragmentManager();
            FragmentTransaction ft=fm.beginTransaction();
            // This local list comes from the FragmentManager and shadows the field of the same
            // name, which is refilled below.
            List<Fragment> fragments=fm.getFragments();
            if(fragments!=null&&fragments.size()>0){
                for (int i=0;i<fragments.size();i++){
                    if(fragments.get(i)!=null) {
                        ft.remove(fragments.get(i));
                    }
                }
            }
            // Commits synchronously so the old fragments are gone before the adapter is notified;
            // the state-loss variant does not throw if the activity state is already saved.
            ft.commitNowAllowingStateLoss();
        }
        this.fragments.clear();
        this.fragments.add(GroupHomeWorkFragment.instance(discussID));
        this.fragments.add(GroupNewsFragment.instance(discussID));
        // Goes through the overridden notifyDataSetChanged, which sets mChildCount to 2 here.
        myGroupInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the groups the student has joined; both request arguments are empty strings.
     */
    private void initData() {
        RetrofitUtils.getInstance()
                .getApi()
                .listMyJoinSimple("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<ClassGroupList>>>() {

                    @Override
                    public void onNext(BaseBean<List<ClassGroupList>> listBaseBean) {
                        List<ClassGroupList> classGroupLists = listBaseBean.getData();
                        // Kept in the field so the menu and spinner listeners can map a spinner
                        // position to a group.
                        GroupInfoActivity.this.classGroupLists = classGroupLists;
                        int size = GroupInfoActivity.this.classGroupLists.size();
                        for (int i = 0; i < size; i++) {
                            // Names are appended in list order, keeping spinner positions aligned
                            // with classGroupLists.
                            groupNames.add(GroupInfoActivity.this.classGroupLists.get(i).getDiscussName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(GroupInfoActivity.this, R.layout.spinner_text_item, groupNames);
                        groupSpinnerId.setAdapter(adapter);
                        // The "index" extra picks the initial group, defaulting to the first. The
                        // spinner then reports that selection, which calls update and fills the
                        // tabs.
                        groupSpinnerId.setSelection(getIntent().getIntExtra("index", 0));
                    }

                });
    }

    private void initView() {
        groupInfoToolBarId.setNavigationIcon(R.mipmap.back);
        groupInfoToolBarId.inflateMenu(R.menu.group_info_right);
        myGroupInfoAdapter=new MyGroupInfoAdapter(getSupportFragmentManager());
        // The adapter is set while fragments is empty, so getCount returns 0 and no pages show
        // until the first update.
        groupInfoViewPagerId.setAdapter(myGroupInfoAdapter);
        // Tab labels come from getPageTitle and refresh when the adapter reports a change.
        groupInfoTabLayoutId.setupWithViewPager(groupInfoViewPagerId);
    }

    public class MyGroupInfoAdapter extends FragmentPagerAdapter{

        //1.加载fragment
        public MyGroupInfoAdapter(FragmentManager fm){
            super(fm);
        }
        //2.获取每一个位置对象的fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //3. 获取的集合的数量
        @Override
        public int getCount() {
            return fragments.size();
        }

        //4.获取当前标签的显示的名称
        @Override
        public CharSequence getPageTitle(int position) {
            // Only valid while fragments holds at most two entries, the length of title.
            return title[position];
        }
        //刷新页面的方法

        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            // Records how many pages must be rebuilt before the pager re-queries item positions.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Example: after update the count is 2, so the pager's two current pages each get
            // POSITION_NONE and are recreated through getItem. Later queries fall through to the
            // default, POSITION_UNCHANGED.
            if (mChildCount > 0) {
                mChildCount --;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }
}
