package codes;

/**
 * Tables that ServiceAndLocationFinder reads: the mobile operators, India's telecom circles and
 * the first four digits of mobile series with the operator and circle each belongs to.
 */
public class SeriesList {

    /** Rows of {operator code, short name, company}. */
    public static String[][] netWorkProvider = {
            {"ID", "Idea", "Idea Cellular Ltd."},
            {"AT", "Airtel", "Bharti Airtel Ltd."},
            {"CC", "CellOne", "Bharat Sanchar Nigam Ltd."},
            {"CG", "CellOne GSM", "Bharat Sanchar Nigam Ltd."},
            {"DC", "Datacom", "Datacom Solutions Pvt. Ltd."},
            {"DP", "Dolphin", "Mahanagar Telephone Nigam Ltd."},
            {"ET", "Etisalat", "Etisalat DB Telecom Pvt. Ltd."},
            {"LM", "Loop", "Loop Mobile India Ltd."},
            {"MT", "MTS", "Sistema Shyam TeleServices Ltd."},
            {"PG", "Ping", "HFCL Infotel Ltd."},
            {"RC", "Reliance", "Reliance Communication Ltd."},
            {"RG", "Reliance GSM", "Reliance Communication Ltd."},
            {"SP", "Spice", "Spice Communications Ltd."},
            {"ST", "S Tel", "S Tel Pvt. Ltd."},
            {"T24", "T24", "TATA Teleservices Ltd."},
            {"TD", "Docomo", "TATA Teleservices Ltd."},
            {"TI", "Indicom", "TATA Teleservices Ltd."},
            {"UN", "Uninor", "Unitech Wireless Ltd."},
            {"VC", "Virgin", "TATA Teleservices Ltd."},
            {"VG", "Virgin GSM", "TATA Teleservices Ltd."},
            {"VF", "Vodafone", "Vodafone India Ltd."},
            {"AC", "Aircel", "Aircel Ltd."},
            {"VD", "Videocon", "Videocon Telecommunications Ltd."},
            {"TN", "Telenor", "Telenor India Communications Pvt. Ltd."},
            {"RJ", "Jio", "Reliance Jio Infocomm Ltd."},
            {"SR", "Swan", "Swan Telecom Pvt. Ltd."}
    };

    /** Rows of {circle code, circle name}. */
    public static String[][] location = {
            {"AP", "Andhra Pradesh"},
            {"AS", "Assam"},
            {"BR", "Bihar & Jharkhand"},
            {"CH", "Chennai"},
            {"DL", "Delhi NCR"},
            {"GJ", "Gujarat"},
            {"HP", "Himachal Pradesh"},
            {"HR", "Haryana"},
            {"JK", "Jammu & Kashmir"},
            {"KA", "Karnataka"},
            {"KL", "Kerala"},
            {"KO", "Kolkata"},
            {"MH", "Maharashtra & Goa"},
            {"MP", "Madhya Pradesh & Chhattisgarh"},
            {"MU", "Mumbai"},
            {"NE", "North East"},
            {"OR", "Orissa"},
            {"PB", "Punjab"},
            {"RJ", "Rajasthan"},
            {"TN", "Tamil Nadu"},
            {"UE", "Uttar Pradesh (East)"},
            {"UW", "Uttar Pradesh (West) & Uttarakhand"},
            {"WB", "West Bengal"}
    };

    /** The short name shown for each row of location, at the same index. */
    public static String[] trimmedLoactions = {
            "Andhra Pradesh", "Assam", "Bihar", "Chennai", "Delhi", "Gujarat", "Himachal Pradesh",
            "Haryana", "Jammu & Kashmir", "Karnataka", "Kerala", "Kolkata", "Maharashtra",
            "Madhya Pradesh", "Mumbai", "North East", "Orissa", "Punjab", "Rajasthan", "Tamil Nadu",
            "UP East", "UP West", "West Bengal"
    };

    /**
     * Whitespace-separated rows: a series from 9200 to 9499 is followed by its circle code only
     * (its operator is fixed by the range), every other series by its operator code and then its
     * circle code.
     */
    public static String phoneNumber =
            "9810 AT DL 9811 VF DL 9891 ID DL 9868 DP DL 9582 MT DL 9015 UN DL 9212 DL 9312 DL "
            + "9820 VF MU 9821 LM MU 9869 DP MU 9029 TD MU 9322 MU "
            + "9830 VF KO 9831 AT KO 8902 CG KO 9051 RG KO 9433 KO "
            + "9840 AT CH 9841 AC CH 9444 CH "
            + "9849 AT AP 9848 ID AP 9030 TI AP 9160 TN AP 9440 AP "
            + "9435 AS 7896 ST AS "
            + "9835 RC BR 9431 BR 9334 BR "
            + "9825 VF GJ 9824 ID GJ 9016 VG GJ 9426 GJ "
            + "9816 AT HP 9418 HP "
            + "9812 ID HR 9050 VD HR 9416 HR "
            + "9419 JK 9018 SR JK "
            + "9845 AT KA 9880 VF KA 9019 ET KA 9448 KA "
            + "9847 ID KL 9061 CC KL 9447 KL "
            + "9822 ID MH 9028 DC MH 8408 T24 MH 9422 MH "
            + "9826 ID MP 7000 RJ MP 9425 MP "
            + "9436 NE 9856 AC NE "
            + "9437 OR 9861 RC OR "
            + "9814 SP PB 9569 PG PB 9417 PB "
            + "9829 AT RJ 9414 RJ "
            + "9842 AT TN 9443 TN "
            + "9839 VF UE 9935 AT UE 9415 UE "
            + "9837 ID UW 9412 UW "
            + "9800 AT WB 9062 VC WB 9434 WB";
}
