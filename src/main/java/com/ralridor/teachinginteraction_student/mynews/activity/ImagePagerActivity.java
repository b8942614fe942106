/*
 * A full-screen image viewer. startActivity packs a list of image addresses and a start index into
 * an intent, and onCreate reads them back. It attaches an adapter that makes one ImageView per
 * page and moves to the start index. The indicator text is kept as page/total both by a page
 * listener and by a direct set after the jump.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：全屏翻看一组图片，从点击的那张开始。点击图片返回。
 */
public class ImagePagerActivity extends BaseAcivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    private ArrayList<String> urls;

    /**
     * The list is copied into an ArrayList because intent extras take string lists only in that
     * type. position is passed as given, with no range check.
     */
    public static void startActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        ButterKnife.bind(this);
        urls = getIntent().getStringArrayListExtra("urls");
        viewPager.setAdapter(new ImageAdapter());
        // The listener is added before setCurrentItem, so a jump to a nonzero start page also
        // updates the indicator through onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        // This set is needed for a start at 0, where the pager is already on that page and reports
        // no change. With 5 images and position 2 the text is "3/5".
        tvIndicator.setText((position + 1) + "/" + urls.size());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // view by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide.with(this activity) ties the load to the activity's lifecycle. FIT_CENTER
            // above shows the whole image scaled to fit, keeping its proportions.
            Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view added in instantiateItem, so removing it undoes that add.
            container.removeView((View) object);
        }
    }
}
