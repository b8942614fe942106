/*
 * Shows a list of shared homework answers, one row per question plus a footer row at the end.
 * getItemViewType maps each item's question type to a view type, and onCreateViewHolder inflates
 * the row or footer layout for it. The view holder inflates a stub and caches its views once.
 * onBindViewHolder fills the teacher header, question text and counts, and initData adds
 * attachment views for the question, the submitted answer and the resolve. It then clears and
 * rebuilds the option and answer views in a layout chosen by the holder's type. Tapping a row
 * reports its position to a listener, and tapping the like and comment area opens a details
 * screen.
 */
package com.ralridor.teachinginteraction_student.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.HomeWorkShow;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.main.adapter.BaseRecycleViewAdapter;
import com.ralridor.teachinginteraction_student.mynews.activity.DataDetailsActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.ExpandTextView;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.QuestionContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose data rows come from the datas list inherited from BaseRecycleViewAdapter; each
 * entry is cast to HomeWorkShow.DataBean.ItemsBean, so the list must hold only that type.
 */
public class HomeWorkShowAdapter extends BaseRecycleViewAdapter {
    /**
     * Row-click callback; onBindViewHolder calls it without a null check, so set it before rows
     * can be tapped.
     */
    private OnItemListening onItemListening;
    /**
     * Passed unchanged to QuestionContent.setVoiceView for every audio attachment, in the
     * question, answer and resolve sections alike.
     */
    private QuestionContent.OnItemPlayer onItemPlayer;
    /**
     * Only forwarded as the "discussId" extra when the details activity is started.
     */
    private String discussId;
    /**
     * Used to build the option views, to load images through Glide, to resolve colors and to start
     * the details activity.
     */
    private Context context;
    /**
     * View types 1 to 4 mirror question types 1 to 4 in getItemViewType; TYPE_FOOTVIEW is used
     * only for the extra last position.
     */
    public static final int TYPE_SINGLE = 0x1;//单选题
    public static final int TYPE_JUDGE = 0x2;//判断题
    public static final int TYPE_FILL = 0x3;//填空题
    public static final int TYPE_ANSWER = 0x4;//简答题
    public static final int TYPE_FOOTVIEW = 0x5;//底部加载更多

    /**
     * The listener is set separately through setOnItemListening, not here.
     */
    public HomeWorkShowAdapter(Context context, String discussId, QuestionContent.OnItemPlayer onItemPlayer) {
        this.context = context;
        this.onItemPlayer = onItemPlayer;
        this.discussId = discussId;
    }

    /**
     * Replaces any earlier listener; the newest one gets every later click.
     */
    public void setOnItemListening(OnItemListening onItemListening) {
        this.onItemListening = onItemListening;
    }

