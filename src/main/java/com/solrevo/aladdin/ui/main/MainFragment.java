/*
 * Runs the taxi-calling map screen. The first valid location fix centres the camera and becomes
 * the pickup point. That fix is reverse-geocoded into the pickup text, and the presenter is asked
 * for taxis near it. Either place can be replaced through the address picker, whose reply arrives
 * in onActivityResult and is sorted by request code. Calling a taxi needs a stored sign-in code
 * and both places. The presenter's callbacks then redraw the taxi markers, toggle the busy state,
 * or open the wait screen for a new or current order. The map view's lifecycle is forwarded from
 * the fragment's own lifecycle methods.
 */
package com.solrevo.aladdin.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameFragment;
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.CurrentBussinessBean;
import com.solrevo.aladdin.bean.texi.teximain.NearbyTexiBean;
import com.solrevo.aladdin.ui.login.LoginActivity;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelecAddressActivity;
import com.solrevo.aladdin.ui.texi.texiwait.TexiWaitActivity;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The taxi tab: the map at the user's location with the free taxis near it, the pickup and
 * drop-off places (picked in TexiSelecAddressActivity; the pickup starts as the address of the
 * first location fix) and the button that calls a taxi for the signed-in user. Opened with
 * getcurrent=true, it first looks for the user's current order.
 */
