package com.solrevo.aladdin.ui.ticket.ticketstation;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class TicketStationModel implements TicketStationContract.Moudle{
    @Override
    public Observable<ResponseBody> requestStations(String par1, String par2, String par3, String par4) {
        // Each call builds a new request through ApiClient.getInstance().
        return ApiClient.getInstance().getBusQueryApi().queryStations(par1,par2,par3,par4);
    }
}
