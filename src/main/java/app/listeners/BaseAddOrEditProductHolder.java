package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

import app.launch.ProductDialog;

/**
 * Dialog listener that keeps a reference to the product screen it acts on.
 */
public final class BaseAddOrEditProductHolder implements ProductDialog.Listener {

    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductHolder(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

}
