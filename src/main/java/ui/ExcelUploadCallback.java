package ui;

import com.gartetia.android.activities.EditPriceWithExcelActivity;
import com.gartetia.android.webservice.apiresponse.ExcelUploadResponse;

import api.ApiResponse;
import app.launch.UiUtils;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the Excel price upload: on success the server's message is shown and the screen
 * closes; an error goes back to the attached file and shows in the box (a 401 still logs out, a
 * 403 opens its dialog). Nothing is shown once the screen is gone.
 */
public final class ExcelUploadCallback extends BaseCallback<ApiResponse<ExcelUploadResponse>> {

    public final EditPriceWithExcelActivity owner;

    public ExcelUploadCallback(EditPriceWithExcelActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<ApiResponse<ExcelUploadResponse>> response) {
        if (owner.isDestroyed) {
            return;
        }
        UiUtils.showToast(owner, response.body().getData().getMessage());
        owner.finish();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        backToAttachedFile();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<ExcelUploadResponse>> call, Response<ApiResponse<ExcelUploadResponse>> response) {
        backToAttachedFile();
        owner.setUploading(false);
        super.handleErrorBody(call, response);
    }

    @Override
    public void showError(String message) {
        if (!owner.isDestroyed) {
            owner.showError(message);
        }
    }

    public void backToAttachedFile() {
        // The file may have been removed while the upload ran.
        if (!owner.isDestroyed && owner.selectedFile != null) {
            owner.showAttachedFile(owner.selectedFile);
        }
    }
}
