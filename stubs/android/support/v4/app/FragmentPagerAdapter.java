/*
 * Stand-in for the Android support library's FragmentPagerAdapter: each page is the fragment from
 * getItem(position), put into the ViewPager (by its id) with a platform fragment transaction.
 * Pages are not cached: showing a page creates its fragment anew.
 */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/** PagerAdapter whose pages are fragments. */
public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /** Replaces the fragment shown in container (which must have an id) by getItem(position). */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Commits at once; the support library reuses fragments by tag instead.
        fragmentManager.platform.beginTransaction()
                .replace(container.getId(), fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }
}
