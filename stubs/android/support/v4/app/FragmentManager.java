/*
 * Stand-in for the Android support library's FragmentManager: a holder of the activity's platform
 * android.app.FragmentManager, which does the real work.
 */
package android.support.v4.app;

/** Wraps the platform FragmentManager of a FragmentActivity. */
public class FragmentManager {

    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }
}
