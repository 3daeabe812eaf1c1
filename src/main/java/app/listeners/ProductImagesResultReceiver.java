/*
 * Extends ActivityLauncher and overrides two result hooks. Each hook reads serializable extras
 * from the returned Intent and writes them into the product form activity's fields and adapters.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

/**
 * Results of the screens the product form opens: the uploaded images (requestCode 21) and the
 * models and store options made on the store-option screen (requestCode 35).
 */
public final class ProductImagesResultReceiver extends ActivityLauncher {

    public final BaseAddOrEditProductActivity activity;

    public ProductImagesResultReceiver(BaseAddOrEditProductActivity activity, FragmentActivity host) {
        super(host, null);
        this.activity = activity;
    }

    @Override
    public void onResultE(Intent data) {
        // The flag is set on every image result, before the list is replaced, whether or not the
        // returned list differs.
        activity.imagesUpdated = true;
        UiUtils.replaceItems(activity.imagesAdapter, activity.productImages, (ArrayList<MediaFile>) data.getSerializableExtra("productImages"));
        // When the returned list leaves productImages empty, the edit-images text is hidden.
        activity.editImagesText.setVisibility(activity.productImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResultK(Intent data) {
        // Returned models are appended to productModels, not swapped in; the store options come
        // from their own extra and go to setStoreOptions.
        UiUtils.addAllAndNotify(activity.modelsAdapter, activity.productModels, (ArrayList<InvoiceProduct>) data.getSerializableExtra("addedProductModels"));
        activity.setStoreOptions((ArrayList<AttributeType>) data.getSerializableExtra("addedStoreOptions"));
    }
}
