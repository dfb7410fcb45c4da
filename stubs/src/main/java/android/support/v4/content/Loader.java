// Stand-in for the Android support library's android.support.v4.content.Loader.
package android.support.v4.content;

/**
 * The type under which loaders reach the app's callbacks. The loaders themselves are framework
 * android.content.Loader objects (see CursorLoader), so this name carries no members of its own.
 */
public interface Loader<D> {
}
