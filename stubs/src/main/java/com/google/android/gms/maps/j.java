// Stand-in for Google Maps' GoogleMap.OnMapLongClickListener under its short name j.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface j {

    /** onMapLongClick */
    void a(LatLng point);
}
