package ccp;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import codes.ISDCodes;

/**
 * Shows the selected country's "+code" (India, +91, at first); a tap opens the country list
 * dialog, whose row tap selects another country.
 */
public class CountryCodePicker extends RelativeLayout {

    private Country selectedCountry;
    private TextView textViewCode;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textViewCode = new TextView(context);
        // The text is opaque black at 16 sp. The padding is in raw pixels.
        textViewCode.setTextColor(0xFF000000);
        textViewCode.setTextSize(16);
        textViewCode.setPadding(8, 8, 16, 8);
        addView(textViewCode);
        // The picker starts on India, so getSelectedCountryCode always has a country, even before
        // the first pick.
        setSelectedCountry(new Country("INDIA", new ISDCodes().getISDCode("INDIA")));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given this picker, and it reads the getters below for its
                // settings.
                CountryCodeDialog.openCountryCodeDialog(CountryCodePicker.this);
            }
        });
    }

    /** The selected country's code without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return selectedCountry.getCode();
    }

    void setSelectedCountry(Country country) {
        selectedCountry = country;
        // This is the only place the selection changes, so the shown "+code" always matches
        // getSelectedCountryCode.
        textViewCode.setText("+" + country.getCode());
    }

    /** No custom master list is set: the dialog always lists every country of codes.ISDCodes. */
    void refreshCustomMasterList() {
    }

    /** No preferred countries are set, so there is nothing to put at the top of the list. */
    void refreshPreferredCountries() {
    }

    /**
     * Search is always on, so the adapter always attaches its query watcher.
     */
    boolean isSearchAllowed() {
        return true;
    }

    /**
     * The keyboard opens with the dialog, ready for a search.
     */
    boolean isDialogKeyboardAutoPopup() {
        return true;
    }

    /** Null: the dialog keeps its default font. */
    Typeface getDialogTypeFace() {
        return null;
    }

    /** -99 marks an unset style. */
    int getDialogTypeFaceStyle() {
        return -99;
    }

    /** The colour getters return 0 for "not set", which keeps the layout's colours. */
    int getDialogBackgroundColor() {
        return 0;
    }

    boolean isShowCloseIcon() {
        return true;
    }

    int getDialogTextColor() {
        return 0;
    }

    int getDialogSearchEditTextTintColor() {
        return 0;
    }

    String getDialogTitle() {
        return "Select country";
    }

    String getSearchHintText() {
        return "Search...";
    }

    String getNoResultFoundText() {
        return "No result found";
    }

    /**
     * The fast scroller bubble shows each row's first letter, taken from getSectionTitle.
     */
    boolean isShowFastScroller() {
        return true;
    }

    int getFastScrollerBubbleColor() {
        return 0;
    }

    int getFastScrollerHandleColor() {
        return 0;
    }

    int getFastScrollerBubbleTextAppearance() {
        return 0;
    }

    /** Null: no listener is set on this picker. */
    DialogEventsListener getDialogEventsListener() {
        return null;
    }

    /** Told when the country dialog opens, is dismissed or is cancelled. */
    public interface DialogEventsListener {
        void onCcpDialogOpen(android.app.Dialog dialog);

        void onCcpDialogDismiss(DialogInterface dialogInterface);

        void onCcpDialogCancel(DialogInterface dialogInterface);
    }
}
