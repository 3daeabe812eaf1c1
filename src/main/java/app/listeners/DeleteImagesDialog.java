/*
 * Gives the shared ImageUploadController the details of the product-image screen: the adapter that
 * holds the images, the storage and tooltip keys, how each file is uploaded, how the final image
 * list is sent, and what happens on close. Each file goes up as a multipart part tagged
 * "products", and its progress is reported to an UploadProgressListener. The update request then
 * sends the first image's uuid as the cover and the other uploaded uuids as a list. closeScreen
 * returns the uploaded images to the caller, and hasUnsavedChanges compares the current uuids with
 * the activity's imageNames.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dto.MediaParcel;
import app.launch.ImageUploadController;
import app.launch.BannerLayoutHelper;
import app.launch.StatusViewBinder;
import app.launch.ProgressFileRequestBody;
import app.launch.UiUtils;
import app.launch.UploadProgressListener;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.BaseBannersAdapter;
import app.ui.adapter.UploadImageAdapter;
import com.gartetia.android.R;
import com.gartetia.android.activities.UploadProductImagesActivity;
import app.dialog.DialogModel;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.webservice.Api;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import java.util.ArrayList;

public final class DeleteImagesDialog extends ImageUploadController {

    public final UploadProductImagesActivity activity;

    public DeleteImagesDialog(UploadProductImagesActivity activity, androidx.fragment.app.FragmentActivity fm, View rootView) {
        super(rootView, fm);
        this.activity = activity;
    }

    @Override
    public final BaseBannersAdapter getAdapter() {
        return activity.imagesAdapter;
    }

    @Override
    public final String getStorageKey() {
        return "product_image_size";
    }

    @Override
    public final retrofit2.Call<ApiResponse<Object>> createUploadRequest() {
        UploadProductImagesActivity ac = activity;
        BaseBannersAdapter adapter = ac.imagesAdapter;
        ArrayList<MediaFile> items = adapter.images;
        // An empty image list sends a null cover uuid.
        String coverUuid = items.isEmpty() ? null : items.get(0).getUuid();
        BaseBannersAdapter baseAdapter = ac.imagesAdapter;
        // The first image is sent separately as the cover
        ArrayList<String> uuids = new ArrayList<>();
        // Example: for images A (cover), B (uploaded) and C (not uploaded), the cover is A and the
        // list is [B]. Index 0 is skipped so the cover is not sent twice, and blank uuids are
        // dropped.
        for (int i = 0; i < baseAdapter.images.size(); i++) {
            MediaFile m = baseAdapter.images.get(i);
            if (i != 0 && m.uploaded && UiUtils.isNotBlank(m.getUuid())) {
                uuids.add(m.getUuid());
            }
        }
        // A missing productId extra falls back to 0.
        return ApiFactory.getApi().updateProductImages(ac.getIntent().getIntExtra("productId", 0), uuids, coverUuid);
    }

    @Override
    public final String getEntityId() {
        return "tooltip-product-image";
    }

    @Override
    public final BannerLayoutHelper getStatusPresenter() {
        return new StatusViewBinder();
    }

    @Override
    public final retrofit2.Call<ApiResponse<MediaParcel>> createUpload(MediaFile media, File file) {
        Api api = ApiFactory.getApi();
        // Progress is reported to the activity's imageManager, paired with the media item being
        // uploaded.
        DeleteImagesDialog ac = activity.imageManager;
        ProgressFileRequestBody body = new ProgressFileRequestBody(file, "image/*", new UploadProgressListener(ac, media));
        return api.uploadImage(MultipartBody.Part.createFormData("file", file.getName(), body), RequestBody.create(MultipartBody.FORM, "products"));
    }

    @Override
    public final void closeScreen() {
        UploadProductImagesActivity ac = activity;
        // Nothing happens once the activity is no longer active.
        if (UiUtils.isActive(ac.self)) {
            UiUtils.showLoading(rootView, false);
            for (MediaFile media : ac.imagesAdapter.images) {
                media.thumbUri = null;
                media.localUri = null;
            }
            Intent result = new Intent();
            // The result carries requestCode 21 and result code -1, which is Activity.RESULT_OK.
            // Only images marked as uploaded are returned.
            result.putExtra("requestCode", 21);
            BaseBannersAdapter adapter = ac.imagesAdapter;
            ArrayList<MediaFile> uploaded = new ArrayList<>();
            for (MediaFile media : adapter.images) {
                if (media.uploaded) {
                    uploaded.add(media);
                }
            }
            result.putExtra("productImages", uploaded);
            ac.setResult(-1, result);
            ac.self.finish();
        }
    }

    @Override
    public final DialogModel createDeleteDialog() {
        return new DialogModel(UiUtils.getStringRes(R.string.delete_product_image_dialog_description), UiUtils.getStringRes(R.string.delete), UiUtils.getStringRes(R.string.cancelTitle), R.drawable.ic_delete_red, null);
    }

    @Override
    public final boolean hasUnsavedChanges() {
        UploadProductImagesActivity ac = activity;
        ArrayList<String> original = ac.imageNames;
        BaseBannersAdapter adapter = ac.imagesAdapter;
        ArrayList<String> current = new ArrayList<>();
        for (MediaFile item : adapter.images) {
            current.add(item.getUuid());
        }
        // The current uuids are collected in display order, and UiUtils.hasChanged compares them
        // with the names held from the start.
        return UiUtils.hasChanged(original, current);
    }

    @Override
    public final void onItemRemoved() {
        BaseBannersAdapter adapter = activity.imagesAdapter;
        // Only the attached child views are walked. Each visible holder recomputes its cover
        // state, which can change once the first image is removed.
        int count = adapter.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            RecyclerView r = adapter.recyclerView;
            View child = r.getChildAt(i);
            UploadImageAdapter.UploadImageViewHolder holder =
                (UploadImageAdapter.UploadImageViewHolder) r.getChildViewHolder(child);
            UploadImageAdapter.updateCoverState(holder);
        }
    }
}
