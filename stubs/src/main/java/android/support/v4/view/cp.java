// Stand-in for the Android support library's ViewPager.OnPageChangeListener under its short names
// (cp): a(int) onPageSelected, a(int, float, int) onPageScrolled, b(int) onPageScrollStateChanged.
package android.support.v4.view;

public interface cp extends ViewPager.OnPageChangeListener {

    void a(int position);

    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
