// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (the long name of c).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

public final class GoogleMap extends c {

    public static final int MAP_TYPE_NORMAL = 1;

    GoogleMap() {
    }

    /** Nothing is drawn, so the type is not kept. */
    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return d();
    }

    public Marker addMarker(MarkerOptions options) {
        return (Marker) a(options);
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return (TileOverlay) a(options);
    }

    /** The map keeps the options themselves as the polyline; see getPolylines. */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        a(update, durationMs, callback);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
