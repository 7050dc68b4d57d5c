/*
 * Fills the map activity's eight view fields, the MapView among them, by id with a type check, and
 * sets them to null on unbind. A second unbind throws because target has already been cleared.
 */
package com.solrevo.aladdin.ui.bus.busmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solrevo.aladdin.R;

public class BusMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private BusMapActivity target;

  @UiThread
  public BusMapActivity_ViewBinding(BusMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fromStationTv = Utils.findRequiredViewAsType(source, R.id.from_station_tv, "field 'fromStationTv'", TextView.class);
    target.toStationTv = Utils.findRequiredViewAsType(source, R.id.to_station_tv, "field 'toStationTv'", TextView.class);
    target.flipDirectionIv = Utils.findRequiredViewAsType(source, R.id.flip_direction_iv, "field 'flipDirectionIv'", ImageView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.ticketPriceTv = Utils.findRequiredViewAsType(source, R.id.ticket_price_tv, "field 'ticketPriceTv'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fromStationTv = null;
    target.toStationTv = null;
    target.flipDirectionIv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.ticketPriceTv = null;
    target.map = null;
  }
}
