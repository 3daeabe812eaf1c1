package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

import app.launch.DateSelection;
import app.launch.UiUtils;
import app.network.ApiFactory;

public final class SpecialSaleSaveListener implements UiUtils.SaveListener {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleSaveListener(SpecialSaleSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks the title, the products and the date order in that sequence. The first failure shows
     * a toast, and only a full pass sends the update.
     */
    @Override
    public final void onSave() {

        String errorMessage;

        int requestCode = SpecialSaleSettingActivity.requestCode;

        SpecialSaleSettingActivity self = this.activity;

        if (self.validateInputs()) {
            // The title is trimmed, so a title of only spaces counts as missing.
            String trimmed = self.titleInput.getText().toString().trim();

            boolean hasTitle = UiUtils.isNotBlank(trimmed);

            // This stays false unless every check passes, and it alone decides whether the request
            // is sent.
            boolean dateLogicValid = false;

            DateSelection endDate = self.endDate;

            DateSelection startDate = self.startDate;

            if (!hasTitle) {
                errorMessage = UiUtils.getStringRes(R.string.fillSpecialSaleTitleError);
                UiUtils.showToast(self.activity, errorMessage);
            } else {
                if (self.products.isEmpty()) {
                    errorMessage = UiUtils.getStringRes(R.string.fillSpecialSaleProductsError);
                    UiUtils.showToast(self.activity, errorMessage);
                } else {
                    // The start has to be strictly before the end
                    boolean scheduledBeforeEnd =
                            SpecialSaleSettingActivity.compareDates(self.startPicker.getSelectedTimestamp(), startDate.getTimestamp())
                                    < SpecialSaleSettingActivity.compareDates(self.endPicker.getSelectedTimestamp(), endDate.getTimestamp());

                    // Because the check uses <, equal values fail it too.
                    if (!scheduledBeforeEnd) {
                        errorMessage = UiUtils.getStringRes(R.string.startAndEndDateError);
                        UiUtils.showToast(self.activity, errorMessage);
                    } else {
                        dateLogicValid = true;
                    }

                }
            }

            if (dateLogicValid) {
                // The progress view is shown before the request. SpecialSaleSettingCallback
                // receives the reply.
                UiUtils.setLoading(self.getProgressView(), true);

                String title = androidx.fragment.app.n.a(self.titleInput);

                // Each date is formatted from its picker together with its stored selection.
                String formattedStart = SpecialSaleSettingActivity.formatDate(self.startPicker, startDate);

                String formattedEnd = SpecialSaleSettingActivity.formatDate(self.endPicker, endDate);

                UiUtils.enqueueCall(ApiFactory.getApi().updateSpecialSale(title, formattedStart, formattedEnd),
                        new SpecialSaleSettingCallback(self), self.activity, true);
            }
        } else {
            UiUtils.showNetworkError(self.activity);
        }

    }
}
