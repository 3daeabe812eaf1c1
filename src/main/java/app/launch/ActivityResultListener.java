/*
 * On an activity result with code -1 (Activity.RESULT_OK), the GalleryPicker reached through
 * host.host turns the returned intent into attachments and receives them through onFilesSelected.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultListener implements ActivityResultCallback {
    public final FilePickerHelper2 host;

    public ActivityResultListener(FilePickerHelper2 host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == -1) {
            // The cast requires host.host to be an OwnerCallbackAdapter.
            GalleryPicker handler = ((OwnerCallbackAdapter) host.host).owner;
            handler.onFilesSelected(handler.getAttachmentsFromIntent(activityResult.getData()));
        }
    }
}
