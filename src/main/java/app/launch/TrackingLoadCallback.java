/*
 * Handles the response to an ImageRequest tracking or postage code update. Errors only end the
 * loading state. On success, the returned invoice's postcode is stored and passed to
 * postageListener, and the postage display and layouts follow the tracking status. The status
 * title is then looked up among the statuses stored in AppDatabase, loading ends, a toast may
 * confirm the change and the sheet is dismissed. The constructor flags choose which UI steps run.
 */
package app.launch;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.PostageCodeSheet;
import app.database.dao.TrackingStatusDao;
import app.dto.CheckoutResult;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Iterator;

public final class TrackingLoadCallback
extends BaseCallback<ApiResponse<CheckoutResult>> {

    /**
     * Dismissed only after a success and only while still added; errors leave it open.
     */
    public final DialogFragment dialog2;

    public final AVLoadingIndicatorView loadingView;
    public final ImageRequest owner;
    /**
     * When true, the add and success postage layouts are left as they are.
     */
    public final boolean skipVisibility;
    /**
     * Passed to updateDialogState; when true, no toast is shown.
     */
    public final boolean type;
    public final TextView contentView;
    /**
     * Chooses the toast text: postage code changed versus tracking status changed.
     */
    public final boolean isPostageCode;
    /**
     * Used only to look up the status title shown in the toast.
     */
    public final int newStatus;

    public TrackingLoadCallback(ImageRequest searchController, boolean skipVisibility, boolean type, AVLoadingIndicatorView aVLoadingIndicatorView, TextView textView, boolean isPostageCode, int newStatus, PostageCodeSheet postageCodeSheet) {
        this.owner = searchController;
        this.skipVisibility = skipVisibility;
        this.type = type;
        this.loadingView = aVLoadingIndicatorView;
        this.contentView = textView;
        this.isPostageCode = isPostageCode;
        this.newStatus = newStatus;
        this.dialog2 = postageCodeSheet;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<CheckoutResult>> call, retrofit2.Response<ApiResponse<CheckoutResult>> response) {
        // Base handling runs first, then the same loading reset as onErrorMessage.
        super.handleErrorBody(call, response);
        this.owner.updateDialogState(false, this.type);
        ImageRequest.toggleLoading(this.loadingView, this.contentView, false);
    }

    @Override
    public final void onErrorMessage(String string) {
        // The message text is not shown here; only the dialog state and loading indicator are
        // reset.
        this.owner.updateDialogState(false, this.type);
        ImageRequest.toggleLoading(this.loadingView, this.contentView, false);
    }

    @Override
    public final void onSuccess(retrofit2.Response<ApiResponse<CheckoutResult>> response) {
        // Requires a body with a result and an invoice; the postcode is copied even when it is
        // null.
        Invoice invoice = response.body().getResult().getInvoice();
        ImageRequest searchController = this.owner;
        searchController.postage.setTrackingPostCode(invoice.getTrackingPostCode());
        searchController.postageListener.onSelected(invoice);
        if (invoice.getTrackingStatus() != null) {
            // The status id is stored first; ids 1 and 2 call showPostageCode(false), 3 calls
            // showPostageCode(true), and any other id leaves the display unchanged.
            int status = invoice.getTrackingStatus().getId();
            searchController.trackingStatus = status;
            status = invoice.getTrackingStatus().getId();
            switch (status) {
                default: {
                    break;
                }
                case 3: {
                    searchController.showPostageCode(true);
                    break;
                }
                case 2: {
                    searchController.showPostageCode(false);
                    break;
                }
                case 1: {
                    searchController.showPostageCode(false);
                }
            }
        }
        if (invoice.getTrackingStatus() != null) {
            if (!this.skipVisibility) {
                // A null postcode shows the add layout and hides the success layout (0 is VISIBLE,
                // 8 is GONE); any postcode does the reverse.
                if (invoice.getTrackingPostCode() == null) {
                    searchController.addPostageLayout.setVisibility(0);
                    searchController.successPostageLayout.setVisibility(8);
                } else {
                    searchController.successPostageLayout.setVisibility(0);
                    searchController.addPostageLayout.setVisibility(8);
                }
            }
            AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
            database.employeePermissionDao();
            database.invoiceStatusDao();
            database.licenseDao();
            database.modelDao();
            database.appTextDao();
            database.recordDao();
            database.productTypeDao();
            database.arrayListDao();
            database.imageSettingDao();
            database.dialogStatusDao();
            database.servicePlanDao();
            database.invoiceSortDao();
            database.stockStatusDao();
            database.itemListDao();
            database.storeDataDao();
            database.tooltipDao();
            database.keyValueDao();
            database.segmentDao();
            database.arrayListTableDao();
            database.websiteIntroductionDao();
            database.productSortDao();
            database.aboutUsDao();
            database.accountingTimePeriodDao();
            database.listDao();
            TrackingStatusDao statusDao = database.trackingStatusDao();
            database.smsPlanDao();
            database.settingsEditor();
            database.uploadSettingsDao();
            database.contactUseDao();
            database.contactActionDao();
            Iterator iterator = statusDao.getData().iterator();

            // The first stored status with the invoice's status id makes the status layout visible
            // with its title; with no match, the layout and text keep their previous state.
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (((TrackingStatus) object).getId() != invoice.getTrackingStatus().getId()) continue;
                searchController.trackingStatusLayout.setVisibility(0);
                searchController.trackingStatusText.setText(((TrackingStatus) object).getTitle());
                break;
            }
        }
        // The same reset as the error paths, so the loading indicator stops whatever the outcome.
        searchController.updateDialogState(false, this.type);
        ImageRequest.toggleLoading(this.loadingView, this.contentView, false);
        // With type false, isPostageCode false and newStatus 2, the toast joins the
        // trackingChangedTo text, the title of status 2 and the hasBeenChanged text with spaces.
        if (!this.type) {
            FragmentActivity activity = searchController.activity;
            if (!this.isPostageCode) {
                UiUtils.showToast(activity, UiUtils.getString(R.string.trackingChangedTo) + " " + UiUtils.findTrackingStatus(this.newStatus).getTitle() + " " + UiUtils.getString(R.string.hasBeenChanged));
            } else {
                UiUtils.showToast(activity, UiUtils.getString(R.string.postageCodeHasBeenChangedToast));
            }
        }
        DialogFragment dialog = this.dialog2;
        // A null sheet or one no longer added is left alone.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
