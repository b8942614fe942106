/*
 * Shows one question from the shared HomeWorkAnswerQuestionActivity.arrayList whose options are
 * listed by their content and allow only one pick. newInstance stores the list index, and
 * onCreateView reads it back so initView can draw the question, its attachments and one full-width
 * row per option. Clicking a row marks it as the only selection. setSubmitAnswer then stores the
 * pick on the shared item, and checkAnswer grades it and sets the answered state. Saved answer
 * text on the item restores the highlight when the view is rebuilt.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.homework.HomeWorkAnswerQuestionActivity;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.ResUtils;

import java.util.ArrayList;

/**
 * 按选项内容作答的单选题
 */
@SuppressLint("ValidFragment")
public class FragmentQuestionType2 extends Fragment {

    /**
     * Index of this fragment's question in HomeWorkAnswerQuestionActivity.arrayList; all answer
     * state is read and written through it.
     */
    int position;

    public static final String POSITION = "position";
    /**
     * Puts the question index in the argument bundle, where onCreateView reads it back.
     */
    public static FragmentQuestionType2 newInstance(int position){
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        FragmentQuestionType2 fragment = new FragmentQuestionType2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_type2, null);
        // The index comes only from the bundle newInstance sets.
        position = getArguments().getInt(POSITION);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // position must be a valid index into the shared list.
        info = HomeWorkAnswerQuestionActivity.arrayList.get(position);

        tvContent = (TextView) view.findViewById(R.id.tv_content);
        viewChoose = (LinearLayout) view.findViewById(R.id.view_choose_answers);
        viewImags = (MultiImageView) view.findViewById(R.id.view_images);
        viewVoice = (LinearLayout) view.findViewById(R.id.view_voice);
        viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
        viewDocs = (LinearLayout) view.findViewById(R.id.view_docs);


        // The question text is HTML, with MxgsaTagHandler passed as the handler for tags
        // Html.fromHtml does not handle itself.
        tvContent.setText(Html.fromHtml(info.getQuestionContent(),null,new MxgsaTagHandler(getActivity())));

        //------------设置相关信息------------------
        ResUtils.setImgView(getActivity(), viewImags, info.getResImgList());
        ResUtils.setVideoView(getActivity(), viewVideo, info.getResVideoList());
        ResUtils.setDocView(getActivity(), viewDocs, info.getResDocList());
        ResUtils.setVoiceView(getActivity(), viewVoice, info.getResAudioList());

