/*
 * Stand-in for the Android support library's FragmentActivity: a platform Activity whose support
 * FragmentManager wraps the platform one (getFragmentManager()).
 */
package android.support.v4.app;

import android.app.Activity;

/** An Activity that hands out a support FragmentManager. */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper per call; the support library returns one lasting manager.
        return new FragmentManager(getFragmentManager());
    }
}
