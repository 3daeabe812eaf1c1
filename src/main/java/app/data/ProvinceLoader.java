package app.data;

import android.app.Activity;

import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;
import app.launch.UiUtils;
import app.network.ApiFactory;

/**
 * Requests the provinces (geo/provinces) and hands the result to the callback.
 */
public final class ProvinceLoader {

    public static void load(Activity activity, ApiCallback callback) {
        UiUtils.enqueue(ApiFactory.getApi().getProvinces(), new ApiCallbackAdapter(callback), activity, false);
    }
}
