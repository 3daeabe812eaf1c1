/*
 * Validates the special-sale form and sends the update if it passes. The checks run in order:
 * validateInputs, a non-blank title, at least one product, then a start strictly before the end.
 * The first failing check shows its toast and stops the save. A passing form turns on loading and
 * enqueues updateSpecialSale with the title and the formatted start and end;
 * SpecialSaleSettingCallback receives the reply.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

import app.launch.SpecialSaleTime;
import app.launch.UiUtils;
import app.network.ApiFactory;

public final class SpecialSaleSaveListener implements UiUtils.SaveListener {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleSaveListener(SpecialSaleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSave() {

        String errorMessage;

        int requestCode = SpecialSaleSettingActivity.DEFAULT_MODE;

        SpecialSaleSettingActivity self = this.activity;

        // When validateInputs returns false, a network error is shown instead of a form message.
        if (self.validateInputs()) {
            // The text is trimmed first, so a title made only of spaces counts as missing.
            String trimmed = self.titleInput.getText().toString().trim();

            boolean hasTitle = UiUtils.isNotBlank(trimmed);

            // Stays false unless every later check passes, so any failure skips the request.
            boolean dateLogicValid = false;

            SpecialSaleTime endDate = self.endTime;

            SpecialSaleTime startDate = self.startTime;

            if (!hasTitle) {
                errorMessage = UiUtils.getStringRes(R.string.fillSpecialSaleTitleError);
                UiUtils.showToast(self.context, errorMessage);
            } else {
                if (self.products.isEmpty()) {
                    errorMessage = UiUtils.getStringRes(R.string.fillSpecialSaleProductsError);
                    UiUtils.showToast(self.context, errorMessage);
                } else {
                    // The start has to be strictly before the end
                    boolean scheduledBeforeEnd =
                            SpecialSaleSettingActivity.parseDateTime(self.startDate.getTimeMillisOrNow(), startDate.toTimeString())
                                    < SpecialSaleSettingActivity.parseDateTime(self.endDate.getTimeMillisOrNow(), endDate.toTimeString());

                    // Equal times fail as well. Example: if start and end resolve to the same date
                    // and time, the values are equal, the comparison is false, and the date error
                    // is shown.
                    if (!scheduledBeforeEnd) {
                        errorMessage = UiUtils.getStringRes(R.string.startAndEndDateError);
                        UiUtils.showToast(self.context, errorMessage);
                    } else {
                        dateLogicValid = true;
                    }

                }
            }

            if (dateLogicValid) {
                UiUtils.setLoading(self.getRootView(), true);

                String title = UiUtils.getText(self.titleInput);

                // Each string combines the date holder with its matching SpecialSaleTime, the same
                // pair used in the comparison above.
                String formattedStart = SpecialSaleSettingActivity.formatDateTime(self.startDate, startDate);

                String formattedEnd = SpecialSaleSettingActivity.formatDateTime(self.endDate, endDate);

                UiUtils.enqueueCall(ApiFactory.getApi().updateSpecialSale(title, formattedStart, formattedEnd),
                        new SpecialSaleSettingCallback(self), self.context, true);
            }
        } else {
            UiUtils.showNetworkError(self.context);
        }

    }
}
