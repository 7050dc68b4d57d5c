/*
 * Fills the fragment's stationList and loadingLayout fields from the inflated fragment_station
 * view by resource id, and nulls them again in unbind so the fragment drops its view references.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class LineOneFragment_ViewBinding implements Unbinder {
    private LineOneFragment target;

    @UiThread
    public LineOneFragment_ViewBinding(LineOneFragment target, View source) {
        this.target = target;

        target.stationList = Utils.findRequiredViewAsType(source, R.id.stationList, "field 'stationList'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineOneFragment target = this.target;
        // target doubles as the unbound marker: the first unbind clears it, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stationList = null;
        target.loadingLayout = null;
    }
}
