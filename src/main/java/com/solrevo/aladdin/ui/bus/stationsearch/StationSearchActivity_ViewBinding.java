/*
 * Wires StationSearchActivity's views and click handlers. The constructor looks up each required
 * view in source by id, stores it in the activity's fields, and routes both buttons to onClicks
 * through debouncing listeners. The two button views are kept so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class StationSearchActivity_ViewBinding implements Unbinder {
    private StationSearchActivity target;

    /**
     * Kept apart from the activity's fields because the up button has no field there, yet its
     * listener must still be removed.
     */
    private View viewActionEmptyBtn;
    private View viewActionUpBtn;

    @UiThread
    public StationSearchActivity_ViewBinding(final StationSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", EditText.class);
        // The description string names both the field and the method so a lookup failure can say
        // what needed this view.
        view = Utils.findRequiredView(source, R.id.action_empty_btn, "field 'actionEmptyBtn' and method 'onClicks'");
        target.actionEmptyBtn = Utils.castView(view, R.id.action_empty_btn, "field 'actionEmptyBtn'", ImageButton.class);
        viewActionEmptyBtn = view;
        // Debouncing wrapper drops rapid repeat clicks before they reach onClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.stationListRv = Utils.findRequiredViewAsType(source, R.id.station_list_rv, "field 'stationListRv'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onClicks'");
        viewActionUpBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StationSearchActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind sees the bindings as gone.
        this.target = null;

        target.searchTextView = null;
        target.actionEmptyBtn = null;
        target.stationListRv = null;
        target.loadingLayout = null;

        // Removing the listeners stops them from calling into the activity after unbinding.
        viewActionEmptyBtn.setOnClickListener(null);
        viewActionEmptyBtn = null;
        viewActionUpBtn.setOnClickListener(null);
        viewActionUpBtn = null;
    }
}
