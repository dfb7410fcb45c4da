// Stand-in for the Android support library's android.support.v7.widget.SearchView, handing on to the
// framework's android.widget.SearchView (whose OnCloseListener it inherits).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
