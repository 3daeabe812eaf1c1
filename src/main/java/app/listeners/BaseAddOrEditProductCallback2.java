package app.listeners;

import app.ui.adapter.SelectedItemAdapter;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

/**
 * The "has models?" choice of the product form: the first choice (yes) shows the model list, the
 * other the single-model form.
 */
public final class BaseAddOrEditProductCallback2 implements SelectedItemAdapter.SelectionListener {

    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductCallback2(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        activity.clearHaveModelError();
        if (value.equals(activity.haveModelAdapter.items.get(0))) {
            activity.showSingleModel();
        } else {
            activity.showMultipleModels();
        }
    }
}
