/*
 * Maps a phone number to a network provider and area using the tables in SeriesList, or to a
 * landline area through STDCode. find normalises the number, takes its first four digits and scans
 * SeriesList.phoneNumber, a whitespace-separated token string, for them. The tokens after the
 * match give a provider code and a location code, except in three fixed four-digit ranges whose
 * provider is hard-coded. Results land in the public fields and in index, which getImage reads
 * afterwards. Each receiver creates a new instance per call and reads these fields right after the
 * lookup.
 */
package reciever;

import codes.STDCode;
import codes.SeriesList;

import java.util.StringTokenizer;

import briralor.mobilenumberlocationtracker.R;

public class ServiceAndLocationFinder {

    /**
     * Rows of [location code, location name]; SeriesList.trimmedLoactions is read at the same row
     * index.
     */
    String[][ ] location = SeriesList.location;
    /**
     * Rows of [provider code, provider name, company name]; column 0 is what getNetworkProvider
     * and getImage match on.
     */
    String [][] netWorkProvider = SeriesList.netWorkProvider;
    public String companyName = "";
    public String networkProviderName = "NOTFOUND";
    String locationName = "NOTFOUND";
    String phoneNumber = SeriesList.phoneNumber;
    /**
     * -1 means no provider, -2 to -4 a fixed range from checkIfFixed, and 0 or more a row of
     * netWorkProvider; getImage branches on this value.
     */
    int index = -1;
    boolean result = false;
    /**
     * Left unchanged unless getLocation finds a row, so it keeps this text when the location code
     * is unknown.
     */
    public String trimmedLocation = "Location Not Found";
    public String landLineLocation;
    boolean isLandLine = false;

