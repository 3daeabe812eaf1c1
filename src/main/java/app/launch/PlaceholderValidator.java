package app.launch;

/**
 * StockFormController.validate creates this to check the stock field text.
 */
public final class PlaceholderValidator extends InputValidator {

    @Override
    public final boolean validate() {
        // A stock is a plain number such as "12" or "2.5".
        return value != null && value.matches("\\d+(\\.\\d+)?");
    }
}
