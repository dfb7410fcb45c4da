// Stand-in for the Android support library's android.support.v4.app.LoaderManager (what
// android.support.v4.app.Fragment.getLoaderManager() returns), handing on to the framework's
// android.app.LoaderManager.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Extends the framework's LoaderManager so that Fragment.getLoaderManager() can return it; the
 * framework's own methods pass straight on to the wrapped manager.
 */
public class LoaderManager extends android.app.LoaderManager {

    private final android.app.LoaderManager loaderManager;

    LoaderManager(android.app.LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
    }

    public <D> void initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        loaderManager.initLoader(id, args, new Callbacks<D>(callbacks));
    }

    public <D> void restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        loaderManager.restartLoader(id, args, new Callbacks<D>(callbacks));
    }

    @Override
    public <D> android.content.Loader<D> initLoader(int id, Bundle args,
            android.app.LoaderManager.LoaderCallbacks<D> callbacks) {
        return loaderManager.initLoader(id, args, callbacks);
    }

    @Override
    public <D> android.content.Loader<D> restartLoader(int id, Bundle args,
            android.app.LoaderManager.LoaderCallbacks<D> callbacks) {
        return loaderManager.restartLoader(id, args, callbacks);
    }

    @Override
    public void destroyLoader(int id) {
        loaderManager.destroyLoader(id);
    }

    @Override
    public <D> android.content.Loader<D> getLoader(int id) {
        return loaderManager.getLoader(id);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        loaderManager.dump(prefix, fd, writer, args);
    }

    /** The support library's callbacks, which take and give support Loaders. */
    public interface LoaderCallbacks<D> {

        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    /**
     * The loaders that the callbacks make (android.support.v4.content.CursorLoader) are framework
     * loaders, so they pass both ways unchanged.
     */
    private static class Callbacks<D> implements android.app.LoaderManager.LoaderCallbacks<D> {
        private final LoaderCallbacks<D> callbacks;

        Callbacks(LoaderCallbacks<D> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        @SuppressWarnings("unchecked")
        public android.content.Loader<D> onCreateLoader(int id, Bundle args) {
            return (android.content.Loader<D>) callbacks.onCreateLoader(id, args);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onLoadFinished(android.content.Loader<D> loader, D data) {
            callbacks.onLoadFinished((Loader<D>) loader, data);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onLoaderReset(android.content.Loader<D> loader) {
            callbacks.onLoaderReset((Loader<D>) loader);
        }
    }
}
