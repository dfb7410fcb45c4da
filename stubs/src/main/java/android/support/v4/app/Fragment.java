// Stand-in for the Android support library's android.support.v4.app.Fragment (short names as the
// app's files call them), handing on to the framework's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The framework calls its own lifecycle methods; each hands on to the short-named one that the
 * app's fragments override: a(Activity) onAttach, c(Bundle) onCreate, a(LayoutInflater, ViewGroup,
 * Bundle) onCreateView, l() onStart, m() onStop, o() onDestroyView, r() onDetach.
 */
public class Fragment extends android.app.Fragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    public void a(Activity activity) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        l();
    }

    public void l() {
    }

    @Override
    public void onStop() {
        super.onStop();
        m();
    }

    public void m() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        o();
    }

    public void o() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        r();
    }

    public void r() {
    }

    /** getActivity */
    public final Activity c() {
        return getActivity();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** setRetainInstance */
    public final void b(boolean retain) {
        setRetainInstance(retain);
    }

    /** getLoaderManager */
    public final LoaderManager i() {
        return new LoaderManager(getLoaderManager());
    }
}
