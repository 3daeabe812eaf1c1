/*
 * Turns a tap on a template row into a call on the sheet's listener with the tapped StoreTemplate,
 * then dismisses the sheet.
 */
package app.bottomsheet;

import com.gartetia.android.model.StoreTemplate;

import app.register.StoreTemplateSelectedListener;
import app.ui.adapter.BaseItemAdapter;

public final class StoreTemplateSelectListener implements BaseItemAdapter.OnObjectClickListener {
    public final StoreTemplateBottomSheet sheet;

    public StoreTemplateSelectListener(StoreTemplateBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onItemClick(Object item) {
        StoreTemplate storeTemplate = (StoreTemplate) item;
        StoreTemplateBottomSheet sheet = this.sheet;
        // The sheet's listener must also be a StoreTemplateSelectedListener; otherwise this cast
        // throws ClassCastException.
        StoreTemplateSelectedListener templateListener = (StoreTemplateSelectedListener) sheet.listener;
        templateListener.onItemClick(storeTemplate);
        sheet.dismiss();
    }
}
