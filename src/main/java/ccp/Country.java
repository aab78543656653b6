package ccp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import codes.ISDCodes;

/**
 * A country of the picker: its name and ISD code as codes.ISDCodes holds them.
 */
public class Country {

    String name;
    String code;

    Country(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Every country of codes.ISDCodes in its listed order, with its code (e.g. INDIA, 91).
     */
    static List<Country> getCustomMasterCountryList(Context context, CountryCodePicker codePicker) {
        ISDCodes isdCodes = new ISDCodes();
        List<Country> countries = new ArrayList<Country>();
        for (String name : isdCodes.countries) {
            // Null slots in isdCodes.countries are skipped, so the list can be shorter than the
            // array. Names keep their listed order.
            if (name != null) {
                countries.add(new Country(name, isdCodes.getISDCode(name)));
            }
        }
        return countries;
    }
}