    /**
     * Returns true only when a provider was assigned. Only result is reset on entry, so the name
     * fields and index keep earlier values after a failed call.
     */
    public boolean find(String pNumber) {
        try {
            result = false;
            String number = "";
            if (pNumber.equals(""))
                return false;
            pNumber=pNumber.trim();
                // Strips a single leading '0', or a '+' together with the two characters after it:
                // "+919876543210" and "09876543210" both become "9876543210".
                if (pNumber.charAt(0)=='+'||pNumber.charAt(0)=='0')
                    pNumber=remove(pNumber);

            // Spaces, dashes or any other non-digit, or fewer than four digits, end here with
            // false.
            if (isNumeric(pNumber) && pNumber.length() >= 4) {
                // The first digit must be 7, 8 or 9.
                if (pNumber.charAt(0) < '7')
                    return false;
                else {
                    for (int i = 0; i < 4; i++)
                        number = number + pNumber.charAt(i);
                    // Default delimiters are whitespace. Tokens are read until one equals the four
                    // digits, and the break means only that first match is used.
                    StringTokenizer st = new StringTokenizer(phoneNumber);

                    while (st.hasMoreTokens()) {
                        if (st.nextToken().equalsIgnoreCase(number)) {
                            // In the fixed ranges this token serves as the location code;
                            // otherwise it is looked up as a provider code and the token after it
                            // is the location code.
                            String locationCode = st.nextToken();
                            index = checkIfFixed(number);
                            if (index == -1) {
                                result = false;
                            } else if (index == -2) {
                                networkProviderName = "Indicom";
                                companyName = "TATA Teleservices Ltd.";
                                locationName = getLocation(locationCode);
                                result = true;
                            } else if (index == -3) {
                                networkProviderName = "Reliance";
                                companyName = "Reliance Communication Ltd.";
                                locationName = getLocation(locationCode);
                                result = true;
                            } else if (index == -4) {
                                networkProviderName = "BSNL";
                                companyName = "Bharat Sanchar Nigam Ltd.";
                                locationName = getLocation(locationCode);
                                result = true;
                            } else {
                                index = getNetworkProvider(locationCode);
                                if (index == -1) {
                                    result = false;
                                } else {
                                    networkProviderName = netWorkProvider[index][1];
                                    companyName = netWorkProvider[index][2];
                                    locationCode = st.nextToken();
                                    locationName = getLocation(locationCode);
                                    result = true;
                                }
                            }
                            break;
                        }

                    }
                }
                return result;
            }
            return false;
        }
        catch (Exception e){
            return  false;
        }
    }
    /**
     * Normalises the number as find does, then asks a new STDCode. On success its landLineLocation
     * is copied so the receivers can read it.
     */
    public boolean isLAndLineNumber(String pNumber) {
        try {
            if (pNumber.equals(""))
                return false;
            pNumber=pNumber.trim();
            if (pNumber.charAt(0)=='+'||pNumber.charAt(0)=='0')
                pNumber=remove(pNumber);

            if (isNumeric(pNumber) && pNumber.length() >= 4) {

                STDCode stdCode = new STDCode();
                    if (!stdCode.isLandLineNumber(pNumber))
                        return false;
                    else {
                        landLineLocation = stdCode.landLineLocation;
                        isLandLine = true;
                        return true;
                    }
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }


    /**
     * Parses the four digits: 9200–9299 gives -2, 9300–9399 gives -3, 9400–9499 gives -4 and
     * anything else gives -5, e.g. 9305 gives -3.
     */
    int checkIfFixed(String numberpart){
        int posNumber=Integer.parseInt(numberpart);
        if(posNumber>=9200&&(posNumber<=9299))
            return -2;
        else if(posNumber>=9300&&(posNumber<=9399))
            return -3;
        else if(posNumber>=9400&&(posNumber<=9499))
            return -4;
        else
            return -5;
    }
    String removeZero(String s){
        int len=s.length();
        String t="";
        for(int x=1;x<len;x++)
            t=t+s.charAt(x);
        return t;
    }
    /**
     * Callers pass only strings starting with '+' or '0'; any other start returns "".
     */
    String remove(String s){
        int len=s.length();
        String t="";
        if(s.charAt(0)=='+') {
            for (int x = 3; x < len; x++)
                t = t + s.charAt(x);
        }
        if(s.charAt(0)=='0'){
            for (int x = 1; x < len; x++)
                t = t + s.charAt(x);
        }
            return t;
    }

    /**
     * Picks a drawable from index: -1 gives the landline image, -2 to -4 give fixed images, and
     * otherwise the provider code in column 0 of that row decides. A code not listed falls through
     * to return 1, and an exception returns 0.
     */
    public int getImage() {
    int id = 1;
try {

    if (index == -1) {
        return R.drawable.landline;
    } else if (index == -2) {
        return R.drawable.indicom;
    } else if (index == -3) {
        return R.drawable.rel;
    } else if (index == -4) {
        return R.drawable.cellone;
    } else if (netWorkProvider[index][0].equals("ID")) {
        return R.drawable.idea;
    } else if (netWorkProvider[index][0].equals("AT")) {
        return R.drawable.airtel;
    } else if (netWorkProvider[index][0].equals("CC")) {
        return R.drawable.cellone;
    } else if (netWorkProvider[index][0].equals("CG")) {
        return R.drawable.cellone;
    } else if (netWorkProvider[index][0].equals("DC")) {
        return R.drawable.datacom;
    } else if (netWorkProvider[index][0].equals("DP")) {
        return R.drawable.dolphin;
    } else if (netWorkProvider[index][0].equals("ET")) {
        return R.drawable.elislat;
    } else if (netWorkProvider[index][0].equals("LM")) {
        return R.drawable.loop;
    } else if (netWorkProvider[index][0].equals("MT")) {
        return R.drawable.mts;
    } else if (netWorkProvider[index][0].equals("PG")) {
        return R.drawable.ping;
    } else if (netWorkProvider[index][0].equals("RC")) {
        return R.drawable.rel;
    } else if (netWorkProvider[index][0].equals("RG")) {
        return R.drawable.rel;
    } else if (netWorkProvider[index][0].equals("SP")) {
        return R.drawable.spice;
    } else if (netWorkProvider[index][0].equals("ST")) {
        return R.drawable.stel;
    } else if (netWorkProvider[index][0].equals("T24")) {
        return R.drawable.t24;
    } else if (netWorkProvider[index][0].equals("TD")) {
        return R.drawable.docomo;
    } else if (netWorkProvider[index][0].equals("TI")) {
        return R.drawable.indicom;
    } else if (netWorkProvider[index][0].equals("UN")) {
        return R.drawable.uni;
    } else if (netWorkProvider[index][0].equals("VC")) {
        return R.drawable.virgin;
    } else if (netWorkProvider[index][0].equals("VG")) {
        return R.drawable.virgin;
    } else if (netWorkProvider[index][0].equals("VF")) {
        return R.drawable.voda;
    } else if (netWorkProvider[index][0].equals("AC")) {
        return R.drawable.aircel;
    } else if (netWorkProvider[index][0].equals("VD")) {
        return R.drawable.videocon;
    } else if (netWorkProvider[index][0].equals("TN")) {
        return R.drawable.telenor;
    } else if (netWorkProvider[index][0].equals("RJ")) {
        return R.drawable.jio;
    } else if (netWorkProvider[index][0].equals("SR")) {
        return R.drawable.subrin;
    }
}catch (Exception ex) {
    return 0;
}
        return id;
    }

    /**
     * An empty string counts as numeric because the loop never runs; callers also require a length
     * of four or more.
     */
    boolean isNumeric(String s) {
        int len = s.length();
        for (int x = 0; x < len; x++)
            if (!(s.charAt(x) >= '0' && s.charAt(x) <= '9'))
                return false;
        return true;
    }

    /**
     * Linear scan that returns the first row whose code equals n, or -1 if none does.
     */
    int getNetworkProvider(String n) {
        int result = -1;
        for (int x = 0; x < (netWorkProvider).length; x++) {
            if ((netWorkProvider[x][0]).equals(n)) {
                result = x;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the name of the first row with code n, or null. As a side effect it sets
     * trimmedLocation from the parallel array at that row.
     */
    String getLocation(String n) {
        String result = null;
        for (int x = 0; x < (location).length; x++) {
            if ((location[x][0]).equals(n)) {
                trimmedLocation=SeriesList.trimmedLoactions[x];
                result = location[x][1];
                break;
            }
        }
        return result;
    }


}
