// Stand-in for the Android support library's LoaderManager.LoaderCallbacks (short name w).
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.p;

public interface w<D> {

    /** onCreateLoader */
    p<D> a(int id, Bundle args);

    /** onLoadFinished */
    void a(p<D> loader, D data);

    /** onLoaderReset */
    void a(p<D> loader);
}
