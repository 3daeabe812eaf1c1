/*
 * Opens the image viewer when a product thumbnail is tapped, starting at the tapped file's index
 * among the visible images of the activity's imagesAdapter.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.launch.IntentLauncher;
import app.listeners.ShowProductListener;
import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

final class ProductImageClickListener implements View.OnClickListener {
    private final MediaFile product;
    private final ProductImageAdapter2 adapter;

    ProductImageClickListener(ProductImageAdapter2 adapter, MediaFile product, int position) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The adapter's constructor takes a ShowProductListener, so this cast holds; its activity
        // supplies the adapter whose visible list is searched.
        ShowProductListener productListener = (ShowProductListener) adapter.listener;
        BaseShowProductActivity activity = productListener.activity;

        ArrayList<MediaFile> items = activity.imagesAdapter.getVisibleProducts();

        // The start index is found by matching media ids against the visible list, because the
        // hidden positions 1 and 5 shift indices: adapter position 3 becomes index 2. If no id
        // matches, the viewer starts at 0.
        int position = 0;
        ArrayList<MediaFile> visibleItems = activity.imagesAdapter.getVisibleProducts();

        for (int i = 0; i < visibleItems.size(); i++) {
            int pid = product.getMediaId();
            int otherPId = visibleItems.get(i).getMediaId();
            if (pid == otherPId) {
                position = i;
                break;
            }
        }

        Intent intent = IntentLauncher.createShowImagesIntent(activity.self, items, position, false);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
    }
}
