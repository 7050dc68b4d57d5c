/*
 * Draws a route's stations as a horizontal strip from a list of BusLineItem and reports taps on
 * them. setBusLineData swaps the list and asks for a new measure and draw. onMeasure sizes the
 * view from the station count and the longest name. onDraw places each station at the centre of a
 * column itemWidth wide and calls drawWay for the gap to the next one, and onTouchEvent maps a
 * lifted finger's x back to the same column. One Paint serves every shape and text, and each draw
 * sets its colour just before use.
 */
package com.solrevo.aladdin.widget.busline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.widget.busline.model.BusLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of a route as a strip, left to right: a dot a station on the line, its name
 * written downwards under it; the user's station (current) larger in the accent colour, marked
 * stations in the primary colour. The way to the next station shows its traffic (clear green,
 * slow orange, jammed red, grey unknown) and, where a bus is on it, the bus. A tap on a station
 * reports it. As wide as its stations need, so it sits in a HorizontalScrollView.
 */
public class BusLineView extends View {

    /**
     * Receives the view and the item of the column under the finger when a touch is lifted.
     */
    public interface OnBusStationClickListener {
        void onBusStationClick(View v, BusLineItem busLine);
    }

    /**
     * Indexed directly by BusStop.getType(), so a stop's type is used as an array index and has to
     * lie in 0..2.
     */
    private static final int[] TRAFFIC_COLORS = {0xFF43A047, 0xFFFB8C00, 0xFFE53935};
    /**
     * Shared by all drawing: alignment, text size and stroke width are set once in the
     * constructor, and the colour is set again before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width of one station's column: the view is items.size() times this wide, and a tap's x
     * divided by it gives the station.
     */
    private final int itemWidth = AppUtils.dp2px(44);
    /**
     * Height of the line and the dots: names are written below it and the bus box sits above it.
     */
    private final int lineY = AppUtils.dp2px(28);
    private final int textSize = AppUtils.spToPx(13);
    private List<BusLineItem> items = new ArrayList<>();
    private OnBusStationClickListener listener;

    public BusLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centred alignment makes drawText's x the middle of each character, so every name lines
        // up under its dot at the column centre.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        // Only the way lines use the stroke width; the dots and the bus box use the default fill
        // style and are not affected by it.
        paint.setStrokeWidth(AppUtils.dp2px(4));
    }

    /**
     * The list is kept as passed rather than copied, so later changes to it show at the next draw.
     * requestLayout is needed because both width and height depend on the stations and their
     * names.
     */
    public void setBusLineData(List<BusLineItem> items) {
        this.items = items;
        requestLayout();
        invalidate();
    }

    public void setOnBusStationClickListener(OnBusStationClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts at 1 so that an empty list, or names with no characters, still leave room for one
        // text row. For example, names "A" and "BCD" give chars 3 and a height of lineY + 16dp + 3
        // * textSize, and 5 stations give a width of 5 * 44dp = 220dp. resolveSize lets an exact
        // or smaller at-most spec override these sizes.
        int chars = 1;
        for (BusLineItem item : items) {
            chars = Math.max(chars, item.getName().length());
        }
        setMeasuredDimension(resolveSize(items.size() * itemWidth, widthMeasureSpec),
                resolveSize(lineY + AppUtils.dp2px(16) + chars * textSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            BusLineItem item = items.get(i);
            // Centre of column i: for i = 2 with 44dp columns, 88dp + 22dp = 110dp.
            float x = i * itemWidth + itemWidth / 2f;
            // The last station has no way after it, so the strip ends at its dot.
            if (i < items.size() - 1) {
                // The way is drawn before the dot so that the dot covers the line's start. The
                // next iteration's dot covers its other end.
                drawWay(canvas, item, x);
            }
            // Current takes precedence over marked, and a station that is neither is grey.
            paint.setColor(item.isCurrent() ? ContextCompat.getColor(getContext(), R.color.colorAccent)
                    : item.isMarked() ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
            // The current station's dot has a 7dp radius; every other dot has 5dp.
            canvas.drawCircle(x, lineY, AppUtils.dp2px(item.isCurrent() ? 7 : 5), paint);
            // Writes the name downwards, one character per row, using the start and end indices of
            // drawText. The first baseline is 12dp plus one textSize below the line and each later
            // one is a textSize lower, which matches the chars * textSize that onMeasure reserves.
            for (int c = 0; c < item.getName().length(); c++) {
                canvas.drawText(item.getName(), c, c + 1, x, lineY + AppUtils.dp2px(12) + (c + 1) * textSize, paint);
            }
        }
    }

    private void drawWay(Canvas canvas, BusLineItem item, float x) {
        // The grey base is drawn first, so any stretch that no BusStop covers stays light grey.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, lineY, x + itemWidth, lineY, paint);
        for (BusLineItem.BusStop stop : item.getBusStops()) {
            paint.setColor(TRAFFIC_COLORS[stop.getType()]);
            // Offset and length are fractions of itemWidth: offset 0.25 and length 0.5 with 44dp
            // columns colour 11dp to 33dp to the right of x.
            canvas.drawLine(x + stop.getOffset() * itemWidth, lineY,
                    x + (stop.getOffset() + stop.getLength()) * itemWidth, lineY, paint);
        }
        // A negative progress, such as the model's default of -1, draws no bus.
        if (item.getProgress() >= 0) {
            // Progress is a percentage of the way: 50 with 44dp columns puts the bus 22dp right of
            // x, halfway between the two dots.
            float busX = x + item.getProgress() * itemWidth / 100f;
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            // A box 14dp wide and 12dp tall, from 20dp to 8dp above the line, centred on busX.
            canvas.drawRect(busX - AppUtils.dp2px(7), lineY - AppUtils.dp2px(20), busX + AppUtils.dp2px(7),
                    lineY - AppUtils.dp2px(8), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is handled. Down and move are still consumed, so the view keeps receiving
        // the gesture until the lift.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Truncating division of x by the column width gives the column: x = 100dp with 44dp
            // columns gives index 2.
            int index = (int) (event.getX() / itemWidth);
            // The size check ignores a lift in any space to the right of the last column, for
            // example when the view is laid out wider than its stations.
            if (listener != null && index < items.size()) {
                listener.onBusStationClick(this, items.get(index));
            }
            // Runs whether or not a station was hit, so the view's own click handling and
            // accessibility event still happen.
            performClick();
        }
        // Every event is consumed, which is what lets ACTION_UP arrive here at all.
        return true;
    }
}
