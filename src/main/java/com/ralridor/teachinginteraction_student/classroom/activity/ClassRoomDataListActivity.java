/*
 * Lists course resources in a three-column grid, filtered by period, subject, grade and term, with
 * pull-to-refresh and load-more paging. onCreate binds the views, starts the grade/term and
 * subject requests, and wires the listeners. Each grade, subject or term selection, refresh and
 * onResume resets or advances page and calls initData. initData builds the query from the shared
 * filter fields. It uses listGeneration to discard responses that a newer first-page request has
 * replaced. Each spinner's backing list holds an "all" entry with id 0 at index 0, kept aligned
 * index for index with its name list.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomDataAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWorkData;
import com.ralridor.teachinginteraction_student.classroom.util.ClassRoomUtil;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.EasyGrade;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @describe 课程资源列表
 */

public class ClassRoomDataListActivity extends BaseAcivity {
	private ImageView leftImg;
	private TextView titleTv, rightTv,nodataTv;
	private Spinner subjectSpinner, termSpinner, gradeSpinner;

	private SmartRefreshLayout smartRefreshLayout;
	private RecyclerView recyclerView;
	private ClassRoomDataAdapter adapter;
	private ArrayList<ClassRoomWork> arrayList;

	private ArrayList<EasyGrade> grades;
	private List<String> gradeName;
	private ArrayAdapter<String> gradeAdapter;

	private ArrayList<EasyGrade> terms;
	private List<String> termName;
	private ArrayAdapter<String> termAdapter;
	private LearnAndGrades learnAndGrades;
	private List<LearnAndGrades.LearnListBean> learnListBeen;
	/**
	 * A value of 0 means no subject or term is chosen. initData leaves the key out of the query
	 * then.
	 */
	int subjectId = 0;
	int termId = 0;
	int periodId = 0;
	/**
	 * The spinner index of the stored grade within the grade list. It stays 0 (全部年级) unless
	 * initGradeTerm finds a match.
	 */
	private int position;
    /**
     * Kept as a String because it comes from shared preferences. Empty or "0" means no grade
     * filter.
     */
    String gradeId;
	private List<String> subjectNames;
	private ArrayAdapter<String> subjectAdapter;

