// Stand-in for the Android support library's android.support.v4.app.FragmentManager under its short
// name k, handing on to the framework's android.app.FragmentManager.
package android.support.v4.app;

/**
 * One fragment manager under two names: FragmentManager extends this, and ActionBarActivity's f()
 * and getSupportFragmentManager() return the same object.
 */
public class k {

    final android.app.FragmentManager fragmentManager;

    public k(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
