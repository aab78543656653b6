/*
 * Drives the PIN, STD and ISD lookup screens under Robolectric the way a user would. Each screen
 * test starts Home, taps a tile, checks which screen the tap asked for and builds that screen from
 * the same intent. The helpers type into the input field, click the search icon and read the
 * result views back, so every assertion rests on the exact label strings the screens write. The
 * two result views swap roles with the kind of input: a code search puts the place in one view and
 * a name search puts it in the other, which is why the asserted ids alternate. The last two tests
 * call the lookup helpers directly, with no screen.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import codes.STDCode;
import codes.SupportMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The PIN, STD and ISD code screens, each opened from Home, and the rules their lookups rest on. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {

    /** Starts Home, taps the tile and starts the screen that the tap asked for. */
    private static Activity openFromHome(int tileId, Class<? extends Activity> screen) {
        // setup() runs the whole create-to-resume lifecycle, so Home's tile listeners exist before
        // the click.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(tileId).performClick();
        // The intent Home recorded is taken off the shadow's queue and used at the last step to
        // build the screen, so any extras Home set reach it.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Comparing class names fails fast if the tile leads somewhere else, before a wrong screen
        // is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * The text is set directly rather than typed, then the search icon is clicked; all three
     * screens use the same Search_Iv id, so one helper serves them all.
     */
    private static void search(Activity screen, int inputId, String input) {
        ((TextView) screen.findViewById(inputId)).setText(input);
        screen.findViewById(R.id.Search_Iv).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pinCodeFindsItsLocationAndCityItsPinCode() {
        Activity pin = openFromHome(R.id.Pincodes_Iv, Pincodes.class);
        // The result block stays hidden until a search succeeds.
        assertEquals(View.GONE, pin.findViewById(R.id.textLL).getVisibility());
        // Six digits count as a code: the code goes to textcity and the place to textPincodes.
        search(pin, R.id.Tracker_edtText, "282001");
        assertEquals(View.VISIBLE, pin.findViewById(R.id.textLL).getVisibility());
        assertEquals("PIN/ZIP Code : 282001", text(pin, R.id.textcity));
        assertEquals("Location : Agra, UttarPradesh", text(pin, R.id.textPincodes));
        search(pin, R.id.Tracker_edtText, "380001");
        assertEquals("Location : Ahmedabad, Gujarat", text(pin, R.id.textPincodes));
        // A name search upper-cases the place ("Agra" shows as "AGRA") and swaps the two views, so
        // the code now appears in textPincodes.
        search(pin, R.id.Tracker_edtText, "Agra");
        assertEquals("Location : AGRA, UttarPradesh", text(pin, R.id.textcity));
        assertEquals("PIN/ZIP Code : 282001", text(pin, R.id.textPincodes));
    }

    @Test
    public void pinCodeSuggestionIsAccepted() throws InterruptedException {
        Pincodes pin = (Pincodes) openFromHome(R.id.Pincodes_Iv, Pincodes.class);
        AutoCompleteTextView input = (AutoCompleteTextView) pin.findViewById(R.id.Tracker_edtText);
        // Focus and an explicit showDropDown are needed for isPopupShowing to hold once the filter
        // results arrive.
        input.requestFocus();
        input.setText("MumbaiG");
        input.showDropDown();
        // The suggestions are filtered on a worker thread and handed to the main looper.
        for (int i = 0; i < 200 && input.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("MumbaiG.P.O.", input.getAdapter().getItem(0));
        assertTrue(input.isPopupShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper is drained around the selection so that posted popup work runs before
        // performCompletion copies row 0 into the field.
        input.setListSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        input.performCompletion();
        assertEquals("MumbaiG.P.O.", input.getText().toString());
        pin.findViewById(R.id.Search_Iv).performClick();
        // The whole suggestion, dots included, is upper-cased in the location line.
        assertEquals("Location : MUMBAIG.P.O., Maharashtra", text(pin, R.id.textcity));
        assertEquals("PIN/ZIP Code : 400001", text(pin, R.id.textPincodes));
    }

    @Test
    public void pinCodeEmptyOrInvalidInputToasts() {
        Activity pin = openFromHome(R.id.Pincodes_Iv, Pincodes.class);
        // Input of only spaces gets the same prompt as an empty field.
        search(pin, R.id.Tracker_edtText, "  ");
        assertEquals("Please Enter City Name or PIN Code", ShadowToast.getTextOfLatestToast());
        // "@#" is not empty but fails the character check, so the second, "Invalid Input" toast
        // follows and the result block stays hidden.
        search(pin, R.id.Tracker_edtText, "@#");
        assertEquals("Invalid Input : Please Enter City Name or PIN Code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pin.findViewById(R.id.textLL).getVisibility());
    }

    @Test
    public void stdCodeFindsCityWithOrWithoutZeroAndCodeOfOneOrTwoWordCity() {
        Activity std = openFromHome(R.id.StdCodes_Iv, StdCodes.class);
        // With or without its leading zero, "0562" and "562" both find the city; the code line
        // echoes it without the zero.
        search(std, R.id.Std_edtText, "0562");
        assertEquals("City : AGRA", text(std, R.id.textStdcodes));
        assertEquals("STD Code : 562", text(std, R.id.textcity));
        search(std, R.id.Std_edtText, "562");
        assertEquals("City : AGRA", text(std, R.id.textStdcodes));
        // Name matching ignores case, and a name search returns the code with its leading zero,
        // "0562".
        search(std, R.id.Std_edtText, "agra");
        assertEquals("STD Code : 0562", text(std, R.id.textStdcodes));
        assertEquals("City : AGRA", text(std, R.id.textcity));
        // A two-word name with a space is accepted as input and matched.
        search(std, R.id.Std_edtText, "ABU ROAD");
        assertEquals("STD Code : 02974", text(std, R.id.textStdcodes));
    }

    @Test
    public void stdCodeEmptyOrInvalidInputToasts() {
        Activity std = openFromHome(R.id.StdCodes_Iv, StdCodes.class);
        search(std, R.id.Std_edtText, "");
        assertEquals("Please Enter City Name or STD Code", ShadowToast.getTextOfLatestToast());
        // One disallowed sign inside otherwise valid digits makes the whole input invalid.
        search(std, R.id.Std_edtText, "05#62");
        assertEquals("Invalid Input : Please Enter City Name or STD Code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, std.findViewById(R.id.textLL).getVisibility());
    }

    @Test
    public void isdCodeFindsCodeOfCountryAndCountryOfCode() {
        Activity isd = openFromHome(R.id.ISDCodes_Iv, ISDCodes.class);
        // A country search shows the code with a leading zero ("091"), while a code search echoes
        // the digits as typed ("44").
        search(isd, R.id.ISd_edtText, "india");
        assertEquals("Country : INDIA", text(isd, R.id.textcountry));
        assertEquals("ISD Code : 091", text(isd, R.id.textISDcodes));
        search(isd, R.id.ISd_edtText, "44");
        assertEquals("Country : UNITED-KINGDOM", text(isd, R.id.textISDcodes));
        assertEquals("ISD Code : 44", text(isd, R.id.textcountry));
        search(isd, R.id.ISd_edtText, "UNITED-KINGDOM");
        assertEquals("ISD Code : 044", text(isd, R.id.textISDcodes));
    }

    @Test
    public void isdCodeEmptyOrInvalidInputToasts() {
        Activity isd = openFromHome(R.id.ISDCodes_Iv, ISDCodes.class);
        search(isd, R.id.ISd_edtText, "");
        assertEquals("Please Enter Country Name or ISD Code", ShadowToast.getTextOfLatestToast());
        // A leading plus sign is rejected, as the alphaNumeric checks below also show.
        search(isd, R.id.ISd_edtText, "+91");
        assertEquals("Invalid Input : Please Enter Country Name or ISD Code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, isd.findViewById(R.id.textLL).getVisibility());
    }

    @Test
    public void backFromEachScreenReturnsHome() {
        // The two arrays run in parallel: index i pairs a tile with the screen it must open.
        int[] tiles = {R.id.Pincodes_Iv, R.id.StdCodes_Iv, R.id.ISDCodes_Iv};
        Class<?>[] screens = {Pincodes.class, StdCodes.class, ISDCodes.class};
        for (int i = 0; i < tiles.length; i++) {
            // The cast is unchecked because the array holds Class<?>.
            @SuppressWarnings("unchecked")
            Activity screen = openFromHome(tiles[i], (Class<? extends Activity>) screens[i]);
            screen.findViewById(R.id.Back_Iv).performClick();
            // Back explicitly starts Home and finishes the screen, rather than only finishing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(Home.class.getName(), next.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void missingNamesAndCodesAnswerNotFound() {
        // These screens are built directly, without Home, so they get no extras from a tile tap.
        Activity std = Robolectric.buildActivity(StdCodes.class).setup().get();
        search(std, R.id.Std_edtText, "9999");
        assertEquals("City : NOT FOUND", text(std, R.id.textStdcodes));
        search(std, R.id.Std_edtText, "NOWHERE");
        assertEquals("STD Code : NOT FOUND", text(std, R.id.textStdcodes));
        Activity isd = Robolectric.buildActivity(ISDCodes.class).setup().get();
        search(isd, R.id.ISd_edtText, "999");
        assertEquals("Country : NOT FOUND", text(isd, R.id.textISDcodes));
        search(isd, R.id.ISd_edtText, "NOWHERE");
        assertEquals("ISD Code : NOT FOUND", text(isd, R.id.textISDcodes));
        Activity pin = Robolectric.buildActivity(Pincodes.class).setup().get();
        search(pin, R.id.Tracker_edtText, "999999");
        // A code with no match still prints the ", " separator, with nothing after it for the
        // state.
        assertEquals("Location : NOT FOUND, ", text(pin, R.id.textPincodes));
        search(pin, R.id.Tracker_edtText, "Nowhere");
        assertEquals("PIN/ZIP Code : NOT FOUND", text(pin, R.id.textPincodes));
    }

    @Test
    public void validInputIsLettersDigitsAndTheSignsOfTheTableNames() {
        // Accepted signs: space, hyphen, ampersand, apostrophe, dot and parentheses, plus letters
        // and digits.
        String[] names = {"ABU ROAD", "UNITED-KINGDOM", "BOSNIA&HERZEGOVINA", "COTE-D'IVORIE",
                "MumbaiG.P.O.", "KOREA(NORTH)", "282001"};
        for (String name : names)
            assertTrue(name, SupportMethods.alphaNumeric(name));
        // Rejected: the empty string, and any input holding @, #, !, /, + or a comma.
        String[] invalid = {"", "@#", "AGRA!", "A/B", "+91", "1,2"};
        for (String text : invalid)
            assertFalse(text, SupportMethods.alphaNumeric(text));
        // isNumeric accepts a leading zero but rejects the empty string, letters and inner spaces.
        assertTrue(SupportMethods.isNumeric("0562"));
        assertFalse(SupportMethods.isNumeric(""));
        assertFalse(SupportMethods.isNumeric("56a"));
        assertFalse(SupportMethods.isNumeric("5 62"));
        // removeZero strips leading zeros only: "00562" gives "562", "5602" keeps its inner zero,
        // and "0" becomes "".
        assertEquals("562", SupportMethods.removeZero("00562"));
        assertEquals("5602", SupportMethods.removeZero("5602"));
        assertEquals("", SupportMethods.removeZero("0"));
    }

    @Test
    public void landlineAreaIsFoundByItsTwoThreeOrFourDigitPrefix() {
        // isLandLineNumber returns whether a prefix matched and leaves the matched place in the
        // landLineLocation field.
        STDCode std = new STDCode();
        // Prefix lengths traced: "11" of "1123456789" (two digits), "562" of "5621234567" (three
        // digits) and "2974" of "2974123456" (four digits).
        assertTrue(std.isLandLineNumber("1123456789"));
        assertEquals("NEW DELHI", std.landLineLocation);
        assertTrue(std.isLandLineNumber("5621234567"));
        assertEquals("AGRA", std.landLineLocation);
        assertTrue(std.isLandLineNumber("2974123456"));
        assertEquals("ABU ROAD", std.landLineLocation);
        assertFalse(std.isLandLineNumber("9999123456"));
        assertEquals("ABU ROAD", std.checkWith4DigitCode("2974123456"));
        // A three-digit input is too short for a four-digit code and yields "NOT FOUND".
        assertEquals("NOT FOUND", std.checkWith4DigitCode("297"));
        // getCode maps a place back to its code with the leading zero.
        assertEquals("011", std.getCode("NEW DELHI"));
    }
}
