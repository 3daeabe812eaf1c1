package app.request;

import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;

/**
 * This package's name for app.api.ApiCallbackAdapter on list requests (the city sheet's cities).
 */
public class ListResponseCallback<T> extends ApiCallbackAdapter<T> {

    public ListResponseCallback(ApiCallback callback) {
        super(callback);
    }
}
