/*
 * Handles the template-list request made when the template row in RegisterFragment is tapped.
 * Every outcome clears the loading state that was set before the request. On success it keeps the
 * whole response on the fragment, then opens a StoreTemplateBottomSheet with the template list and
 * the current selection as arguments and a StoreTemplateSelectedListener as its listener.
 */
package app.register;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.StoreTemplate;

import java.util.ArrayList;

import app.bottomsheet.StoreTemplateBottomSheet;
import app.dto.StoreTemplates;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.BaseCallback;

public final class StoreTemplatesCallback extends BaseCallback<app.network.ApiResponse<StoreTemplates>> {
    public final RegisterFragment registerFragment;

    public StoreTemplatesCallback(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override // app.network.BaseCallback
    public final void onSuccess(Response response) {
        StoreTemplates result = (StoreTemplates) ((app.network.ApiResponse) response.body()).getResult();
        RegisterFragment registerFragment = this.registerFragment;
        // The full response, not just its list, is kept because RegisterFragment passes it on as
        // the "storeTemplateResponse" extra.
        registerFragment.selectedTemplate = result;
        UiUtils.setLoading(registerFragment.rootView, false);
        ArrayList<StoreTemplate> storeTemplates = result.getStoreTemplates();
        FragmentActivity activity = registerFragment.activity;
        // The current id, 0 before anything is picked, goes to the sheet under
        // "selectedStoreTemplateId".
        int i = registerFragment.selectedTemplateId;
        StoreTemplateSelectedListener listener = new StoreTemplateSelectedListener(registerFragment);

        StoreTemplateBottomSheet storeTemplateBottomSheet = new StoreTemplateBottomSheet();
        // The listener is set directly on the field before show, so the choice comes back to this
        // same fragment instance.
        storeTemplateBottomSheet.listener = listener;

        Bundle bundle = new Bundle();
        bundle.putSerializable("storeTemplates", storeTemplates);
        bundle.putSerializable("selectedStoreTemplateId", i);
        storeTemplateBottomSheet.setArguments(bundle);
        storeTemplateBottomSheet.show(activity.getSupportFragmentManager(), storeTemplateBottomSheet.getTag());
    }

    @Override // app.network.BaseCallback
    public final void onErrorMessage(String str) {
        UiUtils.setLoading(this.registerFragment.rootView, false);
    }

    @Override // app.network.BaseCallback
    public final void handleErrorBody(Call<app.network.ApiResponse<StoreTemplates>> apiCall, Response<app.network.ApiResponse<StoreTemplates>> response) {
        super.handleErrorBody(apiCall, response);
        UiUtils.setLoading(this.registerFragment.rootView, false);
    }
}
