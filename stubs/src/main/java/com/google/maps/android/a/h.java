// Stand-in for the Google Maps utility library's ClusterManager.OnClusterItemInfoWindowClickListener
// under its short name com.google.maps.android.a.h.
package com.google.maps.android.a;

public interface h<T extends b_2> {

    /** onClusterItemInfoWindowClick */
    void a(T item);
}
