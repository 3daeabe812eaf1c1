package app.api;

import app.network.ApiResponse;

import retrofit2.Response;

/**
 * An {@link ApiCallbackAdapter} for a callback that reads the whole answer (the {@link ApiResponse}) on
 * success rather than its result; errors and failures go the same way.
 */
public class ApiResponseCallbackAdapter<T> extends ApiCallbackAdapter<T> {

    public ApiResponseCallbackAdapter(ApiCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(Response response) {
        callback.onSuccess(response.body());
    }
}
