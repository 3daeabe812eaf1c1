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

/**
 * City picker whose toolbar carries the add-invoice title. Its items are read from the local
 * item-list table each time the view is created.
 */
public class AddInvoiceBottomSheet extends CityPickerSheet {

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base sheet's view setup is already done.
        UiUtils.setupSheetToolbar(getDialog(), view, UiUtils.getResString(R.string.addInvoiceBottomSheetTitle));
        // every DAO accessor is called once before the item list is read
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.getSettingDao();
        database.getUserDao();
        database.getStoreDao();
        database.getProductDao();
        database.getAppTextDao();
        database.getCategoryDao();
        database.getInvoiceDao();
        database.getCustomerDao();
        database.getProvinceDao();
        database.getCityDao();
        database.getUnitDao();
        database.getColorDao();
        database.getSizeDao();
        ItemListDao itemListDao = database.getItemListDao();
        database.getPaymentMethodDao();
        database.getShippingMethodDao();
        database.getBankDao();
        database.getReportDao();
        database.getNotificationDao();
        database.getTicketDao();
        database.getFaqDao();
        database.getTutorialDao();
        database.getPlanDao();
        database.getDiscountDao();
        database.getTagDao();
        database.getAddressDao();
        database.getOrderStatusDao();
        database.getFileValidationDao();
        database.getConstantDao();
        database.getMenuDao();
        // The list comes from the local database, not from a network request.
        setItems(itemListDao.getAll());
    }
}
