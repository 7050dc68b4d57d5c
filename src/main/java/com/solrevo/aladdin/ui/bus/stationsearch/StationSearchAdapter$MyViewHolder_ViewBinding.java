/*
 * Fills the adapter view holder's stationNameTv and distanceTv fields from the row view by id, and
 * clears them again on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class StationSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private StationSearchAdapter.MyViewHolder target;

    @UiThread
    public StationSearchAdapter$MyViewHolder_ViewBinding(StationSearchAdapter.MyViewHolder target,
                                                         View source) {
        this.target = target;

        // The third argument names the field in the exception raised when the id is missing or the
        // view has another type.
        target.stationNameTv = Utils.findRequiredViewAsType(source, R.id.station_name_tv, "field 'stationNameTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StationSearchAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stationNameTv = null;
        target.distanceTv = null;
    }
}
