/*
 * Binds the activity's five view fields to views found under the given root and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has another type, and the
 * exception names the field.
 */
package com.solrevo.aladdin.ui.ticket.ticketendstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.widget.WordsNavigation;
import com.weavey.loading.lib.LoadingLayout;

public class TicketEndStationActivity_ViewBinding implements Unbinder {
  private TicketEndStationActivity target;

  @UiThread
  public TicketEndStationActivity_ViewBinding(TicketEndStationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", WordsNavigation.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketEndStationActivity target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the activity's fields are nulled even though the binding no
    // longer refers to it.
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.words = null;
    target.tv = null;
    target.loadingLayout = null;
  }
}
