// Stand-in for the Android support library's android.support.multidex.MultiDexApplication: the code
// runs from one class path here, so there is nothing to install and the framework Application serves.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
