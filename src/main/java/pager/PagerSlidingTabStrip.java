package pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager: child 0 is a LinearLayout with one TextView per page title.
 * A tap on a tab shows its page, a tap on the current tab tells the OnTabReselectedListener,
 * and a line in the indicator colour is drawn under the current tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Told when the tab of the page already shown is tapped again. */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private int currentPosition;
    private int textColor = 0xFFFFFFFF;
    private OnTabReselectedListener tabReselectedListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the equally weighted tabs stretch across the whole width when
        // they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 3 dp in pixels for this screen, e.g. 9 px at density 3.0.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFFFFFFFF);
    }

    /** Makes one tab per page of the pager's adapter and follows the pager's current page. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Taken before any page change, so the line starts under the page already shown.
        currentPosition = pager.getCurrentItem();
        // Clears the tabs of an earlier call, so the row matches this adapter's count.
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy for the click listener, so each tab keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(textColor);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the pager's page at tap time, not currentPosition.
                    if (PagerSlidingTabStrip.this.pager.getCurrentItem() == position) {
                        if (tabReselectedListener != null) {
                            tabReselectedListener.onTabReselected(position);
                        }
                    } else {
                        PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Only a selected page moves the line. It jumps to the new tab instead of
                // following a swipe, because onPageScrolled does nothing.
                invalidate();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorPaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    /** Sets the colour of every tab title. */
    public void setTextColorResource(int resId) {
        // Kept for tabs made by a later setViewPager. The loop below updates the tabs already
        // shown.
        textColor = getResources().getColor(resId);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(textColor);
        }
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    /** Draws the tabs, then the indicator line along the bottom of the current tab. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt gives null when there are no tabs or the position is out of range, and then
        // no line is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // Drawn after the children, so the line sits on top. It is indicatorHeight pixels tall
            // along the bottom edge of this view.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(),
                    indicatorPaint);
        }
    }
}
