package app.loader;

import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;

/**
 * app.api.ApiCallbackAdapter under the name the customer address form uses.
 */
public class ResponseCallback<T> extends ApiCallbackAdapter<T> {
    public ResponseCallback(ApiCallback callback) {
        super(callback);
    }
}
