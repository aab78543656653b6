/*
 * Stand-in for the Android support library's PagerAdapter: the page count, titles and the call
 * that puts a page into the ViewPager.
 */
package android.support.v4.view;

import android.view.ViewGroup;

/** Base of the adapters a ViewPager shows. */
public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    public abstract int getCount();

    /** Puts the page at position into container (the ViewPager) and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }
}
