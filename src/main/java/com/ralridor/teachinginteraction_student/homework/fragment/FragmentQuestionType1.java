/*
 * Shows one choice question from the shared HomeWorkAnswerQuestionActivity.arrayList and lets the
 * student toggle any number of its options by their sign. newInstance stores the list index in the
 * arguments, and onCreateView reads it back so initView can draw the question text, attachments
 * and options. Each option click flips that AnswerInfo's selected flag. setSubmitAnswer then
 * rebuilds the submitted list and the comma-joined sign string, and checkAnswer grades the pick
 * and sets the answered state. All answer state lives on the shared list item, so a rebuilt view
 * restores its selections from the saved sign string.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
 * 选择题
 */
@SuppressLint("ValidFragment")
public class FragmentQuestionType1 extends Fragment {

    /**
     * Index of this fragment's question in HomeWorkAnswerQuestionActivity.arrayList; every read
     * and write of answer state goes through it.
     */
    int position;

    public static final String POSITION = "position";
    /**
     * Puts the question index in the argument bundle, where onCreateView reads it back.
     */
    public static FragmentQuestionType1 newInstance(int position){
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        FragmentQuestionType1 fragment = new FragmentQuestionType1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_type1, null);
        // The index comes from the arguments set by newInstance, so the fragment has to be created
        // through it or getArguments() has no bundle to read.
        position = getArguments().getInt(POSITION);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The question is read from the shared list, so position must be a valid index into it.
        info = HomeWorkAnswerQuestionActivity.arrayList.get(position);

        tvContent = (TextView) view.findViewById(R.id.tv_content);
        viewChoose = (LinearLayout) view.findViewById(R.id.view_choose_answers);
        viewImags = (MultiImageView) view.findViewById(R.id.view_images);
        viewVoice = (LinearLayout) view.findViewById(R.id.view_voice);
        viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
        viewDocs = (LinearLayout) view.findViewById(R.id.view_docs);


        // The question text is HTML, and MxgsaTagHandler is passed as the handler for tags
        // Html.fromHtml does not handle itself.
        tvContent.setText(Html.fromHtml(info.getQuestionContent(), null,new MxgsaTagHandler(getActivity())));

        //------------设置相关信息------------------
        ResUtils.setImgView(getActivity(), viewImags, info.getResImgList());
        ResUtils.setVideoView(getActivity(), viewVideo, info.getResVideoList());
        ResUtils.setDocView(getActivity(), viewDocs, info.getResDocList());
        ResUtils.setVoiceView(getActivity(), viewVoice, info.getResAudioList());

        // Options are built last because setAnswers reads the question type and saved answer from
        // info, which is assigned above.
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


