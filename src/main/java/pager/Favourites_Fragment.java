/*
 * Shows the device's starred contacts in a vertical list, with an icon that opens the dialer. When
 * the view is first built, the starred contact rows are read one by one and each contact's mobile
 * number is fetched with further queries. Each name and number is wrapped in a SpeedDial, and the
 * list is handed, with the integer list from ColorPicker.HSVColors(), to a Favourites_Adapter. The
 * adapter and the list are kept in fields, so a later view rebuild on the same fragment reuses
 * them and does not query again.
 */
package pager;

import adapter.Favourites_Adapter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import models.SpeedDial;

import briralor.mobilenumberlocationtracker.R;

import utils.ColorPicker;

public class Favourites_Fragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    String contactID;
    private List<Integer> listColorImage = new ArrayList<>();
    private int mPage;
    private Favourites_Adapter adapter;
    private ArrayList<SpeedDial> SpeedDialList = new ArrayList<>();
    String TAG = "";

    /**
     * Stores the page number and title in the argument bundle under "someInt" and "someTitle"; the
     * pager adapter calls this with 0 and "FAVOURITES" for its first page.
     */
    public static Favourites_Fragment newInstance(int page, String title) {
        Favourites_Fragment fragment = new Favourites_Fragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        Log.e("View3>>>>>", "HOT");
        Initializations(view);

        return view;
    }

    /**
     * Runs on every inflation, so the click listener and layout manager go onto the new views each
     * time while the contact data is loaded only once.
     */
    private void Initializations(View view) {
        ImageView DialKeypadspped_iv = (ImageView) view.findViewById(R.id.DialKeypadspped_Iv);
        DialKeypadspped_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_DIAL intent with no data opens the dialer with nothing entered.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                startActivity(intent);
            }
        });

        RecyclerView recyclerViewspeed = (RecyclerView) view.findViewById(R.id.recyclerviewspeed);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewspeed.setLayoutManager(layoutManager);

        // SpeedDialList is filled only while adapter is still null, so a repeated onCreateView
        // does not append the starred contacts a second time.
        if (adapter == null) {
            String[] projection = new String[]{
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.STARRED};

            Cursor cursor = null;

            // Only "1" is bound to the STARRED selection, so only favourite contacts come back, in
            // the provider's default order because the sort order is null.
            cursor = getContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI
                    , projection, ContactsContract.Contacts.STARRED + "=?", new String[]{"1"}, null);

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri myUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
                intent.setData(myUri);
                intent.toUri(0);

                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // This costs two more queries per starred contact; number is null when the contact
                // has no mobile-type phone row, and the SpeedDial is still added.
                String number = retrieveContactNumber(id);

                SpeedDial speedDial = new SpeedDial(name, number);
                SpeedDialList.add(speedDial);
            }
            cursor.close();

            listColorImage.clear();

            listColorImage = ColorPicker.HSVColors();

            adapter = new Favourites_Adapter(getContext(), SpeedDialList, listColorImage);

            recyclerViewspeed.setAdapter(adapter);
        } else
            recyclerViewspeed.setAdapter(adapter);

    }


    /**
     * Returns the first TYPE_MOBILE number of the contact, or null. The first query matches on _ID
     * and reads that same _ID back, so contactID keeps the passed value. The second query binds it
     * to CONTACT_ID with TYPE_MOBILE written into the selection text, so a contact with only home
     * or work numbers yields null.
     */
    private String retrieveContactNumber(String id) {
        String contactNumber = null;
        String contactID = id;
        Cursor cursorID = getContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID},
                ContactsContract.Contacts._ID + "=?",
                new String[]{contactID},
                null);
        if (cursorID.moveToNext()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();

        Cursor cursorPhone = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactID}, null);

        if (cursorPhone.moveToNext()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();
        return contactNumber;
    }

}
