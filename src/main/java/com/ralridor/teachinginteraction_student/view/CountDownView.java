package com.ralridor.teachinginteraction_student.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Verification-code button: start() counts 60 seconds down in its text and keeps it disabled;
 * afterwards the text from the layout comes back.
 */
public class CountDownView extends TextView {
    private static final int SECONDS = 60;
    private CharSequence normalText;
    private boolean finish = true;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!finish) {
            return;
        }
        finish = false;
        normalText = getText();
        setEnabled(false);
        setText(SECONDS + "秒后重新获取");
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    /**
     * True when no countdown runs, so a new code may be asked for.
     */
    public boolean isFinish() {
        return finish;
    }

    private void reset() {
        finish = true;
        setEnabled(true);
        setText(normalText);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (!finish) {
            reset();
        }
    }
}
