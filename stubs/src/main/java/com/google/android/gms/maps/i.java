// Stand-in for Google Maps' GoogleMap.OnMapLoadedCallback under its short name i.
package com.google.android.gms.maps;

public interface i {

    /** onMapLoaded */
    void L();
}
