/*
 * Feeds the fragment's list with plan items; only view type 2 is registered, mapped to the bus
 * layout. Binding an item of that type fills a nested RecyclerView inside the row with its own
 * BusChangeDetailStationAdapter, so each bus row carries a second, expandable list.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.MultipleItem;
import com.solrevo.aladdin.bean.bus.RoadDetailItem;
import com.solrevo.aladdin.bean.bus.StationItem;

import java.util.ArrayList;
import java.util.List;

public class BusChangeDetailListAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    public BusChangeDetailListAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(2, R.layout.item_buschangedetail_bus);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        convertBusItem(helper, item);
    }


    protected void convertBusItem(BaseViewHolder helper, MultipleItem item) {
        // Types other than 2 fall through with nothing bound.
        switch (helper.getItemViewType()) {
            case 2:
                List<MultiItemEntity> stationList = new ArrayList<>();;
                RecyclerView rv = helper.getView(R.id.detailList);
                // One road entry is built with three station children, labelled "0站", "1站" and
                // "2站" as j runs from 0 to 2.
                for(int i=0;i<1;i++){
                    RoadDetailItem level1 = new RoadDetailItem("14路","123");
                    for(int j=0;j<3;j++){
                        level1.addSubItem(new StationItem(j+"站"));
                    }
                    stationList.add(level1);
                }
                // A new adapter and layout manager are set on every bind, so a recycled row drops
                // whatever nested list it showed before.
                BusChangeDetailStationAdapter adapter = new BusChangeDetailStationAdapter(stationList);

                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                break;
        }
    }
}
