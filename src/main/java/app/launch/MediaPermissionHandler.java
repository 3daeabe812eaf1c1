/*
 * Chooses which media permissions to request by platform level: API 33 and above use the API33
 * set, and older versions use the legacy set. Denial handling is left to the base handler.
 */
package app.launch;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

public class MediaPermissionHandler extends BasePermissionHandler {
    public MediaPermissionHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return PermissionConstants.MEDIA_PERMISSIONS_API33;
        }
        return PermissionConstants.MEDIA_PERMISSIONS_LEGACY;
    }

    @Override
    public final void onPermissionDenied() {
        super.onPermissionDenied();
    }
}
