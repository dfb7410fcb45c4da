// Stand-in for Google Maps' CameraUpdateFactory under its short name b_2: a(LatLngBounds, int)
// newLatLngBounds, a(LatLng, float) newLatLngZoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class b_2 {

    b_2() {
    }

    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0, bounds, padding);
    }

    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }
}
