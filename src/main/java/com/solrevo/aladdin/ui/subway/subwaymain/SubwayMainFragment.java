package com.solrevo.aladdin.ui.subway.subwaymain;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.baseconfig.base.BaseFrameFragment;
import com.solrevo.aladdin.ui.subway.subwaydetail.SubwayDetailActivity;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;

/**
 * Desc: 地铁路线查询主界面
 */

public class SubwayMainFragment extends BaseFrameFragment<SubwayMainPresenter,SubwayMainModel> implements SubwayMainContract.View{
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Stays empty until a successful fix, and sendLocationToWeb sends nothing while it is empty.
     */
    private String locationText = "";
    /**
     * The picker sends the chosen position rather than the label, so reordering these entries
     * changes which number each label sends.
     */
    private ArrayList<String> lineNames = new ArrayList<>();
    private String url = ApiClient.getBaseUrl() + "subway/";
    /** Set when the page itself fails to load, so that its finish keeps the error page. */
    private boolean pageFailed;

    public static SubwayMainFragment newInstance() {
        return new SubwayMainFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_subway, container, false);
        ButterKnife.bind(this,view);
        // Both init methods use the bound views, so they must run after ButterKnife.bind.
        initWebAndLocation();
        initEvents();
        setupWebView();

        return view;
    }


    private void initWebAndLocation(){
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.loadUrl(url);
        //初始化定位
        locationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single fix rather than continuous updates.
        locationOption.setOnceLocation(true);
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        // Position 0 is the "全部" entry, so choosing "2号线" gives options1 = 2 and the page receives
        // subwaySelectLine('2').
        lineNames.add("全部");
        lineNames.add("1号线");
        lineNames.add("2号线");

    }

    private void setupWebView() {
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("lineSelect")){
                        showLineSelector();
                    } else if(uri.getAuthority().equals("location")){
                        sendLocationToWeb();
                    }
                    return true;
                } else if (uri.getScheme().equals("station")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", uri.getAuthority());
                    openActivity(SubwayDetailActivity.class,bundle);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A main-frame failure has set pageFailed by this point, so the error view stays.
                // Otherwise Success replaces an Error that was shown for a failed subresource.
                if (!pageFailed) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                }
                // This also delivers a fix that arrived before the page could receive it.
                sendLocationToWeb();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared at each start so that an earlier failure cannot keep this load on the
                // error view.
                pageFailed = false;
                loadingLayout.setStatus(LoadingLayout.Loading);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors set the flag, and it stays set until the next start. A
                // subresource error shows Error here, but onPageFinished then switches to Success.
                pageFailed = pageFailed || request.isForMainFrame();
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(android.view.View v) {
                // Here url is the fragment field, so a reload always returns to the subway start
                // page.
                webview.loadUrl(url);
            }
        });
    }



    /**
     * Error code 0 counts as success. Any other code is only logged, so locationText keeps its
     * last value.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    locationText = CoordinateConverter.formatLatLng(new LatLng(location.getLatitude(),location.getLongitude()));
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    /**
     *   发送定位内容到页面
     */
    private void sendLocationToWeb() {
        if(!locationText.equals("")){
            // evaluateJavascript exists from KitKat (API 19) on, so older versions load a
            // javascript: URL instead. For example, locationText "abc" runs subwayLocation('abc').
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webview.loadUrl("javascript:subwayLocation('"+locationText+"')");
            } else {
                // The result is ignored.
                webview.evaluateJavascript("javascript:subwayLocation('"+locationText+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        }
    }


    /**
     *  选择线路
     */
    private void showLineSelector() {
        // This is a single-level picker: only options1, the position in lineNames, is used.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, android.view.View v) {
                //返回的分别是三个级别的选中位置
               selectLine(options1);
            }
        }).setTitleText("请选择线路").build();
        pvOptions.setPicker(lineNames);
        pvOptions.show();
    }

    /**
     * Sends the position as a quoted string, so 1 runs subwaySelectLine('1'), with the same
     * version split as sendLocationToWeb.
     */
    private void selectLine(int line) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webview.loadUrl("javascript:subwaySelectLine('"+line+"')");
        } else {
            webview.evaluateJavascript("javascript:subwaySelectLine('"+line+"')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    private void initEvents() {
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
