/*
 * Builds a tabbed pager of course pages for one period, which is passed in as the periodId
 * argument. onCreateView binds the views, attaches the pager adapter, then starts two independent
 * requests. One request stores text-and-term data; the other loads learn-and-grade data and calls
 * update. update discards the old child fragments, refills the fragments list that
 * MaterialPagerAdapter reads, and notifies the adapter so that every page is rebuilt. update uses
 * textAndTerms as it stands when the learn-and-grade response arrives.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.bean.TextAndTerms;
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
 * 资料
 */

public class MaterialFrament extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Backing list for MaterialPagerAdapter, whose getItem and getCount read it directly; update
     * clears and refills it in place.
     */
    private   List<Fragment> fragments = new ArrayList<>();
    private int  periodId;
    private MaterialPagerAdapter adapter;
    private TextAndTerms textAndTerms;
    private LearnAndGrades learnAndGrades;
    /**
     * The learn entries; each one supplies a tab after the first and that tab's title.
     */
    private  List<LearnAndGrades.LearnListBean> learnListBeen;
    private Api api;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.material_item,container,false);
        unbinder = ButterKnife.bind(this, view);
        RetrofitUtils retrofitUtils =  RetrofitUtils.getInstance();
        api=retrofitUtils.getApi();
        // initView must run first because it reads periodId, which initData sends with its
        // request.
        initView();
        initTextAndTerms();
       initData();

        return view;
    }

    private void initTextAndTerms() {
        api.getTextAndTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<TextAndTerms>>() {
                    @Override
                    public void onNext(BaseBean<TextAndTerms> textAndTermsBaseBean) {
                        TextAndTerms textAndTerms=textAndTermsBaseBean.getData();
                        MaterialFrament.this.textAndTerms=textAndTerms;
                    }
                });

    }

    private void initData() {
        Map<String,Object> map=new HashMap<>();
        map.put("periodId",periodId);
        RetrofitUtils.getInstance().getApi().getLearnAndGradeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<LearnAndGrades>>() {
                    @Override
                    public void onNext(BaseBean<LearnAndGrades> learnAndGradesBaseBean) {
                        LearnAndGrades learnAndGrades=learnAndGradesBaseBean.getData();
                        MaterialFrament.this.learnAndGrades=learnAndGrades;

                        // A null data payload leaves the pages as they are.
                        if(MaterialFrament.this.learnAndGrades!=null){
                            learnListBeen=MaterialFrament.this.learnAndGrades.getLearnList();
                            update();
                        }

                    }
                });

    }


    public void update(){
        // Removes the old child fragments so that FragmentPagerAdapter, which reuses fragments it
        // finds in the manager, asks getItem for the new ones. commitAllowingStateLoss lets this
        // commit even after the state is saved.
        if (viewPager != null && viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // This local shadows the field and holds the manager's fragments; the clear below acts
            // on the adapter's field again.
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (int i=0; i < fragments.size(); i++) {
                    if (fragments.get(i) != null) {
                        ft.remove(fragments.get(i));
                    }
                }
            }
            ft.commitAllowingStateLoss();
        }
        fragments.clear();
        // Period 4 gets exactly two pages, 0 and 1. Any other period gets page 0 plus one page per
        // learn entry, so three entries give four pages.
        if(periodId==4) {
            fragments.add(CourseFragment.newInstance(textAndTerms,learnAndGrades,getArguments().getInt("periodId"), 0));
            fragments.add(CourseFragment.newInstance(textAndTerms,learnAndGrades,getArguments().getInt("periodId"), 1));
        }else {
            for (int i = 0; i < learnListBeen.size()+1; i++) {
                fragments.add(CourseFragment.newInstance(textAndTerms,learnAndGrades,getArguments().getInt("periodId"), i));
            }
        }
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        periodId=getArguments().getInt("periodId");

        adapter = new MaterialPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public class MaterialPagerAdapter extends FragmentPagerAdapter{

        /**
         * Counts how many of the getItemPosition calls after the last notify should still report
         * POSITION_NONE.
         */
        private int mChildCount = 0;

        public MaterialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page 0 is titled 我的. In period 4 the other page is 全部; otherwise page n takes the
            // name of learn entry n-1, which matches the page indexes built in update.
            return  position==0 ? "我的":( periodId==4 ? "全部" :learnListBeen.get(position-1).getLearnName());
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super so that the getItemPosition calls made during this notify see the
            // new page count.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // Force pages to be recreated after the fragment list changes
        @Override
        public int getItemPosition(Object object) {
            // Example: with four pages, the next four calls return POSITION_NONE, so the pager
            // drops and re-fetches each page; later calls fall back to the default.
            if ( mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);

        }

    }

    /**
     * The periodId goes into the arguments because initView and update read it from there, so an
     * instance needs this argument, as set here.
     */
    public  static  MaterialFrament newInstance(int periodId){
        MaterialFrament materialFrament=new MaterialFrament();
        Bundle args = new Bundle();
        args.putInt("periodId",periodId);
        materialFrament.setArguments(args);
        return materialFrament;
    }


}
