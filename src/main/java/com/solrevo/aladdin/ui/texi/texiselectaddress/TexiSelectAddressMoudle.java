/*
 * Implements the picker's data access. Frequent addresses go through the shared ApiClient's taxi
 * API as Rx observables. Search history is read, added and wiped through the SearchAddressBean DAO
 * of the shared database session. The DAO calls run on the calling thread and return their result
 * directly.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;
import com.solrevo.aladdin.database.DatabaseManager;

import java.util.List;

public class TexiSelectAddressMoudle  implements TexiSelectAddressContract.Moudle {

    @Override
    public Observable<FrequentAddressBean> requestFrequentAddresses(String mobile, String userId, String pageNum) {
        return ApiClient.getInstance().getTaxiApi().getFrequentAddresses(mobile, userId, pageNum);
    }

    @Override
    public Observable<StandardReturnBean> requestSaveFrequentAddress(String mobile, String userId, String tag, String poi, String location) {
        return ApiClient.getInstance().getTaxiApi().saveFrequentAddress(mobile, userId, tag, poi, location);
    }

    @Override
    public List<SearchAddressBean> queryHistory() {
        // Builds a query with no conditions and no ordering, so it returns every stored history
        // row.
        return DatabaseManager.getInstance().getSession().getSearchAddressBeanDao().queryBuilder().build().list();
    }

    @Override
    public void insertHistory(SearchAddressBean addressBean) {
        // Adds the bean to the history table as a new row.
        DatabaseManager.getInstance().getSession().getSearchAddressBeanDao().insert(addressBean);
    }

    @Override
    public void clearHistory() {
        // Removes every history row at once.
        DatabaseManager.getInstance().getSession().getSearchAddressBeanDao().deleteAll();
    }
}
