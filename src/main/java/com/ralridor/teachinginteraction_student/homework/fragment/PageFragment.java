/*
 * Builds one page of a homework question viewer. newInstance stores the page index in the fragment
 * arguments and loads the shared static question list. onCreate reads the index back, and
 * onCreateView takes the question at that index from the list. The question type picks one of four
 * layouts. Each layout gets the question text, an image grid filled by setImgView and a row of
 * video covers built by setVideoView, and only the first type also gets tappable answer options.
 * All fragments read the same static list when their views are built, so at that time the list
 * must still hold each fragment's question at its index.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 习题详情页面
 */
public class PageFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the page index and onCreate reads it back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Index into arrayList for this fragment, set in onCreate. It must be below arrayList.size()
     * when onCreateView runs, or the get call throws IndexOutOfBoundsException.
     */
    private int posotion;
    /**
     * Shared by every instance and read in onCreateView rather than copied in newInstance. A
     * fragment whose view is built after a later newInstance call therefore shows the question at
     * its index in the newer list.
     */
    public static ArrayList<QuestionListItemInfo> arrayList = new ArrayList<>();

    /**
     * The page argument is the index into the static arrayList. Every call also replaces the
     * contents of that list with questionList and replaces the static context.
     */
    public static PageFragment newInstance(Context activity , int page, ArrayList<QuestionListItemInfo> questionList) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        // This replaces rather than appends. Three calls with a 5-item list leave 5 items, and
        // page indexes that list.
        arrayList.clear();
        arrayList.addAll(questionList);
        // The application context of the last activity passed in is kept statically.
        context = activity.getApplicationContext();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance fills getArguments(). A fragment created through its bare constructor
        // has null arguments, and this line throws.
        posotion = getArguments().getInt(ARG_PAGE);
    }

    /**
     * Null until the first newInstance call assigns it.
     */
    public static Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tvContent;
        MultiImageView viewImags;
        LinearLayout viewVideo;
        LinearLayout voiceLayout;
        LinearLayout viewChoose;
        LinearLayout docsLayout;
        View view;

        // Types 1, 2 and 3 each get their own layout. Any other value, including an unknown one,
        // falls through to the type 4 layout.
        if (arrayList.get(posotion).getQuestionType() == CommonData.QUESTION_TYPE_1) {

            view = inflater.inflate(R.layout.fragment_question_type1, container, false);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            // Assigned only here, so the variable stays effectively final and the click listener
            // below can capture it.
            viewChoose = (LinearLayout) view.findViewById(R.id.view_choose_answers);
            viewImags = (MultiImageView) view.findViewById(R.id.view_images);
            voiceLayout = (LinearLayout) view.findViewById(R.id.view_voice);
            viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
            docsLayout = (LinearLayout) view.findViewById(R.id.view_docs);


            tvContent.setText(arrayList.get(posotion).getQuestionContent());

            setImgView(viewImags, arrayList.get(posotion).getResImgList());

            setVideoView(viewVideo, arrayList.get(posotion).getResVideoList());

            // Options are built only for a non-null, non-empty list; otherwise the container keeps
            // the visibility the layout gives it.
            if (arrayList.get(posotion).getAnswerContent() != null && arrayList.get(posotion).getAnswerContent().size() > 0) {
                viewChoose.setVisibility(View.VISIBLE);
                for (int i = 0; i < arrayList.get(posotion).getAnswerContent().size(); i++) {
                    AnswerInfo answerInfo = arrayList.get(posotion).getAnswerContent().get(i);
                    TextView textView = new TextView(getActivity());
                    // The label is the sign, a dot, then the content: sign "A" and content "3"
                    // give "A.3".
                    textView.setText(answerInfo.getSign() + "." + answerInfo.getContent());
                    // Ids are multiples of the total question count, not of this page. With 5
                    // questions loaded, four options get ids 5, 10, 15 and 20. The list holds this
                    // page's question, so its size is at least 1 and the ids stay distinct and
                    // nonzero. The click handler relies on that to find the tapped option.
                    textView.setId((i + 1) * arrayList.size());
                    // getDimension already returns pixels, so the size is passed as PX to avoid
                    // scaling it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    textView.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.black));
                    textView.setBackgroundResource(R.drawable.shape_bg_white);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    // Marks the tapped option green and all others white, so at most one looks
                    // chosen. The choice lives only in the backgrounds and is not written back to
                    // the AnswerInfo.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int j = 0; j < viewChoose.getChildCount(); j++) {
                                // Every child of the option container is cast to TextView, so the
                                // layout must not put other views in it.
                                TextView tv = (TextView) viewChoose.getChildAt(j);
                                if (v.getId() == tv.getId()) {
                                    tv.setBackgroundResource(R.drawable.shape_bg_green);
                                } else {
                                    tv.setBackgroundResource(R.drawable.shape_bg_white);
                                }
                            }
                        }
                    });
                    // Each option row fills the width, is 50dp high and sits 10dp below the
                    // previous one, with both values converted to pixels for this screen.
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 50));
                    ll.setMargins(0, DensityUtil.dip2px(getActivity(), 10), 0, 0);
                    textView.setLayoutParams(ll);
                    viewChoose.addView(textView);
                }
            }
        } else if (arrayList.get(posotion).getQuestionType() == CommonData.QUESTION_TYPE_2) {
            // Same steps as the other non-choice types; only the layout resource differs.
            view = inflater.inflate(R.layout.fragment_question_type2, container, false);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            viewImags = (MultiImageView) view.findViewById(R.id.view_images);
            voiceLayout = (LinearLayout) view.findViewById(R.id.view_voice);
            viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
            docsLayout = (LinearLayout) view.findViewById(R.id.view_docs);

            tvContent.setText(arrayList.get(posotion).getQuestionContent());

            setImgView(viewImags, arrayList.get(posotion).getResImgList());

            setVideoView(viewVideo, arrayList.get(posotion).getResVideoList());
        } else if (arrayList.get(posotion).getQuestionType() == CommonData.QUESTION_TYPE_3) {
            view = inflater.inflate(R.layout.fragment_question_type3, container, false);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            viewImags = (MultiImageView) view.findViewById(R.id.view_images);
            voiceLayout = (LinearLayout) view.findViewById(R.id.view_voice);
            viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
            docsLayout = (LinearLayout) view.findViewById(R.id.view_docs);

            tvContent.setText(arrayList.get(posotion).getQuestionContent());

            setImgView(viewImags, arrayList.get(posotion).getResImgList());

            setVideoView(viewVideo, arrayList.get(posotion).getResVideoList());
        } else {
            view = inflater.inflate(R.layout.fragment_question_type4, container, false);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            viewImags = (MultiImageView) view.findViewById(R.id.view_images);
            voiceLayout = (LinearLayout) view.findViewById(R.id.view_voice);
            viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
            docsLayout = (LinearLayout) view.findViewById(R.id.view_docs);

            tvContent.setText(arrayList.get(posotion).getQuestionContent());

            setImgView(viewImags, arrayList.get(posotion).getResImgList());

            setVideoView(viewVideo, arrayList.get(posotion).getResVideoList());
        }

        return view;
    }

    /**
     * For each video, adds one cover-and-play-button block to the container and shows it; a null
     * or empty list hides the container instead. Blocks are appended without clearing, and each
     * call gets a freshly inflated layout. The parameter shadows the static arrayList.
     */
    private void setVideoView(LinearLayout viewVideo, ArrayList<ResItemInfo> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            viewVideo.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrayList.size(); i++) {
                ResItemInfo resItemInfo = arrayList.get(i);
                // No parent is passed, so the block root's own layout_ attributes are dropped and
                // the container applies its default params.
                View vedioView = LayoutInflater.from(getActivity()).inflate(R.layout.viewstub_videobody, null);
                ImageView videCover = (ImageView) vedioView.findViewById(R.id.iv_video_frame);
                ImageView mediaPaly = (ImageView) vedioView.findViewById(R.id.iv_video_play);
                // Glide.with(this) ties the thumbnail load to this fragment's lifecycle.
                Glide.with(this).load(resItemInfo.getThumbnail()).into(videCover);

                // Each listener captures its own resItemInfo, so tapping a play button opens that
                // item's key under the "videoId" extra.
                mediaPaly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MediaActivity.class);//启动视屏播放Activity
                        intent.putExtra("videoId", resItemInfo.getKey());
                        startActivity(intent);
                    }
                });
                viewVideo.addView(vedioView);
            }
        } else {
            viewVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the key of every image item, in list order, to the image grid and shows it; a null or
     * empty list hides the grid. The parameter shadows the static list.
     */
    private void setImgView(MultiImageView viewImags, ArrayList<ResItemInfo> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            viewImags.setVisibility(View.VISIBLE);
            List<String> phones = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                ResItemInfo resItemInfo = arrayList.get(i);
                phones.add(resItemInfo.getKey());
            }
            viewImags.setList(phones);
        } else {
            viewImags.setVisibility(View.GONE);
        }
    }


    class ViewHolder {

    }
}
