/*
 * Defines the three roles of the address picker. A Moudle reaches the server for frequent
 * addresses and the local store for search history. A View shows the results. An abstract
 * Presenter is bound to both types through BasePresenter.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;

import java.util.List;

public interface TexiSelectAddressContract {
    interface Moudle extends BaseMoudle {

        /**
         * Emits the server reply holding a status and the frequent address list for the given user
         * and page.
         */
        Observable<FrequentAddressBean> requestFrequentAddresses(String mobile, String userId, String pageNum);

        /**
         * Saves the place (poi and its "lng,lat" location) under the tag, with the same stored
         * "mobile" and "code" values.
         */
        Observable<StandardReturnBean> requestSaveFrequentAddress(String mobile, String userId, String tag, String poi, String location);

        /**
         * Synchronous calls on the local history store, with no observable wrapping.
         */
        List<SearchAddressBean> queryHistory();

        void insertHistory(SearchAddressBean addressBean);

        void clearHistory();
    }

    /**
     * Display callbacks the presenter invokes with each result, in addition to the base ones such
     * as onShowMsg and onInternetError.
     */
    interface View extends BaseView {

        void showFrequentAddresses(List<FrequentAddressBean.ListBean> frequentAddresses);

        void showSavedFrequentAddress(FrequentAddressBean.ListBean address);

        void showHistory(List<SearchAddressBean> searchPlace);

        void showHistoryEmpty();
    }

    abstract class  Presenter extends BasePresenter<Moudle, View> {
    }
}
