package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.PriceInfo;

/**
 * Supplies the field texts and the PriceInfo for the price form on top of StockFormController.
 */
public final class PriceFieldsBinder extends StockFormController {
    public PriceFieldsBinder(View view, FragmentActivity activity) {
        super(view, activity);
    }

    @Override
    public String getUnitTitle() {
        return AppUtils.getString(R.string.discountPriceMoreThanUnitPriceError);
    }

    @Override
    public String getStockTitle() {
        return AppUtils.getString(R.string.buyUnitPriceToTomanWithColon);
    }

    @Override
    public String getStockHint() {
        return AppUtils.getString(R.string.priceAfterDiscountPrice);
    }

    @Override
    public String getStockWarning() {
        return AppUtils.getString(R.string.discountPriceInTomanWithColon);
    }

    @Override
    public PriceInfo getProduct() {
        // Original and after-discount prices are always parsed, while the purchase price becomes
        // null when its field is empty; the flag after the discount price records whether that
        // field had text.
        return new PriceInfo(unitId,
                PriceFormViews.parsePrice(priceForm.originalPriceEdit),
                AppUtils.hasValue(priceForm.purchasePriceEdit.getTextWithoutDecimalFormats()) ? PriceFormViews.parsePrice(priceForm.purchasePriceEdit) : null,
                getStockValue(),
                isStockLimited(),
                PriceFormViews.parsePrice(priceForm.afterDiscountPriceEdit),
                AppUtils.hasValue(priceForm.afterDiscountPriceEdit.getTextWithoutDecimalFormats()),
                selectedNames);
    }

    @Override
    public PriceAlertValidator createPriceWatchers() {
        // The four strings are passed in the order PriceAlertValidator's constructor expects them,
        // followed by false.
        return new PriceAlertValidator(
                rootView,
                AppUtils.getString(R.string.buyPriceBiggerThanUnitPriceErrorTitle),
                AppUtils.getString(R.string.buyPriceDistanceUnitPriceErrorTitle),
                AppUtils.getString(R.string.buyPriceEqualUnitPriceErrorTitle),
                AppUtils.getString(R.string.stuffBuyPriceWarning), false
        );
    }

    @Override
    public String getUnlimitedLabel() {
        return AppUtils.getString(R.string.priceBeforeDiscountPrice);
    }

    @Override
    public String getUnitLabel() {
        return AppUtils.getString(R.string.unitPriceWithColon);
    }
}
