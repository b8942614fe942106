/*
 * Shows a landscape drag-and-drop homework screen. onCreate reads the homework details from the
 * intent, sets up a ten-column grid and calls initData, which loads the question list from the
 * server and fills the lists shown by the adapter. The first question's image keys become the
 * questions, and answerMaps pairs each key with a letter by position. onSumit turns the adapter's
 * current answers into a comma-joined letter string, builds one result per loaded question and
 * posts them. On success it opens the homework detail screen and closes this one.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.homework.adapter.RecyclerViewAdapter;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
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

/**
 * 拖拽
 */

public class DragAndDropActivity extends BaseAcivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.top_right_text_id)
    TextView topRightTextId;

    private RecyclerViewAdapter adapter;
    /**
     * Questions parsed from the server; initData replaces this list, and onSumit builds one result
     * per entry.
     */
    private ArrayList<QuestionListItemInfo> arrayList = new ArrayList<>();
    /**
     * Image keys of the first question, in server order.
     */
    private List<String> questions = new ArrayList<>();
    /**
     * initData adds one empty string per question key; onSumit reads the answers back through
     * adapter.getAnswers().
     */
    private List<String> answers = new ArrayList<>();
    /**
     * Answer letters assigned by image position: the image at index i gets letter[i].
     */
    private String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Homework details from the launching intent, passed on unchanged to the detail screen after a
     * successful submit.
     */
    private String workName;
    private long endTime;
    private long studentWorkId;
    private long homeworkId;
    private String remark;
    private long workType;
    private long publishTime;
    /**
     * Maps each image key of the first question to its letter, e.g. the third key maps to "C";
     * filled in initData and read in onSumit.
     */
    private Map<String, String> answerMaps = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_and_drop);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The intent must carry a Bundle under "bundle"; if getBundleExtra returns null, the reads
        // below throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        workName = bundle.getString("workName");
        endTime = bundle.getLong("endTime");
        studentWorkId = bundle.getLong("studentWorkId");
        homeworkId = bundle.getLong("homeworkId");
        remark = bundle.getString("remark");
        workType = bundle.getLong("workType");
        publishTime = bundle.getLong("publishTime");
        topTitleId.setText(workName);
        // Ten spans per row; the lookup below decides how many of them each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 10);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new RecyclerViewAdapter(this, questions, answers);
        recyclerView.setAdapter(adapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item view types 3 and 4 take one span, so up to ten share a row; every other
                // type takes all ten and fills a row alone.
                int i = adapter.getItemViewType(position);
                if (i == 3 || i == 4) {
                    return 1;
                }
                return 10;
            }
        });
        // Runs after the adapter is attached, so the loaded data can be shown through
        // notifyDataSetChanged.
        initData();
    }

    private void initData() {
        // The request names the homework and the student's copy of it.
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId);
        map.put("studentWorkId", studentWorkId);
        // The request runs on the io scheduler and onNext on the main thread, so the lists,
        // adapter and toasts can be used directly.
        RetrofitUtils.getInstance().getApi().doHomework(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    // string() reads the whole body and can throw IOException, which is handled
                    // below with a toast.
                    String data = responseBody.string();
                    if (JsonUtils.getSuccess(data)) {
                        arrayList = JsonUtils.getQuestionList(JsonUtils.getData(data));
                        // Only the first question fills the grid; an empty list ends the screen
                        // with a toast.
                        if (arrayList.size() > 0) {
                            adapter.setQuestionContent(arrayList.get(0).getQuestionContent());
                            // For the image at index i, its key is added to questions, mapped to
                            // letter[i] and matched with an empty answer slot, so with three
                            // images the keys map to A, B and C and answers holds three empty
                            // strings.
                            for (int i = 0; i < arrayList.get(0).getResImgList().size(); i++) {
                                questions.add(arrayList.get(0).getResImgList().get(i).getKey());
                                answerMaps.put(arrayList.get(0).getResImgList().get(i).getKey(), letter[i]);
                                answers.add("");
                            }
                            // The lists were filled in place, so the adapter is told its data
                            // changed.
                            adapter.notifyDataSetChanged();
                        } else {
                            AndroidUtils.Toast(DragAndDropActivity.this, "该作业没有题目");
                            finish();
                        }
                    } else {
                        // On a server failure its message is shown and the screen stays open.
                        AndroidUtils.Toast(DragAndDropActivity.this, JsonUtils.getMsg(data));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AndroidUtils.Toast(DragAndDropActivity.this, "加载失败");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.top_back_id, R.id.top_right_text_id})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button closes the screen without submitting.
            case R.id.top_back_id:
                finish();
                break;
            case R.id.top_right_text_id:
                break;
        }
    }

    public void onSumit(View view) {
        // Each answer from the adapter is looked up in answerMaps and appended with a comma, e.g.
        // answers that map to B, A and C give "B,A,C,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getAnswers().size(); i++) {
            sb.append(answerMaps.get(adapter.getAnswers().get(i))).append(",");
        }
        // An answer with no entry in answerMaps appends the text "null", which blocks the submit.
        if (sb.toString().contains("null")) {
            AndroidUtils.Toast(DragAndDropActivity.this, "答案不能为空");
        } else {
            List<Map<String, Object>> resultList = new ArrayList<>();
            // Every loaded question gets a result built from the same answers and letter string.
            for (int i = 0; i < arrayList.size(); i++) {
                Map<String, Object> result = new HashMap<>();
                result.put("questionId", arrayList.get(i).getQuestionId());
                result.put("questionType", arrayList.get(i).getQuestionType());
                result.put("questionSort", arrayList.get(i).getQuestionNum());
                Map<String, Object> resInfo = new HashMap<>();
                List<Map<String, Object>> resImgList = new ArrayList<>();
                // The card addresses are the app's image address plus the key.
                String url = MyInterface.IMGE_URL;
                for (String answer : adapter.getAnswers()) {
                    Map<String, Object> resImg = new HashMap<>();
                    resImg.put("originalName", "");
                    // Cuts the image address prefix from each answer to leave its key; each answer
                    // must be at least as long as that prefix, or substring throws.
                    resImg.put("key", answer.substring(url.length(), answer.length()));
                    resImg.put("size", "");
                    resImg.put("thumbnail", "");
                    resImgList.add(resImg);
                }
                resInfo.put("resImgList", resImgList);
                // Audio, video and document lists are sent empty.
                List<Map<String, Object>> resAudioList = new ArrayList<>();
                resInfo.put("resAudioList", resAudioList);
                List<Map<String, Object>> resVideoList = new ArrayList<>();
                resInfo.put("resVideoList", resVideoList);
                List<Map<String, Object>> resDocList = new ArrayList<>();
                resInfo.put("resDocList", resDocList);
                result.put("resInfo", resInfo);
                Map<String, Object> userSubmitAnswer = new HashMap<>();
                // Drops the trailing comma, so "B,A,C," is sent as "B,A,C".
                userSubmitAnswer.put("content", sb.toString().substring(0, sb.length() - 1));
                // isRight is 2 when the first right answer's content equals the sent letters and 1
                // otherwise; with no right answer the key is left out.
                if (arrayList.get(i).getRightAnswer().size() > 0) {
                    if (arrayList.get(i).getRightAnswer().get(0).getContent().equals(sb.toString().substring(0, sb.length() - 1))) {
                        userSubmitAnswer.put("isRight", 2);
                    } else
                        userSubmitAnswer.put("isRight", 1);
                }
                result.put("userSubmitAnswer", userSubmitAnswer);
                resultList.add(result);
            }
            Map<String, String> map = new HashMap<>();
            map.put("homeworkId", homeworkId + "");
            map.put("studentWorkId", studentWorkId + "");
            // resultList is sent as a JSON string inside the form field map.
            map.put("resultList", new Gson().toJson(resultList));
            // Posts to the submit address; a failed request shows a retry toast and keeps the
            // screen open.
            HttpRequest.okHttpPost(DragAndDropActivity.this, MyInterface.URL + MyInterface.URL_HOMEWORK_SUBMIT_HOMEWORK_INTERFACE, map, new StringCallback() {
                @Override
                public void onError(Request requests, Exception e) {
                    AndroidUtils.Toast(DragAndDropActivity.this, "提交失败，请重试");
                }

                @Override
                public void onResponse(String s) {
                    if (JsonUtils.getSuccess(s)) {
                        // On success the detail screen gets the submitted state plus the homework
                        // details this screen was opened with, and this screen closes.
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", CommonData.COMMON_HOMEWORK_STATE_2);
                        bundle.putString("workName", workName);
                        bundle.putString("remark", remark);
                        bundle.putLong("endTime", endTime);
                        bundle.putLong("publishTime", publishTime);
                        bundle.putLong("studentWorkId", studentWorkId);
                        bundle.putLong("homeworkId", homeworkId);
                        bundle.putLong("workType", workType);
                        AndroidUtils.Toast(DragAndDropActivity.this, "提交成功");
                        AndroidUtils.gotoActivity(DragAndDropActivity.this, HomeWorkDetailGroupActivity.class, false, bundle);
                        finish();
                    } else
                        AndroidUtils.Toast(DragAndDropActivity.this, JsonUtils.getData(s));
                }
            });
        }
    }
}
