// Stand-in for the Google Maps utility library's
// com.google.maps.android.clustering.view.DefaultClusterRenderer.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Renders every item as its own marker (no clusters) and remembers which item each marker shows.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private final Map<Marker, T> itemsByMarker = new LinkedHashMap<Marker, T>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Replaces the markers of the items drawn before with one marker for each of these items. */
    public void onClustersChanged(Collection<T> items) {
        for (Marker marker : itemsByMarker.keySet()) {
            marker.remove();
        }
        itemsByMarker.clear();
        for (T item : items) {
            MarkerOptions markerOptions = new MarkerOptions();
            onBeforeClusterItemRendered(item, markerOptions);
            Marker marker = map.addMarker(markerOptions);
            itemsByMarker.put(marker, item);
            onClusterItemRendered(item, marker);
        }
    }

    /** The item drawn by the marker, or null. */
    public T getClusterItem(Marker marker) {
        return itemsByMarker.get(marker);
    }

    /** Before an item's marker is added: it goes at the item's position. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.position(item.getPosition());
    }

    /** After an item's marker is added. */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }
}
