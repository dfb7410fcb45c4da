// Stand-in for the Android support library's android.support.v4.app.Fragment, handing on to the
// framework's android.app.Fragment.
package android.support.v4.app;

/**
 * The lifecycle methods, getActivity, getString and setRetainInstance are the framework fragment's
 * own; only the loader manager is the support library's type.
 */
public class Fragment extends android.app.Fragment {

    /** A new support LoaderManager on each call, around the framework fragment's loader manager. */
    @Override
    public LoaderManager getLoaderManager() {
        return new LoaderManager(super.getLoaderManager());
    }
}
