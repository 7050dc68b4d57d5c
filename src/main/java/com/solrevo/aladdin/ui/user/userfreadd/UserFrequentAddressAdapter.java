/*
 * Frequent-address adapter built on the platform's two-line list row. The base adapter inflates
 * simple_list_item_2 and creates a MyViewHolder, which binds text1 as the tag and text2 as the
 * place; convert fills them for each item.
 */
package com.solrevo.aladdin.ui.user.userfreadd;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;

import java.util.List;

/**
 * Shows each frequent address by its tag, with its place underneath, or 未设置 while it has none.
 * Items must be FrequentAddressBean.ListBean.
 */
public class UserFrequentAddressAdapter extends BaseQuickAdapter<FrequentAddressBean.ListBean, UserFrequentAddressAdapter.MyViewHolder>
{
    public class MyViewHolder extends BaseViewHolder
    {
        @BindView(android.R.id.text1)
        TextView tag;
        @BindView(android.R.id.text2)
        TextView poi;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public UserFrequentAddressAdapter(List<FrequentAddressBean.ListBean> data)
    {
        // Rows use the platform layout, so the holder's ids are android.R ids rather than the
        // app's own.
        super(android.R.layout.simple_list_item_2, data);
    }

    @Override
    protected void convert(MyViewHolder helper, FrequentAddressBean.ListBean item)
    {
        helper.tag.setText(item.getTag());
        // Only a null place falls back to the unset string; an empty string is shown as an empty
        // line.
        helper.poi.setText(item.getPoi() != null ? item.getPoi() : mContext.getString(R.string.frequent_address_unset));
    }
}
