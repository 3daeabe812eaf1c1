package app.listeners;

import com.gartetia.android.activities.MyShopInformationActivity;

import app.bottomsheet.ImagePickerSheet;

/**
 * Image picker listener tied to the shop information screen.
 */
public final class MyShopInformationHolder implements ImagePickerSheet.Listener {

    public final MyShopInformationActivity activity;

    public MyShopInformationHolder(MyShopInformationActivity activity) {
        this.activity = activity;
    }
}
