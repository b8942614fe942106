/*
 * Builds the class-room tab, which shows banners, shortcut tiles and a pager of data lists with
 * one page per learning entry. Everything depends on xueduan. initView resolves it from stored
 * preferences, or shows a blocking dialog that registers a guest. initData then restyles the tiles
 * and starts two requests: initBanner fills the banner and initSubjects rebuilds the tabs and
 * pages. The grade tile flips xueduan and the change flag, and onPause saves that flag, so the
 * next initView applies the same flip to the stored value.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomBannerDetailActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomChildEActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomDataListActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomReadActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomScienceActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomWorkActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ZxingActivity;
import com.ralridor.teachinginteraction_student.classroom.bean.Banner;
import com.ralridor.teachinginteraction_student.classroom.bean.GuestUserInfo;
import com.ralridor.teachinginteraction_student.classroom.fragment.DataFragment;
import com.ralridor.teachinginteraction_student.classroom.util.ClassRoomUtil;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.mine.adapter.CollectAdapter;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.DialogUtil;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.FlyBanner;
import com.ralridor.teachinginteraction_student.view.VerticalSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the page views and for the three dialog buttons, and onClick
 * tells them apart by view id.
 */
public class ClassRoomFragment extends Fragment implements View.OnClickListener {
    private LinearLayout gradeView, scanView, zuoyebenView, englishView, readView, childView, viewPagerView, shiyanshiView;
    private ImageView zuoyebenImg, englishImg, readImg, childImg, shiyanshiImg;
    private TextView gradeTv, gradeChangTv, moreDataTv, noHistoryTv;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private FlyBanner flyBanner;
    private TabLayout tabLayout;
    private ScrollView scrollView;
    private CollectAdapter collectAdapter;
    /**
     * Index-aligned with learnListBeen and with the tabs: page i shows the entry at learnListBeen
     * index i, and tab i is labelled from that same entry.
     */
    private List<Fragment> fragments;
    /**
     * Position 0 always holds a synthetic entry with id -1, followed by the entries returned by
     * the server.
     */
    private List<LearnAndGrades.LearnListBean> learnListBeen;
    private LearnAndGrades learnAndGrades;
    private long exitTime0 = 0;//第一次点击退出的时间
    private long exitTime1 = 0;//再次点击退出的时间
    /**
     * True when the shown xueduan is the opposite of the stored one; each tap on the grade tile
     * toggles it, so two taps leave it false again.
     */
    private boolean change = false;
    private List<Subjects> subjectsList;
    /**
     * Blocks the page until the user chooses an option, because it is built non-cancelable and
     * ignores touches outside it.
     */
    Dialog dialog;//弹出选择学段dialog
    /**
     * Holds one of the two CommonData XUEDUAN constants, or 0 before it is resolved; every request
     * and every launched activity receives this value.
     */
    int xueduan;
    /**
     * Read once in initView; clicks on the scan tile read the stored token again instead of using
     * this copy.
     */
    String token;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_class_room, container, false);
        // Everything initData touches is set up here, including the dialog and both lists, so
        // onResume can safely call initData afterwards.
        initView(view);
        return view;
    }

    @SuppressLint("RestrictedApi")
    private void initView(View view) {
        // This id comes from a different R class than the other views.
        scrollView = view.findViewById(com.tt.R.id.scrollView);
        gradeView = view.findViewById(R.id.view_grade);
        scanView = view.findViewById(R.id.view_scan);
        zuoyebenView = view.findViewById(R.id.view_zuoyeben);
        englishView = view.findViewById(R.id.view_english);
        readView = view.findViewById(R.id.view_read);
        childView = view.findViewById(R.id.view_child);
        shiyanshiView = view.findViewById(R.id.view_shiyanshi);
        zuoyebenImg = view.findViewById(R.id.img_zuoyeben);
        englishImg = view.findViewById(R.id.img_english);
        readImg = view.findViewById(R.id.img_read);
        childImg = view.findViewById(R.id.img_child);
        shiyanshiImg = view.findViewById(R.id.img_shiyanshi);
        gradeTv = view.findViewById(R.id.tv_grade);
        gradeChangTv = view.findViewById(R.id.tv_grade_change);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        flyBanner = view.findViewById(R.id.banner);
        moreDataTv = view.findViewById(R.id.tv_data_more);
        tabLayout = view.findViewById(R.id.tablayout);
        viewPagerView = view.findViewById(R.id.view_viewpager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        noHistoryTv = view.findViewById(R.id.tv_no_history);

        // Refresh restarts both requests and hides the spinner at once; the progress dialog from
        // initData is the loading indicator instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//设置下拉监听事件
            @Override
            public void onRefresh() {//下拉某些操作
                initData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        gradeView.setOnClickListener(this);
        scanView.setOnClickListener(this);
        zuoyebenView.setOnClickListener(this);
        englishView.setOnClickListener(this);
        readView.setOnClickListener(this);
        childView.setOnClickListener(this);
        shiyanshiView.setOnClickListener(this);
        moreDataTv.setOnClickListener(this);

        // The layout has no parent, so it is inflated with a null root and the dialog owns it.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_choose_type, null);
        dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);    //设置点击屏幕Dialog不消失
        //监听手机返回健
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is handled, so one press is counted once
                // rather than twice.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Example: a first press at 5000 ms shows the toast and stores 5000; a second
                    // press at 5600 ms is 600 ms later, not more than 1000, so it takes the exit
                    // branch.
                    if ((System.currentTimeMillis() - exitTime0) > 1000) {//如果两次按键时间间隔大于1秒，则不退出
                        AndroidUtils.Toast(getActivity(), "再点一次退出");//弹出提示
                        exitTime0 = System.currentTimeMillis();//将当前时间赋值给exitTime0
                    } else {//否则退出程序
                        long currentTime = System.currentTimeMillis();
                        // exitTime1 is never assigned here, so this compares the current time with
                        // 0.
                        if (currentTime - exitTime1 > 1000) {
                            dialog.dismiss();
                            // Finishing the host activity is the only way the back key leaves the
                            // dialog, since the dialog is not cancelable.
                            getActivity().finish();
                        }
                    }
                }
                // Returning false leaves the event to default handling, which cannot cancel the
                // dialog because it is non-cancelable.
                return false;
            }
        });

        change = AppSharedPreferences.getInstance(getActivity()).getBoolean(MySpKey.SP_USER_XUEDUAN_CHANGE_KEY);
        token = AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_TOKEN_KEY);
        xueduan = AppSharedPreferences.getInstance(getActivity()).getInt(MySpKey.SP_USER_XUEDUAN_KEY);
        // A stored token means the user is signed in, so the grade from ClassRoomUtil takes
        // priority over the stored xueduan. Without a token, a missing or non-positive xueduan
        // opens the dialog.
        if (token.length() > 0) {
            xueduan = ClassRoomUtil.getGrade();
        } else {
            if (xueduan <= 0) {
                dialog.show();
            }
        }
        // Restores a toggle saved by onPause. Any value other than XUEDUAN_CHUZHONG, including 0,
        // becomes XUEDUAN_CHUZHONG.
        if (change) {
            xueduan = (xueduan == CommonData.XUEDUAN_CHUZHONG ? CommonData.XUEDUAN_XIAOXUE : CommonData.XUEDUAN_CHUZHONG);
        }
        // The dialog buttons share onClick with the page, so their ids must not clash with the
        // page's view ids.
        Button btn1 = dialogView.findViewById(R.id.btn1);
        btn1.setOnClickListener(this);
        Button btn2 = dialogView.findViewById(R.id.btn2);
        btn2.setOnClickListener(this);
        Button btn3 = dialogView.findViewById(R.id.btn3);
        btn3.setOnClickListener(this);

        fragments = new ArrayList<>();
        learnListBeen = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls back to the top each time the fragment returns to the foreground, before the
        // content is reloaded.
        scrollView.smoothScrollTo(0, 0);
        initData();
    }

    private void initData() {
        // Avoids stacking a progress dialog over one already open or over the choice dialog.
        // initSubjects closes it when its response arrives.
        if (!DialogUtil.isShowing() && !dialog.isShowing()) {
            DialogUtil.showProgressDialog(getActivity());
        }
        // Only XUEDUAN_CHUZHONG gets its own artwork and hides the science tile; every other
        // value, 0 included, uses the second image set and shows that tile.
        if (xueduan == CommonData.XUEDUAN_CHUZHONG) {
            gradeTv.setText("初中");
            gradeChangTv.setText("切换到小学");
            shiyanshiView.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.mipmap.img_czzyben).into(zuoyebenImg);
            Glide.with(getActivity()).load(R.mipmap.img_cz_yyjfzy).into(englishImg);
            Glide.with(getActivity()).load(R.mipmap.img_cz_jdsd).into(readImg);
            Glide.with(getActivity()).load(R.mipmap.img_cz_seebk).into(childImg);
        } else {
            gradeTv.setText("小学");
            gradeChangTv.setText("切换到初中");
            Glide.with(getActivity()).load(R.mipmap.img_xx_zyb).into(zuoyebenImg);
            Glide.with(getActivity()).load(R.mipmap.img_xx_yyjfzy).into(englishImg);
            Glide.with(getActivity()).load(R.mipmap.img_xx_jdsd).into(readImg);
            Glide.with(getActivity()).load(R.mipmap.img_xx_seebk).into(childImg);
            Glide.with(getActivity()).load(R.mipmap.img_kxsj).into(shiyanshiImg);
            shiyanshiView.setVisibility(View.VISIBLE);
        }

        // Both requests run at once and their responses can arrive in either order; only the
        // subjects response closes the progress dialog.
        initBanner();
        initSubjects();
    }

    private void initBanner() {
        // A new list is made on each call, so a refresh replaces the banner images instead of
        // adding to them.
        final List<String> urls = new ArrayList<>();
        // The server receives xueduan minus one, so with xueduan 2 the request carries 1.
        RetrofitUtils.getInstance().getApi().banners(xueduan - 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Banner>>>() {
                    @Override
                    public void onNext(final BaseBean<List<Banner>> listBaseBean) {
                        // URLs are added in the same order as the data list, so a banner position
                        // indexes the same Banner when it is clicked.
                        for (int i = 0; i < listBaseBean.getData().size(); i++) {
                            urls.add(listBaseBean.getData().get(i).getCoverPic());
                        }
                        flyBanner.setImagesUrl(urls);
                        flyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                ClassRoomBannerDetailActivity.startActivity(getActivity(), listBaseBean.getData().get(position).getTopic(), listBaseBean.getData().get(position).getId());
                            }
                        });
                    }
                });
    }

    @SuppressLint("RestrictedApi")
    private void initSubjects() {
        // Covers a 0 that initView left in place, for example when the choice dialog is still
        // open.
        if (xueduan == 0) {
            xueduan = ClassRoomUtil.getGrade();
        }
        learnListBeen.clear();
        final LearnAndGrades.LearnListBean bean = new LearnAndGrades.LearnListBean();
        // Placeholder entry with id -1, kept at position 0 so the first tab and page always exist
        // ahead of the server's entries.
        bean.setLearnId(-1);
        bean.setLearnName("全部");
        learnListBeen.add(bean);

        Map<String, Object> map = new HashMap<>();
        map.put("periodId", xueduan);
        // The period is sent in the map under the key periodId.
        RetrofitUtils.getInstance().getApi().getLearnAndGradeList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<LearnAndGrades>>() {
                    @Override
                    public void onNext(BaseBean<LearnAndGrades> learnAndGradesBaseBean) {
                        // Rebuilding only happens on the main thread, which the observeOn above
                        // arranges.
                        if (Util.isOnMainThread()) {
                            learnAndGrades = learnAndGradesBaseBean.getData();
                            if (learnAndGrades != null) {
                                // Drops the old pager so that each response builds exactly one new
                                // pager in the container.
                                viewPagerView.removeAllViews();
                                learnListBeen.clear();
                                // Re-adds the same placeholder object, so the list always starts
                                // with it even if this runs more than once.
                                learnListBeen.add(bean);
                                learnListBeen.addAll(learnAndGrades.getLearnList());
                                // Old pages are removed from the child fragment manager right
                                // away, because the new adapter uses the same manager and would
                                // otherwise meet stale fragments. State loss is allowed because a
                                // response can arrive after state has been saved.
                                FragmentManager fm = getChildFragmentManager();
                                if (fm != null && fm.getFragments() != null && fm.getFragments().size() > 0) {
                                    FragmentTransaction ft = fm.beginTransaction();
                                    for (Fragment childFragment : fm.getFragments()) {
                                        if (childFragment != null) {
                                            ft.remove(childFragment);
                                        }
                                    }
                                    ft.commitNowAllowingStateLoss();
                                }
                                fragments.clear();
                                for (int i = 0; i < learnListBeen.size(); i++) {
                                    // Each page gets the current xueduan and its entry's learnId,
                                    // so the placeholder page receives -1. The other arguments are
                                    // the same for every page.
                                    fragments.add(DataFragment.newInstance(xueduan, learnListBeen.get(i).getLearnId(), "", 0, 0, 6));
                                }


                                // A fresh pager is created on every load, but it always reuses the
                                // same resource id.
                                ViewPager viewPager = new ViewPager(getActivity());
                                viewPager.setId(R.id.viewPager);
                                // The adapter shares the fragments list, so the list must not
                                // change while this pager is live.
                                collectAdapter = new CollectAdapter(getChildFragmentManager(), getActivity(), fragments);
                                //关联Tablayout与ViewPager
                                tabLayout.setupWithViewPager(viewPager);
                                viewPager.setAdapter(collectAdapter);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                viewPager.setLayoutParams(layoutParams);
                                viewPagerView.addView(viewPager);
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Recolors every tab so that only the selected one uses
                                        // the selected color. This needs getTabView to have given
                                        // each tab a custom view with a textview child.
                                        for (int i = 0; i < fragments.size(); i++) {
                                            if (position == i) {
                                                ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textview)).setTextColor(getActivity().getResources().getColor(R.color.tab_selected));
                                            } else {
                                                ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textview)).setTextColor(getActivity().getResources().getColor(R.color.tab));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                //为Tab选项设置自定义视图
                                for (int i = 0; i < fragments.size(); i++) {
                                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                                    tab.setCustomView(getTabView(i));
                                }
                            }
                        }
                        // Runs for every response, including one with null data, so the progress
                        // dialog never stays open after a reply.
                        DialogUtil.cancelProgressDialog();
                    }
                });
    }

    /**
     * 获取tablayout选项的view
     */
    public View getTabView(int position) {
        // Inflated without a parent, because TabLayout attaches the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_class_room, null);
        TextView tv = view.findViewById(R.id.textview);
        // Appending an empty string turns a null name into the text null instead of throwing.
        tv.setText(learnListBeen.get(position).getLearnName() + "");
        // Tab 0 starts with the selected color because a new ViewPager opens on page 0, before
        // onPageSelected is ever called.
        if (position == 0) {
            tv.setTextColor(getActivity().getResources().getColor(R.color.tab_selected));
        } else {
            tv.setTextColor(getActivity().getResources().getColor(R.color.tab));
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches to the other constant, flips change so onPause stores the switch, and
            // reloads everything for the new value.
            case R.id.view_grade:
                if (xueduan == CommonData.XUEDUAN_CHUZHONG) {
                    xueduan = CommonData.XUEDUAN_XIAOXUE;
                } else {
                    xueduan = CommonData.XUEDUAN_CHUZHONG;
                }

                change = !change;
                initData();
                break;
            case R.id.view_zuoyeben:
                Intent intent = new Intent(getActivity(), ClassRoomWorkActivity.class);
                intent.putExtra("xueduan", xueduan);
                startActivity(intent);
                break;
            case R.id.view_english:
                Intent intent1 = new Intent(getActivity(), ClassRoomEnglishActivity.class);
                intent1.putExtra("xueduan", xueduan);
                startActivity(intent1);
                break;
            case R.id.view_read:
                // The remaining tiles open their screens with the current xueduan, so they always
                // match what the page shows.
                ClassRoomReadActivity.startActivity(getActivity(), xueduan);
                break;
            case R.id.view_child:
                // The stored token is appended to the page address without checks, so an empty
                // token leaves the parameter empty.
                ClassRoomChildEActivity.startActivity(getActivity(), "https://baike.example/site/jxhd?JXHDAPIToken=" + AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_TOKEN_KEY), "少儿E百科");
                break;
            case R.id.view_shiyanshi:
                AndroidUtils.gotoActivity(getActivity(), ClassRoomScienceActivity.class, true);
                break;
            case R.id.tv_data_more:
                Intent intent2 = new Intent(getActivity(), ClassRoomDataListActivity.class);
                intent2.putExtra("xueduan", xueduan);
                startActivity(intent2);
                break;
            case R.id.btn1:
                // The first two dialog buttons register a guest with one of the two constants; the
                // dialog stays open until registration succeeds.
                RegisterGuest(CommonData.XUEDUAN_XIAOXUE);
                break;
            case R.id.btn2:
                RegisterGuest(CommonData.XUEDUAN_CHUZHONG);
                break;
            case R.id.btn3:
                // Leaves this screen for login and finishes the host activity. The dialog is
                // dismissed last, after finish.
                AndroidUtils.gotoActivity(getActivity(), LoginActivityNew.class, true);
                getActivity().finish();
                dialog.dismiss();
                break;
            case R.id.view_scan:
                // Scanning needs a stored token; without one the user is sent to login instead.
                if (AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_TOKEN_KEY).length() > 0) {
                    ZxingActivity.startActivity(getActivity());
                } else {
                    AndroidUtils.needLogin(getActivity(), 0L);
                }
                break;
        }
    }

    private void RegisterGuest(int period) {
        RetrofitUtils.getInstance().getApi().registerGuest(period).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<GuestUserInfo>>() {
                    @Override
                    public void onNext(BaseBean<GuestUserInfo> userBaseBean) {
                        // On failure nothing changes and the dialog stays open, so the user can
                        // pick again.
                        if (userBaseBean.isSuccess()) {
                            dialog.dismiss();
                            // Stores the new guest's identity, period and name, so the next
                            // initView finds a positive xueduan and does not show the dialog.
                            AppSharedPreferences.getInstance(getActivity()).set(MySpKey.SP_USER_ID_KEY, userBaseBean.getData().getUuid());
                            AppSharedPreferences.getInstance(getActivity()).set(MySpKey.SP_USER_XUEDUAN_KEY, userBaseBean.getData().getPeriodId());
                            AppSharedPreferences.getInstance(getActivity()).set(MySpKey.SP_USER_NAME_KEY, userBaseBean.getData().getName());
                            // Reads xueduan back from preferences, so the page uses the period
                            // stored from the server's reply rather than the button's value.
                            xueduan = AppSharedPreferences.getInstance(getActivity()).getInt(MySpKey.SP_USER_XUEDUAN_KEY);
                            initData();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the toggle so the next initView can reapply it to the stored xueduan; the stored
        // xueduan itself is never changed here.
        AppSharedPreferences.getInstance(getActivity()).set(MySpKey.SP_USER_XUEDUAN_CHANGE_KEY, change);
        Log.i("=====onPause", "onPause");
        Log.i("=====change", change + "");
    }
}
