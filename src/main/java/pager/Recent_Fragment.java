/*
 * Builds the Recent page from the phone's call log. onCreateView queries the call log provider for
 * every column, newest date first, and hands the cursor to Recent_Adapter with the shared row
 * colours. A tap reads the number and name Recent_Adapter holds for that position and passes them
 * to LogDetails under the CONTACTNUMBER and CONTACTNAME extras.
 */
package pager;

import adapter.Recent_Adapter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import briralor.mobilenumberlocationtracker.LogDetails;
import briralor.mobilenumberlocationtracker.R;

import utils.ColorPicker;

/**
 * Recent page: the whole call log, newest first; a tap on a call opens LogDetails for its number.
 */
public class Recent_Fragment extends Fragment {

    /**
     * Packs the page index and title into the fragment's arguments under "someInt" and
     * "someTitle".
     */
    public static Recent_Fragment newInstance(int page, String title) {
        Recent_Fragment fragment = new Recent_Fragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        ListView listRecent = (ListView) view.findViewById(R.id.listRecent);

        Cursor cursor = getContext().getContentResolver().query(Uri.parse("content://call_log/calls"),
                null, null, null, "DATE DESC");
        // A null cursor leaves the list without an adapter, so it shows no rows and takes no taps.
        if (cursor != null) {
            listRecent.setAdapter(new Recent_Adapter(getContext(), cursor, ColorPicker.HSVColors()));
        }

        // The adapter records each shown row's number and cached name at its position.
        listRecent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Intent logDetails = new Intent(getContext(), LogDetails.class);
                // The tapped position indexes the adapter's lists directly, so those lists must
                // match the shown rows in order.
                logDetails.putExtra("CONTACTNUMBER", Recent_Adapter.contactList.get(position));
                logDetails.putExtra("CONTACTNAME", Recent_Adapter.nameList.get(position));
                startActivity(logDetails);
            }
        });
        return view;
    }
}
