/*
 * Parses the ISD code series into two lookup tables, country name to code and code to country
 * name, and records each country in parse order. Lookups return the string "NOT FOUND" when the
 * key is absent.
 */
package codes;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * This Class sets a Hashtable to link the Country Name and ISD Code.
 */

public class ISDCodes {
    public Hashtable<String, String> countryHashTable = new Hashtable<String, String>();
    public Hashtable<String, String> isdHashTable = new Hashtable<String, String>();

    public static String isdCodes = ISDCodeSeries.countryCodes;
    public String[] countries;

    public ISDCodes() {

        isdHashTable = new Hashtable<String, String>();
        countryHashTable = new Hashtable<String, String>();

        StringTokenizer tokens = new StringTokenizer(isdCodes);
        String number, country;
        // There are 239 slots, so a series with more country/code pairs throws
        // ArrayIndexOutOfBoundsException.
        countries = new String[239];
        int i = 0;
        // Tokens are read in pairs, name then code, so an odd token count throws
        // NoSuchElementException on the last nextToken().
        while (tokens.hasMoreTokens()) {
            country = tokens.nextToken();
            number = tokens.nextToken();
            // Names are upper-cased before being stored, so getISDCode only matches upper-case
            // input, and if two names share a code the later one wins in countryHashTable.
            country = country.toUpperCase();
            isdHashTable.put(country, number);
            countryHashTable.put(number, country);
            countries[i++]= country;
        }
    }

    public String getCountryName(String isdCode) {
        if (countryHashTable.containsKey(isdCode)) {
            return countryHashTable.get(isdCode);
        } else return "NOT FOUND";
    }

    public String getISDCode(String countryCode) {
        if (isdHashTable.containsKey(countryCode)) {
            return isdHashTable.get(countryCode);
        }
        else return "NOT FOUND";
    }

}
