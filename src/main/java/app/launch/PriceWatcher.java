/*
 * Checks the discounted price against the original price after each edit and shows or clears an
 * error on the discount field. Only when both fields hold non-blank text are the two parsed values
 * compared; otherwise the error is cleared. discountEditing is set true exactly while an error is
 * shown, so the owner can tell whether the discount is currently invalid.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gartetia.android.R;

public final class PriceWatcher implements TextWatcher {
    public final PriceFormBase owner;

    public PriceWatcher(PriceFormBase outer) {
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
        // Both fields are parsed on every edit, even when blank; the values are only used once the
        // blank check below passes.
        long price = PriceFormBase.parsePrice(owner.originalPriceEdit);
        long discount = PriceFormBase.parsePrice(owner.afterDiscountPriceEdit);

        // Blankness is judged on trimmed text, so a field holding only spaces counts as empty and
        // clears any error.
        if (!owner.originalPriceEdit.getText().toString().trim().isEmpty() && !owner.afterDiscountPriceEdit.getText().toString().trim().isEmpty()) {
            // Equal prices are an error: original 100 and discount 100 show the equal-price
            // message and a red border.
            if (price == discount) {
                String msg = UiUtils.getString(R.string.discount_price_equal_original_price_error);
                owner.discountErrorText.setText(msg);
                owner.discountErrorText.setVisibility(View.VISIBLE);
                android.graphics.drawable.Drawable drawable = UiUtils.getDrawable(R.drawable.round_input_with_stroke_red_r10);
                owner.afterDiscountPriceEdit.setBackground(drawable);
                owner.discountEditing = true;
            } else if (price < discount) {
                String msg = UiUtils.getString(R.string.discount_price_bigger_than_original_price_error);
                owner.discountErrorText.setText(msg);
                owner.discountErrorText.setVisibility(View.VISIBLE);
                android.graphics.drawable.Drawable drawable = UiUtils.getDrawable(R.drawable.round_input_with_stroke_red_r10);
                owner.afterDiscountPriceEdit.setBackground(drawable);
                owner.discountEditing = true;
            } else {
                owner.discountErrorText.setVisibility(View.GONE);
                android.graphics.drawable.Drawable drawable = UiUtils.getDrawable(R.drawable.round_input_r10);
                owner.afterDiscountPriceEdit.setBackground(drawable);
                owner.discountEditing = false;
            }
        } else {
            owner.discountErrorText.setVisibility(View.GONE);
            android.graphics.drawable.Drawable drawable = UiUtils.getDrawable(R.drawable.round_input_r10);
            owner.afterDiscountPriceEdit.setBackground(drawable);
            owner.discountEditing = false;
        }
    }
}
