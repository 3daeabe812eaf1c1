/*
 * Completes the upload of one MediaFile started by UploadImageCallback. A network failure is
 * passed to the base handling only when the controller is not cancelled. A server error marks the
 * item as failed with the message from the response's error. Any other error message from the base
 * class marks it as failed with a generic string. Success copies the server media's uuid and URL
 * into the item and resets its state flags.
 */
package app.launch;

import app.dto.MediaParcel;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback for the API upload request.
 * On success it copies the uploaded media's data into the item and resets the holder's state.
 * On failure it marks the item as failed.
 */
public final class UploadRequestCallback extends BaseCallback<ApiResponse<MediaParcel>> {

    public final ImageUploadController controller;
    public final MediaFile item;

    public UploadRequestCallback(final ImageUploadController controller, final MediaFile item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onFailure(Call<ApiResponse<MediaParcel>> call, Throwable throwable) {
        // When the controller has been cancelled, network failures are dropped without any
        // handling.
        if (controller.cancelled) return;

        super.onFailure(call, throwable);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<MediaParcel>> apiCall, Response<ApiResponse<MediaParcel>> apiResponse) {
        super.handleErrorBody(apiCall, apiResponse);
        // The message shown to the user comes from body().getError(), not from the developer
        // message.
        final String errorMsgForUser = apiResponse.body().getError().getMessage();
        controller.markUploadFailed(item, errorMsgForUser);
    }

    @Override
    public void onErrorMessage(String errorMessageForDeveloper) {
        controller.markUploadFailed(item, UiUtils.getString(R.string.errorInUploadImageProgress));
    }

    @Override
    public void onSuccess(Response<ApiResponse<MediaParcel>> apiResponse) {
        // A response that arrives after cancel is ignored and leaves the item unchanged.
        if (controller.cancelled) return;

        final MediaFile file = apiResponse.body().getResult().getMedia();

        item.setUuid(file.getUuid());
        // The server returns a single URL, and it is used for all four URL fields: both
        // thumbnails, the optimized URL and the main URL.
        item.setThumb250Url(file.getUrl());
        item.setThumb500Url(file.getUrl());
        item.setOptimizedUrl(file.getUrl());
        item.setUrl(file.getUrl());

        item.compressed = false;
        item.retryable = false;
        // After a successful upload, uploaded is the only flag left true. This clears any retry,
        // pause or cancel state from earlier attempts.
        item.uploaded = true;
        item.optimized = false;
        item.paused = false;
        item.hidden = false;
        item.cancelled = false;

        // The item's view holder is redrawn from the updated item.
        controller.getStatusPresenter().resetState(controller.getAdapter().findHolder(item), item);
    }
}
