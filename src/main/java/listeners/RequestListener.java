package listeners;

/**
 * This package's name for the request result listener (app.api.ApiCallback, which
 * ApiCallbackAdapter calls), with a start signal before the request is sent. A failure to reach
 * the server is handled like an error that the listener ignores unless it says otherwise.
 */
public interface RequestListener extends app.api.ApiCallback<Object> {

    void onStart();

    @Override
    default void onFailure() {
    }
}
