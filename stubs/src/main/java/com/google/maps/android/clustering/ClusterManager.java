// Stand-in for the Google Maps utility library's com.google.maps.android.clustering.ClusterManager
// and its OnClusterItemInfoWindowClickListener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no clusters: cluster() has the renderer put one marker on the map for each item. It is
 * also the map's camera-change, info-window-click and marker-click listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {

    private final List<T> items = new ArrayList<T>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemInfoWindowClickListener<T> onItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.renderer = new DefaultClusterRenderer<T>(context, map, this);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void cluster() {
        renderer.onClustersChanged(new ArrayList<T>(items));
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        this.onItemInfoWindowClickListener = listener;
    }

    /** Every item has its own marker at any zoom, so a camera change changes nothing. */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    /** A click on an item's info window goes to the item listener with that item. */
    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && onItemInfoWindowClickListener != null) {
            onItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    /** No item-click listener is set, so the click is left to the map. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }
}
