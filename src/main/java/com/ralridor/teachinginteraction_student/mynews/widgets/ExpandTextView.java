/*
 * Builds a vertical pair of child views in code: a content TextView capped at MAX_LINES and a blue
 * toggle label that starts hidden. setText resets the fold and, once layout has run, shows the
 * toggle only when the text has more lines than the cap. Each tap flips expanded, lifting the cap
 * to Integer.MAX_VALUE or restoring it, and swaps the label.
 */
package com.ralridor.teachinginteraction_student.mynews.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to a few lines; when it is longer, a 全文 / 收起 link below unfolds or folds it.
 */
public class ExpandTextView extends LinearLayout {
    private static final int MAX_LINES = 4;

    private final TextView contentText;
    private final TextView toggleText;
    /**
     * False means folded; it starts false and setText puts it back to false.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setMaxLines(MAX_LINES);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText = new TextView(context);
        toggleText.setTextColor(Color.parseColor("#3F9BF7"));
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
                toggleText.setText(expanded ? "收起" : "全文");
            }
        });
    }

    public void setText(CharSequence text) {
        // Without this reset, a reused view would keep the previous text unfolded with its toggle
        // showing.
        expanded = false;
        contentText.setMaxLines(MAX_LINES);
        contentText.setText(text);
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        // The line count is known only after layout.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // Example: six lines exceed the cap of four, so 全文 appears; three lines leave the
                // toggle hidden.
                if (contentText.getLineCount() > MAX_LINES) {
                    toggleText.setVisibility(VISIBLE);
                }
            }
        });
    }
}
