/*
 * Builds fixed sample data on every load and passes it to the view. loadRouteTimes maps the
 * response status to hideLoading followed by showTimeList, or to showError.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

import com.solrevo.aladdin.bean.bus.RouteTimeDetailBean;

import java.util.ArrayList;
import java.util.List;

public class RouteTimeDetailPresenter extends RouteTimeDetailContract.Presenter {

    /**
     * One bean reused by every load; setList replaces its list each time.
     */
    private RouteTimeDetailBean routeDetail = new RouteTimeDetailBean();

    private void loadMockData() {
        List<RouteTimeDetailBean.ListBean> list = new ArrayList<>();
        // Five identical rows; the status of 0 set below sends loadRouteTimes down the success
        // branch.
        for (int i = 0; i < 5; i++) {
            RouteTimeDetailBean.ListBean listBean = new RouteTimeDetailBean.ListBean();
            listBean.setLicense("浙BT10011");
            listBean.setEstimatedTime("2017-6-12 8:18");
            listBean.setDistance(1500);
            listBean.setStationNum("1");
            list.add(listBean);
        }
        routeDetail.setStatus(0);
        routeDetail.setCount(100);
        routeDetail.setStatusDesc("ok");
        routeDetail.setList(list);
    }

    public void loadRouteTimes(String routeNamber, boolean isRequest) {
        //测试用
        loadMockData();
        // Five status codes count as a result to show; any other status shows the error view.
        if(routeDetail.getStatus() == 0 || routeDetail.getStatus() == 1
                || routeDetail.getStatus() == -10007 || routeDetail.getStatus() == -10008 || routeDetail.getStatus() == -10010){
            // hideLoading goes first so that the Empty status showTimeList sets for an empty list
            // is not overwritten by Success.
            mView.hideLoading(isRequest);
            mView.showTimeList(routeDetail.getList());
        } else {
            mView.showError(isRequest);
        }
    }
}
