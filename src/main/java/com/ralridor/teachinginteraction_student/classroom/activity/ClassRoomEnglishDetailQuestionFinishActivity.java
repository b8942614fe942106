/*
 * Shows a student's result for one listening exercise, identified by batchId, bigExamId and
 * bookId. initData fetches the result, and setValueToView fills the summary texts, counts the
 * correct answers and lays out per-question answers in a grid. The detail button passes the
 * fetched result on to the detail activity, so questionMine must be loaded before that button is
 * useful.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomEnglishAnswerAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionMine;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassRoomEnglishDetailQuestionFinishActivity extends BaseAcivity implements View.OnClickListener {

    private TextView titleTv;
    private TextView nameTv;
    private TextView timeTv;
    private TextView rateTv;
    private TextView rateAllTv;
    private TextView countTv;
    private TextView rightTv;
    private ImageView leftImg;
    private RecyclerView recyclerView;
    private Button detailBtn;
    private int batchId;
    private int bigExamId;
    private long bookId;
    private ClassRoomEnglishAnswerAdapter adapter;
    private ClassRoomEnglishQuestionMine questionMine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_english_detail_question_result);
        // Missing extras default to 0 and are passed to the request as they are.
        batchId = getIntent().getIntExtra("batchId", 0);
        bigExamId = getIntent().getIntExtra("bigExamId", 0);
        bookId = getIntent().getLongExtra("bookId", 0);
        initView();
        initData();
    }

    /**
     * Writes the same three extra keys that onCreate reads back.
     */
    public static void startActivity(Context context, int batchId, int bigExamId, long bookId) {
        Intent it = new Intent(context, ClassRoomEnglishDetailQuestionFinishActivity.class);
        it.putExtra("batchId", batchId);
        it.putExtra("bigExamId", bigExamId);
        it.putExtra("bookId", bookId);
        context.startActivity(it);
    }

    private void initView() {
        leftImg=(ImageView)findViewById(R.id.img_left);
        titleTv=(TextView)findViewById(R.id.tv_title);
        rightTv=(TextView)findViewById(R.id.tv_right);
        nameTv=(TextView)findViewById(R.id.tv_name);
        timeTv=(TextView)findViewById(R.id.tv_time);
        rateTv=(TextView)findViewById(R.id.tv_rate);
        rateAllTv=(TextView)findViewById(R.id.tv_rate_all);
        countTv=(TextView)findViewById(R.id.tv_count);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        detailBtn=(Button)findViewById(R.id.btn_detail);

        titleTv.setText("练习情况");
        // The right-hand toolbar text is hidden; only the back image and the detail button get
        // click handling.
        rightTv.setVisibility(View.GONE);

        leftImg.setOnClickListener(this);
        detailBtn.setOnClickListener(this);
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi()
                .myHearingExamDetail(batchId,bigExamId,bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ClassRoomEnglishQuestionMine>>() {
                    @Override
                    public void onNext(BaseBean<ClassRoomEnglishQuestionMine> classRoomEnglishQuestionMineBaseBean) {
                        // getData() is used without a null check, so setValueToView assumes the
                        // server returned a result body.
                        questionMine=classRoomEnglishQuestionMineBaseBean.getData();
                        setValueToView();
                    }
                });
    }

    private void setValueToView() {
        nameTv.setText(questionMine.getName() + questionMine.getBigExamUnit());
        timeTv.setText("提交时间：" + questionMine.getDate());
        rateTv.setText(questionMine.getMyRightRate());
        rateAllTv.setText("全站平均正确率  " + questionMine.getTotalRightRate());

        // An answer counts as correct only when getRightFlag() equals 1. For example, with five
        // answers flagged 1, 0, 1, 1, 0 the loop gives 3 and the text becomes "答对3题/共5题".
        int rightCount=0;
        for(int i=0;i<questionMine.getQuestionAnswerInfo().size();i++){
            if(questionMine.getQuestionAnswerInfo().get(i).getRightFlag()==1){
                rightCount++;
            }
        }
        countTv.setText("答对" +rightCount + "题/共" + questionMine.getQuestionAnswerInfo().size() + "题");

        // Eight answer cells per row; with 20 questions this gives rows of 8, 8 and 4.
        recyclerView.setLayoutManager(new GridLayoutManager(this,8));
        adapter=new ClassRoomEnglishAnswerAdapter(this,questionMine.getQuestionAnswerInfo());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_detail:
                // The whole result object is handed over as a Serializable extra; the detail
                // screen works only from this object and does not fetch it again.
                ClassRoomEnglishDetailQuestionFinishDetailActivity.startActivity(this,questionMine);
                break;

            case R.id.img_left:
                finish();
                break;

        }
    }
}
