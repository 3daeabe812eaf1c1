/*
 * Reuses the list sheet of its parent class. After the parent has set up the view, it replaces the
 * sheet title with the add-product text and supplies the product types read from the local
 * database as the list items.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.ProductTypeDao;
import app.launch.UiUtils;

public class AddProductBottomSheet extends CityPickerSheet {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.setBottomSheetTitle(getDialog(), view, UiUtils.getString(R.string.addProductBottomSheetTitle));
        ProductTypeDao productTypeDao = AppDatabase.getInstance(MyApplication.appContext).productTypeDao();

        // The types are read synchronously here, each time the view is created.
        setItems(productTypeDao.getProductTypes());
    }
}
