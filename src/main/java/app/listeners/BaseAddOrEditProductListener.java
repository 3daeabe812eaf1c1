package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

import app.ui.adapter.ProductModelsAdapter;

/**
 * Keeps a reference to the activity and overrides no listener methods.
 */
public final class BaseAddOrEditProductListener implements ProductModelsAdapter.OnModelListener {
    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductListener(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }
}
