/*
 * AbstractWheel calls it once for each listener on a lift without a drag, with the index already
 * wrapped.
 */
package com.solrevo.aladdin.widget.wheelpick;

/**
 * Hears a tap on an item of a wheel, with the index of the item tapped.
 */
public interface OnWheelClickedListener {
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
