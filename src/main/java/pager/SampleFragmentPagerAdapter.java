package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fixed three-page adapter: favourites, recent and contacts.
 */
public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    private static int NUM_ITEMS = 3;

    public SampleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null, so getCount must stay in step with these cases.
        switch (position) {
            case 0:
                return Favourites_Fragment.newInstance(0, "FAVOURITES");
            case 1:
                return Recent_Fragment.newInstance(1, "RECENT");
            case 2:
                return Contact_Fragment.newInstance(2, "CONTACTS");
            default:
                return null;
        }
    }

    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        if (position == 0) {
            title = "FAVOURITES";
        } else if (position == 1) {
            title = "RECENT";
        } else if (position == 2) {
            title = "CONTACTS";
        }
        return title;
    }

    // Pages are always treated as changed so they get recreated
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

}
