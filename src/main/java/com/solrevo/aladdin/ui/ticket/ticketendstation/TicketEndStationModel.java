/*
 * Fetches destination stations for an origin by passing all five request values straight to the
 * bus query API through the shared client. It returns the response body unparsed, leaving parsing
 * to the presenter.
 */
package com.solrevo.aladdin.ui.ticket.ticketendstation;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class TicketEndStationModel implements TicketEndStationContract.Moudle {
    @Override
    public Observable<ResponseBody> requestStations(String mobileNo, String md5Password, String time, String originStation, String method) {
        return ApiClient.getInstance().getBusQueryApi().requestEndStations(mobileNo,md5Password,time,originStation,method);
    }
}
