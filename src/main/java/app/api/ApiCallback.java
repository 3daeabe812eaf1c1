package app.api;

/**
 * What a screen does with the outcome of one request: the result on success, the server's error
 * code and message, or a failure to reach the server. {@link ApiCallbackAdapter} calls it.
 */
public interface ApiCallback<T> {

    void onSuccess(T result);

    void onError(int code, String message);

    void onFailure();
}
