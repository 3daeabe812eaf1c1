/*
 * Specializes StockFormController for a price form that includes a discount. It maps each label
 * and message hook to a string resource. It also builds an InvoiceProduct from the entered prices,
 * the stock settings and the selected names.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;

public final class PriceFieldsBinder extends StockFormController {
    public PriceFieldsBinder(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public String getUnitTitle() {
        return UiUtils.getString(R.string.discountPriceMoreThanUnitPriceError);
    }

    @Override
    public String getStockTitle() {
        return UiUtils.getString(R.string.buyUnitPriceToTomanWithColon);
    }

    @Override
    public String getStockHint() {
        return UiUtils.getString(R.string.priceAfterDiscountPrice);
    }

    @Override
    public String getStockWarning() {
        return UiUtils.getString(R.string.discountPriceInTomanWithColon);
    }

    @Override
    public InvoiceProduct getProduct() {
        // The purchase price is null when its field is empty. The after-discount price is always
        // parsed, and the flag that follows records whether that field had any text. unitId and
        // selectedNames come from the base controller.
        return new InvoiceProduct(unitId,
                PriceFormBase.parsePrice(priceForm.originalPriceEdit),
                UiUtils.hasValue(priceForm.purchasePriceEdit.getTextWithoutDecimalFormats()) ? PriceFormBase.parsePrice(priceForm.purchasePriceEdit) : null,
                getStockValue(),
                isStockLimited(),
                PriceFormBase.parsePrice(priceForm.afterDiscountPriceEdit),
                UiUtils.hasValue(priceForm.afterDiscountPriceEdit.getTextWithoutDecimalFormats()),
                selectedNames);
    }

    @Override
    public PriceAlertValidator createPriceWatchers() {
        // Builds the buy-price check against the unit price from the root view and four message
        // strings, with the final option set to false.
        return new PriceAlertValidator(
                rootView,
                UiUtils.getString(R.string.buyPriceBiggerThanUnitPriceErrorTitle),
                UiUtils.getString(R.string.buyPriceDistanceUnitPriceErrorTitle),
                UiUtils.getString(R.string.buyPriceEqualUnitPriceErrorTitle),
                UiUtils.getString(R.string.stuffBuyPriceWarning), false
        );
    }

    @Override
    public String getUnlimitedLabel() {
        return UiUtils.getString(R.string.priceBeforeDiscountPrice);
    }

    @Override
    public String getUnitLabel() {
        return UiUtils.getString(R.string.unitPriceWithColon);
    }
}
