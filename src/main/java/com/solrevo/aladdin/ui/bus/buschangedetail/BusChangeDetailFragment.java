/*
 * Renders one transfer plan. The plan bean travels in the fragment's arguments and is read back
 * when the view is created, to fill the route text and a list. The list gets a header row and a
 * footer row inflated from separate layouts, plus one body item built from the first entry of the
 * plan's list. The setup order in onCreateView matters, because each step uses views the previous
 * one produced.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bus.BusChangeBean;
import com.solrevo.aladdin.bean.bus.MultipleItem;

import java.util.ArrayList;
import java.util.List;

public class BusChangeDetailFragment extends Fragment {
    @BindView(R.id.roadline)
    TextView roadline;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.walkdistance)
    TextView walkdistance;
    @BindView(R.id.walkdistanceRel)
    RelativeLayout walkdistanceRel;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.roadDetailLiner)
    LinearLayout roadDetailLiner;
    @BindView(R.id.detailList)
    RecyclerView detailList;
    private BusChangeDetailListAdapter listAdapter;
    private BusChangeBean busChange;
    private View headerView;
    private View footerView;
    private TextView headerLocation;
    private TextView footerLocation;

    /**
     * Arguments outlive recreation of the fragment, so the bean stored here under "bean" is what
     * initAdapterData reads back on every view creation.
     */
    public static BusChangeDetailFragment newInstance(BusChangeBean bean) {
        BusChangeDetailFragment f = new BusChangeDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buschangedetail, container, false);
        // Binding must come first: initRecyclerView uses detailList, and initAdapterData writes
        // into headerLocation, which exists only after initHeaderView has run.
        ButterKnife.bind(this, view);
        initRecyclerView();
        initAdapterData();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        detailList.setLayoutManager(layoutManager);
        initHeaderView();
        initFooterView();
    }

    private void initAdapterData() {
        busChange = (BusChangeBean) getArguments().getSerializable("bean");
        roadline.setText(busChange.getRoad());
        List<MultipleItem> itemList = new ArrayList<>();
        // The loop runs exactly once and reads index 0 of the plan's list, so an empty list throws
        // IndexOutOfBoundsException. The item's first argument, 2, is the view type that
        // BusChangeDetailListAdapter maps to its bus layout.
        for (int i = 0; i < 1; i++) {
            MultipleItem multipleItem = new MultipleItem(2, 1, busChange.getList().get(0).getLocation());
            itemList.add(multipleItem);
        }
        listAdapter = new BusChangeDetailListAdapter(itemList);
        headerLocation.setText("我的位置1");
        footerLocation.setText("宁兴财富广场1");
        listAdapter.addHeaderView(headerView);
        listAdapter.addFooterView(footerView);
        detailList.setAdapter(listAdapter);
    }

    private void initHeaderView() {
        // Inflating against detailList's parent without attaching gives the row that parent's
        // layout params; the adapter adds the row to the list later.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.item_buschangedetail_walk, (ViewGroup) detailList.getParent(), false);
        headerLocation = (TextView) headerView.findViewById(R.id.location);
    }

    private void initFooterView() {
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_buschangedetail_endwalk, (ViewGroup) detailList.getParent(), false);
        footerLocation = (TextView) footerView.findViewById(R.id.location);
    }
}
