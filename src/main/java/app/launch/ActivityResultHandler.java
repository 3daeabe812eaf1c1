/*
 * Receives an activity result and acts only when the result code is -1, which is
 * Activity.RESULT_OK; the returned intent then becomes attachments that are handed to the picker's
 * onFilesSelected.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final FilePickerHelper2 host;

    public ActivityResultHandler(FilePickerHelper2 host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == -1) {
            // host.host must be an OwnerCallbackAdapter, or this cast throws.
            GalleryPicker handler = ((OwnerCallbackAdapter) host.host).owner;
            handler.onFilesSelected(handler.getAttachmentsFromIntent(activityResult.getData()));
        }
    }
}
