/*
 * Shows the trains due at a station, one item_stationtime row per NextArriveMetroBean. Each row
 * shows the terminus with its line number, the next stop, and up to three arrival times. convert
 * passes each row to bindArrival, which writes all four text views from the bean.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.subway.StationTimeBean;
import com.solrevo.aladdin.util.DateUtils;

import java.util.List;

public class StationTimeAdapter extends BaseQuickAdapter<StationTimeBean.ListBean.NextArriveMetroBean, StationTimeAdapter.MyViewHolder> {
    public StationTimeAdapter(List<StationTimeBean.ListBean.NextArriveMetroBean> data){
        super(R.layout.item_stationtime,data);
    }

    @Override
    protected void convert(MyViewHolder helper, StationTimeBean.ListBean.NextArriveMetroBean item) {
        bindArrival(helper, item);
    }

    /**
     * Rows are reused as the list scrolls, so every view is set on each call, to an empty string
     * when a time is missing, so that no text is left over from an earlier row.
     */
    protected void bindArrival(MyViewHolder myViewHolder, StationTimeBean.ListBean.NextArriveMetroBean item){
        myViewHolder.endStops.setText("开往"+item.getEndStopName()+"（"+item.getLine()+"号线）");
        myViewHolder.nextStops.setText("下一站："+item.getNextStopName());
        // Index 0 fills nextStopsTime, and indices 1 and 2 are joined into remainTime. Near the end
        // of service fewer trains are left, and only those are shown.
        List<String> times = item.getNextArriveTime();
        myViewHolder.nextStopsTime.setText(times.size() > 0 ? DateUtils.getMinuteText(times.get(0)) : "");
        // With three times whose minute texts are 3 and 9 for entries 1 and 2, this reads "3分；9分".
        // With two times it reads "3分", and with one or none it is empty.
        myViewHolder.remainTime.setText((times.size() > 1 ? DateUtils.getMinuteText(times.get(1))+"分" : "")+(times.size() > 2 ? "；"+DateUtils.getMinuteText(times.get(2))+"分" : ""));
    }

    public class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.endStops)
        TextView endStops;
        @BindView(R.id.nextStops)
        TextView nextStops;
        @BindView(R.id.remainTime)
        TextView remainTime;
        @BindView(R.id.nextStopsTime)
        TextView nextStopsTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
