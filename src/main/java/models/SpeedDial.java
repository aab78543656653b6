package models;

/**
 * A starred contact on the favourites page: its name and mobile number.
 */
public class SpeedDial {
    private String name;
    private String number;

    /**
     * Both values are stored as given, with no check for null or format.
     */
    public SpeedDial(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
