// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (the long name of w).
package com.google.android.gms.maps;

public class SupportMapFragment extends w {

    public final GoogleMap getMap() {
        return (GoogleMap) O();
    }
}
