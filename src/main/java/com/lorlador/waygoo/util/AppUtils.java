/*
 * Static helpers that convert dp to pixels, format timeslots as text, read the network and server
 * settings from the default shared preferences, and test whether a routing point lies inside the
 * Gazi main bounding box.
 */
package com.lorlador.waygoo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.entities.Timeslot;
import com.google.maps.android.geometry.Bounds;
import com.graphhopper.Entities.Point;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates. For example, at
     * density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5f);
    }

    /**
     * Uses the device locale and default time zone. The start shows date and time and the end
     * shows time only, so a 14:00 to 15:30 slot reads as the start date followed by " at 14:00 -
     * 15:30". An end on a later day still shows only its time.
     */
    public static String formatTimeslot(Timeslot slot) {
        StringBuilder builder = new StringBuilder();

        SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy 'at' HH:mm", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(slot.timeStart);
        builder.append(format1.format(calendar.getTime()));
        calendar.setTimeInMillis(slot.timeEnd);
        builder.append(" - ").append(format2.format(calendar.getTime()));

        return builder.toString();
    }

    /**
     * Returns true when "key_network" has never been set.
     */
    public static boolean isNetworkEnabled(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("key_network", true);
    }

    /**
     * The route server's address, from the "key_server" setting.
     */
    public static String getServerAddress(Context context) {
        // Falls back to a fixed default address when "key_server" is unset.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("key_server", "http://203.0.113.10:8080/kripiswebservice");
    }

    /**
     * Copies the point by passing getLon and then getLat to the constructor, and tests it against
     * a rectangle aligned with the axes. The rectangle's longitude range runs from bottom-left to
     * bottom-right and its latitude range from bottom-left to top-left. The top-right corner
     * constant is not read.
     */
    public static boolean isInsideGaziMain(Point point) {
        com.graphhopper.Entities.Point currentPoint =
                new com.graphhopper.Entities.Point(point.getLon(), point.getLat());

        // x is longitude, y is latitude
        Bounds gaziMainBounds = new Bounds(AppConstants.GAZI_MAIN_BOTTOM_LEFT.longitude,
                AppConstants.GAZI_MAIN_BOTTOM_RIGHT.longitude, AppConstants.GAZI_MAIN_BOTTOM_LEFT.latitude,
                AppConstants.GAZI_MAIN_TOP_LEFT.latitude);

        return gaziMainBounds.contains(currentPoint);
    }
}
