package app.launch;

/**
 * StockFormController.validate creates this to check the stock field text.
 */
public final class PlaceholderValidator extends InputValidator {

    @Override
    public final boolean validate() {
        throw null;
    }
}
