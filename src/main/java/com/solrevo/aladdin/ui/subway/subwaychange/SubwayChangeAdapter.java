/*
 * Renders one transfer route per row of the route list. convert hands each row to bindItem, which
 * fills six TextViews from the route and its segments: name, price, minutes until the first
 * segment's arrival, the first segment's first stop, total distance and total travel minutes. Rows
 * use the item_subwaychange layout and MyViewHolder, whose constructor binds those TextViews.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.DateUtils;

import java.util.List;

public class SubwayChangeAdapter extends BaseQuickAdapter<SubwayChangeBean.ListBean,SubwayChangeAdapter.MyViewHolder> {

    public SubwayChangeAdapter(List<SubwayChangeBean.ListBean> changeList) {
        // The list passed in becomes the adapter's data until setNewData replaces it.
        super(R.layout.item_subwaychange,changeList);
    }

    @Override
    protected void convert(MyViewHolder helper, SubwayChangeBean.ListBean item) {
        bindItem(helper,item);

    }

    /**
     * Reads the first and last segments and the first site of the first segment, so each route
     * needs at least one segment with at least one site.
     */
    protected void bindItem(MyViewHolder helper, SubwayChangeBean.ListBean bean) {
       helper.roadline.setText(bean.getPathName());
       helper.cost.setText(bean.getPrice()+"元");
       // Minutes between now and the first segment's origin arrival time, followed by the arrival
       // suffix.
       helper.arriveTime.setText(DateUtils.getMinuteDiffFromNow(bean.getSegmentList().get(0).getOrgionArriveTime())+"分钟到达");
       helper.station.setText(bean.getSegmentList().get(0).getPathwaySite().get(0));
       // Sum of getDistance() over all segments, in metres, which is then passed to
       // formatDistance.
       int totalDistance=0;
        for (SubwayChangeBean.ListBean.SegmentListBean segment:bean.getSegmentList()
             ) {
            // For segments of 1200 and 800 the total is 2000.
            totalDistance =totalDistance+segment.getDistance();
        }
       List<String> distance = CoordinateConverter.formatDistance(totalDistance);
       // Shows the first two strings of the formatted list joined with nothing between them.
       helper.distance.setText(distance.get(0)+distance.get(1));
       // From the first segment's origin arrival time to the last segment's destination arrival
       // time. With three segments the end time comes from index 2; with one segment both times
       // come from index 0.
       helper.time.setText(DateUtils.getMinuteDiff(bean.getSegmentList().get(0).getOrgionArriveTime(),bean.getSegmentList().get(bean.getSegmentList().size()-1).getDestinationArriveTime())+"分钟");

    }

    public class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.roadline)
        TextView roadline;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.cost)
        TextView cost;
        @BindView(R.id.arriveTime)
        TextView arriveTime;
        @BindView(R.id.station)
        TextView station;

        public MyViewHolder(View view) {
            super(view);
            // Fills the six annotated fields from this row's view.
            ButterKnife.bind(this,view);
        }
    }
}
