// Stand-in for the Google Maps utility library's DefaultClusterRenderer under its short name
// com.google.maps.android.a.b.b_2: a(T, MarkerOptions) onBeforeClusterItemRendered, a(T, marker)
// onClusterItemRendered.
package com.google.maps.android.a.b;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Renders every item as its own marker (no clusters) and remembers which item each marker shows.
 */
public class b_2<T extends com.google.maps.android.a.b_2> {

    private final com.google.android.gms.maps.c map;
    private final Map<com.google.android.gms.maps.model.e, T> itemsByMarker =
            new LinkedHashMap<com.google.android.gms.maps.model.e, T>();

    public b_2(Context context, com.google.android.gms.maps.c map, com.google.maps.android.a.c<T> clusterManager) {
        this.map = map;
    }

    /** Replaces the markers of the items drawn before with one marker for each of these items. */
    public void onClustersChanged(Collection<T> items) {
        for (com.google.android.gms.maps.model.e marker : itemsByMarker.keySet()) {
            marker.a();
        }
        itemsByMarker.clear();
        for (T item : items) {
            MarkerOptions markerOptions = new MarkerOptions();
            a(item, markerOptions);
            com.google.android.gms.maps.model.e marker = map.a(markerOptions);
            itemsByMarker.put(marker, item);
            a(item, marker);
        }
    }

    /** The item drawn by the marker, or null. */
    public T getClusterItem(com.google.android.gms.maps.model.e marker) {
        return itemsByMarker.get(marker);
    }

    /** Before an item's marker is added: it goes at the item's position. */
    protected void a(T item, MarkerOptions markerOptions) {
        markerOptions.a(item.getPosition());
    }

    /** After an item's marker is added. */
    protected void a(T item, com.google.android.gms.maps.model.e marker) {
    }
}
