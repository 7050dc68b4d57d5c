/*
 * Loads the signed-in user's frequent addresses using the stored mobile and code, and supplies
 * three default tags when the list comes back empty. Tapping a row remembers its position and
 * opens the picker. On return, a new bean is built from that row's tag and the picked place, and
 * the presenter is asked to save it. The server's saved copy then replaces the row at the
 * remembered position. The picker's history callbacks from the shared contract are left empty.
 */
package com.solrevo.aladdin.ui.user.userfreadd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelecAddressActivity;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelectAddressContract;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelectAddressMoudle;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelectAddressPresenter;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's frequent addresses, each tag with its place (or 未设置), as the server
 * keeps them. Tapping a tag chooses its place in the address picker and saves it on the server.
 * It loads and saves them through the address picker's presenter.
 */
public class UserFrequentAddressActivity extends BaseFrameActivity<TexiSelectAddressPresenter, TexiSelectAddressMoudle>
        implements TexiSelectAddressContract.View {
    /** Request code of the address picker. */
    private static final int CHOOSE_PLACE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frequent_address_list)
    RecyclerView frequentAddressList;

    private UserFrequentAddressAdapter adapter;
    /** The row whose place is being chosen in the picker. */
    private int chosenPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_frequentaddress);
        // Bound after setContentView, so the toolbar and list fields exist when initView runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        frequentAddressList.setLayoutManager(new LinearLayoutManager(this));
        frequentAddressList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with an empty list until the presenter answers.
        adapter = new UserFrequentAddressAdapter(new ArrayList<FrequentAddressBean.ListBean>());
        frequentAddressList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Opened with the same store name as the taxi tab, before mobile and code are read here
        // and in onActivityResult.
        PreferenceHelper.init("userdata", this);
        // The empty third argument is passed as it stands.
        presenter.loadFrequentAddresses(PreferenceHelper.getString("mobile", ""), PreferenceHelper.getString("code", ""), "");
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for onActivityResult and showSavedFrequentAddress, which both index
                // the adapter's data by it.
                chosenPosition = position;
                // The picker as the taxi tab opens it for a drop-off that is still empty.
                Bundle extras = new Bundle();
                extras.putString("choosepoi", "chooseDestination");
                extras.putString("destinpoi", "");
                openActivityForResult(TexiSelecAddressActivity.class, extras, CHOOSE_PLACE);
            }
        });
    }

    /**
     * The place picked for the chosen row is saved under its tag, its location as "lng,lat".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies for other requests and cancelled picks leave the row unchanged.
        if (requestCode != CHOOSE_PLACE || resultCode != RESULT_OK) {
            return;
        }
        // A fresh bean carries only the tag, the place and the location; other fields of the old
        // row are not copied.
        FrequentAddressBean.ListBean address = new FrequentAddressBean.ListBean();
        address.setTag(adapter.getData().get(chosenPosition).getTag());
        address.setPoi(data.getStringExtra("locationpoi"));
        address.setLocation(CoordinateConverter.formatLatLng(
                new LatLng(data.getDoubleExtra("locationLat", 0), data.getDoubleExtra("locationLng", 0))));
        presenter.saveFrequentAddress(PreferenceHelper.getString("mobile", ""), PreferenceHelper.getString("code", ""), address);
    }

    @Override
    public void showFrequentAddresses(List<FrequentAddressBean.ListBean> frequentAddresses) {
        // 常用地址为空时显示默认地址标签, as the picker does
        if (frequentAddresses.size() == 0) {
            for (String tag : new String[]{"家", "公司", "逛街"}) {
                FrequentAddressBean.ListBean bean = new FrequentAddressBean.ListBean();
                bean.setTag(tag);
                frequentAddresses.add(bean);
            }
        }
        // Replaces the adapter's data with this list and redraws every row.
        adapter.setNewData(frequentAddresses);
    }

    /**
     * The chosen row shows the place that the server has saved.
     */
    @Override
    public void showSavedFrequentAddress(FrequentAddressBean.ListBean address) {
        // Replaces the row by position and redraws only that row.
        adapter.getData().set(chosenPosition, address);
        adapter.notifyItemChanged(chosenPosition);
    }

    /**
     * Search history has no place on this screen, so these contract callbacks do nothing.
     */
    @Override
    public void showHistory(List<SearchAddressBean> searchPlace) {
    }

    @Override
    public void showHistoryEmpty() {
    }

    @Override
    public void onInternetError() {
        // The base handling runs first, then a network-error toast.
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
