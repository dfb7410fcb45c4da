// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (the long name
// of b_2).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory extends b_2 {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return a(hue);
    }
}
