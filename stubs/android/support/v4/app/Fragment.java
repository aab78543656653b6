/*
 * Stand-in for the Android support library's Fragment: the platform android.app.Fragment under the
 * support library's name.
 */
package android.support.v4.app;

/** A platform fragment; added to the activity through the platform FragmentManager. */
public class Fragment extends android.app.Fragment {
}
