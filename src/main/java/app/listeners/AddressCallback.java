package app.listeners;

import app.callback.AddressListener;
import app.launch.LoadingController;
import app.launch.LoadingResponseHandler;
import app.launch.UiUtils;
import app.loader.ResponseCallback;
import app.network.ApiFactory;
import com.gartetia.android.activities.AddOrEditCustomerAddressActivity;
import com.gartetia.android.model.Province;

public final class AddressCallback implements AddressListener {

    public final AddOrEditCustomerAddressActivity activity;

    public AddressCallback(AddOrEditCustomerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        AddOrEditCustomerAddressActivity ac = activity;
        ac.shouldRefresh = true;
        // The refresh flag is set before refresh runs.
        AddOrEditCustomerAddressActivity.refresh(ac);
    }

    @Override
    public void onClose() {
        AddOrEditCustomerAddressActivity ac = activity;
        // The reference is cleared after closing, so a second close does nothing.
        if (ac.dialogActivity != null) {
            ac.dialogActivity.finish();
            ac.dialogActivity = null;
        }
    }

    @Override
    public void onBack() {
        AddOrEditCustomerAddressActivity ac = activity;
        // Back closes the dialog only for an existing address that is neither saved nor being
        // saved.
        if (ac.dialogActivity != null && !ac.saved && ac.address != null && !ac.saving) {
            ac.dialogActivity.finish();
            ac.dialogActivity = null;
        }
    }

    @Override
    public void onProvinceSelected(Province province) {
        LoadingController loader = activity.provinceLayout.loader;
        int id = province.getId();
        // The province row shows loading until the city request for this province id ends.
        loader.setLoading(true);
        LoadingResponseHandler handler = new LoadingResponseHandler(loader, true);
        UiUtils.executeCall(ApiFactory.getApi().getCities(id), new ResponseCallback(handler), loader.container, false);
    }

    @Override
    public void onSave() {
        AddOrEditCustomerAddressActivity ac = activity;
        // Both flags are set before refresh, which also keeps onBack from closing the dialog.
        ac.saving = true;
        ac.saved = true;
        AddOrEditCustomerAddressActivity.refresh(ac);
    }

    @Override
    public void onDismiss() {}
}
