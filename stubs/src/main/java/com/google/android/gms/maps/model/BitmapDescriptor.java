// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: nothing is drawn, so
// a marker's icon holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
