/*
 * Shows SearchAddressBean items in rows of the item_taxi_historyaddress layout. The holder binds a
 * poi and a snippet TextView once, in its constructor. convert fills both from the item for each
 * row. The layout must contain both suggest-list item ids, or binding the holder throws.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;

import java.util.List;

public class HistoryAddressAdapter extends BaseQuickAdapter<SearchAddressBean, HistoryAddressAdapter.MyViewHolder>
{
    public class MyViewHolder extends BaseViewHolder
    {
        @BindView(R.id.activity_texi_selectaddress_suggestaddresslist_item_snippet)
        TextView snippet;
        @BindView(R.id.activity_texi_selectaddress_suggestaddresslist_item_poi)
        TextView poi;

        public MyViewHolder(View view)
        {
            super(view);
            // Runs once for each new row view, so the two TextViews are looked up once per holder,
            // not on every convert.
            ButterKnife.bind(this, view);
        }
    }

    public HistoryAddressAdapter(List<SearchAddressBean> data)
    {
        super(R.layout.item_taxi_historyaddress, data);
    }

    @Override
    protected void convert(MyViewHolder helper, SearchAddressBean item)
    {
        bindHistoryAddress(helper, item);
    }

    protected void bindHistoryAddress(MyViewHolder viewHolder, SearchAddressBean item)
    {
        // Both fields are set on every call, so a reused holder never keeps text from an earlier
        // item.
        viewHolder.poi.setText(item.getPoi());
        viewHolder.snippet.setText(item.getSnippet());
    }

}
