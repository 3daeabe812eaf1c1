package app.launch;

import app.dto.StoreHolder;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Result of sending the invoice link by SMS: the loader hides on every outcome; once sent, the
 * resend button replaces the send button.
 */
public final class SmsSentCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final ResendSmsViewHolder holder;
    public final boolean send;

    public SmsSentCallback(ResendSmsViewHolder holder, boolean send) {
        this.holder = holder;
        this.send = send;
    }

    @Override
    public void onSuccess(Response<ApiResponse<StoreHolder>> response) {
        holder.setLoaderVisible(false);
        holder.setResendButtonVisible(true);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> response) {
        super.handleErrorBody(call, response);
        holder.setLoaderVisible(false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        holder.setLoaderVisible(false);
    }
}
