package app.launch;

import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback of an image list's submit request: on success the screen closes; on any failure the
 * loading view goes away and the list stays for another try.
 */
public final class SubmitCallback extends BaseCallback<ApiResponse<Object>> {

    public final ImageUploadController controller;

    public SubmitCallback(ImageUploadController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Response<ApiResponse<Object>> response) {
        UiUtils.showLoading(controller.rootView, false);
        controller.closeScreen();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
        super.handleErrorBody(call, response);
        UiUtils.showLoading(controller.rootView, false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.showLoading(controller.rootView, false);
    }
}
