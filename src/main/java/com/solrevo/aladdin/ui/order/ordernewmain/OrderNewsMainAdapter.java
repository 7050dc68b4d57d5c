/*
 * Shows orders in two row layouts chosen by reservation time: an order with an empty timeReserved
 * uses the common layout and shows its creation time, and any other uses the reservation layout
 * and shows the reserved time. The adapter starts with no data; the activity fills it later with
 * setNewData and addData. Both layouts have the same four text view ids, so bindItem writes status
 * and the two place names the same way and differs only in which time it shows and how that time
 * is formatted.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.util.DateUtils;

import java.util.List;

public class OrderNewsMainAdapter extends BaseQuickAdapter{
private Context context;
/**
 * View type ids; the constructor registers each with its row layout.
 */
static final int ITEM_TYPE_COMMON = 0;
static final int ITEM_TYPE_APPOINT = 1;

    public OrderNewsMainAdapter(List<OrderDetailBean> mlist,Context context) {
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<OrderDetailBean>() {
            @Override
                    protected int getItemType(OrderDetailBean entity) {

                return resolveType(entity);

               }
                      protected int resolveType(OrderDetailBean entity) {
                           // Any non-empty timeReserved makes a reservation row; getTimeReserved
                           // must not return null.
                           if(!entity.getTimeReserved().equals("")){
                               return ITEM_TYPE_APPOINT;
                          }
                           else{

                               return ITEM_TYPE_COMMON;
                          }
                       }
                });
        // Maps type 0 to item_orderlist and type 1 to item_appointorder, so both layouts must
        // contain the ids bindItem writes to.
        getMultiTypeDelegate().registerItemType(ITEM_TYPE_COMMON, R.layout.item_orderlist)
                .registerItemType(ITEM_TYPE_APPOINT, R.layout.item_appointorder);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(OrderDetailBean) item);
    }
    protected void bindItem(BaseViewHolder helper, OrderDetailBean item){
                    // The view type chosen by resolveType decides the time shown: creation time
                    // for common rows, reserved time for reservation rows.
                    switch (helper.getItemViewType()){
                        case ITEM_TYPE_COMMON:
                            helper.setText(R.id.time, DateUtils.formatSlashMinute(item.getTimeCreated()));
                            helper.setText(R.id.orderStatus,item.getStatusDesc());
                            // The rows show the place names from poi and destination_poi, not the
                            // location and destination fields.
                            helper.setText(R.id.orderGetOnAddress,item.getPoi());
                            helper.setText(R.id.orderGetOffAddress,item.getDestination_poi());
                            break;
                        case ITEM_TYPE_APPOINT:
                            // Reservation rows format the reserved time with formatDayTime instead
                            // of the slash-minute format used for creation times.
                            helper.setText(R.id.time,DateUtils.formatDayTime(item.getTimeReserved()));
                            helper.setText(R.id.orderStatus,item.getStatusDesc());
                            helper.setText(R.id.orderGetOnAddress,item.getPoi());
                            helper.setText(R.id.orderGetOffAddress,item.getDestination_poi());
                            break;
                    }
    }

    /**
     * Holds the four text views of an immediate-order row.
     */
    public  class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.orderGetOnAddress)
        TextView orderGetOnAddress;
        @BindView(R.id.orderGetOffAddress)
        TextView orderGetOffAddress;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this,itemView);


        }
    }

    /**
     * Holds the same four text views for a reservation row, bound the same way.
     */
    public class AppointViewHolder extends BaseViewHolder {
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.orderGetOnAddress)
        TextView orderGetOnAddress;
        @BindView(R.id.orderGetOffAddress)
        TextView orderGetOffAddress;
        public AppointViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }

}
