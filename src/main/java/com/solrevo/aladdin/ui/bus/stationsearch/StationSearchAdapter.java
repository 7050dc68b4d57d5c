/*
 * Shows bus stations as rows built from item_station_search, each bound through MyViewHolder.
 * BaseQuickAdapter calls convert for each row it shows, and convert hands off to bindStation. Only
 * the station name is set; the distance view is bound but keeps whatever the layout gives it.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.busline.BusStationItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;

import java.util.List;

public class StationSearchAdapter extends BaseQuickAdapter<BusStationItem, StationSearchAdapter.MyViewHolder> {
    @Override
    protected void convert(MyViewHolder helper, BusStationItem item) {
        bindStation(helper, item);
    }

    /**
     * The given list becomes the adapter's initial data.
     */
    public StationSearchAdapter(List<BusStationItem> data){
        super(R.layout.item_station_search,data);
    }

    protected void bindStation(MyViewHolder holder, final  BusStationItem stationItem){
        holder.stationNameTv.setText(stationItem.getBusStationName());
    }

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.station_name_tv)
        TextView stationNameTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;

        public MyViewHolder(View view) {
            super(view);
            // Fills stationNameTv and distanceTv through the generated binding class, so both ids
            // must exist in the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
