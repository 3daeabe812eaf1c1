package app.listeners;

import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Response;

/**
 * Answer of a request whose result the app does not read (the push token update): nothing to do
 * on success; errors take BaseCallback's common handling.
 */
@SuppressWarnings("rawtypes")
public final class EmptyResultLoader extends BaseCallback<ApiResponse> {
    @Override
    public final void onSuccess(Response<ApiResponse> response) {
    }
}