    /**
     * The footer gets the small more_item layout, and every other type, including the 0 returned
     * for unknown question types, gets the full homework_show_item layout. The inflate calls pass
     * false for attachToRoot because RecyclerView attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item, parent, false);
            RecyclerView.ViewHolder homeWorkShowViewHolder = new HomeWorkShowViewHolder(view, viewType);
            return homeWorkShowViewHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_show_item, parent, false);
        RecyclerView.ViewHolder homeWorkShowViewHolder = new HomeWorkShowViewHolder(view, viewType);
        return homeWorkShowViewHolder;
    }

    /**
     * Binds data rows when position is below datas.size(); the single position equal to
     * datas.size() is the footer.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder creates only HomeWorkShowViewHolder
        // instances.
        HomeWorkShowViewHolder homeWorkShowViewHolder = (HomeWorkShowViewHolder) holder;
        if (position < datas.size()) {
            // The listener gets the position captured at bind time, so it can be stale if items
            // move without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListening.onItemListener(position);
                }
            });

            // Read only after the bounds check above, so the footer position never reaches
            // datas.get.
            HomeWorkShow.DataBean.ItemsBean itemsBean = (HomeWorkShow.DataBean.ItemsBean) datas.get(position);

            // Opens DataDetailsActivity with type 2, the whole item and the discussion id as
            // extras. Passing the bean through putExtra means ItemsBean must be Serializable or
            // Parcelable.
            homeWorkShowViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DataDetailsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("info", itemsBean);
                    intent.putExtra("discussId", discussId);
                    context.startActivity(intent);
                }
            });

            //头像
            if (!TextUtils.isEmpty(itemsBean.getTeacherHeadUrl())) {
                // With a non-empty URL, loads the avatar cropped to a circle by
                // GlideCircleTransform, caching on disk and showing white while it loads.
                Glide.with(context)
                        .load(itemsBean.getTeacherHeadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.color_white)
                        .transform(new GlideCircleTransform(context))
                        .into(homeWorkShowViewHolder.teacher_head);//加载图片
            } else {
                // Holders are reused, so the default image is set explicitly; otherwise the
                // previous item's avatar would stay.
                homeWorkShowViewHolder.teacher_head.setImageResource(R.mipmap.img);
            }
            //昵称
            if (!TextUtils.isEmpty(itemsBean.getTeacherName())) {
                // Each text field is set in both branches, so a recycled row never keeps the
                // previous item's text.
                homeWorkShowViewHolder.teacher_name.setText(itemsBean.getTeacherName());
            } else {
                homeWorkShowViewHolder.teacher_name.setText("");
            }
            //分享说明
            if (!TextUtils.isEmpty(itemsBean.getShareTips())) {
                homeWorkShowViewHolder.share_tips.setText(itemsBean.getShareTips());
            } else {
                homeWorkShowViewHolder.share_tips.setText("");
            }

            //更新时间
            homeWorkShowViewHolder.time.setText(MyDate.getTime(itemsBean.getInDate()));

            //点赞数量、评论数量
            homeWorkShowViewHolder.dianZan.setText("" + itemsBean.getClickLikeCount());
            // Concatenating with "" turns the int into a String; passing a bare int to setText
            // would be taken as a string resource id.
            homeWorkShowViewHolder.pingLun.setText("" + itemsBean.getCommentCount());

            //题目内容
            if (!TextUtils.isEmpty(itemsBean.getQuestionInfo().getQuestionContent()) && !"null".equals(itemsBean.getQuestionInfo().getQuestionContent())) {
                // Content that is empty or the literal text "null" is blanked. Otherwise it is
                // parsed as HTML, and MxgsaTagHandler handles any tags the framework parser does
                // not know.
                homeWorkShowViewHolder.questionContent.setText(Html.fromHtml(itemsBean.getQuestionInfo().getQuestionContent(),null, new MxgsaTagHandler(context)));
            } else {
                homeWorkShowViewHolder.questionContent.setText("");
            }

            //作业名称
            if (!TextUtils.isEmpty(itemsBean.getHomeworkName())) {
                homeWorkShowViewHolder.homework_name.setText(itemsBean.getHomeworkName());
            } else {
                homeWorkShowViewHolder.homework_name.setText("");
            }

            //学生姓名
            if (!TextUtils.isEmpty(itemsBean.getStudentName())) {
                homeWorkShowViewHolder.student_name.setText(itemsBean.getStudentName());
            } else {
                homeWorkShowViewHolder.student_name.setText("");
            }

            // Fills the three attachment areas before the switch rebuilds the option area, so both
            // depend only on the current item.
            initData(itemsBean, homeWorkShowViewHolder);

            // Dynamic views from a previous bind are removed, and the correct-answer label is
            // cleared, so each case starts from an empty area.
            homeWorkShowViewHolder.linearLayout1.removeAllViews();
            homeWorkShowViewHolder.linearLayout2.removeAllViews();
            homeWorkShowViewHolder.answer_content_id.setText("");

            // viewType was fixed when the holder was created. RecyclerView only reuses a holder
            // for the same view type, so it always matches this item's question type.
            switch (homeWorkShowViewHolder.viewType) {
                case TYPE_SINGLE://单选题  choose
                    // Joins the signs of all right answers in list order, for example signs A and
                    // C give "AC". The label is set only if the result is non-empty.
                    String num = "";
                    if (itemsBean.getQuestionInfo().getRightAnswer().size() > 0) {
                        for (HomeWorkShow.DataBean.ItemsBean.QuestionInfoBean.RightAnswerBean rightAnswerBean : itemsBean.getQuestionInfo().getRightAnswer()) {
                            num = num + rightAnswerBean.getSign();
                        }
                        if (!TextUtils.isEmpty(num)) {
                            homeWorkShowViewHolder.answer_content_id.setText("正确答案:  " + num);
                        }
                    }

                    // Builds two side-by-side columns of equal width, each with zero width and
                    // weight 1, with 10dp padding on the inner sides.
                    homeWorkShowViewHolder.linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    LinearLayout linearLayout3 = new LinearLayout(context);
                    linearLayout3.setOrientation(LinearLayout.VERTICAL);
                    linearLayout3.setLayoutParams(linearLayoutParams1);
                    linearLayout3.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);
                    LinearLayout linearLayout4 = new LinearLayout(context);
                    linearLayout4.setOrientation(LinearLayout.VERTICAL);
                    linearLayout4.setLayoutParams(linearLayoutParams1);
                    linearLayout4.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
                    // Options alternate between columns by index. With options A, B, C and D,
                    // indexes 0 and 2 (A, C) go left and indexes 1 and 3 (B, D) go right.
                    for (int i = 0; i < itemsBean.getQuestionInfo().getAnswerContent().size(); i++) {
                        TextView textView = new TextView(context);
                        ImageView imageView = new ImageView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        // The option's sign and content are joined with a dot and parsed as HTML,
                        // so the content may carry markup.
                        textView.setText(Html.fromHtml(itemsBean.getQuestionInfo().getAnswerContent().get(i).getSign() + "." +itemsBean.getQuestionInfo().getAnswerContent().get(i).getContent(),null, new MxgsaTagHandler(context)));
                        // Uses a substring test on the option's sign, so a submitted "AC"
                        // highlights both A and C. Chosen options get white text on green when
                        // getIsRight() is 2, and on red for any other value.
                        if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getContent().contains(itemsBean.getQuestionInfo().getAnswerContent().get(i).getSign())) {//我的答案
                            textView.setTextColor(context.getResources().getColor(com.just.library.R.color.white));
                            if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getIsRight() == 2) {
                                textView.setBackgroundResource(R.drawable.shape_green);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_red);
                            }
                        } else {
                            // Options the student did not choose are drawn with the neutral color
                            // on a white background.
                            textView.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                            textView.setBackgroundResource(R.drawable.shape_bg_white);
                        }
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        // Each option text row is 50dp tall, and its image is 200dp tall; both use
                        // a 10dp top margin and full width.
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 200));
                        linearLayoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                        layoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                        textView.setLayoutParams(linearLayoutParams);

                        // Only the first image in the option's image list is loaded.
                        if (itemsBean.getQuestionInfo().getAnswerContent().get(i).getResInfo().getResImgList().size() > 0) {
                            Glide.with(context).load(itemsBean.getQuestionInfo().getAnswerContent().get(i).getResInfo().getResImgList().get(0).getKey()).into(imageView);
                            imageView.setLayoutParams(layoutParams);
                        }

                        if (i % 2 == 0) {
                            linearLayout3.addView(textView);
                        } else {
                            linearLayout4.addView(textView);
                        }
                        // Each image goes into the same column right after its option text,
                        // keeping the pair together.
                        if (itemsBean.getQuestionInfo().getAnswerContent().get(i).getResInfo().getResImgList().size() > 0) {
                            (i % 2 == 0 ? linearLayout3 : linearLayout4).addView(imageView);
                        }
                    }
                    homeWorkShowViewHolder.linearLayout1.addView(linearLayout3);
                    homeWorkShowViewHolder.linearLayout1.addView(linearLayout4);
                    break;
                case TYPE_JUDGE://判断题
                    // Only the sign of the first right answer is shown, even if the list holds
                    // more.
                    if (itemsBean.getQuestionInfo().getRightAnswer().size() > 0) {
                        homeWorkShowViewHolder.answer_content_id.setText("正确答案:  " + itemsBean.getQuestionInfo().getRightAnswer().get(0).getSign());
                    }
                    // Judge options are stacked in one column inside linearLayout1, without HTML
                    // parsing and without images.
                    for (int i = 0; i < itemsBean.getQuestionInfo().getAnswerContent().size(); i++) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        textView.setText(itemsBean.getQuestionInfo().getAnswerContent().get(i).getSign() + "." +
                                itemsBean.getQuestionInfo().getAnswerContent().get(i).getContent());
                        // Unlike single choice, the match here is exact equality with the option's
                        // content, not containment of its sign.
                        if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getContent().equals(itemsBean.getQuestionInfo().getAnswerContent().get(i).getContent())) {//我的答案
                            textView.setTextColor(context.getResources().getColor(com.just.library.R.color.white));
                            if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getIsRight() == 2) {
                                textView.setBackgroundResource(R.drawable.shape_green);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_red);
                            }
                        } else {
                            textView.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                            textView.setBackgroundResource(R.drawable.shape_bg_white);
                        }
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
                        linearLayoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                        textView.setLayoutParams(linearLayoutParams);
                        homeWorkShowViewHolder.linearLayout1.addView(textView);
                    }
                    break;
                case TYPE_FILL://填空题
                    // Shows the submitted text in one 30dp row with 10dp left and top margins; no
                    // option list is built.
                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textView.setText("我的答案:  " + itemsBean.getQuestionInfo().getUserSubmitAnswer().getContent());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 30));
                    layoutParams.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 0, 0);
                    textView.setLayoutParams(layoutParams);
                    homeWorkShowViewHolder.linearLayout1.addView(textView);
                    if (itemsBean.getQuestionInfo().getRightAnswer().size() > 0) {
                        // The label shows the content of the first right answer, not its sign.
                        homeWorkShowViewHolder.answer_content_id.setText("正确答案:  " + itemsBean.getQuestionInfo().getRightAnswer().get(0).getContent());
                    }
                    break;
                case TYPE_ANSWER://简答题
                    // The correct-answer label is hidden for this type, and the answer text is
                    // shown in its own views below.
                    homeWorkShowViewHolder.answer_content_id.setVisibility(View.GONE);
                    TextView textView1 = new TextView(context);
                    TextView textView2 = new TextView(context);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    // The submitted answer goes to linearLayout1 in the default color, and the
                    // resolve text goes to linearLayout2 in red. Both views use a grey background.
                    textView2.setTextColor(context.getResources().getColor(R.color.red));
                    // An empty submission still shows the label prefix alone.
                    textView1.setText(TextUtils.isEmpty(itemsBean.getQuestionInfo().getUserSubmitAnswer().getContent()) ? "我的答案:  " : "我的答案:  " + itemsBean.getQuestionInfo().getUserSubmitAnswer().getContent());
                    // Without a resolve, textView2 is added with no text, so only its padded grey
                    // background is visible.
                    if (itemsBean.getQuestionInfo().getResolve() != null) {
                        textView2.setText(TextUtils.isEmpty(itemsBean.getQuestionInfo().getResolve().getContent()) ? "题目答案:  " : "题目答案:  " + itemsBean.getQuestionInfo().getResolve().getContent());
                    }
                    textView1.setBackgroundColor(context.getResources().getColor(R.color.grayish));
                    textView2.setBackgroundColor(context.getResources().getColor(R.color.grayish));
                    // One LayoutParams object is shared by both views, so a change to it affects
                    // both.
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                    textView1.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
                    textView2.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
                    textView1.setLayoutParams(linearLayoutParams);
                    textView2.setLayoutParams(linearLayoutParams);
                    homeWorkShowViewHolder.linearLayout1.addView(textView1);
                    homeWorkShowViewHolder.linearLayout2.addView(textView2);
                    break;
                default:
                    break;

            }

        }else {
            // Footer rows only toggle their "more" area: it is visible while the inherited isEnd
            // flag is true and hidden otherwise.
            homeWorkShowViewHolder.linearMore.setVisibility(isEnd?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Fills three attachment areas: the question, the submitted answer and the resolve. Each area
     * is cleared first. The first non-empty kind wins, in the order images, audio, video,
     * document. All image keys are passed, but only the first entry of the other kinds.
     */
    private void initData(HomeWorkShow.DataBean.ItemsBean itemsBean, HomeWorkShowViewHolder homeWorkShowViewHolder) {

        homeWorkShowViewHolder.questionType.removeAllViews();
        homeWorkShowViewHolder.answerType.removeAllViews();
        homeWorkShowViewHolder.rightAnswer.removeAllViews();

        // getQuestionInfo().getResInfo() and the lists it returns are used without null checks, so
        // the bean must always supply them.
        if (itemsBean.getQuestionInfo().getResInfo().getResImgList().size() > 0) {//图片
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getQuestionInfo().getResInfo().getResImgList().size(); i++) {

                photos.add(itemsBean.getQuestionInfo().getResInfo().getResImgList().get(i).getKey());
            }
            // All image keys are collected in list order and passed together, so one call builds
            // the whole image area.
            QuestionContent.setImgView(context, homeWorkShowViewHolder.questionType, photos, true);
        } else if (itemsBean.getQuestionInfo().getResInfo().getResAudioList().size() > 0) {//音频
            String key = itemsBean.getQuestionInfo().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, homeWorkShowViewHolder.questionType, key, onItemPlayer, true);
        } else if (itemsBean.getQuestionInfo().getResInfo().getResVideoList().size() > 0) {//视频
            String key = itemsBean.getQuestionInfo().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, homeWorkShowViewHolder.questionType, key, true);
        } else if (itemsBean.getQuestionInfo().getResInfo().getResDocList().size() > 0) {//文档
            String key = itemsBean.getQuestionInfo().getResInfo().getResDocList().get(0).getKey();
            // Documents pass the first entry's original file name together with its key.
            String originalName = itemsBean.getQuestionInfo().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(context, homeWorkShowViewHolder.questionType, originalName, key, true);
        }

        // The submitted answer's attachments follow the same priority, using images first, then
        // the first audio, video or document.
        if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResImgList().size() > 0) {//图片
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResImgList().size(); i++) {

                photos.add(itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResImgList().get(i).getKey());
            }
            QuestionContent.setImgView(context, homeWorkShowViewHolder.answerType, photos, true);
        } else if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResAudioList().size() > 0) {//音频
            String key = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, homeWorkShowViewHolder.answerType, key, onItemPlayer, true);
        } else if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResVideoList().size() > 0) {//视频
            String key = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, homeWorkShowViewHolder.answerType, key, true);
        } else if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResDocList().size() > 0) {//文档
            String key = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResDocList().get(0).getKey();
            String originalName = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(context, homeWorkShowViewHolder.answerType, originalName, key, true);
        }

        // The resolve may be null, in which case its area stays empty after the removeAllViews
        // above. Inside it, getResInfo() is not null-checked.
        if (itemsBean.getQuestionInfo().getResolve() != null) {
        if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResImgList().size() > 0) {//图片
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getQuestionInfo().getResolve().getResInfo().getResImgList().size(); i++) {

                photos.add(itemsBean.getQuestionInfo().getResolve().getResInfo().getResImgList().get(i).getKey());
            }
            // Resolve images go into rightAnswer, which is separate from the text resolve shown in
            // linearLayout2 for short-answer questions.
            QuestionContent.setImgView(context, homeWorkShowViewHolder.rightAnswer, photos, true);
        } else if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResAudioList().size() > 0) {//音频
            String key = itemsBean.getQuestionInfo().getResolve().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, homeWorkShowViewHolder.rightAnswer, key, onItemPlayer, true);
        } else if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResVideoList().size() > 0) {//视频
            String key = itemsBean.getQuestionInfo().getResolve().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, homeWorkShowViewHolder.rightAnswer, key, true);
        } else if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResDocList().size() > 0) {//文档
            String key = itemsBean.getQuestionInfo().getResolve().getResInfo().getResDocList().get(0).getKey();
            String originalName = itemsBean.getQuestionInfo().getResolve().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(context, homeWorkShowViewHolder.rightAnswer, originalName, key, true);
        }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTVIEW;
        }
        HomeWorkShow.DataBean.ItemsBean itemsBean = (HomeWorkShow.DataBean.ItemsBean) datas.get(position);
        // Question types 1 to 4 map straight to the TYPE_ constants. Any other value returns 0,
        // which no case in onBindViewHolder handles, so such rows show only the shared fields and
        // attachments.
        switch (itemsBean.getQuestionInfo().getQuestionType()) {
            case 1://单选
                return TYPE_SINGLE;
            case 2://判断
                return TYPE_JUDGE;
            case 3://填空
                return TYPE_FILL;
            case 4://简答
                return TYPE_ANSWER;
            default:
                return 0;
        }

    }

    /**
     * Caches the row's views once per holder so binding does not repeat findViewById. Footer
     * holders fill only linearMore, and the other fields stay null.
     */
    public class HomeWorkShowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read by onBindViewHolder to pick the layout for the option area.
         */
        public int viewType;
        private TextView questionContent;//题目内容
        /**
         * Holds the options, or the submitted answer, and is cleared on every bind.
         */
        private LinearLayout linearLayout1;//选项及我的答案
        private LinearLayout linearLayout2;//简答-题目答案
        private LinearLayout linearMore;
        private TextView homework_name;//作业名称
        private TextView student_name;//学生姓名
        private TextView answer_content_id;//正确答案
        private LinearLayout questionType;//题目附件(富文本)
        private LinearLayout answerType;//我的答案附件(富文本)
        private LinearLayout rightAnswer;//题目解析附件(富文本)
        public ImageView teacher_head; //头像
        public TextView teacher_name;//姓名
        private ExpandTextView share_tips;//可折叠文本框
        private TextView time;//上次更新时间
        private TextView dianZan;//点赞数量
        private TextView pingLun;//评论数量
        private RelativeLayout relativeLayout;

        /**
         * For non-footer types, inflates the stub and looks up the question views. These nine
         * fields are set only if all nine are found; otherwise they all stay null. The header
         * views are assigned on their own, whether or not they are found.
         */
        public HomeWorkShowViewHolder(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            if (viewType != TYPE_FOOTVIEW) {

                // A ViewStub can be inflated only once, which fits here because each holder is
                // created once and then reused.
                ViewStub viewStub = itemView.findViewById(R.id.home_work_viewStub);
                viewStub.setLayoutResource(R.layout.work_show1);
                viewStub.inflate();

                // Local variables are used so the fields are filled all together only after the
                // null test below passes.
                TextView questionContent = itemView.findViewById(R.id.homework_show_content);
                LinearLayout linearLayout1 = itemView.findViewById(R.id.view_choose_answers);
                LinearLayout linearLayout2 = itemView.findViewById(R.id.view_question_content_id);
                TextView homework_name = itemView.findViewById(R.id.homework_name_id);
                TextView student_name = itemView.findViewById(R.id.student_name_id);
                TextView answer_content_id = itemView.findViewById(R.id.answer_content_id);
                LinearLayout questionType = itemView.findViewById(R.id.question_onther_type_id);
                LinearLayout answerType = itemView.findViewById(R.id.my_anwer_id);
                LinearLayout rightAnswer = itemView.findViewById(R.id.right_answer_id);
                if (questionContent != null && linearLayout1 != null && linearLayout2 != null
                        && homework_name != null && student_name != null && answer_content_id != null &&
                        questionType != null && answerType != null && rightAnswer != null) {
                    this.questionContent = questionContent;
                    this.linearLayout1 = linearLayout1;
                    this.linearLayout2 = linearLayout2;
                    this.homework_name = homework_name;
                    this.student_name = student_name;
                    this.answer_content_id = answer_content_id;
                    this.questionType = questionType;
                    this.answerType = answerType;
                    this.rightAnswer = rightAnswer;
                }


                teacher_head = itemView.findViewById(R.id.teacher_head_id);
                teacher_name = itemView.findViewById(R.id.teach_name);
                share_tips = itemView.findViewById(R.id.share_tips_id);
                time = itemView.findViewById(R.id.work_time_id);
                dianZan = itemView.findViewById(R.id.home_work_dianzai_id);
                pingLun = itemView.findViewById(R.id.home_work_pinglun_id);
                relativeLayout = itemView.findViewById(R.id.show_pinglun_dianzan_id);
            }else {
                // The footer layout supplies only the "more" area, which the footer branch of
                // onBindViewHolder toggles.
                linearMore = itemView.findViewById(R.id.linear_more_id);
            }

        }
    }

    /**
     * Implemented by the screen and set through setOnItemListening; it receives the adapter
     * position of the tapped data row.
     */
    public interface OnItemListening {
        void onItemListener(int position);
    }
}
