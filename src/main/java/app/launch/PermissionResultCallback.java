package app.launch;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Permission result listener that notifies the requester once the permission request has finished.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final PermissionRequester callback;

    public PermissionResultCallback(final PermissionRequester callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(final Map<String, Boolean> result) {
        // The grant map is discarded, so the requester must check the grant state itself.
        callback.onPermissionsResult();
    }
}
