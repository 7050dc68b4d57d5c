/*
 * Produces the route shown by RouteDetailActivity and reports it through the view contract. Each
 * loadRoute call runs buildBusLines, which writes a fixed set of values into the single
 * RouteDetailBean made in the constructor. loadRoute then checks that bean's status to choose
 * between showError and the onRequestEnd and showRouteDetail pair. buildBusStops gives each
 * station that has stops its own list of five segments.
 */
package com.solrevo.aladdin.ui.bus.routedetail;

import com.solrevo.aladdin.bean.bus.RouteDetailBean;
import com.solrevo.aladdin.widget.busline.model.BusLineItem;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailPresenter extends RouteDetailContract.Presenter {

  /**
   * Created once and overwritten on every load, so the view receives the same object each time
   * with new lists inside.
   */
  private RouteDetailBean routeDetail;

  public RouteDetailPresenter() {
    routeDetail = new RouteDetailBean();
  }

  /**
   * mView must already be attached, because both branches dereference it. Status 0, 1, -10007,
   * -10008 and -10010 take the success path, and any other value shows the error state.
   * buildBusLines sets status 0, so a load that reaches the check succeeds.
   */
  public void loadRoute(String routeNumber, boolean reversed) {
    buildBusLines();
    if (routeDetail.getStatus() != 0
        && routeDetail.getStatus() != 1
        && routeDetail.getStatus() != -10007
        && routeDetail.getStatus() != -10008
        && routeDetail.getStatus() != -10010) {
      mView.showError();
    } else {
      mView.onRequestEnd();
      mView.showRouteDetail(routeDetail);
    }
  }

  //组装公交线路list数据
  private void buildBusLines() {
    // Builds 23 stations in route order. The name 景蜜村 appears at positions 2 and 9, and the list
    // keeps both. Fourteen stations get a stop list from buildBusStops and nine get none.
    List<BusLineItem> list = new ArrayList<>();
    BusLineItem busLine1 = new BusLineItem();
    busLine1.setName("紫薇阁");
    busLine1.setBusStops(buildBusStops());
    list.add(busLine1);

    BusLineItem busLine2 = new BusLineItem();
    busLine2.setName("景蜜村");
    busLine2.setProgress(0);
    busLine2.setBusStops(buildBusStops());
    list.add(busLine2);

    BusLineItem busLine3 = new BusLineItem();
    busLine3.setName("福田外语学校东");
    busLine3.setBusStops(buildBusStops());
    // busLine3 is the only station set as current.
    busLine3.setMarked(true);
    busLine3.setCurrent(true);
    list.add(busLine3);

    BusLineItem busLine4 = new BusLineItem();
    busLine4.setName("景田沃尔玛");
    busLine4.setBusStops(buildBusStops());
    busLine4.setMarked(true);
    busLine4.setProgress(30);
    list.add(busLine4);

    BusLineItem busLine5 = new BusLineItem();
    busLine5.setName("特发小区");
    busLine5.setBusStops(buildBusStops());
    list.add(busLine5);

    BusLineItem busLine6 = new BusLineItem();
    busLine6.setName("枫丹雅苑");
    list.add(busLine6);

    BusLineItem busLine7 = new BusLineItem();
    busLine7.setName("市委党校");
    busLine7.setBusStops(buildBusStops());
    list.add(busLine7);

    BusLineItem busLine8 = new BusLineItem();
    busLine8.setName("香蜜红荔立交");
    busLine8.setProgress(50);
    list.add(busLine8);

    BusLineItem busLine9 = new BusLineItem();
    busLine9.setName("景蜜村");
    busLine9.setBusStops(buildBusStops());
    list.add(busLine9);

    BusLineItem busLine10 = new BusLineItem();
    busLine10.setName("天安数码城");
    busLine10.setBusStops(buildBusStops());
    list.add(busLine10);

    BusLineItem busLine11 = new BusLineItem();
    busLine11.setName("上沙村");
    list.add(busLine11);

    BusLineItem busLine12 = new BusLineItem();
    busLine12.setName("沙嘴路口");
    busLine12.setBusStops(buildBusStops());
    list.add(busLine12);

    BusLineItem busLine13 = new BusLineItem();
    busLine13.setName("新洲中学");
    busLine13.setProgress(80);
    list.add(busLine13);

    BusLineItem busLine14 = new BusLineItem();
    busLine14.setName("新洲三街");
    busLine14.setBusStops(buildBusStops());
    list.add(busLine14);

    BusLineItem busLine15 = new BusLineItem();
    busLine15.setName("新洲村");
    list.add(busLine15);

    BusLineItem busLine16 = new BusLineItem();
    busLine16.setName("众孚小学");
    busLine16.setBusStops(buildBusStops());
    list.add(busLine16);

    BusLineItem busLine17 = new BusLineItem();
    busLine17.setName("石厦学校");
    list.add(busLine17);

    BusLineItem busLine18 = new BusLineItem();
    busLine18.setName("福田区委");
    busLine18.setBusStops(buildBusStops());
    busLine18.setMarked(true);
    list.add(busLine18);

    BusLineItem busLine19 = new BusLineItem();
    busLine19.setName("皇岗村");
    busLine19.setProgress(50);
    busLine19.setMarked(true);
    list.add(busLine19);

    BusLineItem busLine20 = new BusLineItem();
    busLine20.setName("福田保健院");
    busLine20.setBusStops(buildBusStops());
    busLine20.setMarked(true);
    list.add(busLine20);

    BusLineItem busLine21 = new BusLineItem();
    busLine21.setName("福民地铁站");
    busLine21.setMarked(true);
    list.add(busLine21);

    BusLineItem busLine22 = new BusLineItem();
    busLine22.setName("福强路口");
    busLine22.setBusStops(buildBusStops());
    busLine22.setProgress(80);
    list.add(busLine22);

    BusLineItem busLine23 = new BusLineItem();
    busLine23.setName("福田口岸总站");
    busLine23.setMarked(true);
    list.add(busLine23);

    // Builds five identical arrival entries: 12 stations and distance 1500 away, estimated time
    // 100, rate 90. The activity reads only the first three. Because 100 is neither -1 nor -2,
    // each row takes the four-part duration branch.
    List<RouteDetailBean.ListBean> busStatus = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      RouteDetailBean.ListBean bean = new RouteDetailBean.ListBean();
      bean.setPrecent(90);
      bean.setStationNum(12);
      bean.setDistance(1500);
      bean.setEstimatedTime(100);
      busStatus.add(bean);
    }

    // Status 0 is one of the values loadRoute treats as success.
    routeDetail.setStatus(0);
    routeDetail.setCount(100);
    routeDetail.setStatusDesc("ok");
    routeDetail.setBusLineItem(list);
    routeDetail.setList(busStatus);
    // Terminal names are stored without 站 because showRouteDetail appends it.
    routeDetail.setFromStation("阿育王寺");
    routeDetail.setToStation("麦德龙");
    routeDetail.setStartTime("05:40");
    routeDetail.setEndTime("18:50");
    routeDetail.setTicketPrice("2");
  }

  /**
   * Returns five contiguous segments covering 0 to 1. Each offset is the previous offset plus the
   * previous length (0, 0.1, 0.3, 0.5, 0.8), and the last segment ends at 0.8 + 0.2 = 1.0. Every
   * call makes a new list and new stop objects, so stations never share stops.
   */
  private List<BusLineItem.BusStop> buildBusStops() {
    List<BusLineItem.BusStop> stops = new ArrayList<>();
    BusLineItem.BusStop stop1 = new BusLineItem.BusStop();
    stop1.setIndex(0);
    stop1.setOffset(0.0f);
    stop1.setLength(0.1f);
    stop1.setType(1);
    stops.add(stop1);

    BusLineItem.BusStop stop2 = new BusLineItem.BusStop();
    stop2.setIndex(1);
    stop2.setOffset(0.1f);
    stop2.setLength(0.2f);
    stop2.setType(0);
    stops.add(stop2);

    BusLineItem.BusStop stop3 = new BusLineItem.BusStop();
    stop3.setIndex(2);
    stop3.setOffset(0.3f);
    stop3.setLength(0.2f);
    stop3.setType(2);
    stops.add(stop3);

    BusLineItem.BusStop stop4 = new BusLineItem.BusStop();
    stop4.setIndex(3);
    stop4.setOffset(0.5f);
    stop4.setLength(0.3f);
    stop4.setType(1);
    stops.add(stop4);

    BusLineItem.BusStop stop5 = new BusLineItem.BusStop();
    stop5.setIndex(4);
    stop5.setOffset(0.8f);
    stop5.setLength(0.2f);
    stop5.setType(2);
    stops.add(stop5);

    return stops;
  }
}
