/*
 * Binds a list of homework questions to rows built from item_question, showing each question's
 * text, attached media, the student's submitted answer and either the correct answer or the
 * resolution. getView takes the QuestionListItemInfo at the row's position and numbers and labels
 * it through setType. It renders the HTML stem with MxgsaTagHandler and fills the image, video,
 * voice and document containers through ResUtils. For question types 1 and 2 it builds the option
 * grid through setAnswers, which colours the options the student picked. Type 4 rows get the
 * expanded block with score, submitted media and resolution, and every other type gets the compact
 * answer block.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.ResUtils;

import java.util.ArrayList;

/**
 * Keeps the caller's list by reference, so the rows reflect whatever that list holds when the list
 * widget next asks for views.
 */
public class QuestionListAdapter extends BaseAdapter{
    Context context;
    ArrayList<QuestionListItemInfo> arrayList;
    LayoutInflater inflater;
    Activity activity;
    /**
     * Homework state fixed at construction; getView only compares it with COMMON_HOMEWORK_STATE_3
     * to decide whether a type 4 row shows its teacher score.
     */
    int state;
    /**
     * The activity is used for the HTML tag handler, dimension and colour lookups, dp conversion
     * and the option layouts, while context drives the inflater, ResUtils, Glide and the option
     * TextViews.
     */
    public QuestionListAdapter(Activity activity,Context context,ArrayList<QuestionListItemInfo> arrayList,int state){
        this.activity=activity;
        this.context=context;
        this.arrayList=arrayList;
        this.inflater= LayoutInflater.from(context);
        this.state=state;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so an id follows the slot in the list and not a
        // particular question.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is filled on every call, and a layout is inflated only when the list
        // passes no recycled view, so every lookup below runs for each row.
        ViewHolder holder=new ViewHolder();
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_question,null);
        }
        holder.tvType=(TextView)convertView.findViewById(R.id.tv_type);
        holder.tvTitle=(TextView)convertView.findViewById(R.id.tv_title);
        holder.viewImgs=(MultiImageView) convertView.findViewById(R.id.view_images);
        holder.viewVoices=(LinearLayout) convertView.findViewById(R.id.view_voice);
        holder.viewVideos=(LinearLayout) convertView.findViewById(R.id.view_video);
        holder.viewDocs=(LinearLayout) convertView.findViewById(R.id.view_docs);
        holder.viewChooses=(LinearLayout) convertView.findViewById(R.id.view_choose_answers);
        holder.tvAnswer1=(TextView) convertView.findViewById(R.id.tv_answer_submit_type1);
        holder.tvAnswerRight1=(TextView) convertView.findViewById(R.id.tv_answer_right_type1);
        holder.imgIsRight=(ImageView) convertView.findViewById(R.id.img_right_or_wrong_type1);
        holder.tvScore5=(TextView)convertView.findViewById(R.id.tv_score_type5);
        holder.tvAnswer5=(TextView) convertView.findViewById(R.id.tv_answer_submit_type5);
        holder.viewImgsSubmit=(MultiImageView) convertView.findViewById(R.id.view_images_answer_submit_type5);
        holder.viewVideosSubmit=(LinearLayout) convertView.findViewById(R.id.view_video_answer_submit_type5);
        holder.viewVoicesSubmit=(LinearLayout) convertView.findViewById(R.id.view_voice_answer_submit_type5);
        holder.viewDocsSubmit=(LinearLayout) convertView.findViewById(R.id.view_answer_submit_docs_type5);
        holder.tvAnswerResolve5=(TextView) convertView.findViewById(R.id.tv_answer_right_type5);
        holder.viewImgsResolve=(MultiImageView) convertView.findViewById(R.id.view_images_type5);
        holder.viewVideosResolve=(LinearLayout) convertView.findViewById(R.id.view_video_type5);
        holder.viewVoicesResolve=(LinearLayout) convertView.findViewById(R.id.view_voice_type5);
        holder.viewDocsResolve=(LinearLayout) convertView.findViewById(R.id.view_docs_type5);
        holder.viewAnswer=(LinearLayout) convertView.findViewById(R.id.view_answer_type1);
        holder.viewAnswer5=(LinearLayout) convertView.findViewById(R.id.view_answer_type5);
        holder.tvTeacherComment=(TextView)convertView.findViewById(R.id.tv_answer_teacher_type5);
        holder.tvSolve=(TextView)convertView.findViewById(R.id.tv_solve);
        holder.tvComment=(TextView)convertView.findViewById(R.id.tv_comment);
        holder.line1=convertView.findViewById(com.tt.R.id.line1);
        holder.line2=convertView.findViewById(R.id.line2);
        // Every setter below must overwrite or hide what a recycled row showed for its previous
        // question, which is why each branch sets visibility both ways.
        QuestionListItemInfo item=arrayList.get(position);
        setType(holder.tvType,item,position);
        holder.tvTitle.setText(Html.fromHtml(item.getQuestionContent(),null,new MxgsaTagHandler(activity)));
        ResUtils.setImgView(context,holder.viewImgs,item.getResImgList());
        ResUtils.setVideoView(context,holder.viewVideos,item.getResVideoList());
        ResUtils.setVoiceView(context,holder.viewVoices,item.getResAudioList());
        ResUtils.setDocView(context,holder.viewDocs,item.getResDocList());
        // Only types 1 and 2 have options; other types must hide the container, or a recycled row
        // from an earlier choice question would keep showing its options.
        if(item.getQuestionType()==CommonData.QUESTION_TYPE_1||item.getQuestionType()==CommonData.QUESTION_TYPE_2){
            setAnswers(holder.viewChooses,item);
        }else{
            holder.viewChooses.setVisibility(View.GONE);
        }

        // Every type except 4 uses the compact block: submitted text, correct answer and a right
        // or wrong mark.
        if(item.getQuestionType()!=CommonData.QUESTION_TYPE_4){
            holder.tvAnswer1.setText("学生答案："+item.getUserSubmitAnswer().getContent());
            String rightAnswer="";
            // Type 1 lists option signs and other types list option contents; for example, right
            // answers with signs A and C build "A,C," here.
            for(int i=0;i<item.getRightAnswer().size();i++){
                if(item.getQuestionType()==CommonData.QUESTION_TYPE_1){
                    rightAnswer=rightAnswer+item.getRightAnswer().get(i).getSign()+",";
                }else{
                    rightAnswer=rightAnswer+item.getRightAnswer().get(i).getContent()+",";
                }
            }
            // The trailing comma is cut, so "A,C," becomes "A,C"; an empty right-answer list
            // instead shows the text saying the question has no correct answer.
            if(rightAnswer.length()>0){
                rightAnswer=rightAnswer.substring(0,rightAnswer.length()-1);
            }else{
                rightAnswer="该题无正确答案";
            }
            holder.tvAnswerRight1.setText("正确答案："+rightAnswer);
            // An isRight value of exactly 2 selects the dui image, and any other value, including
            // 0 or 1, selects cuo.
            if(item.getUserSubmitAnswer().getIsRight()==2){
                holder.imgIsRight.setImageResource(R.mipmap.dui);
            }else{
                holder.imgIsRight.setImageResource(R.mipmap.cuo);
            }
            // Both blocks are toggled so that a recycled row from the other path does not show
            // both.
            holder.viewAnswer.setVisibility(View.VISIBLE);
            holder.viewAnswer5.setVisibility(View.GONE);
        }else{
            // The score line appears only in COMMON_HOMEWORK_STATE_3; a teacher score of 8 is
            // shown as "8分".
            if(state==CommonData.COMMON_HOMEWORK_STATE_3) {
                holder.tvScore5.setText(item.getTeacherScore()+"分");
                holder.tvScore5.setVisibility(View.VISIBLE);
            }else{
                holder.tvScore5.setVisibility(View.GONE);
            }
            // The student's submitted text and its media go into the submit containers of the
            // expanded block.
            holder.tvAnswer5.setText(item.getUserSubmitAnswer().getContent());
            ResUtils.setImgView(context,holder.viewImgsSubmit,item.getUserSubmitAnswer().getResImgList());
            ResUtils.setVideoView(context,holder.viewVideosSubmit,item.getUserSubmitAnswer().getResVideoList());
            ResUtils.setVoiceView(context,holder.viewVoicesSubmit,item.getUserSubmitAnswer().getResAudioList());
            ResUtils.setDocView(context,holder.viewDocsSubmit,item.getUserSubmitAnswer().getResDocList());

            // The resolution text is shown only when its content is non-empty and is not the
            // literal string "null"; a content of "null" hides the divider, heading and text.
            // getResolve() and its content must not be null, since length() is called on them
            // directly.
            if(item.getResolve().getContent().length()>0&&!item.getResolve().getContent().equals("null")){
                holder.line2.setVisibility(View.VISIBLE);
                holder.tvSolve.setVisibility(View.VISIBLE);
                holder.tvAnswerResolve5.setVisibility(View.VISIBLE);
                holder.tvAnswerResolve5.setText(item.getResolve().getContent());
            }else{
                holder.line2.setVisibility(View.GONE);
                holder.tvSolve.setVisibility(View.GONE);
                holder.tvAnswerResolve5.setVisibility(View.GONE);
            }

            // Resolution media are filled whether or not the resolution text passed the check
            // above.
            ResUtils.setImgView(context,holder.viewImgsResolve,item.getResolve().getResImgList());
            ResUtils.setVideoView(context,holder.viewVideosResolve,item.getResolve().getResVideoList());
            ResUtils.setVoiceView(context,holder.viewVoicesResolve,item.getResolve().getResAudioList());
            ResUtils.setDocView(context,holder.viewDocsResolve,item.getResolve().getResDocList());

            // The divider, comment heading and teacher comment are always hidden on this path.
            holder.line1.setVisibility(View.GONE);
            holder.tvComment.setVisibility(View.GONE);
            holder.tvTeacherComment.setVisibility(View.GONE);

            holder.viewAnswer.setVisibility(View.GONE);
            holder.viewAnswer5.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Numbers the row as position + 1 and adds a type label; position 0 with type 3 gives "1.填空题".
     * Any type other than 1, 2 or 3 falls through to the last label.
     */
    private void setType(TextView tvType,QuestionListItemInfo item,int position) {
        if(item.getQuestionType()==CommonData.QUESTION_TYPE_1) {
            tvType.setText((position+1)+".选择题");
        }else if(item.getQuestionType()==CommonData.QUESTION_TYPE_2){
            tvType.setText((position+1)+".判断题");
        }else if(item.getQuestionType()==CommonData.QUESTION_TYPE_3){
            tvType.setText((position+1)+".填空题");
        }else{
            tvType.setText((position+1)+".简答题");
        }
    }

    /**
     * Both columns are emptied first because a recycled row still holds the option views of its
     * previous question. The container starts hidden and becomes visible only when the option list
     * is non-null and non-empty.
     */
    private void setAnswers(LinearLayout viewChoose,QuestionListItemInfo item){
        LinearLayout leftView=(LinearLayout)viewChoose.findViewById(R.id.view_answers_left);
        LinearLayout rightView=(LinearLayout)viewChoose.findViewById(R.id.view_answers_right);
        leftView.removeAllViews();
        rightView.removeAllViews();
        viewChoose.setVisibility(View.GONE);
        ArrayList<AnswerInfo> AnswerInfoArrayList=item.getAnswerContent();
        if(AnswerInfoArrayList!=null&&AnswerInfoArrayList.size()>0) {
            viewChoose.setVisibility(View.VISIBLE);
            for (int i = 0; i < AnswerInfoArrayList.size(); i++) {
                final AnswerInfo answerInfo = AnswerInfoArrayList.get(i);
                // Each option is a vertical wrapper with 10dp margins on its left, top and right
                // and none at the bottom, holding its text and at most one image.
                LinearLayout answerView=new LinearLayout(activity);
                answerView.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setMargins(DensityUtil.dip2px(activity,10),DensityUtil.dip2px(activity,10),DensityUtil.dip2px(activity,10),0);
                answerView.setLayoutParams(ll);
                TextView textView = new TextView(context);
                textView.setText(TextUtils.concat(answerInfo.getSign() + ".",Html.fromHtml(answerInfo.getContent(),null,new MxgsaTagHandler(activity))));
                // The id is (i + 1) times the number of questions; with 4 questions, options 0 to
                // 3 get ids 4, 8, 12 and 16.
                textView.setId((i + 1) * arrayList.size());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp_10));
                textView.setTextColor(activity.getResources().getColor(com.netease.nim.uikit.R.color.black));
                textView.setBackgroundResource(R.drawable.shape_answer_bg_white);
                LinearLayout.LayoutParams llText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(llText);

                answerView.addView(textView);
                // The image is 200dp high and is added only when the option has at least one
                // image. Only the first image's key is loaded, through Glide with full disk
                // caching and the logo as placeholder.
                ImageView imageView=new ImageView(activity);
                LinearLayout.LayoutParams llImg=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity,200));
                imageView.setLayoutParams(llImg);
                if(answerInfo.getResImgList()!=null&&answerInfo.getResImgList().size()>0){
                    Glide.with(context).load(answerInfo.getResImgList().get(0).getKey()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.logo).into(imageView);
                    answerView.addView(imageView);
                }
                // Options alternate between the two columns: indexes 0 and 2 go left, and 1 and 3
                // go right.
                if (i % 2 == 0) {
                    leftView.addView(answerView);
                } else {
                    rightView.addView(answerView);
                }
                // For type 1 the submission is split on commas and each part is compared with this
                // option's sign. A submission of "A,C" marks options A and C, green when isRight
                // is 2 and red otherwise. The colour therefore follows the whole answer's result
                // and not each option's.
                if (item.getQuestionType() == CommonData.QUESTION_TYPE_1) {
                    String submitAnswer = item.getUserSubmitAnswer().getContent();
                    // An empty submission leaves every option on the white background.
                    if (submitAnswer.length() > 0) {
                        String[] submitAnswers = submitAnswer.split(",");
                        for (int j = 0; j < submitAnswers.length; j++) {
                            if (submitAnswers[j].equals(answerInfo.getSign())) {
                                if (item.getUserSubmitAnswer().getIsRight() == 2) {
                                    textView.setBackgroundResource(R.drawable.shape_answer_bg_green);
                                } else {
                                    textView.setBackgroundResource(R.drawable.shape_answer_bg_red);
                                }
                            }
                        }
                    }
                } else if (item.getQuestionType() == CommonData.QUESTION_TYPE_2) {
                    // For type 2 the whole submission is compared with the option's content rather
                    // than its sign, so at most the options whose content equals it exactly are
                    // coloured.
                    String submitAnswer = item.getUserSubmitAnswer().getContent();
                    if (submitAnswer.length() > 0) {
                        if (submitAnswer.equals(answerInfo.getContent())) {
                            if (item.getUserSubmitAnswer().getIsRight() == 2) {
                                textView.setBackgroundResource(R.drawable.shape_answer_bg_green);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_answer_bg_red);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Groups the row's child views. Fields ending in 1, together with viewAnswer, belong to the
     * compact answer block. Fields ending in 5, together with the Submit and Resolve containers,
     * belong to the expanded block that type 4 uses.
     */
    class ViewHolder {
        TextView tvType;
        TextView tvTitle;
        MultiImageView viewImgs;
        LinearLayout viewVoices;
        LinearLayout viewVideos;
        LinearLayout viewDocs;
        LinearLayout viewChooses;

        TextView tvAnswer1;
        TextView tvAnswerRight1;
        ImageView imgIsRight;
        LinearLayout viewAnswer;
        TextView tvScore5;

        TextView tvAnswer5;
        MultiImageView viewImgsSubmit;
        LinearLayout viewVideosSubmit;
        LinearLayout viewVoicesSubmit;
        LinearLayout viewDocsSubmit;
        TextView tvAnswerResolve5;
        MultiImageView viewImgsResolve;
        LinearLayout viewVideosResolve;
        LinearLayout viewVoicesResolve;
        LinearLayout viewDocsResolve;
        TextView tvTeacherComment;
        TextView tvSolve;
        TextView tvComment;

        LinearLayout viewAnswer5;



        /**
         * getView always hides line1, and it shows line2 only together with a non-empty
         * resolution.
         */
        View line1;
        View line2;
    }
}
