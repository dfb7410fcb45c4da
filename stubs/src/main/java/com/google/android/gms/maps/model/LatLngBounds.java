// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLngBounds and its Builder (whose
// short name is d).
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        return new LatLng((southwest.latitude + northeast.latitude) / 2,
                (southwest.longitude + northeast.longitude) / 2);
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder extends d {

        public Builder include(LatLng point) {
            a(point);
            return this;
        }

        public LatLngBounds build() {
            return a();
        }
    }
}
