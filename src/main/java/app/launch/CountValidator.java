package app.launch;

/**
 * Checks the count typed in ChooseProductModelBottomSheet: a number above zero.
 */
public final class CountValidator extends InputValidator {

    @Override
    public final boolean validate() {
        return UiUtils.isValidNumber(value);
    }
}
