/*
 * Shows one question from the activity's static shared question list, picked by the position
 * passed to newInstance. It renders the question text and its attachments, and then acts on every
 * edit of the answer box. Each edit first rewrites that list entry's submitted answer from the
 * trimmed input, then grades it against the entry's first right answer and sets its answered
 * state. The fragment writes straight into HomeWorkAnswerQuestionActivity.arrayList, so that entry
 * must exist at the given index before the view is created.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ralridor.teachinginteraction_student.utils.ResUtils;

import java.util.ArrayList;

/**
 * 主观题 fragment
 */
@SuppressLint("ValidFragment")
public class FragmentQuestionType3 extends Fragment {

    LinearLayout viewVoice;
    LinearLayout viewVideo;
    LinearLayout viewDocs;
    MultiImageView viewImags;
    TextView tvContent;
    EditText edtAnswerContent;
    QuestionListItemInfo info;
    /**
     * Argument key that newInstance uses to store the index into the activity's shared question
     * list.
     */
    public static final String POSITION = "position";
    int position;

    /**
     * If a player is set, onStop stops it.
     */
    Player player;
    LinearLayout viewChoose;

    public FragmentQuestionType3() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_type3, null);
        // The fragment must be built through newInstance; with the bare constructor getArguments()
        // returns null and this line throws.
        position = getArguments().getInt(POSITION);
        initView(view);
        return view;
    }

    /**
     * For example, newInstance(3) stores 3 under POSITION, so the created view shows and edits
     * arrayList entry 3.
     */
    public static FragmentQuestionType3 newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        FragmentQuestionType3 fragment = new FragmentQuestionType3();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View view) {
        // The position must be a valid index in the static list, or get throws; the watcher below
        // mutates this same entry.
        info = HomeWorkAnswerQuestionActivity.arrayList.get(position);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        viewImags = (MultiImageView) view.findViewById(R.id.view_images);
        viewVoice = (LinearLayout) view.findViewById(R.id.view_voice);
        viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
        viewDocs = (LinearLayout) view.findViewById(R.id.view_docs);
        edtAnswerContent = (EditText) view.findViewById(R.id.edt_answer);

        // No image getter is passed, so inline img tags are not loaded; tags Html does not handle
        // go to MxgsaTagHandler.
        tvContent.setText(Html.fromHtml(info.getQuestionContent(), null, new MxgsaTagHandler(getActivity())));

        // Each attachment list is handed to ResUtils together with the container that should show
        // it.
        ResUtils.setImgView(getActivity(), viewImags,
                info.getResImgList());
        ResUtils.setVideoView(getActivity(), viewVideo,
                info.getResVideoList());
        ResUtils.setDocView(getActivity(), viewDocs,
                info.getResDocList());
        ResUtils.setVoiceView(getActivity(), viewVoice,
                info.getResAudioList());
        // Only afterTextChanged does work, and it runs after every edit, including each keystroke
        // and each deletion.
        edtAnswerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order matters because checkAnswer reads the size of the submit list that this
                // call has just replaced.
                setSubmitAnswer();
                checkAnswer();
            }
        });
    }

    /**
     * 设置作答
     */
    private void setSubmitAnswer() {
        /**
         * 设置提交答案
         */
        ArrayList<AnswerInfo> submitAnswer = new ArrayList<>();
        // A new one-element list is built on each edit, replacing any earlier submission rather
        // than adding to it; the answer id 0 and isRight 1 are fixed values.
        AnswerInfo answerInfo = new AnswerInfo();
        answerInfo.setContent(edtAnswerContent.getText().toString().trim());
        answerInfo.setAnswerId(0L);
        answerInfo.setIsRight(1);
        submitAnswer.add(answerInfo);
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setSubmitAnswer(submitAnswer);

        // The same trimmed text is also copied into the entry's user submit answer object.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setContent(edtAnswerContent.getText().toString().trim());
    }


    /**
     * Sets isRight to 2 only when right answers and answer content are both non-empty, the submit
     * and right lists are the same size, and the trimmed input equals the first right answer;
     * every other path sets 1.
     */
    private void checkAnswer() {
        /**
         * 判断对错，并设置状态
         */
        if (HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().size() > 0 && HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size() > 0) {
            // setSubmitAnswer always stores exactly one answer, so this holds only when there is
            // exactly one right answer; with two right answers the sizes are 1 and 2 and isRight
            // becomes 1.
            if (HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size() > 0 && HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size() == HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().size()) {
                // Both sides are trimmed, so typed "42 " matches a stored right answer of " 42"
                // and isRight becomes 2.
                if (edtAnswerContent.getText().toString().trim().equals(HomeWorkAnswerQuestionActivity.arrayList.get(position).getRightAnswer().get(0).getContent().trim())) {
                    HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(2);
                } else {
                    HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(1);
                }
            } else {
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(1);
            }
        } else {
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setIsRight(1);
        }
        // This test uses the trimmed text, so whitespace-only input gives STATE_0, matching the
        // stored content.
        if (edtAnswerContent.getText().toString().trim().equals("")) {
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_0);
        } else {
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
        }

    }

    /**
     * Stopping here halts playback when the fragment leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.stop();
        }
    }
}
