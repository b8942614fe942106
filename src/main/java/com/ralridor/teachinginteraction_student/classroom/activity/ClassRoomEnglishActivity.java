/*
 * Shows English teaching resources as one tab per grade for the period given by the "xueduan"
 * extra, which defaults to 2. onCreate binds the toolbar, sets up sharing and the title from the
 * period, and registers the page listener. It then asks for the period's grades. When they arrive,
 * one ClassRoomEnglishFragment is built per grade, with 全部年级 first, and the tabs are linked to the
 * pager with custom views. gradeList, fragments and the tabs line up by index. The page listener
 * uses that to colour the selected tab's text.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.bean.GradeUnderPeriod;
import com.ralridor.teachinginteraction_student.classroom.fragment.ClassRoomEnglishFragment;
import com.ralridor.teachinginteraction_student.classroom.util.ClassRoomUtil;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.mine.adapter.CollectAdapter;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomEnglishActivity extends BaseAcivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	private TextView titleTv;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	private int xueduan;
	private List<Fragment> fragments;
	private List<GradeUnderPeriod> gradeList;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_room_english);
		// The toolbar field is filled by this binding, so the two toolbar calls below must run
		// after it.
		ButterKnife.bind(this);
		xueduan = getIntent().getIntExtra("xueduan", 2);

		toolbar.inflateMenu(R.menu.english_rigth_menu);
		// The share link is the English share base followed by the period number, and the title
		// adds the period's grade title in front.
		initShareToolbar(CommonData.SHARE_URL_ENGLISH + xueduan, ClassRoomUtil.getGradeTitle(xueduan) + CommonData.SHARE_TITLE_ENGLISH);

		initView();
		initGradeData();
	}

	private void initView() {
		titleTv = findViewById(R.id.tv_title);
		tabLayout = findViewById(R.id.tablayout);
		viewPager = findViewById(R.id.viewpager);

		titleTv.setText(ClassRoomUtil.getGradeTitle(xueduan) + "英语教辅资源");
		//设置viewPager滑动监听
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// fragments has one entry per grade tab, so every tab is recoloured. Before the
				// grade data arrives the list is empty and nothing happens.
				for (int i = 0; i < fragments.size(); i++) {
					if (position == i) {
						// getCustomView returns the view set in initGradeData's loop, which finds
						// the TextView with id textview.
						TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textview);
						textView.setTextColor(getResources().getColor(R.color.tab_work_selected));
					} else {
						TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textview);
						textView.setTextColor(getResources().getColor(R.color.tab_work));
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * 加载年级数据
	 */
	private void initGradeData() {
		fragments = new ArrayList<>();
		gradeList = new ArrayList<>();
		// The 全部年级 placeholder with id 0 becomes tab 0, ahead of the server's grades.
		gradeList.add(new GradeUnderPeriod(0, "全部年级"));

		RetrofitUtils.getInstance().getApi().gradesUnderPeriod(xueduan, true)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MySubscriber<BaseBean<List<GradeUnderPeriod>>>() {
					@Override
					public void onNext(BaseBean<List<GradeUnderPeriod>> listBaseBean) {
						gradeList.addAll(listBaseBean.getData());
						for (int i = 0; i < gradeList.size(); i++) {
							// Each grade, including the placeholder, gets a fragment built from
							// its parameter value and the period.
							fragments.add(ClassRoomEnglishFragment.newInstance(gradeList.get(i).getParameterValue(), xueduan));
						}
						CollectAdapter collectAdapter = new CollectAdapter(getSupportFragmentManager());
						collectAdapter.setFragments(ClassRoomEnglishActivity.this, fragments);
						// The TabLayout is linked before the adapter is set. Its tabs then come
						// from that adapter, and the loop below can give each tab its custom view.
						tabLayout.setupWithViewPager(viewPager);
						viewPager.setAdapter(collectAdapter);

						for (int i = 0; i < gradeList.size(); i++) {
							TabLayout.Tab tab = tabLayout.getTabAt(i);
							tab.setCustomView(getTabView(i));
						}
					}
				});
	}

	/**
	 * 加载Tab数据
	 *
	 * @param i 遍历位置
	 * @return 返回View
	 */
	public View getTabView(int i) {
		// The tab view is inflated with no parent and then handed to the tab by the caller.
		View view = LayoutInflater.from(this).inflate(R.layout.item_collect_tab_work, null);
		TextView textView = view.findViewById(R.id.textview);
		textView.setText("" + gradeList.get(i).getParameterName());
		// Tab 0 starts with the selected colour to match the pager's first page. onPageSelected
		// recolours the tabs after that.
		if (i == 0) {
			textView.setTextColor(getResources().getColor(R.color.tab_work_selected));
		} else {
			textView.setTextColor(getResources().getColor(R.color.tab_work));
		}
		return view;
	}
}
