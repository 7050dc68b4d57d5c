/*
 * Drives the address picker's data. Each remote call is subscribed on the io scheduler, observed
 * on the main thread and added to mRxManager. History calls go straight to the Moudle on the
 * calling thread. Server replies are sorted by status into a view update, an onOutDue call or a
 * message, and any thrown error becomes onInternetError.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;

import java.util.List;

public class TexiSelectAddressPresenter extends TexiSelectAddressContract.Presenter {

    /**
     * 加载常用地址
     */
    public void loadFrequentAddresses(String mobile, String userId, String pageNum) {
        mRxManager.add(mModel.requestFrequentAddresses(mobile, userId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FrequentAddressBean>() {
                    @Override
                    public void call(FrequentAddressBean addressBean) {
                        // Statuses 0, 1, -10007, -10008 and -10010 all count as a usable reply and
                        // pass the list on. -10011 calls onOutDue, and any other status shows a
                        // fixed failure message.
                        if (addressBean.getStatus() == 0 || addressBean.getStatus() == 1 ||
                                addressBean.getStatus() == -10007 ||
                                addressBean.getStatus() == -10008 ||
                                addressBean.getStatus() == -10010) {
                            mView.showFrequentAddresses(addressBean.getList());
                        }else if(addressBean.getStatus() == -10011){
                            mView.onOutDue();
                        } else {
                            mView.onShowMsg("获取常用地址失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onInternetError();
                    }
                }));
    }

    /**
     * 保存常用地址
     */
    public void saveFrequentAddress(String mobile, String userId, final FrequentAddressBean.ListBean address) {
        // address is final so that the reply callback can hand the same object back to the view on
        // success.
        mRxManager.add(mModel.requestSaveFrequentAddress(mobile, userId, address.getTag(), address.getPoi(), address.getLocation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StandardReturnBean>() {
                    @Override
                    public void call(StandardReturnBean answer) {
                        // Only status 0 shows the saved place; -10011 calls onOutDue, and any
                        // other status shows the server's description.
                        if (answer.getStatus() == 0) {
                            mView.showSavedFrequentAddress(address);
                        } else if (answer.getStatus() == -10011) {
                            mView.onOutDue();
                        } else {
                            mView.onShowMsg(answer.getStatusDesc());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onInternetError();
                    }
                }));
    }

    /**
     * 加载搜索历史
     */
    public void loadHistory() {
        List<SearchAddressBean> historyList = mModel.queryHistory();
        // An empty result shows the empty state. Otherwise the Moudle is queried again and that
        // second list is shown.
        if (historyList.size() == 0) {
            mView.showHistoryEmpty();
        } else {
            mView.showHistory(mModel.queryHistory());
        }
    }

    public void saveHistory(SearchAddressBean item) {
        // Adds the picked place to the local history only. The list on screen is not refreshed
        // here.
        mModel.insertHistory(item);
    }

    /**
     * 清空历史
     */
    public void clearHistory() {
        // Wipes only the stored rows, so the caller has to clear its own list and view.
        mModel.clearHistory();
    }
}
