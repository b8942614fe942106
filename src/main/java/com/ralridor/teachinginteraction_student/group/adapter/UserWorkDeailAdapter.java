/*
 * Renders one student's graded homework as a RecyclerView list. Position 0 is a header that shows
 * the comment passed to the constructor, and each later position shows one question from the
 * inherited datas list at index position minus one. getItemViewType maps the question's numeric
 * type code to a view type, and onCreateViewHolder inflates the header layout for type 0 and one
 * shared question layout for every other type. onBindViewHolder first calls initData to fill three
 * attachment containers, then builds the answer rows for that question type. Holders are recycled,
 * so every container is cleared before new child views are added.
 */
package com.ralridor.teachinginteraction_student.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.HomeWorkDetail;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.main.adapter.BaseRecycleViewAdapter;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.QuestionContent;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * datas is not declared here, so it comes from BaseRecycleViewAdapter. The single header row is
 * why getItemCount adds one and why both binding and type lookup subtract one from the position.
 */
public class UserWorkDeailAdapter extends BaseRecycleViewAdapter {
    /**
     * TYPE_HEAD must stay 0, because onCreateViewHolder tests viewType against the literal 0
     * rather than this constant.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_JUDGE = 2;
    public static final int TYPE_FILL = 3;
    public static final int TYPE_ANSWER = 4;
    /**
     * TYPE_SCIENCE is also the fallback that getItemViewType returns for any question type code
     * other than 1 to 4.
     */
    public static final int TYPE_SCIENCE = 5;
    private Context context;
    /**
     * Used only to build the month-day part of the science report title through
     * TimeUtils.getMonthDay.
     */
    private long pushTime;
    private String comment;
    /**
     * Passed to every QuestionContent.setVoiceView call, so audio in the question, the submitted
     * answer and the resolve all report to this one listener.
     */
    private QuestionContent.OnItemPlayer onItemPlayer;

