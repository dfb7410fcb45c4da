// Stand-in for the Android support library's android.support.v4.view.MenuItemCompat (short name ad).
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class ad {

    /** getActionView */
    public static View a(MenuItem item) {
        return item.getActionView();
    }
}
