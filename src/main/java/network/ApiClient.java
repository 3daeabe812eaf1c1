// Issue-5 helper under the name these files use (network.ApiClient): the Api comes from app.network.ApiFactory.
package network;

import com.gartetia.android.webservice.Api;

import app.network.ApiFactory;

public final class ApiClient {

    public static Api getService() {
        return ApiFactory.getApi();
    }
}
