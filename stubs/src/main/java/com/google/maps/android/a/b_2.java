// Stand-in for the Google Maps utility library's ClusterItem (com.google.maps.android.clustering)
// under its short name com.google.maps.android.a.b_2.
package com.google.maps.android.a;

import com.google.android.gms.maps.model.LatLng;

public interface b_2 {

    LatLng getPosition();
}
