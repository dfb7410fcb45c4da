// Stand-in for Google Maps' GoogleMap.OnMarkerClickListener under its short name k.
package com.google.android.gms.maps;

public interface k {

    /** onMarkerClick: true when the click was handled. */
    boolean d(com.google.android.gms.maps.model.e marker);
}
