/*
 * Builds one shared Retrofit with the RxJava call adapter and the Gson converter, and hands out
 * each area's request interface from it. The address is read only once, when the singleton is
 * built. setBaseUrl drops the singleton, so the next getInstance builds a new one at the new
 * address.
 */
package com.solrevo.aladdin.api;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.util.AppContext;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's connection to its server: one Retrofit interface an area, each reached through its
 * getter. The server's address is the setting R.string.server_url, which a run may replace with
 * setBaseUrl; the update check and the web pages use the same address.
 */
public class ApiClient {
    private static ApiClient instance;
    private static String baseUrl;
    private final Retrofit retrofit;

    private ApiClient() {
        // Retrofit rejects a base URL that does not end with "/", so an address given to
        // setBaseUrl must end with one.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The server's address, ending with "/". */
    public static synchronized String getBaseUrl() {
        return baseUrl != null ? baseUrl : AppContext.getContext().getString(R.string.server_url);
    }

    /** Points the app at another server (null: back to the setting); later requests go there. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // An ApiClient fetched before this call keeps its own Retrofit and still sends to the old
        // address, so callers must call getInstance again.
        instance = null;
    }

    /**
     * Each getter makes its proxy from the shared Retrofit, so every area uses the same address
     * and converters.
     */
    public LoginApi getLoginApi() {
        return retrofit.create(LoginApi.class);
    }

    public MemberApi getMemberApi() {
        return retrofit.create(MemberApi.class);
    }

    public UploadApi getUploadApi() {
        return retrofit.create(UploadApi.class);
    }

    public StopListApi getStopListApi() {
        return retrofit.create(StopListApi.class);
    }

    public BusQueryApi getBusQueryApi() {
        return retrofit.create(BusQueryApi.class);
    }

    public BusApi getBusApi() {
        return retrofit.create(BusApi.class);
    }

    public TaxiApi getTaxiApi() {
        return retrofit.create(TaxiApi.class);
    }
}
