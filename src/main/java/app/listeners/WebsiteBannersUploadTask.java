/*
 * Fills in ImageUploadController's hooks for banners. createUpload sends each image file as a
 * multipart part tagged store_banners. createUploadRequest posts the ordered uuid and link pairs
 * of items. hasUnsavedChanges compares items with the activity's loaded banners. The adapter comes
 * from the activity, status display from a new BannerLayoutHelper, and the delete prompt from a
 * DialogModel built from string resources.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogModel;
import app.dto.MediaParcel;
import app.launch.BannerLayoutHelper;
import app.launch.ImageUploadController;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.BaseBannersAdapter;

import com.gartetia.android.R;
import com.gartetia.android.activities.WebsiteBannersActivity;
import com.gartetia.android.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Uploads, orders and saves the store's website banners (store-banners/update), the banner
 * screen's side of ImageUploadController.
 */
public final class WebsiteBannersUploadTask extends ImageUploadController {

    public final WebsiteBannersActivity activity;

    public WebsiteBannersUploadTask(WebsiteBannersActivity activity, FragmentActivity host, View rootView) {
        super(rootView, host);
        this.activity = activity;
    }

    @Override
    public String getStorageKey() {
        // The storage key and the entity id are fixed strings handed to the base controller.
        return "banner_image_size";
    }

    @Override
    public String getEntityId() {
        return "tooltip-website-banners";
    }

    /** Each banner in list order: banners[i][uuid] and banners[i][link]. */
    @Override
    public Call<ApiResponse<Object>> createUploadRequest() {
        HashMap<String, String> fields = new HashMap<>();
        // Indices follow items from zero, so moving a banner changes the index its uuid and link
        // are sent under.
        for (int i = 0; i < items.size(); i++) {
            MediaFile banner = items.get(i);
            fields.put("banners[" + i + "][uuid]", banner.getUuid());
            // A missing link is sent as an empty value rather than left out, so every index
            // carries both fields.
            fields.put("banners[" + i + "][link]", banner.getLink() != null ? banner.getLink() : "");
        }
        return ApiFactory.getApi().submitBannerImages(fields);
    }

    @Override
    public DialogModel createDeleteDialog() {
        return new DialogModel(UiUtils.getString(R.string.deleteBannerDialogDescription), UiUtils.getString(R.string.delete), UiUtils.getString(R.string.cancelTitle), R.drawable.ic_delete_red, null);
    }

    @Override
    public BaseBannersAdapter getAdapter() {
        return activity.bannersAdapter;
    }

    @Override
    public BannerLayoutHelper getStatusPresenter() {
        return new BannerLayoutHelper();
    }

    @Override
    public Call<ApiResponse<MediaParcel>> createUpload(MediaFile media, File file) {
        RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
        return ApiFactory.getApi().uploadImage(MultipartBody.Part.createFormData("file", file.getName(), body), RequestBody.create("store_banners", MediaType.parse("text/plain")));
    }

    /** The banners differ from the ones loaded last (order, uuid or link). */
    @Override
    public boolean hasUnsavedChanges() {
        ArrayList<String> loaded = new ArrayList<>();
        for (MediaFile banner : activity.banners) {
            // Each banner becomes a uuid, a space, then its link. A null link concatenates as the
            // text null on both sides, so two null links still compare equal.
            loaded.add(banner.getUuid() + " " + banner.getLink());
        }
        ArrayList<String> current = new ArrayList<>();
        for (MediaFile banner : items) {
            current.add(banner.getUuid() + " " + banner.getLink());
        }
        // List equality is checked in order, so a reorder, an addition or a removal each counts as
        // a change.
        return !loaded.equals(current);
    }
}
