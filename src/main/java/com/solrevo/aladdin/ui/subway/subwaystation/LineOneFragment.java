/*
 * Lists the stations of line one and returns the tapped one as the hosting activity's result.
 * onCreateView shows the loading state, asks the presenter for stations, and attaches a
 * LineOneAdapter over the stations list. The presenter answers through showStation or showError,
 * which switch the LoadingLayout to success, empty or error. A tap puts the chosen OneBean into
 * the result intent under "stationOneName" and finishes the activity.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameFragment;
import com.solrevo.aladdin.bean.subway.SubwayStationBean;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 一号线站点列表
 */

public class LineOneFragment extends BaseFrameFragment<SubwayStationPresenter,SubwayStationModel> implements SubwayStationContract.View {

    @BindView(R.id.stationList)
    RecyclerView stationList;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private LineOneAdapter adapter;
    /**
     * Shared by the adapter and the click handler. showStation replaces it with the loaded list,
     * so tap positions index the rows on screen.
     */
    private List<SubwayStationBean.ListBean.OneBean> stations = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station, container, false);
        ButterKnife.bind(this,view);
        showLoading();
        initRecyclerView();
        // initListener registers on adapter, so it must run after initRecyclerView has created the
        // adapter.
        initListener();

        return view;
    }

    private void showLoading() {
    loadingLayout.setStatus(LoadingLayout.Loading);
    }

    private void initRecyclerView() {
        stationList.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.loadStations("1","1","1");
        adapter = new LineOneAdapter(stations);
        stationList.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent= new Intent();
                intent.putExtra("stationOneName", stations.get(position));
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void showStation(SubwayStationBean stationBean) {
        // Only the first entry of getList() is read. A non-empty one list shows its rows, and an
        // empty one shows the empty message instead.
        if(stationBean.getList().get(0).getOne().size() != 0){
            loadingLayout.setStatus(LoadingLayout.Success);
            // Reassigned so that the click handler reads the same list the adapter now shows,
            // rather than the initial empty list.
            stations = stationBean.getList().get(0).getOne();
            adapter.setNewData(stationBean.getList().get(0).getOne());
        }else {
            loadingLayout.setEmptyText("暂无一号线数据");
            loadingLayout.setStatus(LoadingLayout.Empty);
        }

    }

    @Override
    public void showError(String errorMsg) {
        // The presenter's message is shown as it stands on the error view.
        loadingLayout.setErrorText(errorMsg);
        loadingLayout.setStatus(LoadingLayout.Error);
    }
}
