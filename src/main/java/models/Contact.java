/*
 * Holds one contact entry: a display name, a phone number and a flag marking the entry as a
 * section separator, all public and each also settable.
 */
package models;

public class Contact {
    public String mName;
    public String mNumber;
    public boolean mIsSeparator;

    public Contact(String name, String number, boolean isSection) {
        mName = name;
        mNumber = number;
        mIsSeparator = isSection;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setIsSection(boolean isSection) {
        mIsSeparator = isSection;
    }
}
