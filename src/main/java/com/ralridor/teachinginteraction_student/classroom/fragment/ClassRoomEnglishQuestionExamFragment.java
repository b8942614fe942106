/*
 * Renders one English exam question, picked by index from a serialized list passed in the
 * arguments, as HTML text above a vertical list of option TextViews. Before submission, tapping an
 * option highlights it and records it in the activity's static answers list at the same index.
 * After submission, the options are read-only and coloured to show the right option and the
 * student's own choice, and a text line names both option codes. Images inside the question or
 * option HTML are loaded through Glide into drawableMap, and each finished load re-renders the
 * owning TextView so the image getter can return the cached drawable.
 */
package com.ralridor.teachinginteraction_student.classroom.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailQuestionActivity;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionExam;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionExamOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassRoomEnglishQuestionExamFragment extends Fragment {

    private TextView answerTv;
    private int index;
    private TextView titleTv;
    private LinearLayout optionsView;
    private ArrayList<ClassRoomEnglishQuestionExam> classRoomEnglishQuestionExams;
    private ArrayList<ClassRoomEnglishQuestionExamOption> arrayList;
    private boolean isFinished;
    /**
     * Caches loaded images by their source URL; the title and every option share it, so an image
     * used twice is reused once its first load has finished.
     */
    private Map<String, Drawable> drawableMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classroom_english_question_exam, null);

        // The list, index and flag are read here; index must be within the list's bounds, because
        // initView looks the question up with get(index).
        classRoomEnglishQuestionExams = (ArrayList<ClassRoomEnglishQuestionExam>) getArguments().getSerializable("classRoomEnglishQuestionExams");
        index = getArguments().getInt("index");
        isFinished = getArguments().getBoolean("isFinished");
        initView(view);

        return view;
    }

    /**
     * Packs the whole question list together with the position to show; putSerializable works on
     * ArrayList because it implements Serializable, and serializing it also requires its elements
     * to be serializable.
     */
    public static ClassRoomEnglishQuestionExamFragment newInstance(ArrayList<ClassRoomEnglishQuestionExam> classRoomEnglishQuestionExams, int index, boolean isFinished) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("classRoomEnglishQuestionExams", classRoomEnglishQuestionExams);
        bundle.putBoolean("isFinished", isFinished);
        if (isFinished)
            bundle.putBoolean("isFinished", isFinished);
        ClassRoomEnglishQuestionExamFragment classRoomEnglishQuestionExamFragment = new ClassRoomEnglishQuestionExamFragment();
        classRoomEnglishQuestionExamFragment.setArguments(bundle);
        return classRoomEnglishQuestionExamFragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView(View view) {

        titleTv = (TextView) view.findViewById(R.id.tv_title);
        optionsView = (LinearLayout) view.findViewById(R.id.view_options);
        answerTv = (TextView) view.findViewById(R.id.tv_answer);
        // Html.fromHtml asks the image getter for each img source; on a cache miss the getter
        // starts an asynchronous load and returns null, so the first render has no image and
        // initDrawable redraws the title once the image arrives.
        titleTv.setText(Html.fromHtml(classRoomEnglishQuestionExams.get(index).getContent(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                if (drawableMap.get(source) != null) {
                    return drawableMap.get(source);
                } else {
                    initDrawable(source, classRoomEnglishQuestionExams.get(index).getContent(), titleTv);
                }
                return null;
            }
        }, null));


        // The options are taken from the question object itself, so the content edit below changes
        // those same option objects.
        arrayList = classRoomEnglishQuestionExams.get(index).getOptions();
        optionsView.removeAllViews();

        for (int i = 0; i < arrayList.size(); i++) {
            ClassRoomEnglishQuestionExamOption options = arrayList.get(i);
            // Strips paragraph tags so each option renders inline after its code rather than as a
            // separate HTML block.
            options.setOptionContent(options.getOptionContent().replace("<p>","").replace("</p>",""));
            final TextView textView = new TextView(getActivity());
            // Gives each option view an id derived from its position (1, 41, 81, ...) so onClick
            // can find the tapped view among optionsView's children by id.
            textView.setId(i * 40 + 1);
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // View.setBackground exists only from API 16, hence the version check around every
            // background change; on older devices the options keep their default background.
            if (Build.VERSION.SDK_INT >= 16)
                textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shap_bg_answer_un_choose));
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(0, 0, 0, (int) getActivity().getResources().getDimension(R.dimen.dp_10));
            textView.setPadding((int) getActivity().getResources().getDimension(R.dimen.dp_10), (int) getActivity().getResources().getDimension(R.dimen.dp_5), (int) getActivity().getResources().getDimension(R.dimen.dp_10), (int) getActivity().getResources().getDimension(R.dimen.dp_5));
            textView.setGravity(Gravity.START);
            // The text is the option code followed by its content, for example "A.  apple",
            // rendered with the same caching image getter as the title.
            textView.setText(Html.fromHtml(options.getOptionCode() + ".  " + options.getOptionContent(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    if (drawableMap.get(source) != null) {
                        return drawableMap.get(source);
                    } else {
                        initDrawable(source, options.getOptionCode() + ".  " + options.getOptionContent(), textView);
                    }
                    return null;
                }
            }, null));
            textView.setLayoutParams(ll);

            if (isFinished) {
                textView.setClickable(false);
                if (Build.VERSION.SDK_INT >= 16) {
                    // Colours each option by comparing ids: the right option always gets the red
                    // style, the student's option gets green only when it differs from the right
                    // one, and every other option gets the neutral style. Example: right answer B
                    // and chosen C give B red, C green, and A and D neutral.
                    if (classRoomEnglishQuestionExams.get(index).getRightOption().getId() == options.getId()) {
                        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_bg_classroom_answer_result_red));
                        textView.setTextColor(getActivity().getResources().getColor(com.just.library.R.color.white));
                    } else {
                        if (classRoomEnglishQuestionExams.get(index).getMyOption().getId() == options.getId()) {
                            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_bg_classroom_answer_result_green));
                            textView.setTextColor(getActivity().getResources().getColor(com.just.library.R.color.white));
                        } else {
                            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_bg_classroom_answer_result_un_choose));
                            textView.setTextColor(getActivity().getResources().getColor(R.color.black_light));
                        }
                    }
                }
            } else {

                // Restores an earlier pick for this question from the activity's static answers
                // list, so a recreated page still shows the chosen option; a null entry means
                // nothing has been chosen yet.
                if (ClassRoomEnglishDetailQuestionActivity.answers.get(index) != null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        if (ClassRoomEnglishDetailQuestionActivity.answers.get(index).getId() == options.getId()) {
                            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shap_bg_answer_choose));
                        } else {
                            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shap_bg_answer_un_choose));
                        }
                    }
                }
                textView.setClickable(true);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights only the tapped child and resets all the others, keeping a
                        // single selection per question.
                        for (int i = 0; i < optionsView.getChildCount(); i++) {
                            if (Build.VERSION.SDK_INT >= 16) {
                                if (optionsView.getChildAt(i).getId() == v.getId()) {
                                    optionsView.getChildAt(i).setBackground(getActivity().getResources().getDrawable(R.drawable.shap_bg_answer_choose));
                                } else {
                                    optionsView.getChildAt(i).setBackground(getActivity().getResources().getDrawable(R.drawable.shap_bg_answer_un_choose));
                                }
                            }
                        }
                        // Records the choice at this question's index; set requires the answers
                        // list to already hold an entry at that index.
                        ClassRoomEnglishDetailQuestionActivity.answers.set(index, options);
                    }
                });
            }
            optionsView.addView(textView);
        }
        // After submission, a line shows the correct option code and the student's option code;
        // otherwise the line is hidden.
        if (isFinished) {
            answerTv.setText("正确答案：" + classRoomEnglishQuestionExams.get(index).getRightOption().getOptionCode() + "  你的答案：" + classRoomEnglishQuestionExams.get(index).getMyOption().getOptionCode());
        } else {
            answerTv.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one image URL with Glide, tied to this fragment's lifecycle; on success it caches the
     * image and re-renders content into text. That re-render runs fromHtml again, so images
     * already in drawableMap appear and any still missing start their own loads, each ending in
     * another re-render.
     */
    private void initDrawable(final String s, final String content, final TextView text) {

        Glide.with(this).load(s).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (resource != null) {
                    // Gives the drawable bounds at its intrinsic size so the Html image span draws
                    // it at its natural dimensions instead of with an empty size.
                    resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    drawableMap.put(s, resource);
                    text.setText(Html.fromHtml(content, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            if (drawableMap.get(source) != null) {
                                return drawableMap.get(source);
                            } else {
                                initDrawable(source, content, text);
                            }
                            return null;
                        }
                    }, null));
                }
            }
        });
    }
}
