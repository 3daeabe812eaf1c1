package helpers;

import android.app.Activity;

import app.api.ApiCallback;
import app.api.ApiCallbackAdapter;
import app.launch.UiUtils;
import app.network.ApiFactory;

/**
 * Loads the store's product categories (Api.getProductCategories) and hands the
 * ProductCategoryList to the callback.
 */
public final class CategoriesRequest {

    public static void load(Activity activity, boolean finishOnError, ApiCallback callback) {
        UiUtils.enqueue(ApiFactory.getApi().getProductCategories(), new ApiCallbackAdapter(callback), activity, finishOnError);
    }
}
