/*
 * Row-tap handler for the province list. It casts the tapped item to Province and passes it to the
 * sheet's listener, cast to ProvinceSheetCallback. It then dismisses the sheet, which triggers the
 * sheet's onDismiss city handling.
 */
package app.bottomsheet;

import app.ui.adapter.BaseItemAdapter;

import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import com.gartetia.android.model.Province;

public final class ShippingMethodSelectCallback implements BaseItemAdapter.OnObjectClickListener {

    public final ProvinceShippingMethodSheet fragment;

    public ShippingMethodSelectCallback(ProvinceShippingMethodSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object data) {
        Province selected = (Province) data;

        ProvinceShippingMethodSheet sheet = fragment;
        ProvinceShippingMethodSheet.ShippingMethodSheetListener listener = sheet.listener;
        ((BaseAddOrEditPostMethodActivity.ProvinceSheetCallback) listener).onItemClick(selected);

        // Dismissal comes after the selection is delivered, so onDismiss sees the activity state
        // as it stands after the pick.
        sheet.dismiss();
    }

}
