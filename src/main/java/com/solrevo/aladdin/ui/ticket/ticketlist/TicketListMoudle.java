/*
 * Implements the ticket-list Moudle by passing every query argument, in the same order, to the bus
 * query API from ApiClient.getInstance() and returning that Observable unchanged.
 */
package com.solrevo.aladdin.ui.ticket.ticketlist;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class TicketListMoudle implements TicketListContract.Moudle {
    @Override
    public Observable<ResponseBody> requestTickets(String ori, String dsti, String date,String lineId1, String code, String phone,
                                      String id, String verifyCode, String vcIdentifyKey, int rows, int page, String totailId) {
        return ApiClient.getInstance().getBusQueryApi().requestTickets(ori,dsti,date,lineId1,code,phone,id,verifyCode,vcIdentifyKey,rows,page,totailId);
    }

}
