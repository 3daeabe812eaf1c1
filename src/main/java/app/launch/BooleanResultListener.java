/*
 * Forwards a Boolean result, such as a permission grant, to the static
 * FilePickerHelper2.onPermissionResult along with its owner.
 */
package app.launch;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultListener implements ActivityResultCallback {
    public final FilePickerHelper2 owner;

    public BooleanResultListener(FilePickerHelper2 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast throws ClassCastException if the launcher's contract delivers anything other
        // than a Boolean.
        FilePickerHelper2.onPermissionResult(owner, (Boolean) result);
    }
}
