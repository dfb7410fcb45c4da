// Stand-in for Google Maps' GoogleMap.OnMyLocationChangeListener under its short name l (the listener
// MainMapFragment.m() clears). This map has no location source, so it never calls it.
package com.google.android.gms.maps;

import android.location.Location;

public interface l {

    /** onMyLocationChange */
    void a(Location location);
}
