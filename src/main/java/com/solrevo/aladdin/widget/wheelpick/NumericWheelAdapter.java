/*
 * Gives the wheel evenly spaced numbers, computed from the index on request rather than kept in a
 * list.
 */
package com.solrevo.aladdin.widget.wheelpick;

import android.content.Context;

/**
 * The numbers from min to max by step, each written with the format (e.g. "%02d").
 */
public class NumericWheelAdapter extends WheelTextAdapter {
    private final int min;
    private final int max;
    private final int step;
    private final String format;

    public NumericWheelAdapter(Context context, int min, int max, int step, String format) {
        super(context);
        this.min = min;
        this.max = max;
        this.step = step;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Integer division drops a last partial step: min 0, max 59 and step 5 give 11 + 1 = 12
        // items, 0 to 55.
        return (max - min) / step + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Index 3 with min 0, step 5 and format "%02d" gives "15".
        return String.format(format, min + index * step);
    }
}
