/*
 * Renders line one stations as numbered rows of item_stationname. convert hands each OneBean to
 * bindStationView, which writes a row number and the stop name into the text views that
 * MyViewHolder binds with ButterKnife.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.subway.SubwayStationBean;

import java.util.List;

public class LineOneAdapter extends BaseQuickAdapter<SubwayStationBean.ListBean.OneBean,LineOneAdapter.MyViewHolder> {


    public LineOneAdapter(List<SubwayStationBean.ListBean.OneBean> data) {
        super(R.layout.item_stationname,data);
    }


    @Override
    protected void convert(MyViewHolder holder, SubwayStationBean.ListBean.OneBean stationBean) {
        bindStationView(holder,stationBean);
    }

    protected void bindStationView(MyViewHolder holder, SubwayStationBean.ListBean.OneBean stationBean) {
        // The expression is evaluated left to right, so the position and 1 are added as ints
        // before becoming text: layout position 4 shows "5".
        holder.id.setText(holder.getLayoutPosition()+1+"");
        holder.stationName.setText(stationBean.getStopName());
    }

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.stationName)
        TextView stationName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
}