        setAnswers(viewChoose, info.getAnswerContent());
    }


    QuestionListItemInfo info;  //作业实体bean

    LinearLayout viewDocs;
    MultiImageView viewImags;
    LinearLayout viewVideo;
    LinearLayout viewVoice;
    LinearLayout viewChoose;

    TextView tvContent;

    Player player;


    //2.选项互斥，点击一项即取消其余选项
    private void setAnswers(final LinearLayout viewChoose, ArrayList<AnswerInfo> answerContent) {
        // A null or empty option list adds no rows.
        if (answerContent != null && answerContent.size() > 0) {
            viewChoose.setVisibility(View.VISIBLE);
            for (int i = 0; i < answerContent.size(); i++) {
                final AnswerInfo answerInfo = answerContent.get(i);
                TextView tv = new TextView(getActivity());
                tv.setText(answerInfo.getContent());
                // The id is the option's index, which the click handler compares against every
                // row.
                tv.setId(i);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
                tv.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.black));
                tv.setBackgroundResource(R.drawable.shape_answer_bg_white);
                // Selection is cleared here and restored only from the saved answer text below.
                answerInfo.setSelected(false);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each child of viewChoose is treated as one of these rows, with child i
                        // taken as option i; this holds only while the rows are the container's
                        // only children and are added in order.
                        for (int i = 0; i < viewChoose.getChildCount(); i++) {
                            TextView tv = (TextView) viewChoose.getChildAt(i);
                            // Only the clicked row ends up green and selected, so clicking row 2
                            // of 4 clears rows 0, 1 and 3.
                            if (v.getId() == tv.getId()){
                                tv.setBackgroundResource(R.drawable.shape_answer_bg_green);
                                HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(i).setSelected(true);
                            }else{
                                tv.setBackgroundResource(R.drawable.shape_answer_bg_white);
                                HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(i).setSelected(false);
                            }
                        }
                        setSubmitAnswer();  //设置用户提交的答案
                        checkAnswer(); //检查答案的正确性
                    }
                });

                //-------------显示用户提交的答案----------------
                String submitAnswer = HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getContent();
                if (submitAnswer!=null && submitAnswer.length()>0){
                    String[] submitAnswers = submitAnswer.split(",");
                    for (int j = 0; j < submitAnswers.length; j++) {
                        // For QUESTION_TYPE_1 a piece is matched to the sign; otherwise it is
                        // matched to the option content, which is what checkAnswer saves in this
                        // fragment.
                        if (info.getQuestionType() == CommonData.QUESTION_TYPE_1){
                            if (submitAnswers[j].equals(answerInfo.getSign())){
                                tv.setBackgroundResource(R.drawable.shape_answer_bg_green);
                                answerInfo.setSelected(true);
                            }
                        }else{
                            if (submitAnswers[j].equals(answerInfo.getContent())){
                                answerInfo.setSelected(true);
                                tv.setBackgroundResource(R.drawable.shape_answer_bg_green);
                            }
                        }
                    }
                }

                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setMargins(0, DensityUtil.dip2px(getActivity(), 10),0,0);
                tv.setLayoutParams(ll);
                viewChoose.addView(tv);
            }
        }
    }


    //保存用户提交的答案
    private void setSubmitAnswer(){
        // Selected options are collected in order; after a click this list holds exactly one
        // entry.
        ArrayList<AnswerInfo> submitAnswer = new ArrayList<>();
        for (int i = 0; i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size(); i++) {
            AnswerInfo answerInfo = HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(i);
            if (answerInfo.isSelected() == true){
                submitAnswer.add(answerInfo);
                // The selected AnswerInfo object itself becomes the user submit answer. With
                // nothing selected, the previous answer object stays.
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setUserSubmitAnswer(answerInfo);
            }
        }
        // checkAnswer reads this list, so it must be set before checkAnswer runs.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setSubmitAnswer(submitAnswer);
    }

    //根据用户提交的答案判断是否正确
    private void checkAnswer(){
        // The grade starts at 2 and is set to 1 when any check below fails.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(2);
        // Grading needs a non-empty right-answer list, a pick and options, and as many picks as
        // right answers. A question with two right answers therefore always falls to the else
        // branch here, since one pick is the most this fragment allows.
        if (HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().size()>0 && HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size()!=0
                && HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size()!=0
                && HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size() == HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().size()){
            for (int i = 0; i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size(); i++) {
                // The pick is matched to the option list by answer id, since the submit list holds
                // the same objects.
                long id = HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().get(i).getAnswerId();
                for (int j = 0; j < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size(); j++) {
                    long idtmp = HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(j).getAnswerId();
                    if (id==idtmp && HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(j).getIsRight()==1){
                        // A picked option that is wrong (isRight 1) makes the answer wrong.
                        HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(1);
                    }
                }
            }
        }else{
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(1);
        }
        //--------------判断是否答题-----------------------------
        String answerContent = "";
        // Joins the selected options' content rather than their signs.
        for (int i = 0; i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size(); i++) {
            AnswerInfo answerInfo = HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(i);
            if (answerInfo.isSelected() == true){
                answerContent += answerInfo.getContent()+",";
            }
        }
        // A non-empty join marks the question answered (state 2); an empty one marks it unanswered
        // (state 0).
        if (answerContent.length()>0){
            //答过题
            answerContent = answerContent.substring(0, answerContent.length()-1);
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
        }else{
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_0);//未答题
        }

        // The user submit answer is the picked option object itself, so this writes onto that
        // option. With one pick the joined text equals its existing content, so the text stays the
        // same.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setContent(answerContent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is stopped only when one has been set.
        if (player != null){
            player.stop();
        }
    }
}
