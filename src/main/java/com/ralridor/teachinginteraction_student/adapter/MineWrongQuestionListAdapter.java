/*
 * Renders a student's wrong questions, one row per MineWrongQuestionListItemInfo. Each row shows a
 * numbered type label, the HTML question text, any attached image, video, audio and document
 * resources, the correct answer and the student's own answer. For choice questions, setAnswers
 * builds the option cards in two columns and marks the options the student submitted. The delete
 * area of a row calls deleteWrong, which sends a removal request and recreates the host activity
 * when a response arrives, so the whole list is rebuilt.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.MineWrongQuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.ResUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MineWrongQuestionListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Backing list, held by reference; its order sets both the row positions and the numbers shown
     * in the type label.
     */
    ArrayList<MineWrongQuestionListItemInfo> arrayList;
    /**
     * Used for the HTML tag handler, for building option views and for recreating the screen after
     * a delete.
     */
    Activity activity;

    public MineWrongQuestionListAdapter(Activity activity, Context context,
                                        ArrayList<MineWrongQuestionListItemInfo> arrayList) {
        this.activity = activity;
        this.context = context;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the question, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is filled on every call instead of being kept as the view's tag, so every
        // lookup runs again even for recycled rows.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflation happens only when no recycled view is passed in; a recycled row keeps what
            // the previous item set, so each visible part below is reset on every bind.
            convertView = inflater.inflate(R.layout.item_mine_wrong_question, null);
        }
        holder.tvTyle = (TextView) convertView.findViewById(R.id.tv_type);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tvAnswerSubmit = (TextView) convertView.findViewById(R.id.tv_answer_submit);
        holder.tvAnswerRight = (TextView) convertView.findViewById(R.id.tv_answer_right);
        holder.view = (LinearLayout) convertView.findViewById(R.id.view);
        holder.viewImages = (MultiImageView) convertView.findViewById(R.id.view_images);
        holder.viewVoices = (LinearLayout) convertView.findViewById(R.id.view_voice);
        holder.viewVideos = (LinearLayout) convertView.findViewById(R.id.view_video);
        holder.viewDocs = (LinearLayout) convertView.findViewById(R.id.view_docs);
        holder.viewChooses = (LinearLayout) convertView.findViewById(R.id.view_choose_answers);
        holder.viewDelete = (RelativeLayout) convertView.findViewById(R.id.view_delete);

        final MineWrongQuestionListItemInfo item = arrayList.get(position);

        // Html.fromHtml passes any tag it does not handle itself to the given tag handler.
        holder.tvTitle.setText(Html.fromHtml(item.getQuestionContent(), null, new MxgsaTagHandler(activity)));

        // Hidden first because a recycled row may still show options from an earlier choice
        // question; setAnswers makes the block visible again only when there are options.
        holder.viewChooses.setVisibility(View.GONE);
        // Position 0 with type 1 gives "1. 选择题", because position + 1 is added as numbers before
        // the string is joined; any type other than the first three falls to the last branch.
        if (item.getQuestionType() == CommonData.QUESTION_TYPE_1) {
            holder.tvTyle.setText(position + 1 + ". " + "选择题");
            setAnswers(holder.viewChooses, item);
        } else if (item.getQuestionType() == CommonData.QUESTION_TYPE_2) {
            holder.tvTyle.setText(position + 1 + ". " + "判断题");
        } else if (item.getQuestionType() == CommonData.QUESTION_TYPE_3) {
            holder.tvTyle.setText(position + 1 + ". " + "填空题");
        } else {
            holder.tvTyle.setText(position + 1 + ". " + "简答题");
        }

        ResUtils.setImgView(context, holder.viewImages, item.getResImgList());
        ResUtils.setVideoView(context, holder.viewVideos, item.getResVideoList());
        ResUtils.setVoiceView(context, holder.viewVoices, item.getResAudioList());
        ResUtils.setDocView(context, holder.viewDocs, item.getResDocList());

        // Right answers are joined with commas; signs A and C with contents x and y give "A,C" and
        // "x,y".
        if (item.getRightAnswer() != null && item.getRightAnswer().size() > 0) {
            String answer = "";
            String answerSign = "";
            for (int i = 0; i < item.getRightAnswer().size(); i++) {
                answer = answer + item.getRightAnswer().get(i).getContent() + ",";
                answerSign = answerSign + item.getRightAnswer().get(i).getSign() + ",";
            }
            // Each pass adds a trailing comma, so the last character is cut here.
            if (answer.length() > 0) {
                answer = answer.substring(0, answer.length() - 1);
            }
            if (answerSign.length() > 0) {
                answerSign = answerSign.substring(0, answerSign.length() - 1);
            }
            // Choice questions show the option signs, and every other type shows the answer
            // content.
            if (item.getQuestionType() == CommonData.QUESTION_TYPE_1) {
                holder.tvAnswerRight.setText("正确答案：" + answerSign);
            } else {
                holder.tvAnswerRight.setText("正确答案：" + answer);
            }
        } else {
            holder.tvAnswerRight.setText("正确答案：该题无正确答案");
        }

        // A missing answer object, null content and an empty string all show the "未填写" text.
        if (item.getUserSubmitAnswer() != null && item.getUserSubmitAnswer().getContent() != null &&
                item.getUserSubmitAnswer().getContent().length() > 0) {
            holder.tvAnswerSubmit.setText("我的答案：" + item.getUserSubmitAnswer().getContent());
        } else {
            holder.tvAnswerSubmit.setText("我的答案：未填写");
        }

        // The listener is set again on every bind, so a recycled row deletes the item it now shows
        // and not an earlier one.
        holder.viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWrong(item);
            }
        });

        return convertView;
    }

    /**
     * Fills the left and right option columns inside the choices block with one card per option
     * and turns submitted options green.
     */
    private void setAnswers(LinearLayout viewChoose, MineWrongQuestionListItemInfo item) {
        LinearLayout leftView = (LinearLayout) viewChoose.findViewById(R.id.view_answers_left);
        LinearLayout rightView = (LinearLayout) viewChoose.findViewById(R.id.view_answers_right);

        // Both columns are cleared because the row is reused; without this, cards from earlier
        // binds would pile up.
        leftView.removeAllViews();
        rightView.removeAllViews();

        ArrayList<AnswerInfo> AnswerInfoArrayList = item.getAnswerContent();

        // With no options the method returns before the block is made visible, so it stays hidden
        // from getView.
        if (AnswerInfoArrayList == null || AnswerInfoArrayList.size() <= 0) {
            return;
        }

        viewChoose.setVisibility(View.VISIBLE);

        for (int i = 0; i < AnswerInfoArrayList.size(); i++) {
            AnswerInfo answerInfo = AnswerInfoArrayList.get(i);

            LinearLayout answerView = new LinearLayout(activity);
            answerView.setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; each card gets 10dp margins on the
            // left, top and right and none below.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-1, -2);
            ll.setMargins(DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 10), 0);
            answerView.setLayoutParams(ll);

            TextView textView = new TextView(context);

            // Sign B with content "x" shows "B." followed by the rendered content.
            textView.setText(TextUtils.concat(answerInfo.getSign() + ".", Html.fromHtml(
                    answerInfo.getContent(), null, new MxgsaTagHandler(activity))));

            // Option index 2 in a list of 5 questions gets id (2 + 1) * 5 = 15.
            textView.setId((i + 1) * arrayList.size());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp_10));
            textView.setTextColor(activity.getResources().getColor(com.netease.nim.uikit.R.color.black));
            textView.setBackgroundResource(R.drawable.shape_answer_bg_white);
            LinearLayout.LayoutParams llText = new LinearLayout.LayoutParams(-1, -2);
            textView.setLayoutParams(llText);
            answerView.addView(textView);

            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams llImg = new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(activity, 200));
            imageView.setLayoutParams(llImg);

            // Only the first image of an option is loaded, into a 200dp-high view, and the view is
            // added only when an image exists.
            if (answerInfo.getResImgList() != null && answerInfo.getResImgList().size() > 0) {
                Glide.with(context).load(answerInfo.getResImgList().get(0).getKey())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.mipmap.logo).into(imageView);
                answerView.addView(imageView);
            }


            // Even indexes go left and odd indexes go right, so options 0 and 2 form one column
            // and 1 and 3 the other.
            if (i % 2 == 0) {
                leftView.addView(answerView);
            } else {
                rightView.addView(answerView);
            }

            // Highlight the options the user picked
            String submitAnswer = item.getUserSubmitAnswer() != null ? item.getUserSubmitAnswer().getContent() : null;
            // A submitted answer of "A,C" is split into "A" and "C", and each part is compared
            // exactly with the sign, so options A and C turn green.
            if (submitAnswer != null && submitAnswer.length() > 0) {
                String[] submitAnswers = submitAnswer.split(",");
                for (int j = 0; j < submitAnswers.length; j++) {
                    if (submitAnswers[j].equals(answerInfo.getSign())) {
                        textView.setBackgroundResource(R.drawable.shape_answer_bg_green);
                    }
                }
            }
        }
    }

    /**
     * Holds the row's subviews for a single getView call.
     */
    class ViewHolder {
        LinearLayout viewChooses;
        TextView tvTyle, tvTitle, tvAnswerSubmit, tvAnswerRight;
        LinearLayout view;
        MultiImageView viewImages;
        LinearLayout viewVoices, viewVideos, viewDocs;
        RelativeLayout viewDelete;
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread; onNext
     * recreates the activity, which reloads the list.
     */
    private void deleteWrong(final MineWrongQuestionListItemInfo item) {
        RetrofitUtils.getInstance().getApi().delWrongQuestion(item.getWrongQuestionId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                activity.recreate();
            }
        });
    }
}