    //1.选择题，点击选项切换选中状态
    private void setAnswers(LinearLayout viewChoose, ArrayList<AnswerInfo> answerContent) {
        // A null or empty option list adds nothing and leaves the option area at its
        // layout-default visibility.
        if (answerContent != null && answerContent.size() > 0) {
            viewChoose.setVisibility(View.VISIBLE);
            for (int i = 0; i < answerContent.size(); i++) {
                final AnswerInfo answerInfo = answerContent.get(i);

                // Each option gets a vertical block holding its label and an optional image, with
                // 10dp side margins and a 20dp top margin.
                LinearLayout answerView = new LinearLayout(getActivity());
                answerView.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setMargins(DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 20),DensityUtil.dip2px(getActivity(), 10),0);
                answerView.setLayoutParams(ll);

                TextView textView = new TextView(getActivity());
                // The label is the sign plus a dot followed by the rendered HTML content, so sign
                // "B" gives "B." followed by the option text.
                textView.setText(TextUtils.concat(answerInfo.getSign() + ".", Html.fromHtml(answerInfo.getContent(), null,new MxgsaTagHandler(getActivity()))));
                // Ids are (i+1) times the option count, so 4 options get 4, 8, 12 and 16; the sign
                // button built below gets the same id.
                textView.setId((i+1)*answerContent.size());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
                textView.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.black));
                LinearLayout.LayoutParams llText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(llText);
                answerView.addView(textView);

                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams llImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getActivity(),200));
                imageView.setLayoutParams(llImg);
                // Only the option's first image is shown, loaded by Glide from its key at 200dp
                // high, and the image view is added only when that image exists.
                if (answerInfo.getResImgList()!= null && answerInfo.getResImgList().size()>0){
                    Glide.with(getActivity()).load(answerInfo.getResImgList().get(0).getKey())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.logo).into(imageView);
                    answerView.addView(imageView);
                }

                // Even indexes go to the left column and odd ones to the right, so the 1st, 3rd,
                // ... options stack left and the 2nd, 4th, ... stack right.
                if (i%2==0){
                    LinearLayout leftView = (LinearLayout) viewChoose.findViewById(R.id.view_answers_left);
                    leftView.addView(answerView);
                }else{
                    LinearLayout rightView = (LinearLayout) viewChoose.findViewById(R.id.view_answers_right);
                    rightView.addView(answerView);
                }

                //--------------设置选项------------------
                LinearLayout linearLayout = (LinearLayout) viewChoose.findViewById(R.id.view_answers_sign);
                // Zero width with weight 1 makes every sign button take an equal share of the sign
                // row.
                LinearLayout.LayoutParams llSign = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                TextView tv = new TextView(getActivity());
                tv.setText(answerInfo.getSign());
                tv.setId((i+1)*answerContent.size());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
                tv.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.black));
                tv.setBackgroundResource(R.drawable.shape_answer_bg_white);
                // Selection is cleared here and restored only from the saved sign string below, so
                // that string is what survives a view rebuild.
                answerInfo.setSelected(false);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling lets several options be selected at once. setSubmitAnswer must
                        // run before checkAnswer, because checkAnswer reads the lists and answer
                        // object it replaces.
                        answerInfo.setSelected(!answerInfo.isSelected());
                        if (answerInfo.isSelected()==true){
                            v.setBackgroundResource(R.drawable.shape_answer_bg_green);
                        }else{
                            v.setBackgroundResource(R.drawable.shape_answer_bg_white);
                        }
                        setSubmitAnswer();  //设置用户提交的答案
                        checkAnswer(); //检查答案的正确性
                    }
                });

                //-------------显示用户提交的答案----------------
                String submitAnswer = HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getContent();
                if (submitAnswer!=null && submitAnswer.length()>0) {
                    String[] submitAnswers = submitAnswer.split(",");
                    for (int j = 0; j < submitAnswers.length; j++) {
                        // Both branches match a piece against the option's sign, so the pieces "A"
                        // and "C" select the options signed A and C.
                        if (info.getQuestionType() == CommonData.QUESTION_TYPE_1) {
                            if (submitAnswers[j].equals(answerInfo.getSign())) {
                                tv.setBackgroundResource(R.drawable.shape_answer_bg_green);
                                answerInfo.setSelected(true);
                            }
                        } else {
                            if (submitAnswers[j].equals(answerInfo.getSign())) {
                                answerInfo.setSelected(true);
                                tv.setBackgroundResource(R.drawable.shape_answer_bg_green);
                            }
                        }
                    }
                }
                llSign.setMargins(DensityUtil.dip2px(getActivity(),10),0,DensityUtil.dip2px(getActivity(),10),0);
                tv.setLayoutParams(llSign);
                linearLayout.addView(tv);
            }
        }
    }


    //保存用户提交的答案
    private void setSubmitAnswer(){
        //---------------设置用户提交答案列表-------------------
        ArrayList<AnswerInfo> submitAnswer = new ArrayList<>();
        // Selected options are collected in option order, and the list replaces the item's submit
        // list that checkAnswer grades.
        for (int i = 0; i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size(); i++) {
            AnswerInfo answerInfo = HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(i);
            if (answerInfo.isSelected() == true){
                submitAnswer.add(answerInfo);
            }
        }
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setSubmitAnswer(submitAnswer);

        //--------------设置用户提交答案-----------------------
        AnswerInfo answerInfo = new AnswerInfo();
        String answerContent = "";
        for (int i = 0; i < submitAnswer.size(); i++) {
            answerContent += submitAnswer.get(i).getSign()+",";
        }
        if (answerContent.length()>0){
            // The trailing comma is cut off: selecting A and C builds "A,C," and keeps "A,C". With
            // nothing selected the string stays empty.
            answerContent = answerContent.substring(0, answerContent.length()-1);
        }
        answerInfo.setContent(answerContent);
        answerInfo.setAnswerId(0L);
        answerInfo.setSign(answerContent);
        // This new object is what setAnswers reads back on rebuild, and checkAnswer later writes
        // the same joined string onto it.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setUserSubmitAnswer(answerInfo);
    }

    //根据用户提交的答案判断是否正确
    private void checkAnswer(){
        // The grade starts at 2 and is set to 1 when any check below fails; only the last value
        // written counts.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(2);

        // Grading needs a non-empty right-answer list, a non-empty pick and option list, and as
        // many picks as right answers. Two right answers with one pick goes to the else branch and
        // gives 1.
        if (HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().size()>0 && HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size()!=0
                && HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size()!=0
                && HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size() == HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().size()){
            for (int i = 0; i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size(); i++) {
                // Each picked option is looked up in the option list by answer id; the submit list
                // holds the same AnswerInfo objects taken from that list.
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
        // The joined signs of the selected options are rebuilt to set the answered state: a
        // non-empty string gives state 2 and an empty one gives state 0.
        for (int i = 0; i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size(); i++) {
            AnswerInfo answerInfo = HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(i);
            if (answerInfo.isSelected() == true){
                answerContent += answerInfo.getSign()+",";
            }
        }
        if (answerContent.length()>0){
            //答过题
            answerContent = answerContent.substring(0, answerContent.length()-1);
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
        }else{
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_0);//未答题
        }
        // This writes the same string onto the object setSubmitAnswer just stored, which is why
        // that call must come first.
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
