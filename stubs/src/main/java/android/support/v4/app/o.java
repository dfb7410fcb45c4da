// Stand-in for the Android support library's android.support.v4.app.FragmentPagerAdapter (short name o).
package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Subclasses give their pages under the short names (a(int) getItem, b() getCount, c(int)
 * getPageTitle) or the long ones. The pager and the tab strip call only the long names, which
 * hand on to the short ones unless overridden.
 */
public class o {

    private final k fragmentManager;
    private android.app.FragmentTransaction transaction;

    public o(k fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment a(int position) {
        return null;
    }

    public int b() {
        return 0;
    }

    public CharSequence c(int position) {
        return null;
    }

    public Fragment getItem(int position) {
        return a(position);
    }

    public int getCount() {
        return b();
    }

    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    /**
     * The page's fragment: the one the fragment manager already holds under the page's tag (after
     * the activity is recreated), else a new one from getItem, added into the container.
     */
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.fragmentManager.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = (Fragment) fragmentManager.fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    /** Commits the pages added since the last call. */
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }
}
