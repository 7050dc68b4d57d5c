/*
 * Shows SearchAddressBean items in rows of the activity_texi_searchaddress_item layout, each row
 * with a poi line and a snippet line. Rows are filled the same way as in the history adapter, with
 * the same view ids but a different row layout. The holder binds both TextViews once, in its
 * constructor, and convert fills them for each row.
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

public class SearchPlaceAdapter extends BaseQuickAdapter<SearchAddressBean, SearchPlaceAdapter.MyViewHolder>
{
    public class MyViewHolder extends BaseViewHolder
    {
        @BindView(R.id.activity_texi_selectaddress_suggestaddresslist_item_snippet)
        TextView itemSearchaddressSnippet;
        @BindView(R.id.activity_texi_selectaddress_suggestaddresslist_item_poi)
        TextView itemSearchaddressPoi;

        public MyViewHolder(View view)
        {
            super(view);
            // Runs once for each new row view, so the lookups are not repeated when a holder is
            // reused.
            ButterKnife.bind(this, view);
        }
    }

    public SearchPlaceAdapter(List<SearchAddressBean> data)
    {
        super(R.layout.activity_texi_searchaddress_item, data);
    }

    @Override
    protected void convert(MyViewHolder helper, SearchAddressBean item)
    {
        bindSearchAddress(helper, item);
    }

    protected void bindSearchAddress(MyViewHolder viewHolder, SearchAddressBean item)
    {
        // Both fields are set on every call, so a reused holder never shows text left over from an
        // earlier item.
        viewHolder.itemSearchaddressPoi.setText(item.getPoi());
        viewHolder.itemSearchaddressSnippet.setText(item.getSnippet());
    }
}
