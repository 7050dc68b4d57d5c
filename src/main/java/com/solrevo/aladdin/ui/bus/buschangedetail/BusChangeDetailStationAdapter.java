/*
 * Shows a two-level list: road entries (type 0) with a head layout and an arrow, and station
 * entries (type 1) beneath them. Tapping a road row expands or collapses its station children
 * through the base adapter. The arrow is redrawn from the entry's expanded flag on each bind.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.RoadDetailItem;
import com.solrevo.aladdin.bean.bus.StationItem;

import java.util.List;

public class BusChangeDetailStationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public BusChangeDetailStationAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_busdetailheadstation);
        addItemType(1, R.layout.item_busdetailstation);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertStationItem(helper, item);
    }



    protected void convertStationItem(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Type 0 items must be RoadDetailItem and type 1 items StationItem; any other
                // class under those types fails the cast.
                helper.setImageResource(R.id.arrow,((RoadDetailItem)item).isExpanded()? R.drawable.ic_arrow_up_black_24dp:R.drawable.ic_arrow_down_black_24dp);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other rows shifts it.
                        int pos = helper.getAdapterPosition();
                        RoadDetailItem roadItem = (RoadDetailItem)item;
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (roadItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                StationItem station = (StationItem)item;
                helper.setText(R.id.station, station.getStation());
                break;
        }
    }

}
