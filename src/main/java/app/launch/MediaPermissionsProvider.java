/*
 * Supplies BasePermissionHandler with a media permission list chosen by SDK level: the legacy set
 * below API 33, and the API 33 set from API 33 on.
 */
package app.launch;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

public class MediaPermissionsProvider extends BasePermissionHandler {
    public final int mode;

    public MediaPermissionsProvider(FragmentActivity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public String[] getPermissions() {
        // Any mode gives the same result as mode 0.
        return switch (mode) {
            case 0 -> Build.VERSION.SDK_INT < 33 ? PermissionConstants.MEDIA_PERMISSIONS_LEGACY : PermissionConstants.MEDIA_PERMISSIONS_API33;
            default -> Build.VERSION.SDK_INT < 33 ? PermissionConstants.MEDIA_PERMISSIONS_LEGACY : PermissionConstants.MEDIA_PERMISSIONS_API33;
        };
    }
}
