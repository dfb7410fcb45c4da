// Stand-in for the Android support library's fragment loader manager (what
// android.support.v4.app.Fragment.i() returns), handing on to the framework's android.app.LoaderManager.
package android.support.v4.app;

import android.content.Loader;
import android.os.Bundle;
import android.support.v4.content.p;

public class LoaderManager {

    private final android.app.LoaderManager loaderManager;

    LoaderManager(android.app.LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
    }

    /** initLoader */
    public <D> void a(int id, Bundle args, w<D> callbacks) {
        loaderManager.initLoader(id, args, new Callbacks<D>(callbacks));
    }

    /** restartLoader */
    public <D> void b(int id, Bundle args, w<D> callbacks) {
        loaderManager.restartLoader(id, args, new Callbacks<D>(callbacks));
    }

    /**
     * The loaders that the callbacks make (android.support.v4.content.g) are framework loaders, so
     * they pass both ways unchanged.
     */
    private static class Callbacks<D> implements android.app.LoaderManager.LoaderCallbacks<D> {
        private final w<D> callbacks;

        Callbacks(w<D> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Loader<D> onCreateLoader(int id, Bundle args) {
            return (Loader<D>) callbacks.a(id, args);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onLoadFinished(Loader<D> loader, D data) {
            callbacks.a((p<D>) loader, data);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onLoaderReset(Loader<D> loader) {
            callbacks.a((p<D>) loader);
        }
    }
}
