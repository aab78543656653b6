package pager;

import adapter.Contacts_Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import briralor.mobilenumberlocationtracker.Contacts;
import briralor.mobilenumberlocationtracker.R;

import sectionindexer.IndexFastScrollRecyclerView;

import utils.ColorPicker;

/**
 * Contacts page: the list of the Contacts screen, with a letter header before each initial and
 * the A-Z index bar (its default look is the Contacts screen's); a tap on a contact opens LogDetails for its number.
 */
public class Contact_Fragment extends Fragment {

    /**
     * The page and title go in the arguments as "someInt" and "someTitle", and onCreateView never
     * reads them.
     */
    public static Contact_Fragment newInstance(int page, String title) {
        Contact_Fragment fragment = new Contact_Fragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false, because the fragment manager attaches the returned view, not the inflater.
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        IndexFastScrollRecyclerView recyclerView = (IndexFastScrollRecyclerView) view.findViewById(R.id.recyclerviewContacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The contacts are read on the main thread each time the view is made, and the colour list
        // holds one entry per row up to 3600.
        recyclerView.setAdapter(new Contacts_Adapter(getContext(),
                Contacts.getcontacts(getContext().getContentResolver()), ColorPicker.HSVColors()));
        return view;
    }
}
