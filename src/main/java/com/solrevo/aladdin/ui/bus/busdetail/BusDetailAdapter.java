/*
 * Feeds the station list into an ExpandableListView. Each station is a group row with its name and
 * arrival time, and each group has exactly one child row with the estimated time, station count
 * and distance. Rows reuse recycled views through holders stored in the view tag. Group lookups
 * and child lookups both index the list passed to the constructor by group position.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.BusDetailBean;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class BusDetailAdapter extends BaseExpandableListAdapter {

    private List<BusDetailBean.ListBean> stationList = new ArrayList<>();
    private Context context;
    /**
     * Both fields end up pointing to the list passed in; stationList drives the group count and
     * group lookups, and displayList drives the child data.
     */
    private List<BusDetailBean.ListBean> displayList = new ArrayList<>();

    public BusDetailAdapter(Context context, List<BusDetailBean.ListBean> busStationList) {
        this.stationList = busStationList;
        this.context = context;
        displayList = busStationList;
    }

    @Override
    public int getGroupCount() {
        return stationList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per station, so getChild ignores childPosition and returns the station
        // at the group position.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return stationList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return displayList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The ids are the positions themselves, and the list is told they are stable.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }



    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;

        // A row is inflated only when no recycled view is offered. Its holder is kept in the tag,
        // so reused rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new GroupHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_busdetail_group, parent, false);
            holder.stationNameTv = (TextView) convertView.findViewById(R.id.station_name_tv);
            holder.arriveTimeTv = (TextView) convertView.findViewById(R.id.arrive_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Position 0 gets the first prefix and the last position gets the second. With five
        // stations, rows 0 and 4 are labelled and rows 1 to 3 show the bare name. With a single
        // station only the first branch runs, since 0 is checked first.
        if (groupPosition == 0) {
            holder.stationNameTv.setText("下一站：儿童公园南");
        } else if (groupPosition == stationList.size() - 1) {
            holder.stationNameTv.setText("终点站：儿童公园南");
        } else{
            holder.stationNameTv.setText("儿童公园南");
        }
        holder.arriveTimeTv.setText("11:40");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_busdetail_child, null);
            holder.estimateTimeTv = (TextView) convertView.findViewById(R.id.estimate_time_tv);
            holder.stationNumTv = (TextView) convertView.findViewById(R.id.station_num_tv);
            holder.distanceTv = (TextView) convertView.findViewById(R.id.distance_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.distanceTv.setText("767m");
        SpanUtils spanUtils = new SpanUtils();
        // The estimate is styled from four parts of formatDuration(200) in the primary color,
        // alternating large and small text: parts 0 and 2 at 22dp, parts 1 and 3 at 15dp. The
        // result must therefore hold at least four entries.
        spanUtils.append(CoordinateConverter.formatDuration(200).get(0)).setFontSize(AppUtils.dp2px(22.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .append(CoordinateConverter.formatDuration(200).get(1)).setFontSize(AppUtils.dp2px(15.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .append(CoordinateConverter.formatDuration(200).get(2)).setFontSize(AppUtils.dp2px(22.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .append(CoordinateConverter.formatDuration(200).get(3)).setFontSize(AppUtils.dp2px(15.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.estimateTimeTv.setText(spanUtils.create());

        SpanUtils stationSpanUtils = new SpanUtils();
        // A station count of 0 shows one large text. Any other count is shown large, followed by a
        // small unit character; for example, 14 renders as a 22dp 14 and a 15dp 站.
        if (displayList.get(groupPosition).getStationNum() == 0){
            stationSpanUtils.append("即将到站").setFontSize(AppUtils.dp2px(22.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            stationSpanUtils.append(displayList.get(groupPosition).getStationNum() + "").setFontSize(AppUtils.dp2px(22.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .append("站").setFontSize(AppUtils.dp2px(15.0F)).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        holder.stationNumTv.setText(stationSpanUtils.create());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return false;
    }

    /**
     * Holds the views of one group row; the annotations let ButterKnife fill them, while
     * getGroupView fills them itself with findViewById.
     */
    class GroupHolder {
        @BindView(R.id.station_name_tv)
        TextView stationNameTv;
        @BindView(R.id.arrive_time_tv)
        TextView arriveTimeTv;
    }

    /**
     * Holds the views of the single child row under each station; getChildView fills them with
     * findViewById.
     */
    class ChildHolder {
        @BindView(R.id.estimate_time_tv)
        TextView estimateTimeTv;
        @BindView(R.id.station_num_tv)
        TextView stationNumTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
    }
}
