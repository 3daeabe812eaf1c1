/*
 * Receives the website category list for the category reorder screen. On success, while the
 * activity is alive, it replaces the adapter's items with the returned categories and hides the
 * loading view. It then shows the change-sort help dialog unless "changeCategorySortDialog" is
 * reported as showing, marks the screen as changed and appends each category id to originalOrder.
 * A failure closes the screen; an error hides the loading view and closes the screen unless the
 * code is 403.
 */
package app.listeners;

import com.gartetia.android.activities.ChangeWebsiteCategoriesSortActivity;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.ProductCategory;
import com.gartetia.android.model.ProductCategoryList;
import com.gartetia.android.utils.MyApplication;
import app.api.ApiCallback;
import app.database.dao.DialogStatusDao;
import app.launch.DialogFactory;
import app.launch.UiUtils;

import java.util.ArrayList;

public final class ChangeCategoriesSortCallback implements ApiCallback<Object> {
    public final ChangeWebsiteCategoriesSortActivity activity;

    public ChangeCategoriesSortCallback(ChangeWebsiteCategoriesSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.self.finish();
    }

    @Override
    public final void onError(int code, String message) {
        ChangeWebsiteCategoriesSortActivity activity = this.activity;
        UiUtils.setLoadingVisible(UiUtils.getRootView(activity), false);
        if (code != 403) {
            activity.self.finish();
        }
    }

    @Override
    public final void onSuccess(Object response) {
        ChangeWebsiteCategoriesSortActivity activity = this.activity;
        // If the activity is no longer alive, the method returns here and the loading view and
        // lists are left as they are.
        if (!UiUtils.isActivityAlive(activity.self)) {
            return;
        }

        // The untyped response is cast to ProductCategoryList, and a response of any other type
        // would throw ClassCastException.
        ProductCategoryList data = (ProductCategoryList) response;
        ArrayList<ProductCategory> categories = activity.categories;
        ArrayList<ProductCategory> result = data.getCategories();
        UiUtils.replaceItems(activity.categoryAdapter, categories, result);
        UiUtils.setLoadingVisible(UiUtils.getRootView(activity), false);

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
        // The dialog-status DAO is kept because it decides below whether the help dialog appears.
        DialogStatusDao dao = database.dialogStatusDao();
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
        database.trackingStatusDao();
        database.tooltipDao();
        database.settingsEditor();
        database.uploadSettingsDao();
        database.contactUseDao();
        database.contactActionDao();
        // The dialog gets a ChangeSortConfirm built on this activity as its listener.
        if (!dao.isDialogShowing("changeCategorySortDialog")) {
            DialogFactory.showChangeSortFaq(activity.self, new ChangeSortConfirm(activity));
        }

        activity.hasChanges = true;
        // This reads the activity's categories list after replaceItems, so the ids follow its
        // order at that point. For example, categories with ids 4, 9 and 2 append 4, 9 and 2.
        // originalOrder is appended to here and is not cleared first.
        for (ProductCategory category : categories) {
            activity.originalOrder.add(Integer.valueOf(category.getId()));
        }
    }
}
