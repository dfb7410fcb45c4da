/*
 * Contract for a host that stores a DestinationInfo listener through a setter and getter and
 * receives picked map coordinates.
 */
package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.activities.DestinationInfo;
import com.google.android.gms.maps.model.LatLng;

public interface MapHost {
    void setListener(DestinationInfo listener);
    void onLatLngSelected(LatLng latLng);
    DestinationInfo getListener();

}
