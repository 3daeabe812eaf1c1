package app.listeners;

/**
 * The receiver of the store-option price sheet (StoreOptionPriceBottomSheet.controller); the
 * confirm button reaches the option list screen through it.
 */
public interface PriceValuesListener {
}
