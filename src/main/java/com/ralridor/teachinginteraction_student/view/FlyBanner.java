/*
 * The banner creates its own ViewPager, filling the frame, whose adapter reads the urls list
 * directly. setImagesUrl replaces that list, notifies the adapter and returns to page 0. Each page
 * is a new ImageView filled by Glide. The frame and every page share one click listener that
 * reports the current pager item.
 */
package com.ralridor.teachinginteraction_student.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages through images loaded from their URLs; a tap reports the page's position.
 */
public class FlyBanner extends FrameLayout {
    private final ViewPager viewPager;
    /**
     * The adapter reads this list on every call, so change it only through setImagesUrl, which
     * notifies the adapter.
     */
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap on the banner reports the page on screen.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no images the current item points at nothing, so a tap then reports
                // nothing.
                if (onItemClickListener != null && !urls.isEmpty()) {
                    onItemClickListener.onItemClick(viewPager.getCurrentItem());
                }
            }
        };
        setOnClickListener(clickListener);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, returned from instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Host's screen text prints content descriptions, so each page appears there as
                // its URL.
                imageView.setContentDescription(urls.get(position));
                // The page's ImageView takes the tap before the frame does, so it needs the same
                // listener for a tap on the picture to be reported.
                imageView.setOnClickListener(clickListener);
                Glide.with(getContext()).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so no page
                // from an old list survives a new one.
                return POSITION_NONE;
            }
        });
    }

    public void setImagesUrl(List<String> imagesUrl) {
        urls.clear();
        urls.addAll(imagesUrl);
        viewPager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without the scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
