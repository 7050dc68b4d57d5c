/*
 * Shows one segment as an expandable road row whose children are station names. A type 0 row is a
 * RoadDetailItem. It shows the line name, the station count, the minutes until the origin arrival
 * time and the minutes between origin and destination arrival. Tapping it toggles expansion at its
 * current adapter position. Type 1 rows are StationItem children and show a station name.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.RoadDetailItem;
import com.solrevo.aladdin.bean.bus.StationItem;
import com.solrevo.aladdin.util.DateUtils;

import java.util.List;

public class SubwayChangeDetailRoadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public SubwayChangeDetailRoadAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 items must be RoadDetailItem and type 1 items StationItem, since convertItem
        // casts to those.
        addItemType(0, R.layout.item_subwaychangedetail_station);
        addItemType(1, R.layout.item_subwaychangedetail_stationname);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        convertItem(holder, item);

    }

    protected void convertItem(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final RoadDetailItem roadItem = (RoadDetailItem) item;

                TextView road= holder.getView(R.id.road);
                TextView remainRoad = holder.getView(R.id.remainRoad);
                TextView arriveTime= holder.getView(R.id.arriveTime);
                TextView costTime= holder.getView(R.id.costTime);


                road.setText(roadItem.segmentListBean.getLineName());
                // Counts every pathway station, both ends included: 5 stations give "5站".
                remainRoad.setText(roadItem.segmentListBean.getPathwaySite().size()+"站");
                arriveTime.setText("到达时间"+ DateUtils.getMinuteDiffFromNow(roadItem.segmentListBean.getOrgionArriveTime())+"分钟");
                costTime.setText("耗时"+ DateUtils.getMinuteDiff(roadItem.segmentListBean.getOrgionArriveTime(),roadItem.segmentListBean.getDestinationArriveTime())+"分钟");
                // The arrow points up while expanded and down while collapsed.
                holder.setImageResource(R.id.arrow, roadItem.isExpanded() ? R.drawable.ic_arrow_up_black_24dp : R.drawable.ic_arrow_down_black_24dp);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing earlier rows shifts later ones.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // expand inserts this road's station rows after it, and collapse removes
                        // them.
                        if (roadItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                final StationItem stationItem = (StationItem) item;
                holder.setText(R.id.station, stationItem.getStation());
                break;
        }
    }
}
