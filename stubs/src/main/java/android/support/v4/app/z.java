// Stand-in for the Android support library's android.support.v4.app.NavUtils (short name z).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class z {

    /** navigateUpFromSameTask: to the parent activity the manifest names, through the framework. */
    public static void a(Activity activity) {
        Intent upIntent = activity.getParentActivityIntent();
        if (upIntent == null) {
            throw new IllegalArgumentException("Activity " + activity.getClass().getSimpleName()
                    + " does not have a parent activity name specified.");
        }
        activity.navigateUpTo(upIntent);
    }
}
