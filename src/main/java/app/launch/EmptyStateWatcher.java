/*
 * Shows the owner's unlimited-mode label only while the stock input is empty and the owner is not
 * stock-limited, checking again after every edit.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class EmptyStateWatcher implements TextWatcher {
    public final StockFormController owner;

    public EmptyStateWatcher(StockFormController outer) {
        owner = outer;
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int i1, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int i1, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String raw = owner.stockInput.getTextWithoutDecimalFormats();
        boolean isEmpty = raw.isEmpty();

        // Emptiness is judged on the text with decimal formatting removed and without trimming, so
        // any leftover character counts as input; GONE also frees the label's layout space.
        boolean shouldShow = isEmpty && !owner.isStockLimited();

        if (shouldShow) {
            owner.unlimitedModeText.setVisibility(View.VISIBLE);
        } else {
            owner.unlimitedModeText.setVisibility(View.GONE);
        }
    }
}
