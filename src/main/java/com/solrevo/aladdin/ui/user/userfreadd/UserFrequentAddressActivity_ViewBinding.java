/*
 * Assigns the activity's toolbar and frequent-address list from the given source view, and throws
 * if either id is missing or has the wrong type. unbind clears both fields and may run only once.
 */
package com.solrevo.aladdin.ui.user.userfreadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class UserFrequentAddressActivity_ViewBinding implements Unbinder {
    private UserFrequentAddressActivity target;

    @UiThread
    public UserFrequentAddressActivity_ViewBinding(UserFrequentAddressActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frequentAddressList = Utils.findRequiredViewAsType(source, R.id.frequent_address_list, "field 'frequentAddressList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFrequentAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind fail at the check
        // above.
        this.target = null;

        target.toolbar = null;
        target.frequentAddressList = null;
    }
}
