/*
 * Binds each route entry to a list row: the route number with the 路 suffix, the next station, a
 * styled arrival time and a line of further arrival times. The arrival time has two marker values,
 * -1 and -2. Any other value is split into four parts by CoordinateConverter.formatDuration and
 * shown in alternating sizes. The arrival-time text is registered as a clickable child, which the
 * activity handles in onItemChildClick.
 */
package com.solrevo.aladdin.ui.bus.routelist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.RouteListBean;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends BaseQuickAdapter<RouteListBean.ListBean, RouteListAdapter.MyViewHolder> {


    /**
     * Used only to resolve the primary color for the arrival-time spans.
     */
    private Context context;

    public RouteListAdapter(List<RouteListBean.ListBean> data, Context context) {
        // The given list becomes the adapter's data, so rows are drawn from it until setNewData
        // replaces it.
        super(R.layout.item_route_list, data);
        this.context = context;
    }

    @Override
    protected void convert(MyViewHolder helper, RouteListBean.ListBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(MyViewHolder holder, RouteListBean.ListBean item) {
        holder.routeNumberTv.setText(item.getRouteNumber() + "路");
        // Registered on every bind so a tap on the arrival time reaches the
        // OnItemChildClickListener with this row's position.
        holder.addOnClickListener(R.id.arrive_time_tv);
        holder.nextStationTv.setText(item.getNextStation());
        //为textview设置不同的文字大小
        SpanUtils spanUtils = new SpanUtils();
        // -1 shows the arrived text and -2 shows two dashes, both without size or color styling;
        // every other value, zero included, is formatted.
        if (-1 == item.getArriveTime()) {//已到站
            spanUtils.append("已到站");
        } else if (-2 == item.getArriveTime()) {
            spanUtils.append("--");
        } else {
        // formatDuration returns at least four parts. They alternate 22sp and 15sp, all in the
        // primary color.
        spanUtils.append(CoordinateConverter.formatDuration(item.getArriveTime()).get(0)).setFontSize(AppUtils.spToPx(22.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .append(CoordinateConverter.formatDuration(item.getArriveTime()).get(1)).setFontSize(AppUtils.spToPx(15.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .append(CoordinateConverter.formatDuration(item.getArriveTime()).get(2)).setFontSize(AppUtils.spToPx(22.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .append(CoordinateConverter.formatDuration(item.getArriveTime()).get(3)).setFontSize(AppUtils.spToPx(15.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        holder.arriveTimeTv.setText(spanUtils.create());

        List<Integer> list = new ArrayList<>();
        // Throws a NullPointerException if getOtherArriveTime() is null, since addAll rejects
        // null; the copy only decides between the loop and the waiting text.
        list.addAll(item.getOtherArriveTime());
        //每个列表建一个StringBuffer存放要绑定在textview上的数据
        StringBuffer sb = new StringBuffer();
        if (list.size() > 0) {
            // Entries are joined with ";" and no trailing separator, so three times give "A;B;C".
            // Each entry is the four formatDuration parts run together.
            for (int i = 0; i < item.getOtherArriveTime().size(); i++) {
                int time = item.getOtherArriveTime().get(i);
                sb.append(CoordinateConverter.formatDuration(time).get(0));
                sb.append(CoordinateConverter.formatDuration(time).get(1));
                sb.append(CoordinateConverter.formatDuration(time).get(2));
                sb.append(CoordinateConverter.formatDuration(time).get(3));
                if (i != item.getOtherArriveTime().size() - 1)
                    sb.append(";");
            }
        } else {
            // An empty list shows the waiting-for-departure text instead of times.
            sb.append("等待发车");
        }
        // A StringBuffer is a CharSequence, so it is set directly; with the presenter's data each
        // row shows three identical entries joined by ";".
        holder.otherArriveTimeTv.setText(sb);
    }

    /**
     * Row holder whose four TextViews ButterKnife fills in the constructor through
     * RouteListAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.route_number_tv)
        TextView routeNumberTv;
        @BindView(R.id.next_station_tv)
        TextView nextStationTv;
        @BindView(R.id.arrive_time_tv)
        TextView arriveTimeTv;
        @BindView(R.id.other_arrive_time_tv)
        TextView otherArriveTimeTv;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
