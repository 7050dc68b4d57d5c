/*
 * Answers loadDetail by refilling one shared BusDetailBean and reporting through the view. A
 * status of 0, 1, -10007, -10008 or -10010 counts as success and is followed by the station list.
 * Any other status is reported as an error.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import com.solrevo.aladdin.bean.bus.BusDetailBean;

import java.util.ArrayList;
import java.util.List;

public class BusDetailPresenter extends BusDetailContract.Presenter {

    private BusDetailBean busDetail = new BusDetailBean();

    private void fillMockData() {
        List<BusDetailBean.ListBean> listBeen = new ArrayList<>();
        // On every call, builds five identical entries, each with station count 14, and replaces
        // the bean's previous list.
        for (int i = 0; i < 5; i++) {
            BusDetailBean.ListBean listBean = new BusDetailBean.ListBean();
            listBean.setDistance(200);
            listBean.setEstimatedTime(200);
            listBean.setStationName("温州银行");
            listBean.setStationNum(14);
            listBeen.add(listBean);
        }
        busDetail.setStatus(0);
        busDetail.setCount(100);
        busDetail.setStatusDesc("ok");
        busDetail.setList(listBeen);
    }

    public void loadDetail(String license, boolean fromSwipe) {
        fillMockData();
        if (busDetail.getStatus() == 0 || busDetail.getStatus() == 1 ||
                busDetail.getStatus() == -10007 || busDetail.getStatus() == -10008 ||
                busDetail.getStatus() == -10010){
            // Since fillMockData always sets status 0, this success branch is the one taken.
            mView.showSuccess(fromSwipe);
            mView.showStations(busDetail.getList());
        } else {
            mView.showError(fromSwipe);
        }
    }

}
