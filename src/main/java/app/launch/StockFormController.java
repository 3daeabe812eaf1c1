/*
 * Drives the stock part of a product form. It has a stock number field with plus and minus
 * buttons, an unlimited-stock checkbox that disables the field, and a FieldDelegate price form
 * built on the same root view. The checkbox alone decides the limited state, and getStockValue,
 * validate and isStockEmpty all read it through isStockLimited. bindProduct loads a product's
 * stock, option values and prices into these views.
 */
package app.launch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StockFormController implements View.OnClickListener {

    public Integer unitId;
    public Unit unit;
    public final ArrayList<String> selectedNames = new ArrayList<>();
    public final FragmentActivity activity;
    public EditTextWithDecimalPoint stockInput;
    public TextView unlimitedModeText;
    public TextView unitTitle;
    public LinearLayout plusStockLayout;
    public LinearLayout minusStockLayout;
    public LinearLayout unlimitedStockLayout;
    public CheckBox unlimitedCheckBox;
    public FieldDelegate priceForm;
    public final View rootView;

    public StockFormController(View rootView, FragmentActivity activity) {
        this.activity = activity;
        this.rootView = rootView;
        // bindViews is overridable and runs before setStock, which needs stockInput and
        // unlimitedCheckBox. The true value goes to setStock's isStockLimited parameter, so a new
        // form starts limited, with the field enabled and showing "0".
        bindViews();
        boolean unlimited = true;
        double stockInvoiceProduct = 0.0;
        setStock(stockInvoiceProduct, unlimited);

        // unit has no initializer, so this title is set only if an overriding bindViews assigned
        // it.
        if (unit != null) {
            unitTitle.setText("(" + unit.getTitle() + ")");
        }

        stockInput.addTextChangedListener(new EmptyStateWatcher(this));
        // priceForm is created last, so it is still null while the earlier steps run.
        priceForm = new FieldDelegate(this, rootView, activity);
    }

    public void clearFieldFocus() {
        if (priceForm.originalPriceEdit != null) {
            priceForm.originalPriceEdit.clearFocus();
        }
        if (priceForm.purchasePriceEdit != null) {
            priceForm.purchasePriceEdit.clearFocus();
        }
        if (priceForm.afterDiscountPriceEdit != null) {
            priceForm.afterDiscountPriceEdit.clearFocus();
        }
    }

    public void bindViews() {
        unlimitedModeText = rootView.findViewById(R.id.txt_unlimitedTextMode);
        unitTitle = rootView.findViewById(R.id.txt_unitTitle);
        plusStockLayout = rootView.findViewById(R.id.ll_plusStock);
        minusStockLayout = rootView.findViewById(R.id.ll_minusStock);

        unlimitedStockLayout = rootView.findViewById(R.id.ll_unlimitedStock);
        unlimitedCheckBox = rootView.findViewById(R.id.cb_unlimitedStock);

        stockInput = rootView.findViewById(R.id.edt_stock);


        unlimitedStockLayout.setOnClickListener(this);
        plusStockLayout.setOnClickListener(this);
        minusStockLayout.setOnClickListener(this);
    }

    public final double getStockValue() {
        // Returns 0 when stock is unlimited or the unformatted text is empty; otherwise the text
        // must parse as a double, so "2.5" gives 2.5.
        return isStockLimited() && UiUtils.isNotEmpty(stockInput.getTextWithoutDecimalFormats()) ? Double.parseDouble(stockInput.getTextWithoutDecimalFormats()) : 0;
    }

    public final boolean validate() {
        InputValidator validator = new PlaceholderValidator();
        validator.setValue(stockInput.getTextWithoutDecimalFormats());

        // An unlimited stock skips the number check; after that, only the original price field is
        // required by UiUtils.validateFields.
        boolean isStockInvalid = this.isStockLimited() && !validator.isValid();

        if (isStockInvalid) {
            return false;
        }

        ArrayList<EditText> requiredFields = new ArrayList<>();
        requiredFields.add(priceForm.originalPriceEdit);
        return UiUtils.validateFields(requiredFields);
    }

    /**
     * True only when the stock side is filled or unlimited and the original price is empty. For
     * example, a limited stock of "5" with no price gives true, while a limited, empty stock gives
     * false.
     */
    public boolean isStockEmpty() {
        boolean isStockFieldEmpty = this.isStockLimited() && !UiUtils.isNotEmpty(stockInput.getTextWithoutDecimalFormats());
        boolean isOriginalPriceFieldEmpty = priceForm.originalPriceEdit.getTextWithoutDecimalFormats().isEmpty();

        return !isStockFieldEmpty && isOriginalPriceFieldEmpty;
    }

    public final boolean isStockLimited() {
        return !unlimitedCheckBox.isChecked();
    }

    public void bindProduct(InvoiceProduct invoiceProduct) {
        // A null product leaves the form as it was.
        if (invoiceProduct == null) return;

        unitId = invoiceProduct.getId();
        setStock(invoiceProduct.getStock(), invoiceProduct.isLimited());
        // A null list keeps the earlier selection; otherwise the list is replaced rather than
        // merged.
        if (invoiceProduct.getStoreOptionValueIds() != null) {
            selectedNames.clear();
            selectedNames.addAll(invoiceProduct.getStoreOptionValueIds());
        }
        priceForm.bindPrices(invoiceProduct.getOriginalPrice(), invoiceProduct.getPurchasePrice(), invoiceProduct.getAfterDiscountPrice(), invoiceProduct.getHasDiscount());
    }

    @Override
    public final void onClick(View v) {
        int idLayout = v.getId();

        switch (idLayout) {
            case R.id.ll_unlimitedStock:
                // Toggles the mode: limited becomes unlimited with the field cleared, and
                // unlimited becomes limited showing "0".
                setStock(0, !isStockLimited());
                break;
            case R.id.ll_plusStock:
                // The value is read before the checkbox is cleared, because getStockValue returns
                // 0 while unlimited. Starting from unlimited, the field therefore shows "0" before
                // adjustStock is called with true.
                double currentStockValue = getStockValue();
                stockInput.setEnabled(true);
                unlimitedCheckBox.setChecked(false);
                stockInput.setText(new DecimalFormat("#.##").format(currentStockValue));
                UiUtils.adjustStock(activity, stockInput, true);
                break;
            case R.id.ll_minusStock:
                // Same as the plus case, except that adjustStock gets false.
                double stockValue = getStockValue();
                stockInput.setEnabled(true);
                unlimitedCheckBox.setChecked(false);
                stockInput.setText(new DecimalFormat("#.##").format(stockValue));
                UiUtils.adjustStock(activity, stockInput, false);
                break;
        }
    }

    public final void setStock(double stockInvoiceProduct, boolean isStockLimited) {
        if (isStockLimited) {
            stockInput.setEnabled(true);
            unlimitedCheckBox.setChecked(false);
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 3.0 shows
            // "3", 2.5 shows "2.5" and 1.236 shows "1.24".
            stockInput.setText(new DecimalFormat("#.##").format(stockInvoiceProduct));
        }
        else {
            stockInput.setEnabled(false);
            unlimitedCheckBox.setChecked(true);
            stockInput.setText("");
        }
    }

    /**
     * Like the getters below, the base version throws a NullPointerException and must be
     * overridden by any subclass that uses it.
     */
    public String getUnitTitle() {
        throw null;
    }

    public String getStockHint() {
        throw null;
    }

    public String getStockWarning() {
        throw null;
    }

    public InvoiceProduct getProduct() {
        throw null;
    }

    public PriceAlertValidator createPriceWatchers() {
        throw null;
    }

    public String getUnlimitedLabel() {
        throw null;
    }

    public String getUnitLabel() {
        throw null;
    }

    public String getStockTitle() {
        throw null;
    }
}
