/*
 * TextWatcher on a PriceFormBase's after-discount field. After each edit it only runs
 * UiUtils.isNotEmpty on the field's unformatted text and keeps no result; its other two callbacks
 * do nothing.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;

public final class PriceTextWatcher2 implements TextWatcher {

    public final PriceFormBase priceForm;

    public PriceTextWatcher2(PriceFormBase priceForm) {
        this.priceForm = priceForm;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

        UiUtils.isNotEmpty(priceForm.afterDiscountPriceEdit.getTextWithoutDecimalFormats());
    }
}
