/*
 * Adapts the list of BusChangeBean entries to rows built from the item_buschange layout. convert
 * forwards each row to convertItem, a protected hook that subclasses can override, and the nested
 * holder binds ButterKnife to its item view when created.
 */
package com.solrevo.aladdin.ui.bus.buschange;

import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.BusChangeBean;

import java.util.List;

public class BusChangeAdpater extends BaseQuickAdapter<BusChangeBean, BusChangeAdpater.MyViewHolder> {

    public BusChangeAdpater(List<BusChangeBean> busChangeList) {
        super(R.layout.item_buschange, busChangeList);
    }

    @Override
    protected void convert(MyViewHolder helper, BusChangeBean item) {
        convertItem(helper, item);
    }


    protected void convertItem(MyViewHolder holder, BusChangeBean item) {
    }


    public class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
