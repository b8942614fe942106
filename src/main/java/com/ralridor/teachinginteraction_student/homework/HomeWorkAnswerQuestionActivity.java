/*
 * Shows one homework's questions as swipeable pages, one page per question, and submits the
 * student's answers for all of them at once. onCreate reads the homework fields from the intent's
 * "bundle" extra, wires the page listener and calls initdata. initdata posts homeworkId and
 * studentWorkId, fills the static arrayList from the response and builds one fragment per
 * recognised question type, passing each fragment the question's index in that list. The submit
 * button appears only on the last page. Tapping it runs checkAnswers, then submit, which turns
 * every question's answer into JSON, posts it, and on success opens a detail screen and closes
 * this one.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType1;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType2;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType3;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType4;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType6;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType7;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkAnswerQuestionActivity extends BaseAcivity {
	@BindView(R.id.img_left)
	ImageView imgLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tablayout)
	TabLayout tablayout;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.btn_submit)
	Button btnSubmit;
	/**
	 * Stays null until initdata gets a non-empty question list, and the adapter and page listener
	 * read it only after that point; a page position can differ from the arrayList index when a
	 * question type is skipped.
	 */
	private List<Fragment> fragments;

	private String workName;// 标题
	private long endTime;// 截止时间
	private int state;// 作业状态
	private long studentWorkId;
	private long homeworkId;
	private String remark;
	private long workType;
	private long publishTime;
	/**
	 * Being static, one list is shared by every instance of this activity; onCreate replaces it
	 * with an empty list before initdata appends to it, and the index each question fragment
	 * receives is a position in this list.
	 */
	public static ArrayList<QuestionListItemInfo> arrayList;
	private MyHomeworkInfoAdapter myGroupInfoAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework_answer_question);
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		workName = bundle.getString("workName");
		endTime = bundle.getLong("endTime");
		studentWorkId = bundle.getLong("studentWorkId");
		homeworkId = bundle.getLong("homeworkId");
		remark = bundle.getString("remark");
		workType = bundle.getLong("workType");
		publishTime = bundle.getLong("publishTime");
		// The same workType threshold of 200 later decides whether submit opens
		// HomeWorkDetailGroupActivity or HomeWorkDetailActivity.
		if (workType > 200) {
			tablayout.setVisibility(View.GONE);
		} else {
			tablayout.setVisibility(View.VISIBLE);
		}
		arrayList = new ArrayList<>();
		tvTitle.setText(workName);
		tvRight.setText("");
		// Shows the submit button only while the last page is selected, so answers can be
		// submitted only after reaching the end; with three pages, position 2 shows it and
		// positions 0 and 1 hide it.
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				if (position == fragments.size() - 1) {
					btnSubmit.setVisibility(View.VISIBLE);
				} else {
					btnSubmit.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The load is asynchronous, so the permission request below starts before any question has
		// arrived.
		initdata();
		/**
		 * 请求存储和相机权限
		 */
		requestPermission(new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA
		}, new PermissionHandler() {
			@Override
			public void onGranted() {

			}

			@Override
			public void onDenied() {
				super.onDenied();
			}
		});

	}

	/**
	 * Filled from the response's data object when it has a "teacherId" key, otherwise left empty.
	 */
	private String teacherId = "";

	private void initdata() {
		Map<String, Object> map = new HashMap<>();
		map.put("homeworkId", homeworkId);
		map.put("studentWorkId", studentWorkId);
		// The request runs on an IO thread and the result is observed on the main thread, so
		// onNext may touch views directly.
		RetrofitUtils.getInstance().getApi().
				doHomework(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseBody>() {
			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					// Reading the body can throw IOException, which is caught at the end and
					// reported as a failed question load.
					String response = responseBody.string();
					if (JsonUtils.getSuccess(response)) {
						try {
							// A JSONException here only skips teacherId; the question list is
							// still parsed from the same data below.
							JSONObject jsonObject = new JSONObject(JsonUtils.getData(response));
							if (jsonObject.has("teacherId")) {
								teacherId = jsonObject.getString("teacherId");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						arrayList.addAll(JsonUtils.getQuestionList(JsonUtils.getData(response)));
						if (arrayList.size() > 0) {
							fragments = new ArrayList<>();
							// Types 11 and 12 both use FragmentQuestionType6, and 13 uses
							// FragmentQuestionType7; any other type gets no page. For example,
							// three questions with the middle one unmatched give two pages holding
							// indices 0 and 2.
							for (int i = 0; i < arrayList.size(); i++) {
								if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_1) {
									fragments.add(FragmentQuestionType1.newInstance(i));
								} else if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_2) {
									fragments.add(FragmentQuestionType2.newInstance(i));
								} else if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_3) {
									fragments.add(FragmentQuestionType3.newInstance(i));
								} else if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_4) {
									fragments.add(FragmentQuestionType4.newInstance(i));
								} else if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_11) {
									fragments.add(FragmentQuestionType6.newInstance(i));
								} else if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_12) {
									fragments.add(FragmentQuestionType6.newInstance(i));
								} else if (arrayList.get(i).getQuestionType() == CommonData.QUESTION_TYPE_13) {
									fragments.add(FragmentQuestionType7.newInstance(i));
								}
							}
							myGroupInfoAdapter = new MyHomeworkInfoAdapter(getSupportFragmentManager());
							viewpager.setAdapter(myGroupInfoAdapter);
							// setupWithViewPager creates one tab per adapter page, which the loop
							// then gives a numbered custom view; tablayout stays hidden when
							// workType is above 200.
							tablayout.setupWithViewPager(viewpager);
							for (int i = 0; i < fragments.size(); i++) {
								TabLayout.Tab tab = tablayout.getTabAt(i);
								tab.setCustomView(myGroupInfoAdapter.getTabView(i));
							}
							// A single page is never changed to, so the page listener would not
							// show the button; this sets it once for the first page.
							if (fragments.size() == 1) {
								btnSubmit.setVisibility(View.VISIBLE);
							} else {
								btnSubmit.setVisibility(View.GONE);
							}
						} else {
							// An empty question list closes the screen, since there would be
							// nothing to answer or submit.
							finish();
							AndroidUtils.Toast(HomeWorkAnswerQuestionActivity.this, "该作业没有题目");
						}
					} else {
						// If the server reports failure, its message is shown and the screen stays
						// open with no pages.
						AndroidUtils.Toast(HomeWorkAnswerQuestionActivity.this, JsonUtils.getMsg(response));
					}
				} catch (IOException e) {
					e.printStackTrace();
					AndroidUtils.Toast(HomeWorkAnswerQuestionActivity.this, "获取题目失败");
				}
			}
		});
	}

	@Override
	@OnClick({R.id.img_left, R.id.tv_right, R.id.btn_submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_left:
				finish();
				break;
			case R.id.tv_right:

				break;
			case R.id.btn_submit:
				// Submission only proceeds when no question is still in the unanswered state.
				if (checkAnswers()) {
					submit();
				} else {
					AndroidUtils.Toast(this, "还有题目没有完成");
				}

				break;
		}
	}

	/**
	 * 提交作业
	 */
	private void submit() {
		// Builds one map per question in arrayList order, holding its id, type, number (sent as
		// questionSort), four resource lists under resInfo, and the answer content with isRight;
		// every question is expected to have a userSubmitAnswer.
		List<Map<String, Object>> resultList = new ArrayList<>();
		for (int i = 0; i < arrayList.size(); i++) {
			Map<String, Object> result = new HashMap<>();
			result.put("questionId", arrayList.get(i).getQuestionId());
			result.put("questionType", arrayList.get(i).getQuestionType());
			result.put("questionSort", arrayList.get(i).getQuestionNum());
			Map<String, Object> resInfo = new HashMap<>();
			List<Map<String, Object>> resImgList = new ArrayList<>();
			// A null resource list is sent as an empty list, so each of the four keys is always
			// present in resInfo.
			if (arrayList.get(i).getUserSubmitAnswer().getResImgList() != null) {
				for (int j = 0; j < arrayList.get(i).getUserSubmitAnswer().getResImgList().size(); j++) {
					Map<String, Object> resImg = new HashMap<>();
					resImg.put("originalName", arrayList.get(i).getUserSubmitAnswer().getResImgList().get(j).getOriginalName());
					resImg.put("key", arrayList.get(i).getUserSubmitAnswer().getResImgList().get(j).getKey());
					resImg.put("size", arrayList.get(i).getUserSubmitAnswer().getResImgList().get(j).getSize());
					resImg.put("thumbnail", arrayList.get(i).getUserSubmitAnswer().getResImgList().get(j).getThumbnail());
					resImgList.add(resImg);
				}
			}
			resInfo.put("resImgList", resImgList);
			List<Map<String, Object>> resAudioList = new ArrayList<>();
			if (arrayList.get(i).getUserSubmitAnswer().getResAudioList() != null) {
				for (int j = 0; j < arrayList.get(i).getUserSubmitAnswer().getResAudioList().size(); j++) {
					Map<String, Object> resAudio = new HashMap<>();
					resAudio.put("originalName", arrayList.get(i).getUserSubmitAnswer().getResAudioList().get(j).getOriginalName());
					resAudio.put("key", arrayList.get(i).getUserSubmitAnswer().getResAudioList().get(j).getKey());
					resAudio.put("size", arrayList.get(i).getUserSubmitAnswer().getResAudioList().get(j).getSize());
					resAudio.put("thumbnail", arrayList.get(i).getUserSubmitAnswer().getResAudioList().get(j).getThumbnail());
					resAudioList.add(resAudio);
				}
			}
			resInfo.put("resAudioList", resAudioList);
			List<Map<String, Object>> resVideoList = new ArrayList<>();
			if (arrayList.get(i).getUserSubmitAnswer().getResVideoList() != null) {
				for (int j = 0; j < arrayList.get(i).getUserSubmitAnswer().getResVideoList().size(); j++) {
					Map<String, Object> resVideo = new HashMap<>();
					resVideo.put("originalName", arrayList.get(i).getUserSubmitAnswer().getResVideoList().get(j).getOriginalName());
					resVideo.put("key", arrayList.get(i).getUserSubmitAnswer().getResVideoList().get(j).getKey());
					resVideo.put("size", arrayList.get(i).getUserSubmitAnswer().getResVideoList().get(j).getSize());
					resVideo.put("thumbnail", arrayList.get(i).getUserSubmitAnswer().getResVideoList().get(j).getThumbnail());
					resVideoList.add(resVideo);
				}
			}
			resInfo.put("resVideoList", resVideoList);
			List<Map<String, Object>> resDocList = new ArrayList<>();
			if (arrayList.get(i).getUserSubmitAnswer().getResDocList() != null) {
				for (int j = 0; j < arrayList.get(i).getUserSubmitAnswer().getResDocList().size(); j++) {
					Map<String, Object> resDoc = new HashMap<>();
					resDoc.put("originalName", arrayList.get(i).getUserSubmitAnswer().getResDocList().get(j).getOriginalName());
					resDoc.put("key", arrayList.get(i).getUserSubmitAnswer().getResDocList().get(j).getKey());
					resDoc.put("size", arrayList.get(i).getUserSubmitAnswer().getResDocList().get(j).getSize());
					resDoc.put("thumbnail", arrayList.get(i).getUserSubmitAnswer().getResDocList().get(j).getThumbnail());
					resDocList.add(resDoc);
				}
			}
			resInfo.put("resDocList", resDocList);
			result.put("resInfo", resInfo);
			Map<String, Object> userSubmitAnswer = new HashMap<>();
			userSubmitAnswer.put("content", arrayList.get(i).getUserSubmitAnswer().getContent());
			userSubmitAnswer.put("isRight", arrayList.get(i).getIsRight());
			result.put("userSubmitAnswer", userSubmitAnswer);
			resultList.add(result);
		}
		// The ids are sent as strings, and the whole answer list goes as one JSON string in the
		// "resultList" form field.
		Map<String, String> map = new HashMap<>();
		map.put("homeworkId", homeworkId+"");
		map.put("studentWorkId", studentWorkId+"");
		map.put("resultList", new Gson().toJson(resultList));
		Log.i("-----resultList-----", new Gson().toJson(resultList));
		HttpRequest.okHttpPost(this, MyInterface.URL + MyInterface.URL_HOMEWORK_SUBMIT_HOMEWORK_INTERFACE, map,
				new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						AndroidUtils.Toast(HomeWorkAnswerQuestionActivity.this, "提交失败，请检查网络");

					}

					@Override
					public void onResponse(String response) {
						Log.i("tag-------------------", response);
						if (JsonUtils.getSuccess(response)) {
							AndroidUtils.Toast(HomeWorkAnswerQuestionActivity.this, JsonUtils.getMsg(response));
							// The detail screen gets the same fields this activity received, with
							// state set to COMMON_HOMEWORK_STATE_2, and this activity finishes so
							// back navigation skips the answering screen.
							Bundle bundle = new Bundle();
							bundle.putInt("state", CommonData.COMMON_HOMEWORK_STATE_2);
							bundle.putString("workName", workName);
							bundle.putString("remark", remark);
							bundle.putLong("endTime", endTime);
							bundle.putLong("publishTime", publishTime);
							bundle.putLong("studentWorkId", studentWorkId);
							bundle.putLong("homeworkId", homeworkId);
							bundle.putLong("workType", workType);
							if (workType > 200) {
								AndroidUtils.gotoActivity(HomeWorkAnswerQuestionActivity.this, HomeWorkDetailGroupActivity.class, false, bundle);
							} else {
								AndroidUtils.gotoActivity(HomeWorkAnswerQuestionActivity.this, HomeWorkDetailActivity.class, false, bundle);
							}

							finish();
						} else {
							AndroidUtils.Toast(HomeWorkAnswerQuestionActivity.this, JsonUtils.getData(response));
						}
					}
				});
	}

	/**
	 * 检查作业是否都完成了
	 */
	private boolean checkAnswers() {
		// Returns false if any question is still in ANSWER_QUESTION_STATE_0; an empty list returns
		// true.
		boolean isAllFinish = true;
		for (int i = 0; i < arrayList.size(); i++) {
			if (arrayList.get(i).getState() == CommonData.ANSWER_QUESTION_STATE_0) {
				isAllFinish = false;
			}
		}
		return isAllFinish;
	}

	/**
	 * Serves the fragments list of the enclosing activity, so it must only be created after that
	 * list is built.
	 */
	public class MyHomeworkInfoAdapter extends FragmentPagerAdapter {

		public MyHomeworkInfoAdapter(FragmentManager fm) {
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
			// Page titles are 1-based: position 0 gives "1" and position 4 gives "5".
			return position + 1 + "";
		}

		/**
		 * Inflates the tab layout without a parent and shows the same 1-based number as
		 * getPageTitle, for the tabs that initdata replaces.
		 */
		public View getTabView(int position) {
			View view = LayoutInflater.from(HomeWorkAnswerQuestionActivity.this).inflate(R.layout.item_tab, null);
			TextView tv = (TextView) view.findViewById(R.id.textview);
			tv.setText(position + 1 + "");
			return view;
		}
	}
}
