/*
 * Parses the STD code series into a city-to-code table, a code-to-city table and an ordered list
 * of city names, which the lookup methods then use to turn landline prefixes into locations.
 * Absent keys return "NOT FOUND".
 */
package codes;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * This Class sets a Hashtable to associate the Cities with its STD codes for landline numbers.
 */

public class STDCode {

    public Hashtable<String,String> cityHashTable =new Hashtable<String,String>();
    public Hashtable<String,String> numbersHashTable =new Hashtable<String,String>();
    public String stdCodes =STDNumberSeries.stdCodes;
    public ArrayList <String> cities=new ArrayList<String>();
    public String landLineLocation;


    public STDCode(){

        numbersHashTable=new Hashtable<String,String>();
        cityHashTable=new Hashtable<String,String>();

        StringTokenizer tokens= new StringTokenizer(stdCodes);
        String number,city,secondPart;

        while(tokens.hasMoreTokens()){
            city=tokens.nextToken();
            number=tokens.nextToken();
            // A token that is not all digits is taken as the second word of a city name, so for
            // tokens "Aa Bb 12" the key "Aa Bb" maps to "12".
            if(ifNumeric(number)){
                numbersHashTable.put(city,number);
                cityHashTable.put(number,city);
                cities.add(city);
            }
            else {
                secondPart=tokens.nextToken();
                number=city+ " " +number;
                numbersHashTable.put(number,secondPart);
                cityHashTable.put(secondPart,number);
                cities.add(number);
            }
        }

    }

    /**
     * Tries the 2-, 3- and then 4-digit prefix, so a matching shorter code wins, and the match is
     * stored in landLineLocation. All four characters are read first, so input shorter than 4
     * characters throws StringIndexOutOfBoundsException.
     */
    public boolean isLandLineNumber( String landLine){

        String a=""+landLine.charAt(0)+landLine.charAt(1);

        String b=""+landLine.charAt(0)+landLine.charAt(1)+landLine.charAt(2);

        String c=""+landLine.charAt(0)+landLine.charAt(1)+landLine.charAt(2)+landLine.charAt(3);

        if(cityHashTable.containsKey(a)){
            landLineLocation= cityHashTable.get(a);
            return true;
        }
        else if(cityHashTable.containsKey(b)){
            landLineLocation=cityHashTable.get(b);
            return true;
        }
        else if(cityHashTable.containsKey(c)){
            landLineLocation=cityHashTable.get(c);
            return true;
        }
        else return false;

    }
    /**
     * Unlike isLandLineNumber, this check and the 3- and 4-digit ones return "NOT FOUND" for input
     * that is too short instead of throwing.
     */
    String checkWith2DigitCode(String landLine){
        int i;
        String a="";
        if(landLine.length()<2)
            return "NOT FOUND";
        for(i=0;i<2;i++)
            a+=landLine.charAt(i);
        if(cityHashTable.containsKey(a))
            return cityHashTable.get(a);

        else
            return "NOT FOUND";

    }

    String checkWith3DigitCode(String landLine){

        if(landLine.length()<3)
            return "NOT FOUND";
        int i;
        String b="";
        for( i=0;i<3;i++)
            b+=landLine.charAt(i);
        if(cityHashTable.containsKey(b))
            return cityHashTable.get(b);

        else return "NOT FOUND";
    }

    public String checkWith4DigitCode(String landLine){

        if(landLine.length()<4)
            return "NOT FOUND";
        int i;
        String c="";
        for( i=0;i<4;i++)
            c+=landLine.charAt(i);
        if(cityHashTable.containsKey(c))
            return cityHashTable.get(c);
        else return "NOT FOUND";
    }

    /**
     * Accepts only ASCII digits '0' to '9', and an empty string passes because the loop never
     * runs.
     */
    public boolean ifNumeric(String arr){
        int i, n=arr.length();
        for(i=0;i<n;i++)
        {
            if(arr.charAt(i)<'0' || arr.charAt(i)> '9')
                return false;
        }
        return true;
    }

    public String getCity(String stdCode){

        if(cityHashTable.containsKey(stdCode)){
            return  cityHashTable.get(stdCode);
        } else return "NOT FOUND";
    }

    /**
     * Codes are stored without the trunk zero, so it is added here: a stored "22" is returned as
     * "022".
     */
    public String getCode(String city){

        if(numbersHashTable.containsKey(city)){
            String cityCode=numbersHashTable.get(city);
            cityCode="0"+cityCode;
            return cityCode ;
        } else  return "NOT FOUND";
    }
}
