package codes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a call's time in milliseconds as text in the device's time zone: a date with the
 * month's name ("13 Dec 2026") and a clock time ("10:05 AM").
 */
public class DateOrTimeString {

    public static String getDateWithMonthName(long millis) {
        // A new formatter on each call means no SimpleDateFormat is shared, and that class is not
        // thread-safe.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    public static String getTimeString(long millis) {
        // hh is the 12-hour clock with a leading zero, and a adds the AM or PM marker in the
        // default locale's words.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }
}
