// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap under its short name c. It draws
// nothing: it keeps what the app adds (markers, tile overlays, polylines, the camera) and calls the
// listeners of a camera move and of the touches below. Every map is made as a GoogleMap (the long name).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Short names: a(boolean) setMyLocationEnabled, a(MarkerOptions) addMarker, a(TileOverlayOptions)
 * addTileOverlay, a(CameraUpdate) moveCamera, a(CameraUpdate, int, callback) animateCamera, c()
 * clear, d() getUiSettings, a(listener) sets that kind of listener (null clears it).
 * <p>
 * For tests and users, in place of touches: getInfoWindow, clickInfoWindow and longClickMap do what
 * the map does on such a touch, and the getters read the state.
 */
public class c {

    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<TileOverlay> tileOverlays = new ArrayList<TileOverlay>();
    final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2.0f);
    private LatLngBounds cameraBounds;

    private e infoWindowAdapter;
    private f onCameraChangeListener;
    private g onInfoWindowClickListener;
    private j onMapLongClickListener;

    c() {
    }

    /** Nothing is drawn and no location is known, so the setting is not kept. */
    public final void a(boolean enabled) {
    }

    public final com.google.android.gms.maps.model.e a(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public final com.google.android.gms.maps.model.i a(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(tileOverlays, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public final void a(CameraUpdate update) {
        if (update.bounds != null) {
            cameraPosition = new CameraPosition(update.bounds.getCenter(), cameraPosition.zoom);
            cameraBounds = update.bounds;
        } else {
            cameraPosition = new CameraPosition(update.target, update.zoom);
            cameraBounds = null;
        }
        if (onCameraChangeListener != null) {
            onCameraChangeListener.a(cameraPosition);
        }
    }

    /** Nothing moves on screen, so the camera is there at once and the callback is finished. */
    public final void a(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        a(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Removes every marker, overlay and polyline; the camera and the listeners stay. */
    public final void c() {
        markers.clear();
        tileOverlays.clear();
        polylines.clear();
    }

    public final UiSettings d() {
        return uiSettings;
    }

    public final void a(e adapter) {
        infoWindowAdapter = adapter;
    }

    public final void a(f listener) {
        onCameraChangeListener = listener;
    }

    public final void a(g listener) {
        onInfoWindowClickListener = listener;
    }

    /** No touch clicks the map, so the listener is not kept. */
    public final void a(h listener) {
    }

    /** The map has nothing to load, so the callback is called at once. */
    public final void a(i callback) {
        if (callback != null) {
            callback.L();
        }
    }

    public final void a(j listener) {
        onMapLongClickListener = listener;
    }

    /** No touch clicks a marker and no location changes, so these listeners are not kept. */
    public final void a(k listener) {
    }

    public final void a(l listener) {
    }

    /** The markers on the map, oldest first. */
    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public final List<TileOverlay> getTileOverlays() {
        return Collections.unmodifiableList(tileOverlays);
    }

    public final List<PolylineOptions> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The bounds the last camera move framed (its target is their centre), or null after a move to a point. */
    public final LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    /** The marker's info window from the adapter: its window, else its contents; null without either. */
    public final View getInfoWindow(com.google.android.gms.maps.model.e marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        View window = infoWindowAdapter.b(marker);
        return window != null ? window : infoWindowAdapter.c(marker);
    }

    public final void clickInfoWindow(com.google.android.gms.maps.model.e marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.a(marker);
        }
    }

    public final void longClickMap(LatLng point) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.a(point);
        }
    }
}
