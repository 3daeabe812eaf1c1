package app.launch;

/**
 * The amount typed into a product sheet: valid when it is a number above zero; its whole and
 * decimal parts are read apart ("12.5" gives "12" and "5").
 */
public final class PriceInput {

    public String value = "";

    public void setInput(String input) {
        value = input.replace(",", "");
    }

    public String getValue() {
        return value;
    }

    public boolean isValid() {
        try {
            return Double.parseDouble(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String integerPart(String value) {
        int point = value.indexOf('.');
        return point < 0 ? value : value.substring(0, point);
    }

    public static String decimalPart(String value) {
        int point = value.indexOf('.');
        return point < 0 ? "" : value.substring(point + 1);
    }
}
