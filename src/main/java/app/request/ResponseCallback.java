package app.request;

import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;

/**
 * This package's name for app.api.ApiCallbackAdapter: feeds a request's outcome to an ApiCallback.
 */
public class ResponseCallback<T> extends ApiCallbackAdapter<T> {

    public ResponseCallback(ApiCallback callback) {
        super(callback);
    }
}
