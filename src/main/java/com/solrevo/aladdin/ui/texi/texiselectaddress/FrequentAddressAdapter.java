/*
 * Lists frequent addresses, one row per ListBean, using the item layout given to the base adapter.
 * Each row's holder binds its TextView in its constructor. The base adapter calls convert for each
 * row, and convert shows only the item's tag.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;

import java.util.List;

public class FrequentAddressAdapter extends BaseQuickAdapter<FrequentAddressBean.ListBean, FrequentAddressAdapter.MyViewHolder>
{
    public class MyViewHolder extends BaseViewHolder
    {
        @BindView(R.id.activity_texi_selectaddress_freqaddress_tv)
        TextView frequentAddr;

        public MyViewHolder(View view)
        {
            super(view);
            // Binding in the constructor means each holder looks up its TextView once, when its
            // row view is created, not on every convert.
            ButterKnife.bind(this, view);

        }
    }

    public FrequentAddressAdapter(List<FrequentAddressBean.ListBean> data)
    {
        super(R.layout.activity_texi_frequentaddress_item, data);
    }

    @Override
    protected void convert(MyViewHolder helper, FrequentAddressBean.ListBean item)
    {
        bindFrequentAddress(helper, item);
    }

    protected void bindFrequentAddress(MyViewHolder viewHolder, FrequentAddressBean.ListBean item)
    {
        // The row shows only the tag; no other ListBean field is displayed.
        viewHolder.frequentAddr.setText(item.getTag());
    }
}
