/*
 * Holds app-wide static state shared by any code that reads or assigns it: the GraphHopper
 * instance, the application context, the chosen start and end booth points and the loaded
 * locations. It also holds fixed settings and map coordinates. The mutable fields start out null,
 * so readers must handle null until something assigns them.
 */
package com.lorlador.waygoo;

import android.content.Context;

import com.lorlador.waygoo.entities.OptiTransLocations;
import com.google.android.gms.maps.model.LatLng;
import com.graphhopper.GraphHopper;

import java.util.ArrayList;

public class AppConstants {

    // Graphhopper
    public static GraphHopper hopper = null;

    // Intent package name and members
    public static String PACKAGE_NAME = "com.lorlador.waygooasf";
    public static Context appContext;
    public static LatLng mStartingBooth = null;
    public static LatLng mEndingBooth = null;
    public static ArrayList<OptiTransLocations> OPTITRANS_LOCATIONS;
    // Booleans
    public static final boolean DEBUG = false;
    // Flurry analytics keys
    public static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
    // Constants
    public static final LatLng ASF_MAIN = new LatLng(37.97838009213431, 23.713354065658866);
    public static final LatLng BARCELONA_STARTUPS = new LatLng(41.372674, 2.150192);
    /**
     * AppUtils.isInsideGaziMain builds its box from the bottom-left and bottom-right longitudes
     * and the bottom-left and top-left latitudes of these corners.
     */
    public static final LatLng GAZI_MAIN_BOTTOM_RIGHT = new LatLng(37.976855, 23.71668);
    public static final LatLng GAZI_MAIN_BOTTOM_LEFT = new LatLng(37.976973, 23.711917);
    public static final LatLng GAZI_MAIN_TOP_LEFT = new LatLng(37.978935, 23.712233);
    public static final LatLng GAZI_MAIN_TOP_RIGHT = new LatLng(37.978694, 23.71638);
    public static final int CURRENT_CITY = 1;

}
