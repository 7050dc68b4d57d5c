/*
 * Renders each departure station as a row in the item_ticketstation layout, showing its name and a
 * fixed description picked by unit ID. Each row uses a view holder whose two text views are bound
 * through ButterKnife. For every row, convert passes the holder and its station bean to
 * bindStation, which fills both fields.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.ticket.TicketStationBean;

import java.util.List;

/**
 * desc: 出发站列表Adapter
 */
public class TicketStationAdapter extends BaseQuickAdapter<TicketStationBean.DataBean,TicketStationAdapter.MyViewHolder>{


    /**
     * The constructor binds both text views, so they are set before convert uses them.
     */
    public class MyViewHolder extends BaseViewHolder{

        @BindView(R.id.stationName)
        TextView stationName;
        @BindView(R.id.stationDesc)
        TextView stationDesc;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes a raw List; the caller passes station beans, and convert receives one per row.
     */
    public TicketStationAdapter(List data) {
        super(R.layout.item_ticketstation,data);
    }

    @Override
    protected void convert(MyViewHolder holder, TicketStationBean.DataBean bean) {
        bindStation(holder, bean);
    }

    /**
     * Runs on every bind, including rows whose holder is being reused for a different station.
     */
    protected void bindStation(MyViewHolder holder, TicketStationBean.DataBean bean) {
        holder.stationName.setText(bean.getName());
        // Description text is chosen by unit ID; any other ID gets none.
        switch (bean.getUnitID()) {
            case "820574002":
                holder.stationDesc.setText("始发上海、杭州、绍兴、湖州、宁海、象山、余姚、慈溪等方向的高速、快客班车");
                break;
            case "720574004":
                holder.stationDesc.setText("始发舟山方向的定线定班客车");
                break;
            case "720574001":
                holder.stationDesc.setText("始发象山、六横等方向客运班车");
                break;
            case "820574003":
                holder.stationDesc.setText("始发（除上海、北京外）定线定班省际直达以及至丽水、衢州、金华、新昌、嵊州、台州、温州等区域的班车");
                break;
            // Clearing the text matters because holders are recycled; without it a row could keep
            // a previous station's description.
            default:
                holder.stationDesc.setText("");
                break;
        }
    }
}