    public UserWorkDeailAdapter(Context context, long pushTime, String comment, QuestionContent.OnItemPlayer onItemPlayer) {
        this.context = context;
        this.comment = comment;
        this.onItemPlayer = onItemPlayer;
        this.pushTime = pushTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0, including an unexpected one, gets the work_show2 layout and
        // a UserWorkDeailViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_commend, parent, false);
            viewHolder = new HeaderViewHolder(headView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_show2, parent, false);
            viewHolder = new UserWorkDeailViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            // This cast holds because onCreateViewHolder built a HeaderViewHolder for the same
            // view type 0.
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.content.setText(comment);
        } else {
            final UserWorkDeailViewHolder viewHolder = (UserWorkDeailViewHolder) holder;
            // Subtracting one skips the header. For example, position 3 binds datas.get(2), the
            // third question.
            HomeWorkDetail.DataBean.QuestionListBean questionListBean = (HomeWorkDetail.DataBean.QuestionListBean) datas.get(position - 1);
          // initData clears and fills questionType, answerType and rightAnswer itself. The two
          // containers cleared next are filled only by the type switch below.
          initData(questionListBean, viewHolder);
            // A recycled holder still carries the option views of the question it showed before.
            // Without these clears, rows would pile up on each rebind.
            viewHolder.view_choose_answers.removeAllViews();
            viewHolder.answerContent.removeAllViews();
            if (!TextUtils.isEmpty(questionListBean.getQuestionContent())) {
                // Question text is parsed as HTML with the custom tag handler. Empty content
                // clears the view.
                viewHolder.user_show_content.setText(Html.fromHtml(questionListBean.getQuestionContent(), null, new MxgsaTagHandler(context)));
            } else {
                viewHolder.user_show_content.setText("");
            }
            // Reset before the switch so that a science question, or a question with an empty
            // right-answer list, does not keep the previous question's correct-answer line.
            viewHolder.user_answer_content_id.setText("");
            switch (getItemViewType(position)) {
                case TYPE_SCIENCE:
                    // Position doubles as the question number because the header takes position 0.
                    // For example, the second question, at position 2, is titled "2." followed by
                    // the month-day of pushTime.
                    viewHolder.type.setText(position + "." + TimeUtils.getMonthDay(pushTime) + "科学小报");
                    break;
                case TYPE_SINGLE:
                    viewHolder.type.setText(position + ".选择题");
                    // Options are laid out in two vertical columns placed side by side in the
                    // horizontal container.
                    viewHolder.view_choose_answers.setOrientation(LinearLayout.HORIZONTAL);
                    // Width 0 with weight 1 gives each of the two columns half of the row width.
                    // Both columns share this one params object.
                    LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    LinearLayout leftView = new LinearLayout(context);
                    leftView.setOrientation(LinearLayout.VERTICAL);
                    leftView.setLayoutParams(layoutParams22);
                    leftView.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);
                    LinearLayout rightView = new LinearLayout(context);
                    rightView.setOrientation(LinearLayout.VERTICAL);
                    rightView.setLayoutParams(layoutParams22);
                    rightView.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
                    // Each option adds a text row and an image view. The image view only gets a
                    // size and content when the option has at least one image, and otherwise it is
                    // added empty.
                    for (int i = 0; i < questionListBean.getAnswerContent().size(); i++) {
                        TextView textView = new TextView(context);
                        ImageView imageView = new ImageView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        textView.setText(Html.fromHtml(questionListBean.getAnswerContent().get(i).getSign() + "." + questionListBean.getAnswerContent().get(i).getContent(), null, new MxgsaTagHandler(context)));
                        // An option counts as chosen when its sign appears anywhere in the
                        // submitted content string. A submission of "AC" therefore highlights both
                        // A and C. A chosen option is green when getIsRight() is 2 and red for any
                        // other value.
                        if (questionListBean.getUserSubmitAnswer().getContent().contains(questionListBean.getAnswerContent().get(i).getSign())) {
                            textView.setTextColor(context.getResources().getColor(com.just.library.R.color.white));
                            if (questionListBean.getUserSubmitAnswer().getIsRight() == 2) {
                                textView.setBackgroundResource(R.drawable.shape_green);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_red);
                            }
                        } else {
                            textView.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                            textView.setBackgroundResource(R.drawable.shape_bg_white);
                        }
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        // Text rows are 50dp tall and option images 200dp tall, and both have a
                        // 10dp top margin.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 200));
                        layoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                        layoutParams2.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                        textView.setLayoutParams(layoutParams);
                        if (questionListBean.getAnswerContent().get(i).getResInfo().getResImgList().size() > 0){
                            // Only the first image of an option is loaded, through Glide, into its
                            // image view.
                            Glide.with(context).load(questionListBean.getAnswerContent().get(i).getResInfo().getResImgList().get(0).getKey()).into(imageView);
                            imageView.setLayoutParams(layoutParams2);
                        }
                        // Even indexes go to the left column and odd indexes to the right. With
                        // options A, B, C and D, A and C stack on the left and B and D on the
                        // right.
                        if (i % 2 == 0) {
                            leftView.addView(textView);
                            leftView.addView(imageView);
                        } else {
                            rightView.addView(textView);
                            rightView.addView(imageView);
                        }
                    }
                    viewHolder.view_choose_answers.addView(leftView);
                    viewHolder.view_choose_answers.addView(rightView);
                    // The signs of all right answers are joined in list order, so right answers A
                    // and C give "AC". The line is set only when the joined text is not empty.
                    if (questionListBean.getRightAnswer().size()>0){
                        String answer = "";
                        for (HomeWorkDetail.DataBean.QuestionListBean.RightAnswerBean mRightAnswer : questionListBean.getRightAnswer()) {
                            answer += mRightAnswer.getSign();
                        }
                        if (!TextUtils.isEmpty(answer)){
                            viewHolder.user_answer_content_id.setText("正确答案:  " + answer);
                        }
                    }
                    break;
                case TYPE_ANSWER:
                    // For short-answer questions the correct-answer line is hidden. The reference
                    // answer is shown in answerContent instead.
                    viewHolder.user_answer_content_id.setVisibility(View.GONE);
                    viewHolder.type.setText(position + ".简答题");
                    TextView textSee = new TextView(context);
                    TextView textRight = new TextView(context);
                    textSee.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textRight.setTextColor(context.getResources().getColor(R.color.red));
                    // An empty submission still shows the label with nothing after it.
                    textSee.setText(TextUtils.isEmpty(questionListBean.getUserSubmitAnswer().getContent()) ? "我的答案:  " : "我的答案:  " + questionListBean.getUserSubmitAnswer().getContent());
                    // Without a resolve, textRight keeps no text but is still added below.
                    if (questionListBean.getResolve()!=null){
                        textRight.setText(TextUtils.isEmpty(questionListBean.getResolve().getContent()) ? "题目答案:  " : "题目答案:  " + questionListBean.getResolve().getContent());
                    }
                    textSee.setBackgroundColor(context.getResources().getColor(R.color.grayish));
                    textRight.setBackgroundColor(context.getResources().getColor(R.color.grayish));
                    // Params1 is shared by both text views, so both get full width, wrap-content
                    // height and a 10dp top margin.
                    LinearLayout.LayoutParams Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    Params1.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                    textSee.setPadding(DensityUtil.dip2px(context, 10),DensityUtil.dip2px(context, 10),0,DensityUtil.dip2px(context, 10));
                    textRight.setPadding(DensityUtil.dip2px(context, 10),DensityUtil.dip2px(context, 10),0,DensityUtil.dip2px(context, 10));
                    textSee.setLayoutParams(Params1);
                    textRight.setLayoutParams(Params1);
                    viewHolder.view_choose_answers.addView(textSee);
                    viewHolder.answerContent.addView(textRight);
                    break;
                case TYPE_FILL:
                    viewHolder.type.setText(position + ".填空题");
                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    // The fill-in answer is shown as plain text with no HTML parsing, in a row of
                    // fixed 30dp height.
                    textView.setText("我的答案:  " + questionListBean.getUserSubmitAnswer().getContent());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 30));
                    layoutParams.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 0, 0);
                    textView.setLayoutParams(layoutParams);
                    viewHolder.view_choose_answers.addView(textView);
                    if (questionListBean.getRightAnswer().size()>0){
                        // Only the content of the first right answer is shown, even when the list
                        // holds more.
                        viewHolder.user_answer_content_id.setText("正确答案:  " + questionListBean.getRightAnswer().get(0).getContent());
                    }
                    break;
                case TYPE_JUDGE:
                    viewHolder.type.setText(position + ".判断题");
                    for (int i = 0; i < questionListBean.getAnswerContent().size(); i++) {
                        TextView textView1 = new TextView(context);
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        textView1.setText(questionListBean.getAnswerContent().get(i).getSign() + "." + questionListBean.getAnswerContent().get(i).getContent());
                        // Unlike the choice case, a judge option is matched by exact equality
                        // between the submitted content and the option's content, not by its sign.
                        // A submission that equals no option's text highlights nothing.
                        if (questionListBean.getUserSubmitAnswer().getContent().equals(questionListBean.getAnswerContent().get(i).getContent())){
                            textView1.setTextColor(context.getResources().getColor(com.just.library.R.color.white));
                            if (questionListBean.getUserSubmitAnswer().getIsRight() == 2) {
                                textView1.setBackgroundResource(R.drawable.shape_green);
                            } else {
                                textView1.setBackgroundResource(R.drawable.shape_red);
                            }
                        }else {
                            textView1.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                            textView1.setBackgroundResource(R.drawable.shape_bg_white);
                        }
                        textView1.setGravity(Gravity.CENTER_VERTICAL);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
                        layoutParams1.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                        textView1.setLayoutParams(layoutParams1);
                        viewHolder.view_choose_answers.addView(textView1);
                    }
                    if (questionListBean.getRightAnswer().size()>0){
                        // For judge questions the correct answer is shown as the sign of the first
                        // right answer.
                        viewHolder.user_answer_content_id.setText("正确答案:  " + questionListBean.getRightAnswer().get(0).getSign());
                    }
                    break;
            }
        }
    }

    /**
     * Fills three containers in turn: question attachments into questionType, the submitted
     * answer's into answerType, and the resolve's into rightAnswer. In each group the else-if
     * chain shows one media kind only, in the order images, audio, video, document. Every image is
     * passed on, but only the first audio, video or document item is used. Each QuestionContent
     * call gets true as its last argument.
     */
    private void initData(HomeWorkDetail.DataBean.QuestionListBean questionListBean, UserWorkDeailViewHolder viewHolder) {
        // All three containers are cleared up front. This also leaves rightAnswer empty when the
        // method returns early for a missing resolve.
        viewHolder.questionType.removeAllViews();
        viewHolder.answerType.removeAllViews();
        viewHolder.rightAnswer.removeAllViews();
        if (questionListBean.getResInfo().getResImgList().size()>0){
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < questionListBean.getResInfo().getResImgList().size(); i++) {
                photos.add(questionListBean.getResInfo().getResImgList().get(i).getKey());
            }
            // The image list keeps the server order of the keys, so setImgView receives them in
            // that order.
            QuestionContent.setImgView(context, viewHolder.questionType, photos, true);
        }else if (questionListBean.getResInfo().getResAudioList().size()>0){
            String path = questionListBean.getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, viewHolder.questionType, path, onItemPlayer, true);
        }else if (questionListBean.getResInfo().getResVideoList().size()>0) {
            String key = questionListBean.getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, viewHolder.questionType, key, true);
        }else if (questionListBean.getResInfo().getResDocList().size()>0) {
            String key = questionListBean.getResInfo().getResDocList().get(0).getKey();
            String name = questionListBean.getResInfo().getResDocList().get(0).getOriginalName();
            // Document attachments pass both the original file name and the key, so the view can
            // show the name while using the key.
            QuestionContent.setDocView(context, viewHolder.questionType, name, key, true);
        }
        //提交答案
        if (questionListBean.getUserSubmitAnswer().getResInfo().getResImgList().size()>0){
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < questionListBean.getUserSubmitAnswer().getResInfo().getResImgList().size(); i++) {
                photos.add(questionListBean.getUserSubmitAnswer().getResInfo().getResImgList().get(i).getKey());
            }
            QuestionContent.setImgView(context, viewHolder.answerType, photos, true);
        }else if (questionListBean.getUserSubmitAnswer().getResInfo().getResAudioList().size()>0){
            String path = questionListBean.getUserSubmitAnswer().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, viewHolder.answerType, path, onItemPlayer, true);
        }else if (questionListBean.getUserSubmitAnswer().getResInfo().getResVideoList().size()>0) {
            String key = questionListBean.getUserSubmitAnswer().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, viewHolder.answerType, key, true);
        }else if (questionListBean.getUserSubmitAnswer().getResInfo().getResDocList().size()>0) {
             String key = questionListBean.getUserSubmitAnswer().getResInfo().getResDocList().get(0).getKey();
            String name = questionListBean.getUserSubmitAnswer().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(context, viewHolder.answerType, name, key, true);
        }
        //题目答案
        if (questionListBean.getResolve() == null) {
            return;
        }
        if (questionListBean.getResolve().getResInfo().getResImgList().size()>0){
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < questionListBean.getResolve().getResInfo().getResImgList().size(); i++) {
                photos.add(questionListBean.getResolve().getResInfo().getResImgList().get(i).getKey());
            }
            QuestionContent.setImgView(context, viewHolder.rightAnswer, photos, true);
        }else if (questionListBean.getResolve().getResInfo().getResAudioList().size()>0){
            String path = questionListBean.getResolve().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, viewHolder.rightAnswer, path, onItemPlayer, true);
        }else if (questionListBean.getResolve().getResInfo().getResVideoList().size()>0) {
            String key = questionListBean.getResolve().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, viewHolder.rightAnswer, key, true);
        }else if (questionListBean.getResolve().getResInfo().getResDocList().size()>0) {
            String key = questionListBean.getResolve().getResInfo().getResDocList().get(0).getKey();
            String name = questionListBean.getResolve().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(context, viewHolder.rightAnswer, name, key, true);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty datas list still yields one item, the header
        // alone.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // fixCount is the header offset, the same 1 that onBindViewHolder subtracts.
        int fixCount = 1;
        int type = TYPE_HEAD;
        if (position == 0) {
            return type;
        } else {
            HomeWorkDetail.DataBean.QuestionListBean questionListBean = (HomeWorkDetail.DataBean.QuestionListBean) datas.get(position - fixCount);
            // For example, type code 4 gives TYPE_ANSWER, while a code of 0 or 7 falls to the
            // default and is shown as a science report.
            switch (questionListBean.getQuestionType()) {
                case 1://选择题
                    type = TYPE_SINGLE;
                    break;
                case 2://判断题
                    type = TYPE_JUDGE;
                    break;
                case 3://填空题
                    type = TYPE_FILL;
                    break;
                case 4://简答题
                    type = TYPE_ANSWER;
                    break;
                default://默认
                    type = TYPE_SCIENCE;
                    break;
            }
            return type;
        }
    }

    /**
     * Holds the work_show2 views shared by all question types. Which of them are filled depends on
     * the view type chosen in onBindViewHolder.
     */
    public class UserWorkDeailViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView user_show_content;
        private LinearLayout view_choose_answers;
        private TextView user_answer_content_id;
        /**
         * questionType, answerType and rightAnswer receive the attachment views that initData
         * builds for the question, the submitted answer and the resolve.
         */
        private LinearLayout questionType;
        private LinearLayout answerType;
        /**
         * answerContent is filled only for short-answer questions, with the reference answer text.
         */
        private LinearLayout answerContent;
        private LinearLayout rightAnswer;

        public UserWorkDeailViewHolder(View itemView) {
            super(itemView);
              type = itemView.findViewById(R.id.question_type_id);
              user_show_content = itemView.findViewById(R.id.user_show_content);
              view_choose_answers = itemView.findViewById(R.id.view_choose_answers);
              user_answer_content_id = itemView.findViewById(R.id.user_answer_content_id);
              questionType = itemView.findViewById(R.id.student_deail_questionType);
              answerType = itemView.findViewById(R.id.student_deail_my_answer_id);
              answerContent = itemView.findViewById(R.id.answer_content_id);
              rightAnswer = itemView.findViewById(R.id.student_deail_rightAnswer_id);
        }
    }

    /**
     * Holder for the head_commend layout. Its single text view shows the comment string given to
     * the adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView content;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.remark_content_id);
        }
    }
}
