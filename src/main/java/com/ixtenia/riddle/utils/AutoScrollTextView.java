/*
 * Draws the view's text as a banner that slides left by a fixed step on every frame and wraps back
 * to the right edge. Until startScroll is called it draws as a plain TextView. init must come
 * first, because the banner's start point is the window width that init stores.
 */
package com.ixtenia.riddle.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line banner whose text runs from the right edge of the window to the left, over and over,
 * once {@link #startScroll()} is called.
 */
public class AutoScrollTextView extends TextView {

    /**
     * Pixels the text moves per frame; each onDraw ends with invalidate, so the speed on screen
     * depends on the frame rate.
     */
    private static final float STEP = 1.5f;

    private float windowWidth;
    private float offset = 0;
    private boolean scrolling = false;

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the window width that the text crosses.
     */
    @SuppressWarnings("deprecation")
    public void init(WindowManager windowManager) {
        windowWidth = windowManager.getDefaultDisplay().getWidth();
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas);
            return;
        }
        String text = getText().toString();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float textWidth = paint.measureText(text);
        // Centers the text vertically; ascent is negative, so height 40, ascent -15 and descent 4
        // give a baseline of (40 - 4 + 15) / 2 = 25.5.
        float baseline = (getHeight() - paint.descent() - paint.ascent()) / 2;
        // x starts at windowWidth when offset is 0 and shrinks each frame; the text is fully off
        // the left once x < -textWidth, that is once offset > windowWidth + textWidth.
        canvas.drawText(text, windowWidth - offset, baseline, paint);
        offset += STEP;
        // Once the text has left on the left, it starts again from the right.
        if (offset > windowWidth + textWidth) {
            offset = 0;
        }
        // Requests the next frame, so the loop keeps running for as long as the view is drawn.
        invalidate();
    }
}
