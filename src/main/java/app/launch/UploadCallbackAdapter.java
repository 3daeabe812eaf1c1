/*
 * Applies upload panel events to a ReceiptUploadView. A selected file goes to the front of the
 * image list. Start and clear events retint the delete button and pass the event on to the owner's
 * callbacks; clear also hides the loader.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

public final class UploadCallbackAdapter implements UploadPanel.UploadPanelCallback {
    public final ReceiptUploadView owner;

    public UploadCallbackAdapter(ReceiptUploadView owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(MediaFile file) {
        ReceiptUploadView v = owner;
        // Inserting at 0 and then scrolling to 0 keeps the newest file first and in view.
        v.images.add(0, file);
        v.fileUtils.notifyDataSetChanged();
        v.recyclerView.scrollToPosition(0);
        v.deleteButton.setVisibility(View.VISIBLE);
        v.updateVisibility();
    }

    @Override
    public void onCleared() {
        ReceiptUploadView v = owner;
        v.callbacks.onCleared();
        if (v.deleteButton != null) {
            // Clearing restores the primary tint that onStarted replaced with the lighter one.
            v.deleteButton.setColorFilter(UiUtils.getColor(R.color.colorPrimary));
        }
        UiUtils.setVisible(v.loaderLayout, false);
        UiUtils.setLoading(v.loader, false);
    }

    @Override
    public void onStarted() {
        ReceiptUploadView v = owner;
        if (v.deleteButton != null) {
            v.deleteButton.setColorFilter(UiUtils.getColor(R.color.colorPrimaryLight));
        }
        v.callbacks.onStarted();
    }
}
