/*
 * Places one square ImageView per URL in rows of COLUMNS, with a 4 dp gap between cells and
 * between rows. setList rebuilds the children, starts a Glide load into each and gives each a
 * click handler bound to its index. onMeasure and onLayout both take the cell side from cell(), so
 * measured sizes and positions agree. Height grows with the number of rows, while the width is
 * taken as given.
 */
package com.ralridor.teachinginteraction_student.mynews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of pictures, three to a row, each a square cell loaded from its URL; a tap reports the
 * picture's position. The cells are the view's own children, in order.
 */
public class MultiImageView extends ViewGroup {
    private static final int COLUMNS = 3;

    private OnItemClickListener onItemClickListener;
    /**
     * Converted to pixels with the display density when the view is constructed.
     */
    private final int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> urls) {
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    private int cell(int width) {
        // Example: a width of 300 px and a gap of 12 px give (300 - 24) / 3 = 92. Math.max stops a
        // width smaller than two gaps from giving a negative side.
        return Math.max(0, (width - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width);
        // Ceiling division: 4 pictures need 2 rows, and no pictures need 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Two rows of 92 px with a 12 px gap give 196 px; with no rows the height is 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 lands in column 1 of row 1, so left and top are both cell + gap.
            int left = i % COLUMNS * (cell + gap), top = i / COLUMNS * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
