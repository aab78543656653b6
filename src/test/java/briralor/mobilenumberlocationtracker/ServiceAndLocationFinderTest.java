/*
 * Checks how ServiceAndLocationFinder turns a number into operator, circle, logo and landline
 * city, with the SeriesList tables as the reference. find returns whether a mobile series matched
 * and leaves its results in companyName and trimmedLocation, and getImage gives the matching
 * drawable id. isLAndLineNumber sets landLineLocation. Each test takes a new finder for each
 * lookup that is checked by its fields.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import codes.SeriesList;
import reciever.ServiceAndLocationFinder;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules ServiceAndLocationFinder reads SeriesList and STDCode by. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAndLocationFinderTest {

    /**
     * location[i][0] holds a circle's full name and trimmedLoactions[i] its short form, so the two
     * arrays are parallel; an unknown circle fails the test.
     */
    private static String shortName(String circle) {
        for (int i = 0; i < SeriesList.location.length; i++)
            if (SeriesList.location[i][0].equals(circle))
                return SeriesList.trimmedLoactions[i];
        throw new AssertionError("no circle " + circle);
    }

    @Test
    public void fixedRangesGiveTheirOperatorWhateverTheTable() {
        // The series 9312 and 9415 must map to Reliance Delhi and BSNL UP East with their logos.
        ServiceAndLocationFinder f = new ServiceAndLocationFinder();
        assertTrue(f.find("9312345678"));
        assertEquals("Reliance Communication Ltd.", f.companyName);
        assertEquals("Delhi", f.trimmedLocation);
        assertEquals(R.drawable.rel, f.getImage());
        f = new ServiceAndLocationFinder();
        assertTrue(f.find("9415012345"));
        assertEquals("Bharat Sanchar Nigam Ltd.", f.companyName);
        assertEquals("UP East", f.trimmedLocation);
        assertEquals(R.drawable.cellone, f.getImage());
    }

    /**
     * Walks the table as find does: rows of 9200..9499 hold a circle only, others an operator and
     * a circle; every row is found, every operator gets a logo, every operator and circle is used.
     */
    @Test
    public void everyRowOfTheTableIsFoundWithItsOperatorAndCircle() {
        assertEquals(SeriesList.location.length, SeriesList.trimmedLoactions.length);
        Set<String> operators = new HashSet<String>(), circles = new HashSet<String>();
        // phoneNumber is a whitespace-separated token stream: each series is followed by a circle
        // token if it lies in 9200..9499, or else by an operator token and a circle token.
        StringTokenizer st = new StringTokenizer(SeriesList.phoneNumber);
        while (st.hasMoreTokens()) {
            String series = st.nextToken();
            int n = Integer.parseInt(series);
            ServiceAndLocationFinder f = new ServiceAndLocationFinder();
            // Six digits are appended to the series to make a number that find must accept.
            assertTrue(series, f.find(series + "123456"));
            String circle;
            if (n >= 9200 && n <= 9499) {
                circle = st.nextToken();
            } else {
                String operator = st.nextToken();
                circle = st.nextToken();
                operators.add(operator);
                // netWorkProvider rows hold the operator token in column 0 and the company name in
                // column 2.
                for (String[] row : SeriesList.netWorkProvider)
                    if (row[0].equals(operator))
                        assertEquals(series, row[2], f.companyName);
            }
            circles.add(circle);
            assertEquals(series, shortName(circle), f.trimmedLocation);
            int logo = f.getImage();
            assertTrue(series, logo != 0 && logo != 1);
        }
        // With every operator and circle seen at least once, the set sizes equal the table
        // lengths, so no table entry is unused.
        assertEquals(SeriesList.netWorkProvider.length, operators.size());
        assertEquals(SeriesList.location.length, circles.size());
    }

    @Test
    public void prefixesPlus91AndZeroAreStripped() {
        ServiceAndLocationFinder f = new ServiceAndLocationFinder();
        // The leading 0 is dropped, leaving 9820012345, a Mumbai series.
        assertTrue(f.find("09820012345"));
        assertEquals("Mumbai", f.trimmedLocation);
        // "+" drops three characters whatever the country code, so "+9" + "8..." is cut wrongly.
        assertFalse(new ServiceAndLocationFinder().find("+9820012345"));
        // Dropping "+91" leaves 1123456789, which is read as a Delhi landline.
        assertTrue(new ServiceAndLocationFinder().isLAndLineNumber("+911123456789"));
    }

    @Test
    public void numbersThatAreNoMobileSeries() {
        ServiceAndLocationFinder f = new ServiceAndLocationFinder();
        // Rejected: empty, blank, too short, starting with 6, containing a letter, and 9999, a
        // series the table lacks.
        assertFalse(f.find(""));
        assertFalse(f.find("   "));
        assertFalse(f.find("981"));
        assertFalse(f.find("6123456789"));
        assertFalse(f.find("98a0012345"));
        assertFalse(f.find("9999012345"));
    }

    @Test
    public void landlineTakesTheShortestKnownStdCode() {
        ServiceAndLocationFinder f = new ServiceAndLocationFinder();
        // A leading 0 is skipped too, so 0183... and 183... both resolve to AMRITSAR.
        assertTrue(f.isLAndLineNumber("01832345678"));
        assertEquals("AMRITSAR", f.landLineLocation);
        assertTrue(f.isLAndLineNumber("1634234567"));
        assertEquals("ABOHAR", f.landLineLocation);
        // Too few digits to carry both a code and a subscriber number.
        assertFalse(f.isLAndLineNumber("5555"));
        assertFalse(f.isLAndLineNumber("011"));
    }
}
