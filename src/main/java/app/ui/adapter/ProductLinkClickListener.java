/*
 * Opens a media file's URL when its row is tapped, using the owning AttachmentAdapter2's context.
 * That context must be an Activity, or the cast throws ClassCastException.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import app.launch.UiUtils;
import com.gartetia.android.model.MediaFile;

final class ProductLinkClickListener implements View.OnClickListener {
    private final MediaFile product;
    private final AttachmentAdapter2 adapter;

    ProductLinkClickListener(AttachmentAdapter2 adapter, MediaFile product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        String url = product.getUrl();
        UiUtils.openUrl((Activity)adapter.context, url);
    }
}
