package app.launch;

import android.Manifest;

/**
 * The runtime permissions the app asks for: reading images (per API level) and posting
 * notifications (API 33 and up).
 */
public final class PermissionConstants {
    public static final String[] MEDIA_PERMISSIONS_API33 = {Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] MEDIA_PERMISSIONS_LEGACY = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] NOTIFICATION_PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS};
}
