/*
 * Lets the user reorder the store's FAQ entries on a sortable list supplied by
 * ChangeSortWebsiteActivity. onCreate builds a FaqAdapter2 over faqs, passes it to setupSortList,
 * and fetches the list with getStoreFaqList, wrapped in ApiCallbackAdapter around
 * ChangeSortWebsiteFaqCallback. Order changes are found by comparing originalOrder with
 * getCurrentOrder, which lists the ids of faqs as they stand. onSortCancelled sends the new order
 * with reorderFaqs when it differs and there are at least two entries, and otherwise finishes.
 * onSortConfirmed records a "changeFaqSortDialog" DialogStatus row in the local database.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;


import app.ui.adapter.FaqAdapter2;
import app.database.dao.DialogStatusDao;
import app.entity.DialogStatus;
import app.launch.DialogUtils;
import app.launch.UiUtils;
import app.listeners.ChangeSortFaqRequestCallback;
import app.listeners.ChangeSortWebsiteActivity;
import app.listeners.ChangeSortWebsiteFaqCallback;
import app.network.ApiFactory;
import app.api.ApiCallbackAdapter;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Faq;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.webservice.Api;

import java.util.ArrayList;

public class ChangeSortWebsiteFaqActivity extends ChangeSortWebsiteActivity {

    // =======================
    // Constants
    // =======================
    public static final int DEFAULT_VALUE = 0;

    // =======================
    // UI Components
    // =======================
    public FaqAdapter2 faqAdapter;

    // =======================
    // State Variables
    // =======================
    public final ArrayList<Faq> faqs = new ArrayList<>();
    /**
     * Ids in loaded order, compared with getCurrentOrder by UiUtils.hasChanged.
     */
    public final ArrayList<Integer> originalOrder = new ArrayList<>();
    /**
     * When false, back skips the order comparison and leaves at once.
     */
    public boolean hasChanges;

    // =======================
    // Abstract Logic Implementation (Confirm/Cancel/Order)
    // =======================

    @Override
    public final void onSortConfirmed() {
        // Gets the database singleton from the application context; the DialogStatusDao taken
        // below is the dao used for the insert.
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.employeePermissionDao();
        db.invoiceStatusDao();
        db.licenseDao();
        db.modelDao();
        db.appTextDao();
        db.recordDao();
        db.productTypeDao();
        db.arrayListDao();
        db.imageSettingDao();
        DialogStatusDao dialogStatusDao = db.dialogStatusDao();
        db.servicePlanDao();
        db.invoiceSortDao();
        db.stockStatusDao();
        db.itemListDao();
        db.storeDataDao();
        db.tooltipDao();
        db.keyValueDao();
        db.segmentDao();
        db.arrayListTableDao();
        db.websiteIntroductionDao();
        db.tooltipDao();
        db.aboutUsDao();
        db.accountingTimePeriodDao();
        db.listDao();
        db.trackingStatusDao();
        db.smsPlanDao();
        db.settingsEditor();
        db.uploadSettingsDao();
        db.contactUseDao();
        db.contactActionDao();
        // Store the dialog status for this screen
        DialogStatus dialogStatus = new DialogStatus();
        // The type string ties the stored row to this screen; the other DialogStatus fields keep
        // their defaults.
        dialogStatus.type = "changeFaqSortDialog";
        dialogStatusDao.insert(dialogStatus);
    }

    @Override
    public final void onSortCancelled() {
        // With zero or one FAQ there is no order to change, so the screen closes.
        if (faqs.size() <= 1) {
            finish();
            return;
        }

        // For example, originalOrder [3, 5, 7] against a current [5, 3, 7] counts as changed and
        // sends the new order.
        if (UiUtils.hasChanged(originalOrder, getCurrentOrder())) {
            UiUtils.setSubmitLoading(getRootView(), true);

            Api api = ApiFactory.getApi();
            // Built the same way as getCurrentOrder: the ids of faqs in their present order.
            ArrayList<Integer> cur_order = new ArrayList<>();
            for (Faq p : faqs) cur_order.add(p.getId());

            // ChangeSortFaqRequestCallback receives the reorder response; submit loading was
            // turned on just before.
            UiUtils.enqueue(api.reorderFaqs(cur_order), new ChangeSortFaqRequestCallback(this), self, true);
        } else {
            finish();
        }
    }

    // =======================
    // Logic Helpers
    // =======================

    public final View getRootView() {
        return UiUtils.getRootView(self);
    }



    /**
     * Rebuilt on each call from faqs, so it reflects the list's present order.
     */
    public final ArrayList<Integer> getCurrentOrder() {
        ArrayList<Integer> list = new ArrayList<>();
        for (Faq t : faqs) list.add(t.getId());
        return list;
    }

    // =======================
    // Lifecycle Methods
    // =======================

    @Override
    public final void onBackPressed() {
        if (!hasChanges) {
            super.onBackPressed();
        } else {
            // Asks only when UiUtils.hasChanged over the two orders is true. onConfirm closes, and dismiss or
            // cancel keeps the screen open.
            if (UiUtils.hasChanged(originalOrder, getCurrentOrder()))
                DialogUtils.showConfirmDialog(self, R.string.defaultExitDialogDescription, new UiUtils.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            else
                super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and setupSortList share the same faqs list that getCurrentOrder reads.
        faqAdapter = new FaqAdapter2(
                self,
                faqs,
                1,
                null
        );

        setupSortList(faqAdapter, faqs);

        // Page loading is turned on before the FAQ request; ChangeSortWebsiteFaqCallback, through
        // ApiCallbackAdapter, receives the result.
        UiUtils.setPageLoading(getRootView(), true);
        Api api = ApiFactory.getApi();
        UiUtils.enqueue(api.getStoreFaqList(),
                new ApiCallbackAdapter(new ChangeSortWebsiteFaqCallback(this)), self, true);

    }
}
