/*
 * When the product image tooltip is dismissed, it records the key tooltip-product-image as shown
 * on the screen's tooltip.
 */
package app.listeners;

import app.launch.ItemHolder;

import com.gartetia.android.activities.UploadProductImagesActivity;

public final class UploadImagesDismissListener implements ItemHolder.DismissListener {
    public final UploadProductImagesActivity activity;

    public UploadImagesDismissListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.tooltip.markShown("tooltip-product-image");
    }
}
