/*
 * Stand-in for the Android support library's ContextCompat: only getColor, which hands on to
 * Context.getColor (API 23+).
 */
package android.support.v4.content;

import android.content.Context;

/** Colour look-up as in the support library. */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        // No fallback below API 23, unlike the support library.
        return context.getColor(id);
    }
}
