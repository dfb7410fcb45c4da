// Stand-in for the Android support library's android.support.v4.content.CursorLoader (short name g),
// handing on to the framework's android.content.CursorLoader.
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class g extends android.content.CursorLoader implements p<Cursor> {

    public g(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
             String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
