/* Stand-in for the Baidu Map SDK (not served by any registry): the map draws nothing, searches never answer. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Draws nothing. With nothing on screen there are no taps, so the click listeners are never
 * called.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings mUiSettings = new UiSettings();

    BaiduMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapType(int mapType) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public void hideInfoWindow() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /**
     * Returns the overlay made from the options (a Marker for MarkerOptions); it is not drawn.
     */
    public Overlay addOverlay(OverlayOptions options) {
        return options.createOverlay();
    }

    public void clear() {
    }
}
