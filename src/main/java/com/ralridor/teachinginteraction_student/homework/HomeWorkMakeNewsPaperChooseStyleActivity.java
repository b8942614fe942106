/*
 * Shows a swipeable gallery of newspaper layout templates and passes the chosen one on to the
 * newspaper editing screen. Each page is a FragmentNewsPaperType built from one preview image, and
 * moving between pages updates the template label and the remembered index. The Bundle that
 * arrives with the intent is reused: its "workName" sets the title, and a "style" entry is added
 * to it before it is forwarded. onCreate must read that Bundle before initView, and initView must
 * run before initData, because initData fills views that initView looks up.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.HomeworkNewsPaperStyleAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.homework.fragment.FragmentNewsPaperType;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;

import java.util.ArrayList;

public class HomeWorkMakeNewsPaperChooseStyleActivity extends BaseAcivity implements View.OnClickListener {

    private ImageView leftImg;
    private TextView rightTv, titleTv, styleTv;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private HomeworkNewsPaperStyleAdapter adapter;
    /**
     * Ten preview images, one per page, kept parallel with names so that page index i shows
     * pics[i] and is labelled names[i]; a new template needs an entry at the same position in both
     * arrays.
     */
    private static final int[] pics = {
            R.mipmap.newspaper_style_1_1,
            R.mipmap.newspaper_style_1_2,
            R.mipmap.newspaper_style_1_3,
            R.mipmap.newspaper_style_2_1,
            R.mipmap.newspaper_style_2_2,
            R.mipmap.newspaper_style_2_3,
            R.mipmap.newspaper_style_3_1,
            R.mipmap.newspaper_style_3_2,
            R.mipmap.newspaper_style_3_3,
            R.mipmap.newspaper_style_3_4

    };
    private static final String[] names = {
            "模板1-1",
            "模板1-2",
            "模板1-3",
            "模板2-1",
            "模板2-2",
            "模板2-3",
            "模板3-1",
            "模板3-2",
            "模板3-3",
            "模板3-4",};
    /**
     * Index of the selected template page. It starts at 0 to match the first page, which is shown
     * before any page change has happened, and it is forwarded under the "style" key.
     */
    private int style = 0;
    private LinearLayout viewMake;
    private String workName;
    private long homeworkId;
    private Bundle bundle;
    private long studentWorkId;
    private long endTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_newspaper_style);
        // Read before initView because the title text comes from this Bundle; the same Bundle
        // object later gets "style" added and is handed to the next activity.
        bundle = getIntent().getBundleExtra("bundle");
        initView();
        initData();
    }

    private void initView() {
        leftImg = (ImageView) findViewById(R.id.img_left);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rightTv = (TextView) findViewById(R.id.tv_right);
        styleTv = (TextView) findViewById(R.id.tv_style_number);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewMake = (LinearLayout) findViewById(R.id.view_make_mewspaper);
        titleTv.setText(bundle.getString("workName"));
        rightTv.setVisibility(View.GONE);
        // Keeps the label and style in step with swiping: moving to the fourth page gives position
        // 3, so the label becomes names[3] and style becomes 3.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                styleTv.setText(names[position]);
                style = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        leftImg.setOnClickListener(this);
        viewMake.setOnClickListener(this);
    }

    private void initData() {
        fragments = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            // One fragment per preview image, so the number of pages equals pics.length (10) and
            // every position from 0 to 9 has a matching entry in names.
            fragments.add(new FragmentNewsPaperType(pics[i]));
        }
        adapter = new HomeworkNewsPaperStyleAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Set directly because the page-change listener only reports changes, and the first page
        // is displayed without one.
        styleTv.setText(names[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.view_make_mewspaper:
                // The chosen index is stored in the received Bundle. Every case from 0 to 9 opens
                // the same editing activity with it, and finish() then closes this chooser whether
                // or not a case matched.
                bundle.putInt("style", style);
                switch (style) {
                    case 0:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 1:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 2:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 3:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 4:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 5:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 6:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 7:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 8:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                    case 9:
                        AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperActivity.class, true, bundle);
                        break;
                }
                finish();
                break;
        }
    }
}
