/*
 * Displays the segments of one route chosen from a SubwayChangeBean passed in the intent. initView
 * reads the bean and builds the start header and end footer from the "start" and "end" extras.
 * initData then turns each segment of the route at the "position" extra into a list item and
 * attaches the adapter with that header and footer. initData uses the bean and views set in
 * initView, so initView must run first. The request callbacks are empty because this screen issues
 * no request.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.MultipleItem;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tapped route ("position") of a SubwayChangeBean passed in the intent, between a
 * start header and an end footer.
 */
public class SubwayChangeDetailActivity extends BaseFrameActivity<SubwayChangeDetailPresenter, SubwayChangeDetailModel> implements SubwayChangeDetailContract.View {
    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detailList)
    RecyclerView detailList;
    private SubwayChangeDetailAdapter adapter;
    private SubwayChangeBean subwayChangeBean;
    private View startHeaderView;
    private View endFooterView;
    private TextView startLocationView;
    private TextView endLocationView;

    /**
     * Left empty: nothing on this screen starts a request.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subwaychangedetail);
        // Must follow setContentView, so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("换乘详情");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        // Must be read before initData, which indexes into its list.
        subwayChangeBean = (SubwayChangeBean) getIntent().getSerializableExtra("subwayChangeBean");
        detailList.setLayoutManager(new LinearLayoutManager(this));
        initStartHeader();
        initEndFooter();
    }

    @Override
    public void initData() {
        super.initData();
        List<MultipleItem> data = new ArrayList<>();
        // Each segment of the tapped route becomes a type-3 item, the one type
        // SubwayChangeDetailAdapter registers.
        int position = getIntent().getIntExtra("position", 0);
        // A route with 3 segments yields 3 items, shown between the header and the footer.
        for (int i = 0; i < subwayChangeBean.getList().get(position).getSegmentList().size(); i++) {
            data.add(new MultipleItem(3, 1, subwayChangeBean.getList().get(position).getSegmentList().get(i)));
        }
        adapter = new SubwayChangeDetailAdapter(data);
        // The header holds the start location and the footer holds the end, so the segments sit
        // between them.
        adapter.addHeaderView(startHeaderView);
        adapter.addFooterView(endFooterView);
        detailList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubwayChangeDetailActivity.this.finish();
            }
        });
    }

    private void initStartHeader() {
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params without adding it, leaving placement to the adapter.
        startHeaderView = getLayoutInflater().inflate(R.layout.item_subwaychangedetail_start, (ViewGroup) detailList.getParent(), false);
        startLocationView = startHeaderView.findViewById(R.id.location);
        startLocationView.setText(getIntent().getStringExtra("start"));
    }

    private void initEndFooter() {
        // Mirrors the start header, using the "end" extra.
        endFooterView = getLayoutInflater().inflate(R.layout.item_subwaychangedetail_end, (ViewGroup) detailList.getParent(), false);
        endLocationView = endFooterView.findViewById(R.id.location);
        endLocationView.setText(getIntent().getStringExtra("end"));
    }
}
