// Stand-in for the Android support library's SearchView.OnCloseListener under its short name u:
// a() is onClose.
package android.support.v7.widget;

public interface u extends android.widget.SearchView.OnCloseListener {

    boolean a();

    @Override
    default boolean onClose() {
        return a();
    }
}
