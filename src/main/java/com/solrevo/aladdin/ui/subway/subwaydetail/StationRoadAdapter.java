/*
 * Shows a station's exits as a list, one item_stationroad row per ExitsBean in the data list. Each
 * row holder finds its two text views through ButterKnife when it is created. For each row, the
 * base adapter calls convert, which passes the holder and the item to bindRoad to set the id and
 * name.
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

import java.util.List;

public class StationRoadAdapter extends BaseQuickAdapter<StationTimeBean.ListBean.ExitsBean, StationRoadAdapter.MyViewHolder> {

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.roadId)
        TextView roadId;
        @BindView(R.id.roadName)
        TextView roadName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound here, before convert reaches bindRoad, or roadId and
            // roadName are still null there.
            ButterKnife.bind(this,itemView);
        }
    }
    public StationRoadAdapter(List<StationTimeBean.ListBean.ExitsBean> data)    {
        super(R.layout.item_stationroad,data);
    }

    @Override
    protected void convert(MyViewHolder helper, StationTimeBean.ListBean.ExitsBean item) {
        bindRoad(helper, item);
    }
    /**
     * Change how one exit row is filled here; convert only forwards to this method.
     */
    protected void bindRoad(MyViewHolder myViewHolder, StationTimeBean.ListBean.ExitsBean item){
        myViewHolder.roadId.setText(item.getRoadId());
        myViewHolder.roadName.setText(item.getRoadName());
    }
}
