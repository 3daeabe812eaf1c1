package app.api;

import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.ErrorResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands the outcome of a request to an {@link ApiCallback}: the body's result when it is done,
 * the error's code and message when the server refused, onFailure when no answer came.
 */
public class ApiCallbackAdapter<T> extends BaseCallback<ApiResponse<T>> {

    public final ApiCallback callback;

    public ApiCallbackAdapter(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response response) {
        callback.onSuccess(((ApiResponse) response.body()).getResult());
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        super.handleErrorBody(call, response);
        ErrorResponse error = response.body().getError();
        if (error == null) {
            return;
        }
        callback.onError(error.getCode(), error.getMessage());
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        callback.onFailure();
    }
}
