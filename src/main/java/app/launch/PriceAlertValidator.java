/*
 * Shows one alert under a purchase-price field and an original-price field. It warns when the
 * purchase price is missing, above the original, at most a fifth of it, or equal to it. The caller
 * supplies all four messages; hideAlert hides the three comparison warnings but never the
 * empty-price warning. TextChangeWatcher calls updateAlert after each edit.
 */
package app.launch;

import android.view.View;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

public final class PriceAlertValidator {

    public final String lowerPriceMessage;
    public final String tooLowMessage;
    public final String equalPriceMessage;
    public final String emptyMessage;
    public final boolean hideAlert;

    public EditTextWithDecimalPoint purchasePriceField;
    public EditTextWithDecimalPoint originalPriceField;
    public TextView alertView;

    public PriceAlertValidator(View view,
                        String lowerPriceMsg, String tooLowMsg,
                        String equalPriceMsg, String emptyMsg,
                        boolean hide) {
        this.lowerPriceMessage = lowerPriceMsg;
        this.tooLowMessage = tooLowMsg;
        this.equalPriceMessage = equalPriceMsg;
        this.emptyMessage = emptyMsg;
        this.hideAlert = hide;

        this.purchasePriceField = view.findViewById(R.id.edt_purchasePrice);
        this.originalPriceField = view.findViewById(R.id.edt_originalPrice);
        this.alertView = view.findViewById(R.id.txt_alert);
        // The alert starts hidden until a validation shows it.
        this.alertView.setVisibility(View.GONE);

    }

    public void updateAlert() {
        try {
            // If either field is blank, the empty message shows only when the purchase field
            // itself is empty; otherwise the alert keeps whatever state it had.
            if (originalPriceField.getText().toString().trim().length() <= 0
                    || purchasePriceField.getText().toString().trim().length() <= 0) {
                if (purchasePriceField.getTextWithoutDecimalFormats().isEmpty()) {
                    alertView.setText(emptyMessage);
                    alertView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Parsing throws on text that is not a whole number or is too large for a long; the
            // catch below swallows the exception and leaves the alert unchanged.
            long originalPrice = Long.parseLong(originalPriceField.getTextWithoutDecimalFormats());
            long purchasePrice = Long.parseLong(purchasePriceField.getTextWithoutDecimalFormats());
            if (purchasePrice == 0L) {
                alertView.setText(emptyMessage);
                alertView.setVisibility(View.VISIBLE);
            } else if (originalPrice < purchasePrice) {
                alertView.setText(lowerPriceMessage);
                alertView.setVisibility(hideAlert ? View.GONE : View.VISIBLE);
            } else if (purchasePrice <= originalPrice * 0.20d) {
                alertView.setText(tooLowMessage);
                alertView.setVisibility(hideAlert ? View.GONE : View.VISIBLE);
            } else if (originalPrice == purchasePrice) {
                alertView.setText(equalPriceMessage);
                alertView.setVisibility(hideAlert ? View.GONE : View.VISIBLE);
            } else {
                alertView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

}
