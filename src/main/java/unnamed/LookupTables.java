package unnamed;

/**
 * Fixed data: the places of CitySelectForm, the SMS codes ConfirmDialog picks from, and the
 * rows of TableForm.
 */
public class LookupTables {
    public static String[] placeNames = {
        "الرياض", "جدة", "مكة", "المدينة", "الدمام", "أبها", "تبوك"
    };

    public static String[] numericCodes = {
        "1001", "1002", "1003", "1004", "1005", "1006",
        "1007", "1008", "1009", "1010", "1011", "1012"
    };

    public static String[][] table = {
        { "المكان", "الرمز" },
        { "الرياض", "1001" },
        { "جدة", "1003" },
        { "مكة", "1005" },
        { "المدينة", "1006" }
    };
}
