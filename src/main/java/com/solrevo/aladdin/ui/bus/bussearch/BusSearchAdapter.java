/*
 * Shows search results as rows, each with a place name and a snippet line, on top of
 * BaseQuickAdapter. The list passed to the constructor is the data the adapter draws, and convert
 * fills each row's holder through bindAddress. The holder gets its text views from ButterKnife
 * when it is constructed.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;

import java.util.List;

public class BusSearchAdapter extends BaseQuickAdapter<SearchAddressBean, BusSearchAdapter.MyViewHolder> {

    public BusSearchAdapter(List<SearchAddressBean> list) {
        super(R.layout.activity_texi_searchaddress_item, list);
    }

    @Override
    protected void convert(MyViewHolder helper, SearchAddressBean item) {
        bindAddress(helper, item);
    }

    /**
     * Sets both texts on every call, so a recycled row never keeps the previous entry's text.
     */
    protected void bindAddress(MyViewHolder holder, SearchAddressBean addressBean) {
        holder.itemSearchaddressPoi.setText(addressBean.getPoi());
        holder.itemSearchaddressSnippet.setText(addressBean.getSnippet());
    }


    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.activity_texi_selectaddress_suggestaddresslist_item_poi)
        TextView itemSearchaddressPoi;              //item中的poi
        @BindView(R.id.activity_texi_selectaddress_suggestaddresslist_item_snippet)
        TextView itemSearchaddressSnippet;          //item中的snippet

        /**
         * ButterKnife.bind fills the two text views from the row view before convert uses them.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
