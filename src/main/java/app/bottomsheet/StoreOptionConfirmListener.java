package app.bottomsheet;

import com.gartetia.android.R;
import com.gartetia.android.activities.StoreOptionListActivity;
import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.OptionItem;
import com.gartetia.android.webservice.Api;

import java.util.ArrayList;

import app.listeners.StoreOptionListCallback;
import app.listeners.StoreOptionRequestCallback;
import app.launch.PriceInputHelper;
import app.launch.UiUtils;
import app.listeners.PriceValuesListener;
import app.network.ApiFactory;
import app.request.OptionCombination;
import app.request.ProductCombinator;

/**
 * Confirm action of the option price sheet. It copies the entered price, discount and stock onto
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
        PriceInputHelper priceParts = sheet.presenter;
        // An invalid discount stops here with a toast. No request is sent and the sheet stays
        // open.
        if (priceParts.hasInvalidDiscount) {
            String errorMessage = UiUtils.getString(R.string.invalid_discount_price_toast_error);

            UiUtils.showToast(sheet.activity, errorMessage);
        } else {
            PriceValuesListener controller = sheet.controller;
            // An empty price field becomes null, not zero.
            Long price = priceParts.priceEdit.getTextWithoutDecimalFormats().isEmpty() ? null : Long.valueOf(PriceInputHelper.getLongValue(sheet.presenter.priceEdit));
            Long discountPrice = null;
            // The discount stays null when its field is empty or is not a valid number.
            if (!sheet.presenter.discountPriceEdit.getTextWithoutDecimalFormats().isEmpty() && UiUtils.isValidNumber(sheet.presenter.discountPriceEdit.getTextWithoutDecimalFormats())) {
                discountPrice = PriceInputHelper.getLongValue(sheet.presenter.discountPriceEdit);
            }
            // The stock number is read even when the text is not valid; hasStock records whether
            // it was.
            long finalStartDate = Long.valueOf(PriceInputHelper.getLongValue(sheet.presenter.stockEdit));
            boolean enablePriceList = UiUtils.isValidNumber(sheet.presenter.stockEdit.getTextWithoutDecimalFormats());
            // The controller must be a StoreOptionListCallback, or this cast throws
            // ClassCastException.
            StoreOptionListActivity activity = ((StoreOptionListCallback) controller).activity;
            activity.discountPrice = discountPrice;
            activity.price = price;
            activity.stock = finalStartDate;
            activity.hasStock = enablePriceList;

            UiUtils.setLoading(activity.getRootView(), true);

            Api api = ApiFactory.getApi();
            ProductCombinator request = new ProductCombinator();
            // Defaults to 0 when the intent carries no "productId".
            request.setProductId(activity.getIntent().getIntExtra("productId", 0));
            request.setPrice(activity.price);
            request.setDiscountPrice(activity.discountPrice);
            request.setStock(activity.stock);
            // One entry per attribute, holding only its enabled option values. An attribute with
            // none enabled still sends an empty list.
            ArrayList<OptionCombination> optionParts = new ArrayList<>();
            for (AttributeType attribute : activity.attributes) {
                int selectedItemId = attribute.getAttributeId();
                ArrayList<Integer> selectedItemValues = new ArrayList<>();
                for (OptionItem value : attribute.getEnabledOptionValues()) {
                    selectedItemValues.add(value.getItemId());
                }
                optionParts.add(new OptionCombination(selectedItemId, selectedItemValues));
            }
            request.setOptions(optionParts);


            UiUtils.callApi(api.storeValueCombinator(request), new StoreOptionRequestCallback(activity), activity.context, false);

            // Closes as soon as the request is queued. The reply goes to
            // StoreOptionRequestCallback.
            sheet.dismiss();
        }
    }
}
