/*
 * Lets the user reorder the store's product categories on a sortable list from
 * ChangeSortWebsiteActivity. onCreate shows page loading and starts CategoriesRequest.load with
 * ChangeCategoriesSortCallback, then builds a WebsiteCategoryAdapter over categories and passes it
 * to setupSortList. Changes are found by comparing originalOrder with getCurrentOrder, the ids of
 * categories as they stand. onSortCancelled sends a changed order with changeSortProductCategory
 * through ChangeCategoriesSortCallback2 and finishes when nothing changed. onSortConfirmed records
 * a "changeCategorySortDialog" DialogStatus row in the local database.
 */
package com.gartetia.android.activities;

import android.os.Bundle;


import app.ui.adapter.WebsiteCategoryAdapter;
import app.database.dao.DialogStatusDao;
import app.entity.DialogStatus;
import app.launch.DialogUtils;
import app.launch.UiUtils;
import app.listeners.ChangeCategoriesSortCallback;
import app.listeners.ChangeCategoriesSortCallback2;
import app.listeners.ChangeSortWebsiteActivity;
import app.network.ApiFactory;
import app.api.ApiCallbackAdapter;
import helpers.CategoriesRequest;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.ProductCategory;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

public class ChangeWebsiteCategoriesSortActivity extends ChangeSortWebsiteActivity {

    // =======================
    // Constants
    // =======================
    public static final int DEFAULT_VALUE = 0;

    // =======================
    // UI Components
    // =======================
    public WebsiteCategoryAdapter categoryAdapter;

    // =======================
    // State Variables
    // =======================
    public final ArrayList<ProductCategory> categories = new ArrayList<>();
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
        // The type string ties the stored row to this category screen; the other fields keep their
        // defaults.
        dialogStatus.type = "changeCategorySortDialog";
        dialogStatusDao.insert(dialogStatus);
    }

    @Override
    public final void onSortCancelled() {
        // When UiUtils.hasChanged is true, the new order is sent only for more than one category. With one or
        // none, neither a request nor finish happens.
        if (UiUtils.hasChanged(originalOrder, getCurrentOrder())) {
            if (categories.size() > 1) {
                // Submit loading is turned on before the request, and
                // ChangeCategoriesSortCallback2, wrapped in ApiCallbackAdapter, receives the
                // response.
                UiUtils.setSubmitLoading(UiUtils.getRootView(this), true);
                // The order sent is the current ids in list order, for example [9, 2, 4] after
                // moving id 9 to the top of [2, 4, 9].
                ArrayList<Integer> list = getCurrentOrder();
                ChangeCategoriesSortCallback2 callback = new ChangeCategoriesSortCallback2(this);
                UiUtils.enqueue(
                        ApiFactory.getApi().changeSortProductCategory(list),
                        new ApiCallbackAdapter(callback),
                        self,
                        true
                );
            }
        } else {
            finish();
        }
    }

    /**
     * Rebuilt on each call from categories, so it reflects the list's present order.
     */
    public final ArrayList<Integer> getCurrentOrder() {
        ArrayList<Integer> list = new ArrayList<>();
        for (ProductCategory t : categories) {
            list.add(t.getId());
        }
        return list;
    }

    // =======================
    // Lifecycle Methods
    // =======================

    @Override
    public final void onBackPressed() {
        // Without hasChanges, back does not compare orders and uses the default behaviour.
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

        // The request starts before the adapter exists, so the list and adapter are set up in the
        // same onCreate pass before any result can be handled.
        UiUtils.setPageLoading(UiUtils.getRootView(this), true);
        CategoriesRequest.load(self, true, new ChangeCategoriesSortCallback(this));

        // Unlike the FAQ screen's adapter, the list comes before the activity here; the adapter
        // shares the categories list that getCurrentOrder reads.
        categoryAdapter = new WebsiteCategoryAdapter(
                categories,
                self,
                1,
                null
        );

        setupSortList(categoryAdapter, categories);
    }
}
