/*
 * Supplies the labels and purchase-price warnings for the price and discount form of
 * StoreOptionPriceBottomSheet. PriceFormBase declares these texts and this class fills them in.
 * Each time a text is requested, it picks service wording or per-unit goods wording by checking
 * StoreOptionPriceBottomSheet.isService on the parent sheet.
 */
package app.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.launch.PriceAlertValidator;
import app.launch.PriceFormBase;
import app.launch.UiUtils;

public final class DiscountPriceTexts extends PriceFormBase {

    public final StoreOptionPriceBottomSheet parent;

    public DiscountPriceTexts(StoreOptionPriceBottomSheet parent, View rootView, FragmentActivity activity) {
        super(rootView, activity);
        this.parent = parent;
        // Runs after parent is assigned, so any override it reaches reads the real parent sheet
        // and not null.
        bindSubclassParts();
    }

    @Override
    public String getErrorMessage() {
        // For services, the error about the discount exceeding the price names the price; for
        // goods, it names the unit price.
        return StoreOptionPriceBottomSheet.isService(parent) ?
                UiUtils.getString(R.string.discountPriceMoreThanPriceError) :
                UiUtils.getString(R.string.discountPriceMoreThanUnitPriceError);
    }

    @Override
    public String getShownDiscountTitle() {
        return StoreOptionPriceBottomSheet.isService(parent) ?
                UiUtils.getString(R.string.servicePriceAfterDiscountPrice) :
                UiUtils.getString(R.string.priceAfterDiscountPrice);

    }

    @Override
    public String getHiddenDiscountTitle() {
        return StoreOptionPriceBottomSheet.isService(parent) ?
                UiUtils.getString(R.string.discountPriceInTomanWithColon) :
                UiUtils.getString(R.string.discountPriceInTomanWithColon);
    }

    @Override
    public PriceAlertValidator createWatchers() {
        // The service validator gets empty strings for its three error titles and true as its last
        // flag. The goods validator gets the three buy-price error titles and false.
        return StoreOptionPriceBottomSheet.isService(parent) ?
                new PriceAlertValidator(parent.rootView, "", "", "", UiUtils.getString(R.string.serviceBuyPriceWarning), true)
                :
                new PriceAlertValidator(parent.rootView, UiUtils.getString(R.string.buyPriceBiggerThanUnitPriceErrorTitle), UiUtils.getString(R.string.buyPriceDistanceUnitPriceErrorTitle)
                        , UiUtils.getString(R.string.buyPriceEqualUnitPriceErrorTitle), UiUtils.getString(R.string.stuffBuyPriceWarning), false);
    }


    @Override
    public String getShownPriceTitle() {
        return StoreOptionPriceBottomSheet.isService(parent) ?
                UiUtils.getString(R.string.servicePriceBeforeDiscountPrice) :
                UiUtils.getString(R.string.priceBeforeDiscountPrice);
    }

    @Override
    public String getHiddenPriceTitle() {
        return StoreOptionPriceBottomSheet.isService(parent) ?
                UiUtils.getString(R.string.priceInTomanWithColon) :
                UiUtils.getString(R.string.unitPriceWithColon);
    }

    @Override
    public String getPurchasePriceTitle() {
        return StoreOptionPriceBottomSheet.isService(parent) ?
                UiUtils.getString(R.string.producePriceInTomanWithColon) :
                UiUtils.getString(R.string.buyUnitPriceToTomanWithColon);
    }
}
