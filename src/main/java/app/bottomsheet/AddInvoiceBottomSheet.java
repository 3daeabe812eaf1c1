/*
 * Shows a picker sheet titled for adding an invoice and fills it with every row of the local item
 * list. After the parent's view setup it gets the app-wide database from the application context,
 * calls each DAO accessor, keeps only the item list DAO, and passes all of its rows to the
 * inherited setItems. The rows are read on the same call as the view setup.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.database.dao.ItemListDao;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

public class AddInvoiceBottomSheet extends CityPickerSheet {

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's onViewCreated runs first. Then the toolbar is set on this sheet's dialog
        // and view, before any rows are loaded.
        UiUtils.setupSheetToolbar(getDialog(), view, UiUtils.getResString(R.string.addInvoiceBottomSheetTitle));
        // every DAO accessor is called once before the item list is read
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
        ItemListDao itemListDao = database.itemListDao();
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
        database.smsPlanDao();
        database.settingsEditor();
        database.uploadSettingsDao();
        database.contactUseDao();
        database.contactActionDao();
        // getAll's rows go straight to the inherited setItems, which fills the picker.
        setItems(itemListDao.getAll());
    }
}
