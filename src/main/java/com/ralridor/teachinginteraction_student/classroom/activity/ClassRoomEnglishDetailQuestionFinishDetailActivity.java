/*
 * Replays a finished listening exercise from a ClassRoomEnglishQuestionMine passed as a
 * Serializable extra. initData renders the exercise text and HTML analysis, binds a
 * PlayerProgressbar to the audio controls, and builds one question fragment per exam in a paged
 * view. The previous and next buttons move through the pages, and each move updates the "第n题/共m题"
 * label. Images inside the analysis HTML load asynchronously: the getter returns a cached drawable
 * or null, and each finished load re-renders the analysis text. Playback stops in onPause and the
 * player is released in onDestroy.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.bean.PlayerProgressbar;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionMine;
import com.ralridor.teachinginteraction_student.classroom.fragment.ClassRoomEnglishQuestionExamFragment;
import com.ralridor.teachinginteraction_student.mine.adapter.CollectAdapter;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassRoomEnglishDetailQuestionFinishDetailActivity extends BaseAcivity implements View.OnClickListener {


    private ImageView leftImg;
    private TextView titleTv;
    private TextView rightTv;
    private ImageView playImg;
    private SeekBar progressBar;
    private Chronometer timeTv;
    private Chronometer timeTotalTv;
    private CustomViewPager viewPager;
    private TextView indexTv;
    private TextView contextTv;
    private ImageView lastImg;
    private ImageView nextImg;
    private TextView analysisTv;
    private TextView countTv;

    private ClassRoomEnglishQuestionMine questionMine;
    private List<Fragment> fragments;
    private PlayerProgressbar player;
    /**
     * Caches loaded analysis images by their source string, so a re-render can return drawables
     * already fetched instead of null.
     */
    private Map<String, Drawable> drawableMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_english_detail_question_result_detail);
        // If the extra is absent, questionMine is null and initData sets nothing up, leaving
        // player and fragments null.
        questionMine = (ClassRoomEnglishQuestionMine) getIntent().getSerializableExtra("questionMine");
        initView();
        initData();
    }

    public static void startActivity(Context context, ClassRoomEnglishQuestionMine questionMine) {
        Intent it = new Intent(context, ClassRoomEnglishDetailQuestionFinishDetailActivity.class);
        it.putExtra("questionMine", questionMine);
        context.startActivity(it);
    }

    private void initView() {
        leftImg = (ImageView) findViewById(R.id.img_left);
        playImg = (ImageView) findViewById(R.id.img_play);
        lastImg = (ImageView) findViewById(R.id.img_last);
        nextImg = (ImageView) findViewById(R.id.img_next);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rightTv = (TextView) findViewById(R.id.tv_right);
        contextTv = (TextView) findViewById(R.id.tv_context);
        indexTv = (TextView) findViewById(R.id.tv_index);
        progressBar = (SeekBar) findViewById(R.id.progressBar);
        timeTv = (Chronometer) findViewById(R.id.tv_time);
        timeTotalTv = (Chronometer) findViewById(R.id.tv_time_total);
        countTv = (TextView) findViewById(R.id.tv_count);
        analysisTv = (TextView) findViewById(R.id.tv_analysis);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);

        rightTv.setVisibility(View.GONE);

        leftImg.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        playImg.setOnClickListener(this);
        lastImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is one-based: page index 2 of 5 shows "第3题/共5题".
                indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        if (questionMine != null) {
            titleTv.setText(questionMine.getBigExamUnit());
            contextTv.setText(Html.fromHtml(questionMine.getExamDetail().getContent()));
            countTv.setText("浏览" + questionMine.getExamDetail().getBrowerNum() + "次");
            // On first render every image is uncached, so the getter starts a load and returns
            // null; Html then renders that image without a drawable until initDrawable redraws the
            // text.
            analysisTv.setText(Html.fromHtml(questionMine.getExamDetail().getAnalysis(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    Drawable drawable = null;
                    if (drawableMap.get(s) != null) {
                        drawable = drawableMap.get(s);
                    } else {
                        initDrawable(s, questionMine.getExamDetail().getAnalysis(), analysisTv);
                    }
                    return drawable;
                }
            }, null));
            // The player drives the play button, seek bar and both chronometers itself; this
            // activity only sets its URL and later stops and releases it.
            player = new PlayerProgressbar(playImg, progressBar, timeTv, timeTotalTv);
            player.setUrl(questionMine.getExamDetail().getAudioHtml());

            fragments = new ArrayList<Fragment>();
            // Each fragment receives the full exam list plus its own index, and the true flag is
            // passed to every fragment.
            for (int j = 0; j < questionMine.getExamDetail().getExams().size(); j++) {
                fragments.add(ClassRoomEnglishQuestionExamFragment.newInstance(questionMine.getExamDetail().getExams(), j, true));
            }
            CollectAdapter adapter = new CollectAdapter(getSupportFragmentManager());
            adapter.setFragments(this, fragments);
            viewPager.setAdapter(adapter);
            indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_last:
                // fragments stays null when questionMine was missing, so both navigation buttons
                // do nothing in that case.
                if (fragments == null) {
                    break;
                }
                // On the first page only a toast is shown, and the label is refreshed with the
                // unchanged index.
                if (viewPager.getCurrentItem() <= 0) {
                    AndroidUtils.Toast(this, "已经是第一题");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

                }
                indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
                break;

            case R.id.img_next:
                if (fragments == null) {
                    break;
                }
                // With 4 fragments the last index is 3; at 3 only a toast appears, otherwise the
                // pager advances one page.
                if (viewPager.getCurrentItem() >= fragments.size() - 1) {
                    AndroidUtils.Toast(this, "已经是最后一题");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
                break;

            case R.id.img_left:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground; player is null if initData
        // skipped setup.
        if (player != null)
            player.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player and ends its progress timer.
        if (player != null)
            player.release();
    }

    /**
     * Loads image s with Glide, caches it, and then rebuilds the whole analysis text from content.
     * During that rebuild, cached images come from drawableMap and any still-uncached source
     * starts another initDrawable call. Each finished image therefore causes one full re-render of
     * the analysis.
     */
    private void initDrawable(final String s, final String content, final TextView text) {
        Glide.with(this).load(s).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (resource != null) {
                    // Html draws a drawable using its bounds, so they are set to the image's
                    // intrinsic size, e.g. 0,0,320,180 for a 320x180 image, before it is cached.
                    resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    drawableMap.put(s, resource);
                    text.setText(Html.fromHtml(content, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String s) {
                            Drawable drawable = null;
                            if (drawableMap.get(s) != null) {
                                drawable = drawableMap.get(s);
                            } else {
                                initDrawable(s, content, text);
                            }
                            return drawable;
                        }
                    }, null));
                }
            }
        });
    }
}
