/*
 * Passes each activity result, cast to ActivityResult, to the static
 * FilePickerHelper2.onActivityResult together with the helper it holds.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultHandler implements ActivityResultCallback {
    public final FilePickerHelper2 owner;

    public ResultHandler(FilePickerHelper2 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast requires a launcher registered for a contract that produces ActivityResult.
        FilePickerHelper2.onActivityResult(owner, (ActivityResult) result);
    }
}
