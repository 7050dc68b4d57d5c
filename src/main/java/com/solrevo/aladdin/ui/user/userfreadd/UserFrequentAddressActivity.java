package com.solrevo.aladdin.ui.user.userfreadd;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelectAddressContract;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelectAddressMoudle;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelectAddressPresenter;
import com.solrevo.aladdin.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's frequent addresses, each tag with its place (or 未设置), as the server
 * keeps them. It loads them through the address picker's presenter.
 */
public class UserFrequentAddressActivity extends BaseFrameActivity<TexiSelectAddressPresenter, TexiSelectAddressMoudle>
        implements TexiSelectAddressContract.View {
    private BaseQuickAdapter<FrequentAddressBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_frequentaddress);
    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.frequent_address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new BaseQuickAdapter<FrequentAddressBean.ListBean, BaseViewHolder>(android.R.layout.simple_list_item_2,
                new ArrayList<FrequentAddressBean.ListBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, FrequentAddressBean.ListBean item) {
                helper.setText(android.R.id.text1, item.getTag());
                helper.setText(android.R.id.text2, item.getPoi() != null ? item.getPoi() : getString(R.string.frequent_address_unset));
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        PreferenceHelper.init("userdata", this);
        presenter.loadFrequentAddresses(PreferenceHelper.getString("mobile", ""), PreferenceHelper.getString("code", ""), "");
    }

    @Override
    public void showFrequentAddresses(List<FrequentAddressBean.ListBean> frequentAddresses) {
        adapter.setNewData(frequentAddresses);
    }

    @Override
    public void showHistory(List<SearchAddressBean> searchPlace) {
    }

    @Override
    public void showHistoryEmpty() {
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        showToast("网络异常");
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
