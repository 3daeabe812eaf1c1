/*
 * Runs after the media permissions are granted. If the presenter's upload panel has uploads
 * enabled, it reads the "general" upload setting from the app database and marks it enabled. It
 * then opens the file-validation dialog through FragmentLauncher, with DialogCallbacks bound to
 * the same UriAttachmentHandler. The dialog uses the handler fragment's activity when a fragment
 * is set, and otherwise the handler's own activity.
 */
package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.UploadSettingsDao;

public final class DataLoadTask extends MediaPermissionsProvider {
    public final ReceiptUploadView presenter;

    public DataLoadTask(ReceiptUploadView presenter, FragmentActivity activity) {
        // Mode 0 makes MediaPermissionsProvider choose the media permission set by SDK level.
        super(activity, 0);
        this.presenter = presenter;
    }

    @Override
    public final void onPermissionGranted() {
        ReceiptUploadView owner = presenter;
        // When uploads are switched off in the panel, a granted permission leads to nothing
        // further.
        if (owner.uploadPanel.uploadEnabled) {
            UriAttachmentHandler uriAttachmentHandler = owner.presenter;
            AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
            db.employeePermissionDao();
            db.modelDao();
            db.imageSettingDao();
            db.invoiceStatusDao();
            db.itemListDao();
            db.licenseDao();
            db.recordDao();
            db.productTypeDao();
            db.arrayListDao();
            db.servicePlanDao();
            db.invoiceSortDao();
            db.productSortDao();
            db.stockStatusDao();
            db.storeDataDao();
            db.tooltipDao();
            db.keyValueDao();
            db.trackingStatusDao();
            db.segmentDao();
            db.arrayListTableDao();
            db.websiteIntroductionDao();
            db.aboutUsDao();
            db.accountingTimePeriodDao();
            db.appTextDao();
            db.listDao();
            db.smsPlanDao();
            db.settingsEditor();
            db.contactUseDao();
            UploadSettingsDao uploadDao = db.uploadSettingsDao();
            db.contactActionDao();
            db.dialogStatusDao();
            // A "general" row must exist, because the result is dereferenced on the next line
            // without a null check.
            UploadSetting uploadSetting = uploadDao.getData("general");
            // The flag is set on the returned object before it reaches the dialog; no save call
            // follows in this method.
            uploadSetting.enabled = true;
            Fragment fragment = uriAttachmentHandler.fragment;
            // A handler without a fragment falls back to its own activity as the dialog's host.
            FragmentLauncher.showFileValidationDialog(uploadSetting,
                    fragment == null ? uriAttachmentHandler.activity : fragment.getActivity(),
                    new DialogCallbacks(uriAttachmentHandler));
        }
    }
}
