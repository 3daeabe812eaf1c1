/*
 * Confirms an SMS credit purchase from an IncreaseCreditBottomSheet. An empty amount gives a
 * toast. An amount above the app's maximum or below its minimum gives a limit toast. Otherwise the
 * button shows loading and createSmsPayment is enqueued, with ValueRequestCallback handling the
 * reply.
 */
package app.bottomsheet;

import androidx.fragment.app.FragmentActivity;

import app.launch.UiUtils;
import app.network.ApiFactory;

import com.gartetia.android.R;

public final class CreateSmsPaymentConfirm implements UiUtils.ButtonClickListener {

    public final IncreaseCreditBottomSheet owner;

    public CreateSmsPaymentConfirm(IncreaseCreditBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        IncreaseCreditBottomSheet sheet = owner;

        // The text is trimmed before the empty check, so spaces alone count as empty. The number
        // itself comes from getPriceValue.
        final String priceString = sheet.priceInput.getText().toString().trim();
        if (priceString.isEmpty()) {
            String toastText = sheet.getString(R.string.pleaseInsertCashValueErrorToast);
            FragmentActivity activity = sheet.getActivity();

            UiUtils.showToast(activity, toastText);
        } else {
            // check the entered amount against the allowed range
            long sum = sheet.getPriceValue();
            boolean valid = true;
            // Both bounds are inclusive. An amount equal to the maximum or to the minimum passes,
            // and only a strictly larger or smaller amount is rejected.
            if (sum > UiUtils.getAppConstants().maxSmsCreditPaymentAmount) {
                // false selects the over-maximum message and true the under-minimum one.
                String message = IncreaseCreditBottomSheet.buildLimitMessage(false);

                FragmentActivity activity = sheet.getActivity();

                UiUtils.showToast(activity, message);
                valid = false;
            } else {
                if (sum < UiUtils.getAppConstants().minSmsCreditPaymentAmount) {
                    String message = IncreaseCreditBottomSheet.buildLimitMessage(true);

                    FragmentActivity activity = sheet.getActivity();

                    UiUtils.showToast(activity, message);
                    valid = false;
                }
            }

            if (valid) {
                FragmentActivity activity = sheet.getActivity();
                UiUtils.setButtonLoading(sheet.rootView, true);
                // getPriceValue is called again here rather than reusing sum.
                UiUtils.enqueue(ApiFactory.getApi().createSmsPayment(sheet.getPriceValue()), new ValueRequestCallback(sheet, activity), activity, false);
            }
        }

    }

}
