/*
 * Renders each route segment as a card showing its first and last stations and a nested list. Only
 * view type 3 is registered, matching the items the detail activity builds. For each bound
 * segment, one RoadDetailItem is built with every pathway station as a StationItem child and
 * handed to a new SubwayChangeDetailRoadAdapter on the card's inner RecyclerView.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.MultipleItem;
import com.solrevo.aladdin.bean.bus.RoadDetailItem;
import com.solrevo.aladdin.bean.bus.StationItem;

import java.util.ArrayList;
import java.util.List;

public class SubwayChangeDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    public SubwayChangeDetailAdapter(List<MultipleItem> data) {
        super(data);
        // Type 3 is the only type given a layout.
        addItemType(3, R.layout.item_subwaychangedetail_content);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 3:
                convertContent(helper, item);
                break;
        }
    }

    protected void convertContent(BaseViewHolder holder, MultipleItem item) {
        if(holder.getItemViewType()==3){
            List<MultiItemEntity> res=new ArrayList<MultiItemEntity>();
            TextView startlocation= holder.getView(R.id.startlocation);
            TextView endlocation =  holder.getView(R.id.endlocation);
            // Uses the first and last pathway stations: with stations A, B, C the card shows A and
            // C, the last index being size-1 = 2.
            startlocation.setText(item.getSegmentListBean().getPathwaySite().get(0));
            endlocation.setText(item.getSegmentListBean().getPathwaySite().get(item.getSegmentListBean().getPathwaySite().size()-1));
            RecyclerView detailList = holder.getView(R.id.detailList);
            // one expandable road item whose children are the stations passed
            RoadDetailItem roadItem = new RoadDetailItem(item.getSegmentListBean());
            // Children are added in route order, so an expanded road lists stations from start to
            // end.
            for(int i=0;i<item.getSegmentListBean().getPathwaySite().size();i++){
                roadItem.addSubItem(new StationItem(item.getSegmentListBean().getPathwaySite().get(i)));
            }
            res.add(roadItem);
            // The road item and the inner adapter are created anew on each bind, so a rebound card
            // starts collapsed.
            detailList.setAdapter(new SubwayChangeDetailRoadAdapter(res));
            detailList.setLayoutManager(new LinearLayoutManager(mContext));
        }

    }
}
