/*
 * Turns each RouteTimeDetailBean.ListBean into one row of the item_routetimedetail layout.
 * BaseQuickAdapter calls convert for every data row, which hands it to bindItem. bindItem fills
 * the four TextViews that MyViewHolder bound with ButterKnife when it was built. The header the
 * activity adds is not drawn through convert.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.RouteTimeDetailBean;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.DateUtils;

import java.util.List;

/**
 * One row per bus coming: licence, arrival clock, stations and distance away.
 */
public class RouteTimeDetailAdapter extends BaseQuickAdapter<RouteTimeDetailBean.ListBean, RouteTimeDetailAdapter.MyViewHolder> {
    private Context context;

    @Override
    protected void convert(MyViewHolder viewHolder, RouteTimeDetailBean.ListBean item) {
        bindItem(viewHolder, item);
    }

    public RouteTimeDetailAdapter(List<RouteTimeDetailBean.ListBean> timeList, Context context) {
        // timeList becomes the adapter's data list; the activity later swaps it out with
        // setNewData.
        super(R.layout.item_routetimedetail, timeList);
        this.context = context;
    }

    /**
     * Each bean getter feeds one TextView; a null license leaves that view empty.
     */
    protected void bindItem(MyViewHolder holder, RouteTimeDetailBean.ListBean listBean) {
        holder.licenseTv.setText(listBean.getLicense());
        holder.starttimeTv.setText(DateUtils.formatHourMinute(listBean.getEstimatedTime()));
        // Joins the value and the unit of the distance.
        holder.distanceTv.setText(CoordinateConverter.formatDistance(listBean.getDistance()).get(0) + CoordinateConverter.formatDistance(listBean.getDistance()).get(1));
        // stationNum is a String, so setText takes it as text; an int here would be read as a
        // string resource id.
        holder.stationNumTv.setText(listBean.getStationNum());
    }

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.license_tv)
        TextView licenseTv;
        @BindView(R.id.starttime_tv)
        TextView starttimeTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.station_num_tv)
        TextView stationNumTv;

        public MyViewHolder(View view) {
            super(view);
            // Binding in the constructor means the four fields are set before convert first reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
