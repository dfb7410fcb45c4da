// Stand-in for Google Maps' GoogleMap.OnMapClickListener under its short name h.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface h {

    /** onMapClick */
    void b(LatLng point);
}
