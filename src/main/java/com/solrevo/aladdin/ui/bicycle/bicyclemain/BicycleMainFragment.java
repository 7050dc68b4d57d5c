/*
 * Shows a map with the device location, turns the camera target into an address label and marks
 * nearby public bicycle stations that open a detail window. Three map events start a
 * reverse-geocode query: the first location fix, each finished camera move with no station window
 * open, and the back-to-location button. The first two also call presenter.loadBicycles with a
 * "longitude,latitude,1000" string. The presenter answers through showBicycles, which rebuilds the
 * shared markers list, and onRegeocodeSearched fills the address label. Marker clicks toggle info
 * windows built by getInfoWindow, and the map view's lifecycle calls are forwarded from the
 * fragment's own.
 */
package com.solrevo.aladdin.ui.bicycle.bicyclemain;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameFragment;
import com.solrevo.aladdin.bean.bicycle.BicycleDataBean;
import com.solrevo.aladdin.ui.bicycle.bicycleroad.BicycleRoadActivity;
import com.solrevo.aladdin.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BicycleMainFragment extends BaseFrameFragment<BicycleMainPresenter, BicycleMainModel> implements
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, BicycleMainContract.View {


    /**
     * The map object of the current view; initMap compares it with map.getMap() to tell whether
     * the view is new.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Set only on the first usable fix in onMyLocationChange, so it stays null until then and
     * later fixes do not update it.
     */
    private Location currentLocation;
    /**
     * Holds the marker just added inside the showBicycles loop.
     */
    private Marker lastMarker;
    /**
     * Cleared after the first fix with nonzero coordinates; from then on onMyLocationChange does
     * nothing.
     */
    private boolean isFirstLocate = true;

    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.backToLocation)
    ImageButton backToLocation;
    /**
     * Fixed to the screen pixel of the camera target by addCenterMarker, so it marks the point the
     * camera listener searches around.
     */
    private Marker centerMarker;
    private MyLocationStyle myLocationStyle;
    /**
     * Inflated once on first use and reused for every marker; fillInfoWindow rewrites its texts
     * and click listener each time.
     */
    private View infoWindowView = null;
    /**
     * Station markers from the latest showBicycles call; the camera listener, click handlers and
     * hideInfoWindows all read it.
     */
    private List<Marker> markers = new ArrayList<>();

    private static final int fillColor = Color.argb(180, 3, 145, 255);
    private static final int strokeColor = Color.argb(10, 0, 0, 180);

    public static BicycleMainFragment newInstance() {
        return new BicycleMainFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_bicycle, container, false);
        // Binding must come first because map, location and backToLocation are injected here and
        // used just below.
        ButterKnife.bind(this,view);

        // The saved state goes to the map view before initMap reads map.getMap().
        map.onCreate(savedInstanceState);
        initMap();
        initViews();
        initBackButton();

        return view;
    }

    private void initMap(){
        backToLocation.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_my_location_black_24dp));

        // Each map view (a new one each time the fragment's view is made) gets the start camera and
        // the location style once. Listeners and the geocoder are set again on every view creation.
        if (aMap != map.getMap()) {
            aMap = map.getMap();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.876, 121.560634), 16));
            initMyLocationStyle();
        }

        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        // addCenterMarker converts the camera target to screen pixels, so it runs once the map
        // reports that it has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                addCenterMarker();
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A new load would remove every marker in showBicycles, closing an open window, so
                // no search runs while any station window is shown.
                boolean isInfoWindowShown = false;
                if (aMap != null) {
                    for (Marker marker : markers) {
                        if (marker.isInfoWindowShown()) {
                            isInfoWindowShown = true;
                        }
                    }
                }

                if (!isInfoWindowShown) {
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target
                            .longitude), 200, GeocodeSearch
                            .AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是坐标系的类型
                    geocodeSearch.getFromLocationAsyn(query);
                    // For a target at latitude 29.876 and longitude 121.560634, this sends
                    // "121.560634,29.876,1000", with longitude first.
                    presenter.loadBicycles("1","1",cameraPosition.target.longitude+","+cameraPosition.target.latitude+",1000");
                }

            }
        });
    }

    private void initMyLocationStyle() {
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);

        // Turns on location updates, which arrive in onMyLocationChange every 2000 ms as set by
        // the style below.
        aMap.setMyLocationEnabled(true);

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        // A transparent stroke and fill leave the accuracy circle invisible, so only the icon
        // shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(15);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.interval(2000);
        // With this type the SDK keeps locating and rotating the icon without moving the camera,
        // so recentering is done by onMyLocationChange and the back button.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void initBackButton() {
        backToLocation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Closing the windows first lets the camera listener load stations after the move
                // below.
                hideInfoWindows();
                // Until the first fix arrives, currentLocation is null and the user gets a toast
                // instead.
                if (currentLocation != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(),
                            currentLocation.getLongitude()), 16));
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(currentLocation.getLatitude(),
                            currentLocation.getLongitude()), 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                } else {
                    showToast("还未定位完成");
                }
            }
        });
    }

    private void initViews() {
    }

    @Override
    public void onRequestStart() {
    }

    /**
     * Removes every old marker from the map before clearing the list, so markers from earlier
     * responses do not stay on screen.
     */
    @Override
    public void showBicycles(BicycleDataBean bicycleDataBean) {
        for (Marker marker:markers){
            marker.remove();
        }
        markers.clear();
        // A count of 0 shows a toast and leaves the map with no station markers; otherwise one
        // marker is added per list entry.
        if (bicycleDataBean.getCount()==0){
            showToast("附近暂无公共自行车桩！");
        }else {
            for (int i = 0;i<bicycleDataBean.getList().size();i++){
                lastMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_place_green_36dp))).position(AppUtils.toLatLng(bicycleDataBean.getList().get(i).getLocation())));
                // The station bean is attached here and read back by fillInfoWindow when the
                // window opens.
                lastMarker.setObject(bicycleDataBean.getList().get(i));
                markers.add(lastMarker);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    public void onResume() {
        // The map view is resumed before the fragment and paused after it.
        map.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A zero latitude or longitude is treated as no fix yet. The first real fix, say 29.9 and
        // 121.5, animates the camera there, looks up its address, loads stations for
        // "121.5,29.9,1000" and then clears isFirstLocate.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0 && isFirstLocate) {
            currentLocation = location;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是坐标系的类型
            geocodeSearch.getFromLocationAsyn(query);
            presenter.loadBicycles("1","1",currentLocation.getLongitude()+","+currentLocation.getLatitude()+",1000");
            isFirstLocate = false;
        }
    }

    private void addCenterMarker() {
        LatLng center = aMap.getCameraPosition().target;
        // The camera target's pixel position is used both to pin the marker and as the map's
        // center point.
        Point screenPosition = aMap.getProjection().toScreenLocation(center);

        centerMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.aj6)));

        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

        // Tells the map to treat that screen pixel as its center.
        aMap.setPointToCenter(screenPosition.x, screenPosition.y);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On a failed lookup the label keeps its previous text.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Strips the district, then the province, then the city from the full address, leaving
            // the street part for the label.
            location.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress()
                    .replace(regeocodeResult.getRegeocodeAddress().getDistrict(), "")
                    .replace(regeocodeResult.getRegeocodeAddress().getProvince(), "")
                    .replace(regeocodeResult.getRegeocodeAddress().getCity(), ""));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only station markers toggle their window; the click is consumed (true) whenever the map
        // exists, so the center marker does nothing when clicked.
        if (aMap != null) {
            for (Marker stationMarker : markers) {
                if (marker.equals(stationMarker)) {
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    } else {
                        marker.showInfoWindow();
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public android.view.View getInfoWindow(final Marker marker) {
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_info_contents, null);
        }
        fillInfoWindow(marker, infoWindowView);
        return infoWindowView;
    }

    public void fillInfoWindow(final Marker marker,android.view.View view){
        RelativeLayout goRel = view.findViewById(R.id.goRel);
        // The listener is replaced on every fill, so it always uses the marker whose window is
        // being drawn.
        goRel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Bundle data = new Bundle();
                data.putDouble("lat",marker.getPosition().latitude);
                data.putDouble("lng",marker.getPosition().longitude);
                openActivity(BicycleRoadActivity.class,data);
                marker.hideInfoWindow();
            }
        });
        // The object set in showBicycles; with capacity 20 and freeNumber 5, rentCount shows 15
        // and rerurnCount shows 5.
        BicycleDataBean.ListBean station = (BicycleDataBean.ListBean)marker.getObject();
        ((TextView)view.findViewById(R.id.location)).setText(station.getSiteName());
        ((TextView)view.findViewById(R.id.rentCount)).setText(station.getCapacity()-station.getFreeNumber()+"");
        ((TextView)view.findViewById(R.id.rerurnCount)).setText(station.getFreeNumber()+"");
        ((TextView)view.findViewById(R.id.distance)).setText(station.getDistance()+"米");

    }

    @Override
    public android.view.View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map closes any station window, which lets the next finished camera move load
        // stations again.
        hideInfoWindows();
    }

    private void hideInfoWindows() {
        if (aMap != null) {
            for (Marker marker : markers) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }
        }
    }
}
