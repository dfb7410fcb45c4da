/*
 * Plain holder for two booth names and one map coordinate, with no behaviour.
 */
package com.lorlador.waygoo.activities;

import com.google.android.gms.maps.model.LatLng;

public class DestinationInfo {
    public String startingBoothName;
    public String endingBoothName;
    public LatLng selectedPoint;
}
