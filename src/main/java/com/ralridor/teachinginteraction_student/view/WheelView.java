/*
 * Builds a column of OFFSET blank rows, one row per item, then OFFSET blank rows. selectedIndex is
 * a child index in that column, so the child whose index equals it is drawn black. A scroll of y
 * pixels puts row y / itemHeight + OFFSET in the middle. A selection comes either from a tapped
 * row or from the snap runnable posted when the finger lifts. Both go through select, which
 * recolours the rows and calls the listener.
 */
package com.ralridor.teachinginteraction_student.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing three rows; the middle one is the selection. After a scroll it snaps
 * to the nearest item and tells the listener. onSelected gets the index counted with the one
 * blank row above the items (the first item is 1); getSeletedIndex counts from 0. A tapped row is
 * selected too.
 */
public class WheelView extends ScrollView {
    /**
     * The blank rows at each end let the first and last item reach the middle row. The view is
     * sized to 2 * OFFSET + 1 rows.
     */
    private static final int OFFSET = 1;
    private static final int ROW_DP = 40;

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int itemHeight;
    /**
     * A child index in the column, not an item index; with items present it runs from OFFSET to
     * items.size() - 1 + OFFSET.
     */
    private int selectedIndex = OFFSET;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable snap = new Runnable() {
        // The scroll position at the previous check; -1 means there has been no check since the
        // last snap.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Waits out a fling by checking every 50 ms and acting only after two equal readings
            // in a row.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // With itemHeight 120 and y 310, 2.58 rounds to 3, so the view scrolls to 360 and
            // child 4 is selected, which is item 3.
            int index = Math.round(y / (float) itemHeight);
            smoothScrollTo(0, index * itemHeight);
            select(index + OFFSET);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 40 dp in pixels; at density 3.0 this is 120.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_DP, getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            container.addView(row(""));
        }
        for (int i = 0; i < items.size(); i++) {
            final int index = i + OFFSET;
            TextView row = row(items.get(i));
            // A tapped row scrolls to the middle and is selected.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    smoothScrollTo(0, (index - OFFSET) * itemHeight);
                    select(index);
                }
            });
            container.addView(row);
        }
        for (int i = 0; i < OFFSET; i++) {
            container.addView(row(""));
        }
        // Layout params exist only once the view has been added to a parent; the height is then
        // fixed to three rows.
        if (getLayoutParams() != null) {
            getLayoutParams().height = itemHeight * (OFFSET * 2 + 1);
            setLayoutParams(getLayoutParams());
        }
        // Keeps the previous position when the new list is long enough (the day wheel is
        // refilled when the month changes).
        selectedIndex = Math.max(Math.min(selectedIndex, items.size() - 1 + OFFSET), OFFSET);
        // Clamping keeps an old selection inside a shorter list. With child 31 selected and a new
        // list of 28 items, it becomes 28, the last item.
        refreshColors();
        // Posted so the scroll runs after the new rows are laid out; ScrollView limits scrollTo to
        // the size of the content it currently has.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - OFFSET) * itemHeight);
            }
        });
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(text);
        return tv;
    }

    private void select(int index) {
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            // Child index minus OFFSET gives the item index, because the blank rows come before
            // the items.
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex - OFFSET));
        }
    }

    private void refreshColors() {
        // The blank rows are children too, so the loop index compares directly with selectedIndex.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Removing any pending snap first means only one snap is ever waiting after a lift.
            removeCallbacks(snap);
            postDelayed(snap, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Passing a third of the speed makes a flick travel fewer rows before the snap.
        super.fling(velocityY / 3);
    }

    public int getSeletedIndex() {
        // Unlike onSelected, this counts from 0 for the first item.
        return selectedIndex - OFFSET;
    }

    public String getSeletedItem() {
        return items.get(selectedIndex - OFFSET);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * A class with an empty method rather than an interface, so a caller overrides only onSelected
     * and needs nothing else.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
