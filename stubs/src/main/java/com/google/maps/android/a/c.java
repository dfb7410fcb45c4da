// Stand-in for the Google Maps utility library's ClusterManager under its short name
// com.google.maps.android.a.c: a(T) addItem, d() clearItems, e() cluster, a(renderer) setRenderer,
// a(h) setOnClusterItemInfoWindowClickListener.
package com.google.maps.android.a;

import android.content.Context;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no clusters: cluster() has the renderer put one marker on the map for each item. It is
 * also the map's camera-change (f), info-window-click (g) and marker-click (k) listener.
 */
public class c<T extends b_2> implements com.google.android.gms.maps.f, com.google.android.gms.maps.g,
        com.google.android.gms.maps.k {

    private final List<T> items = new ArrayList<T>();
    private com.google.maps.android.a.b.b_2<T> renderer;
    private h<T> onItemInfoWindowClickListener;

    public c(Context context, com.google.android.gms.maps.c map) {
        this.renderer = new com.google.maps.android.a.b.b_2<T>(context, map, this);
    }

    public void a(T item) {
        items.add(item);
    }

    public void d() {
        items.clear();
    }

    public void e() {
        renderer.onClustersChanged(new ArrayList<T>(items));
    }

    public void a(com.google.maps.android.a.b.b_2<T> renderer) {
        this.renderer = renderer;
    }

    public void a(h<T> listener) {
        this.onItemInfoWindowClickListener = listener;
    }

    /** Every item has its own marker at any zoom, so a camera change changes nothing. */
    @Override
    public void a(CameraPosition position) {
    }

    /** A click on an item's info window goes to the item listener with that item. */
    @Override
    public void a(com.google.android.gms.maps.model.e marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && onItemInfoWindowClickListener != null) {
            onItemInfoWindowClickListener.a(item);
        }
    }

    /** No item-click listener is set, so the click is left to the map. */
    @Override
    public boolean d(com.google.android.gms.maps.model.e marker) {
        return false;
    }
}