public class MainFragment extends BaseFrameFragment<MainPresenter, MainMoudle> implements MainContract.View,
        AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {
    /**
     * Request codes of the address picker; onActivityResult uses them to decide whether the
     * returned place fills the pickup or the drop-off.
     */
    private static final int CHOOSE_DEPART = 1;
    private static final int CHOOSE_DESTINATION = 2;

    @BindView(R.id.getOnAddress)
    TextView getOnAddress;
    @BindView(R.id.getOffAddress)
    TextView getOffAddress;
    @BindView(R.id.backToLocation)
    ImageButton backToLocation;
    @BindView(R.id.getOffAddressRel)
    RelativeLayout getOffAddressRel;
    @BindView(R.id.getOnAddressRel)
    RelativeLayout getOnAddressRel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.showMoneyTv)
    TextView showMoneyTv;
    @BindView(R.id.showMoneyLiner)
    LinearLayout showMoneyLiner;
    @BindView(R.id.showMoneyRel)
    RelativeLayout showMoneyRel;
    @BindView(R.id.callTaxi)
    Button callTaxi;
    @BindView(R.id.map)
    TextureMapView mapView;

    /**
     * Taken from the map view in initMap, so it is usable only after onCreateView has run.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /** The latest location fix; null before the first. */
    private LatLng myLatLng;
    /**
     * Pickup point, set either by the first fix or by the picker; callTaxi refuses to order while
     * it is null.
     */
    private LatLng startLatLng;
    /**
     * Drop-off point, set only by the picker, so it stays null until the user chooses one.
     */
    private LatLng endLatLng;
    /**
     * Markers currently drawn for nearby taxis, kept so that the next result can remove them
     * before drawing its own.
     */
    private List<Marker> taxiMarkers = new ArrayList<>();

    /**
     * The flag is stored in the arguments Bundle, so it survives recreation; onCreateView reads
     * it.
     */
    public static MainFragment newInstance(boolean getCurrent) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putBoolean("getcurrent", getCurrent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // Forwarded before initMap asks the view for its map, as the map view's lifecycle
        // requires.
        mapView.onCreate(savedInstanceState);
        initMap();
        backToLocation.setOnClickListener(this);
        getOnAddressRel.setOnClickListener(this);
        getOffAddressRel.setOnClickListener(this);
        callTaxi.setOnClickListener(this);
        // Opened here, before the reads below and those in callTaxi, under the same store name the
        // frequent-address screen uses.
        PreferenceHelper.init("userdata", getContext());
        // Looked for once, when the tab first opens.
        if (getArguments().getBoolean("getcurrent") && !PreferenceHelper.getString("code", "").equals("")) {
            // Clearing the flag in the arguments themselves means a later onCreateView on the same
            // fragment sees false and does not query again.
            getArguments().putBoolean("getcurrent", false);
            // The "3" is the same type value that callTaxi sends with a new order.
            presenter.queryCurrentOrder(PreferenceHelper.getString("mobile", ""), "3");
        }
        return view;
    }

    private void initMap() {
        aMap = mapView.getMap();
        // Starting view shown until the first fix moves the camera.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.876, 121.560634), 16));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        MyLocationStyle style = new MyLocationStyle();
        // The location dot follows and rotates, but the camera is not re-centred on each fix;
        // centring happens only on the first fix and from backToLocation.
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(style);
        // Turns on location updates, which arrive in onMyLocationChange through the listener set
        // next.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix at 0,0 is a failed one.
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return;
        }
        // True only for the first accepted fix, since myLatLng is assigned on every accepted one.
        boolean first = myLatLng == null;
        myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (first) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
            // Stores the same object as myLatLng, which onRegeocodeSearched compares by reference.
            startLatLng = myLatLng;
            // Asks for the address within a 200 metre radius, in the map's own coordinate system;
            // the answer arrives later in onRegeocodeSearched.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(CoordinateConverter.toLatLonPoint(myLatLng), 200, GeocodeSearch.AMAP));
            // Longitude goes first, then latitude, both as strings.
            presenter.queryNearbyTaxis(String.valueOf(myLatLng.longitude), String.valueOf(myLatLng.latitude));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // The fix's address is the pickup until the user picks another place.
        if (code == AMapException.CODE_AMAP_SUCCESS && startLatLng == myLatLng && getOnAddress != null) {
            getOnAddress.setText(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backToLocation:
                // Before the first fix there is nowhere to go back to, so a toast says that
                // locating has not finished.
                if (myLatLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
                } else {
                    showToast("还未定位完成");
                }
                break;
            case R.id.getOnAddressRel:
                chooseAddress(CHOOSE_DEPART, "chooseDepart", "locationpoi", getOnAddress);
                break;
            case R.id.getOffAddressRel:
                chooseAddress(CHOOSE_DESTINATION, "chooseDestination", "destinpoi", getOffAddress);
                break;
            case R.id.callTaxi:
                callTaxi();
                break;
        }
    }

    /**
     * Opens the picker in the given mode, with the row's current text under textKey. Both modes
     * send the pickup coordinates when known, never the drop-off's. The reply comes back to
     * onActivityResult with requestCode.
     */
    private void chooseAddress(int requestCode, String mode, String textKey, TextView text) {
        Bundle extras = new Bundle();
        extras.putString("choosepoi", mode);
        extras.putString(textKey, text.getText().toString());
        if (startLatLng != null) {
            extras.putDouble("locationlat", startLatLng.latitude);
            extras.putDouble("locationlng", startLatLng.longitude);
        }
        openActivityForResult(TexiSelecAddressActivity.class, extras, requestCode);
    }

    private void callTaxi() {
        // An empty stored code counts as signed out here, so the login screen opens and no order
        // is sent.
        if (PreferenceHelper.getString("code", "").equals("")) {
            openActivity(LoginActivity.class, null);
        } else if (startLatLng == null || getOnAddress.getText().length() == 0) {
            showToast("请选择出发地");
        } else if (endLatLng == null) {
            showToast("请选择目的地");
        } else {
            // Both places are formatted by CoordinateConverter and sent with their displayed
            // address texts; the empty strings, "3" and "1" are passed as they stand.
            presenter.sendOrder(PreferenceHelper.getString("mobile", ""), "3", "",
                    CoordinateConverter.formatLatLng(startLatLng), getOnAddress.getText().toString(),
                    CoordinateConverter.formatLatLng(endLatLng), getOffAddress.getText().toString(), "1", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both places and their texts unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The reply uses the keys locationLat and locationLng, capitalised unlike the request's
        // locationlat and locationlng. A missing extra becomes 0.
        LatLng place = new LatLng(data.getDoubleExtra("locationLat", 0), data.getDoubleExtra("locationLng", 0));
        if (requestCode == CHOOSE_DEPART) {
            startLatLng = place;
            // The picker returns its address under locationpoi in both modes.
            getOnAddress.setText(data.getStringExtra("locationpoi"));
        } else if (requestCode == CHOOSE_DESTINATION) {
            endLatLng = place;
            getOffAddress.setText(data.getStringExtra("locationpoi"));
        }
    }

    @Override
    public void onNearbyTaxis(List<NearbyTexiBean.ListBean> taxis) {
        // Old markers must be removed from the map, not just dropped from the list, or they would
        // stay drawn beside the new ones.
        for (Marker marker : taxiMarkers) {
            marker.remove();
        }
        taxiMarkers.clear();
        for (NearbyTexiBean.ListBean taxi : taxis) {
            // Each taxi's location passes through AppUtils.toConvertedLatLng before it is placed,
            // and its vehicle number becomes the marker title.
            Marker marker = aMap.addMarker(new MarkerOptions().position(AppUtils.toConvertedLatLng(taxi.getLocation()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car)));
            marker.setTitle(taxi.getVehicleNumber());
            taxiMarkers.add(marker);
        }
    }

    @Override
    public void onOrderSent(SendOrderBean sendOrderBean) {
        // A new order reuses this screen's places and texts; callTaxi has already checked that
        // both points are set.
        followOrder(sendOrderBean.getSn(), sendOrderBean.getClientSn(), CoordinateConverter.formatLatLng(startLatLng),
                CoordinateConverter.formatLatLng(endLatLng), getOnAddress.getText().toString(), getOffAddress.getText().toString());
    }

    @Override
    public void onCurrentOrder(CurrentBussinessBean currentOrders) {
        // Follows the first order in the list, using the places and addresses stored with that
        // order rather than this screen's.
        OrderDetailBean order = currentOrders.getList().get(0);
        followOrder(order.getSn(), order.getClientSn(), order.getLocation(), order.getDestination(), order.getPoi(),
                order.getDestination_poi());
    }

    /** The wait screen follows the order; the places go as "lng,lat". */
    private void followOrder(String sn, String clientSn, String location, String destination, String poi, String destinationPoi) {
        // Keys under which the wait screen receives the order number, client number, both places
        // and both address texts.
        Bundle extras = new Bundle();
        extras.putString("dispatchsn", sn);
        extras.putString("clientsn", clientSn);
        extras.putString("startpoint", location);
        extras.putString("destination", destination);
        extras.putString("poi", poi);
        extras.putString("destination_poi", destinationPoi);
        openActivity(TexiWaitActivity.class, extras);
    }

    /**
     * Nothing to follow: the screen stays as it is.
     */
    @Override
    public void onEmptyOrders() {
    }

    /**
     * No reaction here.
     */
    @Override
    public void onOrderUnavailable() {
    }

    @Override
    public void onRequestStart() {
        // The call button stays disabled while a request runs, so one tap cannot send a second
        // order before the first answer.
        progressBar.setVisibility(View.VISIBLE);
        callTaxi.setEnabled(false);
    }

    @Override
    public void onRequestEnd() {
        progressBar.setVisibility(View.GONE);
        callTaxi.setEnabled(true);
    }

    @Override
    public void onInternetError() {
        // The base handling runs first, then a network-error toast.
        super.onInternetError();
        showToast("网络异常");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map lifecycle forwarding, paired with onPause below.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the base class tears down the view.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
