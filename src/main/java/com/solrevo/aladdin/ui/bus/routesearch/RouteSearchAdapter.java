/*
 * Shows a list of bus lines, building each row from item_route_search and setting its name text to
 * the line's name. Rows use MyViewHolder, which binds its two text views with ButterKnife when
 * created.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.busline.BusLineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;

import java.util.List;

public class RouteSearchAdapter extends BaseQuickAdapter<BusLineItem, RouteSearchAdapter.MyViewHolder> {
    /**
     * The activity passes its routeItems list as the starting data.
     */
    public RouteSearchAdapter(@Nullable List<BusLineItem> data) {
        super(R.layout.item_route_search, data);
    }

    @Override
    protected void convert(MyViewHolder holder, BusLineItem item) {
        bindRouteItem(holder, item);
    }

    /**
     * convert delegates here, and since this method is protected a subclass can change how a row
     * is filled.
     */
    protected void bindRouteItem(MyViewHolder holder, BusLineItem item) {
        holder.routeNameTv.setText(item.getBusLineName());
    }

    public class MyViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        @BindView(R.id.route_name_tv)
        TextView routeNameTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;

        public MyViewHolder(View view) {
            super(view);
            // Fills routeNameTv and distanceTv through the generated holder binding.
            ButterKnife.bind(this, view);
        }

    }
}
