/*
 * Handles the action on StoreOptionListActivity by opening the price bottom sheet when at least
 * one option has enabled values, or showing an error toast otherwise. The sheet gets pendingId as
 * its price, selectedId as its discount price, lastLoadTime as its selected id and the intent's
 * isService flag. It reports back through a StoreOptionListCallback built for the same activity.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.StoreOptionPriceBottomSheet;
import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.activities.StoreOptionListActivity;
import com.gartetia.android.model.AttributeType;

import java.util.Iterator;

public final class StoreOptionCallback implements UiUtils.ActionListener
{
    public final StoreOptionListActivity activity;

    public StoreOptionCallback(StoreOptionListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        StoreOptionListActivity activity;

        boolean allItemsHaveValues;

        activity = this.activity;

        // Becomes true as soon as any one option has enabled values. For example, options with 0,
        // 2 and 0 enabled values pass, and the loop stops at the second option.
        allItemsHaveValues = false;

        Iterator<AttributeType> iterator = activity.adapter.options.iterator();

        while (iterator.hasNext())
        {
            if (!iterator.next().getEnabledOptionValues().isEmpty())
            {
                allItemsHaveValues = true;
                break;
            }
        }

        if (
                allItemsHaveValues
        )
        {

            FragmentActivity activityRef;
            boolean isService;
            Long currentPrice;
            Long currentDiscount;
            long postageTypeId;

            StoreOptionListCallback callback;

            activityRef = activity.activityRef;

            // Defaults to false when the intent carries no isService extra.
            isService = activity.getIntent().getBooleanExtra("isService", false);

            currentPrice = activity.pendingId;

            currentDiscount = activity.selectedId;

            postageTypeId = activity.lastLoadTime;

            callback = new StoreOptionListCallback(activity);

            // Only isService travels in the arguments bundle; the price fields are set directly on
            // the sheet.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isService", isService);

            StoreOptionPriceBottomSheet sheet = new StoreOptionPriceBottomSheet();

            sheet.price = currentPrice;

            sheet.discountPrice = currentDiscount;

            sheet.selectedId = postageTypeId;

            sheet.controller = callback;

            sheet.setArguments(bundle);

            sheet.show(activityRef.getSupportFragmentManager(),
                    sheet.getTag());

        }
        else
        {

            String message;

            // With no enabled option values, no sheet is created and the user sees only the
            // localized toast.
            message = UiUtils.getString(R.string.choose_an_store_option_toast_error);

            UiUtils.showToast(activity.activityRef, message);

        }
    }
}
