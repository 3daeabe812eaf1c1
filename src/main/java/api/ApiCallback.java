package api;

import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The app's BaseCallback under the name the bulk price screens use: onError gets the failure
 * message, c the error body of an answer that is not done.
 */
public abstract class ApiCallback<T> extends BaseCallback<T> {

    public void onError(String message) {
    }

    public void c(Call<T> call, Response<T> response) {
        super.handleErrorBody(call, response);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        onError(errorMessage);
    }

    @Override
    public final void handleErrorBody(Call<T> call, Response<T> response) {
        c(call, response);
    }
}
