/*
 * Looks up the id and stationName text views of a LineOneAdapter row by resource id and assigns
 * them into a MyViewHolder, then clears both fields in unbind.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class LineOneAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LineOneAdapter.MyViewHolder target;

    @UiThread
    public LineOneAdapter$MyViewHolder_ViewBinding(LineOneAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
        target.stationName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'stationName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineOneAdapter.MyViewHolder target = this.target;
        // Unbinding twice throws, since the first call nulls target. The holder's fields are also
        // nulled, so the row views are no longer referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id = null;
        target.stationName = null;
    }
}
