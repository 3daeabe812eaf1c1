/*
 * Drives a price form with original, after-discount and purchase price fields, plus a discount
 * section that a click on the add-discount row shows or hides. The base class binds the views and
 * watchers. The titles, the error text and the extra PriceAlertValidator watchers come from
 * overridable methods whose base versions throw, so a subclass supplies them and then calls
 * bindSubclassParts. discountShown mirrors whether the discount section is visible and changes
 * only in bindPrices, hideDiscount and onClick.
 */
package app.launch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

public class PriceFormBase implements View.OnClickListener {

    public final FragmentActivity activity;
    public TextView purchasePriceTitle;
    public TextView discountErrorText;
    public LinearLayout discountValueLayout;
    public EditTextWithDecimalPoint afterDiscountPriceEdit;
    public TextView discountPriceTitle;
    public LinearLayout addDiscountLayout;
    public EditTextWithDecimalPoint originalPriceEdit;
    public EditTextWithDecimalPoint purchasePriceEdit;
    public TextView priceTitle;
    public boolean discountEditing;
    public boolean discountShown;

    public PriceFormBase(View rootView, FragmentActivity activity) {
        this.activity = activity;

        purchasePriceTitle = rootView.findViewById(R.id.txt_purchasePriceTitle);
        discountErrorText = rootView.findViewById(R.id.txt_error_discount_price);
        discountValueLayout = rootView.findViewById(R.id.li_discount_value);
        afterDiscountPriceEdit = rootView.findViewById(R.id.edt_afterDiscountPrice);
        addDiscountLayout = rootView.findViewById(R.id.li_add_discount);
        originalPriceEdit = rootView.findViewById(R.id.edt_originalPrice);
        purchasePriceEdit = rootView.findViewById(R.id.edt_purchasePrice);
        discountPriceTitle = rootView.findViewById(R.id.txt_discountPriceTitle);
        priceTitle = rootView.findViewById(R.id.txt_priceTitle);

        addDiscountLayout.setOnClickListener(this);

        // PriceWatcher instances are attached to both the original and the after-discount fields;
        // the original field also gets a ClearErrorWatcher.
        originalPriceEdit.addTextChangedListener(new ClearErrorWatcher(originalPriceEdit));
        originalPriceEdit.addTextChangedListener(new PriceWatcher(this));
        afterDiscountPriceEdit.addTextChangedListener(new PriceWatcher(this));
        // The layout must give the original price field a hint, because getHint() is read here
        // without a null check.
        originalPriceEdit.setHint(UiUtils.formatHint(originalPriceEdit.getHint().toString()));

        afterDiscountPriceEdit.addTextChangedListener(new PriceTextWatcher2(this));
    }

    /**
     * getErrorMessage and createWatchers read the subclass's own fields, so each subclass calls this
     * once its constructor has set them.
     */
    public final void bindSubclassParts() {
        discountErrorText.setText(getErrorMessage());
        // createWatchers must return a validator whose purchase and original fields are non-null;
        // each field gets its own watcher bound to that validator.
        PriceAlertValidator priceWatchers = createWatchers();

        priceWatchers.purchasePriceField.addTextChangedListener(new PriceTextWatcher(priceWatchers));
        priceWatchers.originalPriceField.addTextChangedListener(new TextChangeWatcher(priceWatchers));
    }

    /**
     * The base versions of these getters and of createWatchers each throw a NullPointerException,
     * so any subclass that reaches them must override them.
     */
    public String getErrorMessage() {
        throw null;
    }

    public String getShownDiscountTitle() {
        throw null;
    }

    public String getHiddenDiscountTitle() {
        throw null;
    }

    public PriceAlertValidator createWatchers() {
        throw null;
    }

    public String getShownPriceTitle() {
        throw null;
    }

    public String getHiddenPriceTitle() {
        throw null;
    }

    public String getPurchasePriceTitle() {
        throw null;
    }

    /**
     * Blank text gives 0. Otherwise the text without decimal formatting must be a whole number, or
     * Long.parseLong throws NumberFormatException.
     */
    public static long parsePrice(EditTextWithDecimalPoint editText) {
        return UiUtils.isNotEmpty(editText.getText().toString().trim())
                ? Long.parseLong(editText.getTextWithoutDecimalFormats())
                : 0;
    }

    /**
     * The flag is cleared alongside hiding the section so the two stay in step, and the titles
     * switch to their hidden variants.
     */
    public final void hideDiscount() {
        discountShown = false;
        discountValueLayout.setVisibility(View.GONE);
        discountPriceTitle.setText(getHiddenDiscountTitle());
        priceTitle.setText(getHiddenPriceTitle());
    }

    /**
     * Each setText here triggers the watchers attached in the constructor.
     */
    public final void bindPrices(Long originalPrice, Long purchasePrice, long afterDiscountPrice, boolean discountShown) {
        purchasePriceTitle.setText(getPurchasePriceTitle());
        String originalPriceText = originalPrice != null ? String.valueOf(originalPrice) : "";
        originalPriceEdit.setText(originalPriceText);
        // A non-zero value is shown as a number; a zero shows "0" if the discount is shown and is
        // left blank if not. For example, 0 with discountShown false leaves the field empty.
        String discountPriceText = afterDiscountPrice != 0
                ? String.valueOf(afterDiscountPrice)
                : discountShown ? "0" : "";
        afterDiscountPriceEdit.setText(discountPriceText);
        String purchasePriceText = purchasePrice != null ? String.valueOf(purchasePrice) : "";
        purchasePriceEdit.setText(purchasePriceText);
        // Same steps as opening the discount in onClick, minus the focus request.
        if (discountShown) {
            discountValueLayout.setVisibility(View.VISIBLE);
            this.discountShown = true;
            discountPriceTitle.setText(getShownDiscountTitle());
            priceTitle.setText(getShownPriceTitle());
        }
        else {
            hideDiscount();
        }
    }

    @Override
    public final void onClick(View v) {
        int idLayout = v.getId();

        switch (idLayout) {
            case R.id.li_add_discount:
                // Closing the discount also hides the keyboard; opening it moves focus to the
                // after-discount field instead.
                if (discountShown) {
                    hideDiscount();
                    UiUtils.hideKeyboard(activity);
                }
                else {
                    discountValueLayout.setVisibility(View.VISIBLE);
                    discountShown = true;
                    discountPriceTitle.setText(getShownDiscountTitle());
                    priceTitle.setText(getShownPriceTitle());
                    afterDiscountPriceEdit.requestFocus();
                }
                break;
        }
    }
}
