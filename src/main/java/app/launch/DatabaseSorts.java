/*
 * Supplies the sort options for the sort sheet from the app's local database. It plugs into
 * FilterDialog by overriding loadSorts, which that class calls both when finding the default sort
 * and when opening the sheet, so each of those calls runs a fresh query.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.ProductSortDao;
import app.entity.SortEntity;

import java.util.List;

public final class DatabaseSorts extends FilterDialog {
    public DatabaseSorts(View view, FragmentActivity activity) {
        super(view, activity);
    }

    /**
     * Gets the shared database instance through the application context and returns every row of
     * the product sort table through its DAO. The resulting list is what FilterDialog scans for a
     * default and passes to the sort sheet.
     */
    @Override
    public final List<SortEntity> loadSorts() {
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
        ProductSortDao productSortDao = database.productSortDao();
        database.aboutUsDao();
        database.accountingTimePeriodDao();
        database.listDao();
        database.trackingStatusDao();
        database.smsPlanDao();
        database.settingsEditor();
        database.uploadSettingsDao();
        database.contactUseDao();
        database.contactActionDao();
        return productSortDao.getAll();
    }
}
