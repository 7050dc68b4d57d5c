/*
 * Forwards the station request to the API client's bus query service and returns its observable
 * unchanged, leaving threading and parsing to the presenter.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class TicketStationModel implements TicketStationContract.Moudle{
    @Override
    public Observable<ResponseBody> requestStations(String appId, String sign, String time, String method) {
        return ApiClient.getInstance().getBusQueryApi().queryStations(appId,sign,time,method);
    }
}
