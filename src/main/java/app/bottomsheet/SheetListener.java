package app.bottomsheet;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.launch.ActivityLauncher;

import com.gartetia.android.model.Product;

/**
 * Opens the product's edit screen from a product-model sheet; the edited product that comes back
 * (requestCode 2) replaces the sheet's product and its models.
 */
public final class SheetListener extends ActivityLauncher {

    public final ProductModelSheet sheet;

    public SheetListener(ProductModelSheet sheet, Fragment fragment) {
        super(null, fragment);
        this.sheet = sheet;
    }

    public void startIntent(Intent intent) {
        launch(intent);
    }

    @Override
    public void onResultS(Intent data) {
        Product product = data.getParcelableExtra("product");
        if (product != null) {
            sheet.invoiceData = product;
            sheet.refreshModels();
        }
    }
}
