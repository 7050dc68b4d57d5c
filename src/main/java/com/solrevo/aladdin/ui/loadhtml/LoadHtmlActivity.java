/*
 * Shows a web page inside this screen under a toolbar, picking the page and the title from the
 * "settingInfo" string extra of the launching intent. onCreate inflates the layout and binds the
 * views; initView then styles the toolbar and calls loadContent, which installs the WebViewClient
 * and starts loading. Links followed inside the page load in the same WebView, and the progress
 * bar stays visible until onPageFinished hides it. The presenter and module types add no behaviour
 * to this screen.
 */
package com.solrevo.aladdin.ui.loadhtml;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.util.PreferenceHelper;

public class LoadHtmlActivity extends BaseFrameActivity<LoadHtmlPresenter, LoadHtmlMoudle> implements LoadHtmlContract.View {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadhtml);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; the bound fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        PreferenceHelper.init("userdata",this);
        toolbar.setTitle("服务条款");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        // Runs last so the toolbar and the bound WebView are ready before any page loads.
        loadContent();
    }

    /**
     * No loading dialog on this screen; page progress is shown by progressBar instead.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        super.initListener();
    }

    private void loadContent(){
        // The client is set before the first loadUrl, so link handling and the progress bar apply
        // to the first page as well.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                webview.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);//加载完毕隐藏进度条
                super.onPageFinished(view, url);
            }
        });
        toolbar.setTitle("服务条款");
        // Local page first; replaced below when settingInfo names a remote page
        webview.loadUrl("file:///android_asset/aboutus.html");
        // Example: "aboutus" sets the title "关于我们" and loads ApiClient.getBaseUrl() +
        // "doc/aboutus.html"; "clause", which LoginActivity passes, loads "doc/clause.html". Any
        // other value keeps the asset page and the title "服务条款".
        if(getIntent().getStringExtra("settingInfo").equals("aboutus")){
            toolbar.setTitle("关于我们");
            webview.loadUrl(ApiClient.getBaseUrl() + "doc/aboutus.html");
        }else if(getIntent().getStringExtra("settingInfo").equals("clause")){
            toolbar.setTitle("服务条款");
            webview.loadUrl(ApiClient.getBaseUrl() + "doc/clause.html");
        }
    }

}
