/*
 * Shows a set of bus transfer plans as swipeable tabs, one page per plan. The plan list and the
 * starting page arrive as the intent extras "list" and "position". initData turns each plan into a
 * tab title and a BusChangeDetailFragment, then hands both lists to BusChangeDetailVPAdapter.
 * initView styles the toolbar, and initListener makes its navigation icon close the screen. A
 * separate detailFragment is carried across recreation through the saved-state bundle.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.BusChangeBean;

import java.util.ArrayList;
import java.util.List;

public class BusChangeDetailActivity extends BaseFrameActivity<BusChangeDetailPresenter,BusChangeDetailModel> implements BusChangeDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<BusChangeBean> changeList = new ArrayList<>();
    /**
     * Titles and fragments are filled in step, index for index. The pager adapter takes its page
     * count from the titles, so the two lists must stay the same length.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private BusChangeDetailVPAdapter pagerAdapter;
    private BusChangeDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buschangedetail);
        ButterKnife.bind(this);
        // On recreation, the fragment comes back under the same key that onSaveInstanceState
        // writes, so the two keys must match; one that was not saved is made anew.
        if (savedInstanceState != null && savedInstanceState.containsKey("BusChangeDetailFragment")) {
            detailFragment = (BusChangeDetailFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, "BusChangeDetailFragment");
        } else {
            detailFragment = new BusChangeDetailFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putFragment accepts only a fragment attached to this manager, hence the isAdded check.
        // An unattached fragment is not saved, and onCreate then builds a fresh one.
        if (detailFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "BusChangeDetailFragment", detailFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("换乘详情");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing "list" extra leaves changeList null, and the loop below then throws. An empty
        // list yields no tabs and no pages.
        changeList = (List<BusChangeBean>) getIntent().getSerializableExtra("list");
        for (int i = 0; i < changeList.size(); i++) {
            // Titles are 1-based: the plan at index 0 gets "方案1", and the plan at index 2 gets
            // "方案3".
            tabTitles.add("方案" + (i + 1));
            tabs.setTabMode(TabLayout.MODE_FIXED);
            tabs.addTab(tabs.newTab().setText("方案" + (i + 1)));
            fragments.add(BusChangeDetailFragment.newInstance(changeList.get(i)));
        }
        pagerAdapter = new BusChangeDetailVPAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps the index to the page range, so a position of 5 with three plans opens
        // the last page (index 2). Without the extra, the first page opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        // setupWithViewPager rebuilds the tab row from the adapter's page titles, so the labels
        // shown are the entries of tabTitles.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onRequestStart() {
    }
}
