package app.listeners;

import com.gartetia.android.activities.WebsiteBannersActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

import app.dto.StoreBanners;
import app.http.ApiCall;
import app.http.HttpResponse;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class WebsiteBannersCallback extends BaseCallback<ApiResponse<StoreBanners>> {

    public final WebsiteBannersActivity activity;

    public WebsiteBannersCallback(WebsiteBannersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        // Banners are applied only while the host is active. The submitting state is cleared in
        // both cases.
        StoreBanners banners = ((ApiResponse<StoreBanners>) response.body).getResult();
        if (UiUtils.isActive(activity.hostActivity)) {
            activity.bannersLoaded = true;
            ArrayList<MediaFile> mediaList = banners.getBanners();

            // Update upload task list
            ArrayList<MediaFile> bannerList = activity.uploadTask.bannerList;
            // The list is cleared and refilled in place, so uploadTask keeps the same list object.
            bannerList.clear();
            bannerList.addAll(mediaList);
            activity.uploadTask.refresh();
            activity.uploadTask.getAdapter().notifyDataSetChanged();

            UiUtils.setSubmitting(activity.getLoadingView(), false);

            // Replace previews
            activity.previews.clear();
            // Previews are rebuilt from the same media list so that they match the upload list.
            activity.previews.addAll(WebsiteBannersActivity.buildPreviews(mediaList));
            activity.uploadTask.updateView();
        }
        UiUtils.setSubmitting(activity.getLoadingView(), false);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        UiUtils.showDefaultError(activity.hostActivity);
    }

    @Override
    public final void handleErrorBody(ApiCall<ApiResponse<StoreBanners>> call, HttpResponse<ApiResponse<StoreBanners>> response) {
        super.handleErrorBody(call, response);

        UiUtils.setSubmitting(activity.getLoadingView(), false);
        // Every error code except 403 shows the default error. On 403 only the submitting state is
        // cleared.
        if (response.body.getError().getCode() != 403) {
            UiUtils.showDefaultError(activity.hostActivity);
        }
    }

}
