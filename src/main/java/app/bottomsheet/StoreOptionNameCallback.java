/*
 * Submit handler for AddStoreOptionValueSheet. It rejects a blank value with an error. A valid
 * value turns on loading and creates the value for the sheet's attribute, and
 * StoreOptionSaveCallback handles the reply.
 */
package app.bottomsheet;

import android.os.Bundle;

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.request.ResponseCallback;

public final class StoreOptionNameCallback implements UiUtils.SubmitListener {
    public final AddStoreOptionValueSheet owner;

    public StoreOptionNameCallback(AddStoreOptionValueSheet addStoreOptionValueSheet) {
        this.owner = addStoreOptionValueSheet;
    }

    @Override
    public final void onSubmit() {
        int i = AddStoreOptionValueSheet.NONE;
        AddStoreOptionValueSheet addStoreOptionValueSheet = this.owner;
        boolean z = true;
        // Whitespace-only input counts as empty: "  " trims to "" and is rejected.
        if (!UiUtils.isNotEmpty(addStoreOptionValueSheet.valueInput.getText().toString().trim())) {
            UiUtils.showError(addStoreOptionValueSheet.activity, UiUtils.getString(R.string.general_store_option_name_error));
            z = false;
        }
        if (z) {
            UiUtils.setLoading(addStoreOptionValueSheet.rootView, true);
            Bundle arguments = addStoreOptionValueSheet.getArguments();
            // The attribute id comes from the AttributeType stored under "storeOption" in the
            // sheet's arguments.
            int attributeId = (arguments != null ? (AttributeType) arguments.getParcelable("storeOption") : null).getAttributeId();
            // Passes null in the slot where AddStoreOptionColorDialog passes savedColorName.
            UiUtils.enqueue(ApiFactory.getApi().createStoreOptionValue(attributeId, null, UiUtils.getText(addStoreOptionValueSheet.valueInput)), new ResponseCallback(new StoreOptionSaveCallback(addStoreOptionValueSheet)), addStoreOptionValueSheet.activity, false);
        }
    }
}
