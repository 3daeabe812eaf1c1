package loaders;

import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;

/**
 * app.api.ApiCallbackAdapter under the name the customer address form uses for the cities request.
 */
public class CityLoadResponse<T> extends ApiCallbackAdapter<T> {
    public CityLoadResponse(ApiCallback callback) {
        super(callback);
    }
}
