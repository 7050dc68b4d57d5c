/*
 * Ticket list adapter: the base adapter inflates item_ticketlist for each row and creates a
 * MyViewHolder, which binds its three text views in its constructor. convert then fills them from
 * the row's bean.
 */
package com.solrevo.aladdin.ui.ticket.ticketlist;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.ticket.TicketListBean;

import java.util.List;

/**
 * desc: 车次列表Adapter
 */
public class TicketListAdapter extends BaseQuickAdapter<TicketListBean.ListBean, TicketListAdapter.MyViewHolder> {

    /**
     * Binds its views once, at creation, so convert only has to set text.
     */
    public class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.lineId)
        TextView lineId;
        @BindView(R.id.price)
        TextView price;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The given list becomes the adapter's data; each row is inflated from item_ticketlist.
     */
    public TicketListAdapter(List<TicketListBean.ListBean> data) {
        super(R.layout.item_ticketlist, data);
    }

    @Override
    protected void convert(MyViewHolder holder, TicketListBean.ListBean bean) {
        // Time is shown as given; the line id gets the "班次 " prefix and the price a "¥" prefix,
        // both joined as strings.
        holder.time.setText(bean.getTime());
        holder.lineId.setText("班次 " + bean.getLineId());
        holder.price.setText("¥" + bean.getPrice());
    }
}
