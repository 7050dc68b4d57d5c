/*
 * Connects each annotated view field of the address-picking activity to its view in the given
 * root, and releases the fields again. The constructor looks up every id in source with
 * Utils.findRequiredViewAsType, which fails with the field name in its message when a view is
 * missing or of another type. unbind nulls the same fields so the views can be freed, and it may
 * run only once.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class TexiSelecAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private TexiSelecAddressActivity target;

    @UiThread
    public TexiSelecAddressActivity_ViewBinding(TexiSelecAddressActivity target, View source) {
        this.target = target;

        target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", EditText.class);
        target.actionUpBtn = Utils.findRequiredViewAsType(source, R.id.action_up_btn, "field 'actionUpBtn'", ImageButton.class);
        target.actionEmptyBtn = Utils.findRequiredViewAsType(source, R.id.action_empty_btn, "field 'actionEmptyBtn'", ImageButton.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.mainScr = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_scrollview_scr, "field 'mainScr'", RelativeLayout.class);
        target.historyRel = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_history_rel, "field 'historyRel'", RelativeLayout.class);
        target.deleteRecord = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_delete_record, "field 'deleteRecord'", ImageButton.class);
        target.historyLoadingLayout = Utils.findRequiredViewAsType(source, R.id.historyLoadingLayout, "field 'historyLoadingLayout'", LoadingLayout.class);
        target.activitySearchList = Utils.findRequiredViewAsType(source, R.id.activity_search_list, "field 'activitySearchList'", RecyclerView.class);
        target.freqAddrLv = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_scrollview_freqAddrLv, "field 'freqAddrLv'", RecyclerView.class);
        target.historyLv = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_history_lv, "field 'historyLv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TexiSelecAddressActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call has already set
        // the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a new binding must be added in
        // both places.
        target.searchTextView = null;
        target.actionUpBtn = null;
        target.actionEmptyBtn = null;
        target.loadingLayout = null;
        target.mainScr = null;
        target.historyRel = null;
        target.deleteRecord = null;
        target.historyLoadingLayout = null;
        target.activitySearchList = null;
        target.freqAddrLv = null;
        target.historyLv = null;
    }
}
