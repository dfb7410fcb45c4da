// Stand-in for Google Maps' BitmapDescriptorFactory under its short name b_2: a(float) defaultMarker.
package com.google.android.gms.maps.model;

public class b_2 {

    b_2() {
    }

    public static BitmapDescriptor a(float hue) {
        return new BitmapDescriptor();
    }
}
