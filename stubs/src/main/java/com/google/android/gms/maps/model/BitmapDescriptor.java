// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: nothing is drawn, so
// a marker's icon is just the hue of the default marker it asked for.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
