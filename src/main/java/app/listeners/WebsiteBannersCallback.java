/*
 * Loads the store's banners into WebsiteBannersActivity. On success, while the screen is active,
 * it marks the banners as loaded, replaces the sort adapter's items with the response's list and
 * redraws the adapter. It then replaces the activity's banner list with a copy of the same files
 * and updates the submit button's visibility. Submitting is turned off after success and after
 * error bodies. Error bodies show the default error unless the code is 403, while error messages
 * always show it.
 */
package app.listeners;

import com.gartetia.android.activities.WebsiteBannersActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

import app.dto.StoreBanners;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class WebsiteBannersCallback extends BaseCallback<ApiResponse<StoreBanners>> {

    public final WebsiteBannersActivity activity;

    public WebsiteBannersCallback(WebsiteBannersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        StoreBanners banners = ((ApiResponse<StoreBanners>) response.body()).getResult();
        if (UiUtils.isActive(activity.self)) {
            activity.bannersLoaded = true;
            ArrayList<MediaFile> mediaList = banners.getBanners();

            // Update upload task list
            ArrayList<MediaFile> bannerList = activity.sortAdapter.items;
            bannerList.clear();
            bannerList.addAll(mediaList);
            activity.sortAdapter.onAttachedToView();
            activity.sortAdapter.getAdapter().notifyDataSetChanged();

            UiUtils.setSubmitting(activity.getRootView(), false);

            // Replace previews
            activity.banners.clear();
            activity.banners.addAll(WebsiteBannersActivity.copyList(mediaList));
            // Submit visibility is updated only after both lists hold the new banners.
            activity.sortAdapter.updateSubmitVisibility();
        }
        UiUtils.setSubmitting(activity.getRootView(), false);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        UiUtils.showDefaultError(activity.self);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreBanners>> call, Response<ApiResponse<StoreBanners>> response) {
        super.handleErrorBody(call, response);

        UiUtils.setSubmitting(activity.getRootView(), false);
        if (response.body().getError().getCode() != 403) {
            UiUtils.showDefaultError(activity.self);
        }
    }

}
