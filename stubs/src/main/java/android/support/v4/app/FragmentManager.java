// Stand-in for the Android support library's android.support.v4.app.FragmentManager (the long name of
// k), handing on to the framework's android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager extends k {

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
