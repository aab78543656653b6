/*
 * Stand-in for the Android support library's ViewPager: a FrameLayout showing one page of its
 * adapter at a time (no swiping). The ViewPager must have an id (e.g. @+id/viewpager), as fragment
 * pages are placed into it by that id.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Shows the adapter's page for the current item. */
public class ViewPager extends FrameLayout {

    /** Told when another page is selected. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private int pageMargin;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's first page. */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            adapter.instantiateItem(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows the page at item, if it is another one, and tells the listeners. */
    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here; the support ViewPager clamps them to the first or
        // last page.
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        currentItem = item;
        adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Gap between pages while swiping; kept only, as this pager shows one page and never swipes. */
    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