	private int page = 1;
	private int pageSize = 30;
	/**
	 * Goes up only when a page-1 request starts. A response whose generation no longer matches is
	 * dropped.
	 */
	private int listGeneration = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_room_data_list);

		initView();
		initGradeTerm();
		initSubjects();
		initListener();
	}

	private void initView() {
		// Any value other than 3 becomes 2, so the period is only 2 or 3. For example, an extra of
		// 1 or a missing extra gives 2.
		periodId = getIntent().getIntExtra("xueduan",2);
		if (periodId != 3){
            periodId = 2;
        }
		// Only when the period equals ClassRoomUtil.getGrade() is the stored user grade used as
		// the first grade filter. Otherwise the grade starts unfiltered.
		if (periodId ==
                ClassRoomUtil.getGrade()){
            gradeId = AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_GRADE_KEY);
        }else {
            gradeId = "";
        }

        leftImg = findViewById(R.id.img_left);
		titleTv = findViewById(R.id.tv_title);
		rightTv = findViewById(R.id.tv_right);
		subjectSpinner = findViewById(R.id.spinner_subject);
		termSpinner = findViewById(R.id.spinner_version);
		gradeSpinner = findViewById(R.id.spinner_grade);
		smartRefreshLayout = findViewById(R.id.smartRefresh);
		recyclerView = findViewById(R.id.recyclerView);
		nodataTv = findViewById(R.id.tv_no_data);
		titleTv.setText("课程资源");
		rightTv.setText(periodId == 3 ? "初中" : "小学");

		arrayList = new ArrayList<>();
		// The adapter holds arrayList itself, so initData changes that list in place and then
		// calls notifyDataSetChanged.
		adapter = new ClassRoomDataAdapter(this, arrayList, 2);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(adapter);
	}

	private void initListener() {
		leftImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		//添加下拉刷新的监听器
		smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// The page is increased before the request. If that request fails, onError in
				// initData moves it back.
				page++;
				initData();
				// This is called as soon as the request is sent, not when its response arrives.
				smartRefreshLayout.finishLoadmore();
			}


			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				initData();
				smartRefreshLayout.finishRefresh();
			}
		});

		gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// grades and the spinner's names are built in the same loop, so position points to
				// the same grade in both.
				EasyGrade grade = grades.get(position);
				gradeId = String.valueOf(grade.getId());
                page = 1;
                initData();
				// The term list is rebuilt from the grade's subList, with 全部学期 (id 0) kept at
				// index 0. If subList is empty, the previous terms stay. The chosen term stays
				// chosen if the new list has it, else 全部学期 is chosen.
				if (!TextUtils.isEmpty(grade.getSubList())){
					terms.clear();
					termName.clear();
					terms.add(new EasyGrade(0, "全部学期"));
					terms.addAll(JsonUtils.getEasyGrade(grade.getSubList()));
					int keep = 0;
					for (int i = 0; i < terms.size(); i++) {
						termName.add(terms.get(i).getValue());
						if (terms.get(i).getId() == termId) keep = i;
					}
					termSpinner.setSelection(keep);
				}
				termAdapter.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// learnListBeen and subjectNames line up by index, and index 0 is 全部学科 with
				// learnId 0.
				subjectId = learnListBeen.get(position).getLearnId();
                page = 1;
                initData();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				termId = terms.get(position).getId();
                page = 1;
                initData();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * 获取年级和学期下拉框数据
	 */
	private void initGradeTerm() {
		// The four fixed terms are filled in before the request. The spinners get no adapters
		// unless the response is a success with at least one entry.
		grades = new ArrayList<>();
		gradeName = new ArrayList<>();
		terms = new ArrayList<>();
		termName = new ArrayList<>();
		terms.add(new EasyGrade(0, "全部学期"));
		termName.add("全部学期");
		terms.add(new EasyGrade(1, "上学期"));
		termName.add("上学期");
		terms.add(new EasyGrade(2, "下学期"));
		termName.add("下学期");
		terms.add(new EasyGrade(3, "全学期"));
		termName.add("全学期");

		RetrofitUtils.getInstance().getApi().gradesAndTermUnderPeriod(periodId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MySubscriber<ResponseBody>() {
					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String result = responseBody.string().toString();
							if (JsonUtils.getSuccess(result)) {
								String strResult = JsonUtils.getData(result);
								// The data is parsed as a list, and only the subList of its first
								// entry is used as the grade list.
								ArrayList<EasyGrade> grade = JsonUtils.getEasyGrade(strResult);
								if (grade.size() > 0) {
									String str = grade.get(0).getSubList();
									ArrayList<EasyGrade> gradeArrayList = JsonUtils.getEasyGrade(str);
                                    // 全部年级 takes index 0, so server grade i sits at spinner index
                                    // i+1. That is why a match sets position to 1+i.
                                    grades.add(new EasyGrade(0, "全部年级"));
                                    gradeName.add("全部年级");
									for (int i = 0; i < gradeArrayList.size(); i++) {
                                        grades.add(gradeArrayList.get(i));
										gradeName.add(gradeArrayList.get(i).getValue());
                                        //年级匹配
                                        if (gradeId!=null && !"".equals(gradeId)){
                                            // If the stored grade is not numeric, parseInt throws.
                                            // The catch below then ends the handler before any
                                            // adapter is set.
                                            if (gradeArrayList.get(i).getId() == Integer.parseInt(gradeId)) {
                                                position = 1+i;
                                            }
                                        }

                                    }
									gradeAdapter = new ArrayAdapter<>(ClassRoomDataListActivity.this, R.layout.item_spinner, gradeName);
									gradeAdapter.setDropDownViewResource(R.layout.item_spinner);
									gradeSpinner.setAdapter(gradeAdapter);
									termAdapter = new ArrayAdapter<>(ClassRoomDataListActivity.this, R.layout.item_spinner, termName);
									termAdapter.setDropDownViewResource(R.layout.item_spinner);
									termSpinner.setAdapter(termAdapter);
									// If no grade matched, position stays at its last value, which
									// starts at 0 (全部年级). Selecting reaches the grade listener,
									// which needs termAdapter.
									gradeSpinner.setSelection(position);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
        // This also runs on first start, so the first list load comes from here. Later spinner
        // selections reload the list again from page 1.
        page = 1;
        initData();
	}

	/**
	 * 课程资源接口
	 */
	private void initData() {
		// periodId is always sent. Each other filter is added only when it is set, and paging goes
		// in as pageNum and limit.
		Map<String, Object> map = new HashMap<>();
		map.put("periodId", periodId);
		// The check uses the spinner position, not subjectId, so 全部学科 at index 0 sends no
		// subjectId.
		if (subjectSpinner.getSelectedItemPosition() > 0){
            map.put("subjectId", subjectId);
        }

        // The grade filter is skipped for null, for "0" (the id of 全部年级) and for an empty string.
        // A stored grade "5" is sent as is.
        if (gradeId!=null){
            if (!gradeId.equals("0")){
                if (gradeId.length()>0) {
                    map.put("gradeId", gradeId);
                }
            }
        }

		if (termId > 0) {
			map.put("termId", termId);
		}
        map.put("pageNum", page);
        map.put("limit", pageSize);
		// The page number and generation are captured now, so the callback checks the values from
		// when it was sent, not the current fields.
		final int requestPage = page;
		// A load-more request uses the current generation without raising it. Example: refresh A
		// gets generation 1, then refresh B gets 2, and a later page-2 request also gets 2. If A's
		// response arrives afterwards, 1 differs from 2 and it is ignored.
		final int generation = requestPage == 1 ? ++listGeneration : listGeneration;

		RetrofitUtils.getInstance().getApi().courseResources(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MySubscriber<BaseBean<ClassRoomWorkData>>() {

					@Override
					public void onNext(BaseBean<ClassRoomWorkData> classRoomWorkDataBaseBean) {
						if (generation != listGeneration) {
							return;
						}
						// The first page replaces the list. Any later page is added to the end.
						if (requestPage == 1) {
                            arrayList.clear();
                        }
						arrayList.addAll(classRoomWorkDataBaseBean.getData().getList());
						adapter.notifyDataSetChanged();
						// The empty-state text shows only when the list has no items after this
						// response.
						if (adapter.getItemCount() <= 0) {
                            nodataTv.setVisibility(View.VISIBLE);
                        }else {
                            nodataTv.setVisibility(View.GONE);
                        }
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						// The page goes back only for a failed load-more, and only if page has not
						// changed since this request was sent. So the next load-more asks for the
						// same page again. Example: page 2 fails while page is still 2, so page
						// goes back to 1.
						if (requestPage > 1 && page == requestPage) {
							page--;
						}
					}
				});
	}

	/**
	 * 获取学科课程
	 */
	private void initSubjects() {
		// The 全部学科 placeholder with id 0 goes in first. If the response data is null, no adapter
		// is set and subjectId stays 0.
		learnListBeen = new ArrayList<>();
		subjectNames = new ArrayList<>();
		LearnAndGrades.LearnListBean learnListBean = new LearnAndGrades.LearnListBean();
		learnListBean.setLearnId(0);
		learnListBean.setLearnName("全部学科");
		learnListBeen.add(learnListBean);
		Map<String, Object> map = new HashMap<>();
		map.put("periodId", periodId);
		RetrofitUtils.getInstance().getApi().getLearnAndGradeList(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MySubscriber<BaseBean<LearnAndGrades>>() {
					@Override
					public void onNext(BaseBean<LearnAndGrades> learnAndGradesBaseBean) {
						learnAndGrades = learnAndGradesBaseBean.getData();
						if (learnAndGrades != null) {
							learnListBeen.addAll(learnAndGrades.getLearnList());
							// The loop starts at index 0 so the placeholder gets a name as well.
							// This keeps subjectNames aligned with learnListBeen.
							for (int i = 0; i < learnListBeen.size(); i++) {
								subjectNames.add(learnListBeen.get(i).getLearnName());
							}
							subjectAdapter = new ArrayAdapter<>(ClassRoomDataListActivity.this, R.layout.item_spinner, subjectNames);
							subjectAdapter.setDropDownViewResource(R.layout.item_spinner);
							subjectSpinner.setAdapter(subjectAdapter);
						}
					}
				});
	}
}
