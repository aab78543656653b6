package codes;

/**
 * Checks and trims the text typed on the PIN, STD and ISD code screens.
 */
public class SupportMethods {

    /**
     * True when the text holds only letters, digits and the spaces and signs that the names in
     * the code tables use (- & . ( ) '), e.g. "ABU ROAD", "UNITED-KINGDOM", "MumbaiG.P.O.";
     * false for an empty text or any other sign.
     */
    public static boolean alphaNumeric(String text) {
        // An empty text fails here, and a null text throws a NullPointerException.
        if (text.length() == 0)
            return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Character.isLetterOrDigit also accepts letters and digits of other scripts, not only
            // A-Z and 0-9.
            if (!Character.isLetterOrDigit(c) && " -&.()'".indexOf(c) < 0)
                return false;
        }
        return true;
    }

    /**
     * True when the text is one or more of the digits 0 to 9 and nothing else.
     */
    public static boolean isNumeric(String text) {
        if (text.length() == 0)
            return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only the ASCII digits pass, so a plus sign, a space or a digit of another script
            // fails.
            if (c < '0' || c > '9')
                return false;
        }
        return true;
    }

    /**
     * The text without its leading zeros, e.g. "0562" gives "562" and "00" gives "".
     */
    public static String removeZero(String text) {
        int i = 0;
        // The bound stops at the end, so an all-zero text gives the empty string instead of
        // throwing.
        while (i < text.length() && text.charAt(i) == '0')
            i++;
        return text.substring(i);
    }
}
