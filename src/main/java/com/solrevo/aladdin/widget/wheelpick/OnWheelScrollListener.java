/*
 * AbstractWheel calls these in pairs: started once before a drag's first step or an animated set,
 * finished on the lift or right after that set.
 */
package com.solrevo.aladdin.widget.wheelpick;

/**
 * Hears a wheel start and stop turning, by a drag or by an animated setCurrentItem.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
