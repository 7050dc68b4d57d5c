/*
 * A small builder over SpannableStringBuilder: append records where the new piece starts, and each
 * style setter spans from there to the current end, so setters apply only to the latest piece,
 * e.g. append("12").setFontSize(40).append("分钟") enlarges only "12".
 */
package com.solrevo.aladdin.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a styled text piece by piece: each setter styles the piece appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** Text size in pixels. */
    public SpanUtils setFontSize(int px) {
        // EXCLUSIVE_EXCLUSIVE keeps later appended text out of this span; styling an empty piece
        // throws, since such spans cannot have zero length.
        builder.setSpan(new AbsoluteSizeSpan(px), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the builder itself, so later appends change the text already handed out.
        return builder;
    }
}
