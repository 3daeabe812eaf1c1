/*
 * When the owner's upload panel allows uploads, opens the image viewer over the owner's images at
 * the tapped position. It launches through the owner's resultLauncher, so the returned result
 * reaches the owner.
 */
package app.launch;

import android.content.Intent;

import app.ui.adapter.ImageUploadAdapter;

public final class ItemActionListener implements ImageUploadAdapter.OnImagePositionListener {
    public final ReceiptUploadView owner;

    public ItemActionListener(ReceiptUploadView owner) {
        this.owner = owner;
    }

    @Override
    public void onPositionSelected(int position) {
        ReceiptUploadView v = owner;
        // Taps are ignored while uploadEnabled is false.
        if (!v.uploadPanel.uploadEnabled) return;
        Intent intent = IntentLauncher.createShowImagesIntent(
                v.activity, v.images, position, true);
        intent.putExtra("type", 6);
        v.resultLauncher.launch(intent);
    }
}
