/*
 * Fills the activity's five annotated view fields from a given root view and clears them again on
 * unbind. The constructor must run before any of those fields are used. Unbind may succeed only
 * once per binding.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SubwayStationActivity_ViewBinding implements Unbinder {

    private SubwayStationActivity target;

    @UiThread
    public SubwayStationActivity_ViewBinding(SubwayStationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has a different type, and the
        // message names the field, such as "field 'toolbar'".
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.radioButtonOne, "field 'radioButtonOne'", RadioButton.class);
        target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.radioButtonTwo, "field 'radioButtonTwo'", RadioButton.class);
        target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.mSegmentedGroup, "field 'mSegmentedGroup'", SegmentedGroup.class);
        target.stationLayout = Utils.findRequiredViewAsType(source, R.id.stationLayout, "field 'stationLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubwayStationActivity target = this.target;
        // Nulling the target before clearing makes a second unbind throw instead of passing
        // silently. Clearing the fields stops the activity from holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.radioButtonOne = null;
        target.radioButtonTwo = null;
        target.mSegmentedGroup = null;
        target.stationLayout = null;
    }
}
