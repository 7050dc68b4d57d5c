/*
 * Draws the 26 letters in equal rows down the view and maps a touch's height to a row; taps and
 * slides report the letter through the listener, and setTouchIndex lets the list move the
 * highlight without a callback.
 */
package com.solrevo.aladdin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * The A–Z side bar of a list: a touch on a letter (or a slide over the letters) reports that
 * letter, and setTouchIndex highlights the letter of the list's top row.
 */
public class WordsNavigation extends View {
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnWordsChangeListener {
        void onWordsChanged(String word);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWordsChangeListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    private int touchIndex = -1;

    public WordsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnWordsChangeListener(OnWordsChangeListener listener) {
        this.listener = listener;
    }

    /** Highlights this letter (none when it is not one of A–Z). */
    public void setTouchIndex(String word) {
        int index = Arrays.asList(WORDS).indexOf(word);
        // Redraws only when the highlight changes; an unknown word clears it.
        if (index != touchIndex) {
            touchIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal cell; with a height of 520 a cell is 20 and A's baseline sits
        // at 16.
        float cell = getHeight() / (float) WORDS.length;
        // The text size is 80% of the smaller of cell height and width so letters fit both ways.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == touchIndex ? Color.RED : Color.DKGRAY);
            canvas.drawText(WORDS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The touch height is scaled to a row, e.g. y 45 of height 520 gives 2.25, so C; the
            // clamp keeps touches above or below the view on A or Z.
            int index = (int) (event.getY() / getHeight() * WORDS.length);
            index = Math.max(0, Math.min(WORDS.length - 1, index));
            // A press always reports its letter, while a slide reports only when it crosses into
            // another row.
            if (action == MotionEvent.ACTION_DOWN || index != touchIndex) {
                touchIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onWordsChanged(WORDS[index]);
                }
            }
            // Returning true keeps the move events coming after the press.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
