/*
 * Stand-in for the Android support library's LinearLayoutManager: marks a RecyclerView as a
 * vertical list, which the ListView-based RecyclerView stand-in always is.
 */
package android.support.v7.widget;

import android.content.Context;

/** A vertical list layout. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    /**
     * orientation and reverseLayout are ignored; the library's manager honours both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
