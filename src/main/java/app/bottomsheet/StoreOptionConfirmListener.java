/*
 * The sheet's price form is read while the form's discountEditing flag is checked: while it is
 * set, the confirm only shows a toast. Otherwise the listener parses the form's fields and writes
 * them into fields of the StoreOptionListActivity reached through the controller. It then builds a
 * ProductCombinator request from those fields and the activity's options and sends it. The request
 * callback is bound to the activity, so the sheet is dismissed right after sending.
 */
package app.bottomsheet;

import com.gartetia.android.R;
import com.gartetia.android.activities.StoreOptionListActivity;
import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.OptionItem;
import com.gartetia.android.webservice.Api;

import java.util.ArrayList;

import app.listeners.StoreOptionListCallback;
import app.listeners.StoreOptionRequestCallback;
import app.launch.PriceFormBase;
import app.launch.UiUtils;
import app.listeners.PriceValuesListener;
import app.network.ApiFactory;
import app.request.OptionCombination;
import app.request.ProductCombinator;

/**
 * Confirm action of the option price sheet. It copies the entered price, buy price and discount onto
 * the option list activity, then asks the server to build the value combinations.
 */
public final class StoreOptionConfirmListener implements UiUtils.OnConfirmListener {
    public final StoreOptionPriceBottomSheet sheet;

    public StoreOptionConfirmListener(StoreOptionPriceBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onConfirm() {
        StoreOptionPriceBottomSheet sheet = this.sheet;
        PriceFormBase priceParts = sheet.presenter;
        // No value is read and the sheet stays open in this case.
        if (priceParts.discountEditing) {
            String errorMessage = UiUtils.getString(R.string.invalid_discount_price_toast_error);

            UiUtils.showToast(sheet.activity, errorMessage);
        } else {
            PriceValuesListener controller = sheet.controller;
            // An empty main price field gives null, so the request carries no price.
            Long price = priceParts.originalPriceEdit.getTextWithoutDecimalFormats().isEmpty() ? null : Long.valueOf(PriceFormBase.parsePrice(sheet.presenter.originalPriceEdit));
            Long discountPrice = null;
            // The buy price stays null when its field is empty or is not a valid number.
            if (!sheet.presenter.purchasePriceEdit.getTextWithoutDecimalFormats().isEmpty() && UiUtils.isValidNumber(sheet.presenter.purchasePriceEdit.getTextWithoutDecimalFormats())) {
                discountPrice = PriceFormBase.parsePrice(sheet.presenter.purchasePriceEdit);
            }
            // The discounted price is read even when the text is not valid; the flag records whether
            // it was.
            long finalStartDate = Long.valueOf(PriceFormBase.parsePrice(sheet.presenter.afterDiscountPriceEdit));
            boolean enablePriceList = UiUtils.isValidNumber(sheet.presenter.afterDiscountPriceEdit.getTextWithoutDecimalFormats());
            // The controller must be a StoreOptionListCallback; any other type throws
            // ClassCastException here.
            StoreOptionListActivity activity = ((StoreOptionListCallback) controller).activity;
            // The activity keeps the buy price in selectedId, the main price in pendingId, the
            // discounted price in lastLoadTime and its validity in isLoading. The request below
            // reads the prices back from these fields.
            activity.selectedId = discountPrice;
            activity.pendingId = price;
            activity.lastLoadTime = finalStartDate;
            activity.isLoading = enablePriceList;

            UiUtils.setLoading(activity.getRootView(), true);

            Api api = ApiFactory.getApi();
            ProductCombinator request = new ProductCombinator();
            // getIntExtra gives 0 when the launching intent has no "productId".
            request.setProductId(activity.getIntent().getIntExtra("productId", 0));
            request.setPrice(activity.pendingId);
            request.setPurchasePrice(activity.selectedId);
            request.setAfterDiscountPrice(activity.lastLoadTime);
            ArrayList<OptionCombination> optionParts = new ArrayList<>();
            // One entry per attribute. For example, attribute 4 with enabled values 10 and 12
            // becomes OptionCombination(4, [10, 12]); an attribute with no enabled values gets an
            // empty list.
            for (AttributeType attribute : activity.options) {
                int selectedItemId = attribute.getAttributeId();
                ArrayList<Integer> selectedItemValues = new ArrayList<>();
                for (OptionItem value : attribute.getEnabledOptionValues()) {
                    selectedItemValues.add(value.getItemId());
                }
                optionParts.add(new OptionCombination(selectedItemId, selectedItemValues));
            }
            request.setOptions(optionParts);


            // The activity's loading state was turned on above. StoreOptionRequestCallback, bound
            // to the activity, handles the reply after the sheet is gone.
            UiUtils.callApi(api.storeValueCombinator(request), new StoreOptionRequestCallback(activity), activity.activityRef, false);

            sheet.dismiss();
        }
    }
}
