/*
 * Base for wheel adapters. AbstractWheel asks getItemsCount for the number of rows and getItem for
 * each row's view, and getItem fills the row from the subclass's getItemText.
 */
package com.solrevo.aladdin.widget.wheelpick;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a wheel as texts: a subclass tells how many there are and the text of each, and
 * each item is shown as a centred line of text.
 */
public abstract class WheelTextAdapter {
    protected final Context context;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * A convertView is reused only if it is a TextView. Gravity, size (18sp, the default unit of
     * setTextSize) and text are set every time, so a reused view looks the same as a new one.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setText(getItemText(index));
        return view;
    }
}
