package app.launch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the permissions a subclass names and runs onPermissionGranted once all are held. It
 * registers its request with the activity, so it must be made before the activity starts.
 */
public abstract class BasePermissionHandler implements PermissionRequester {
    public final FragmentActivity activity;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public BasePermissionHandler(FragmentActivity activity) {
        this.activity = activity;
        this.permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
    }

    public abstract String[] getPermissions();

    public void checkPermission() {
        if (isPermissionGranted()) {
            onPermissionGranted();
        } else {
            requestPermission();
        }
    }

    public final boolean isPermissionGranted() {
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermission() {
        permissionLauncher.launch(getPermissions());
    }

    public boolean shouldShowRationale() {
        for (String permission : getPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override
    public final void onPermissionsResult() {
        if (isPermissionGranted()) {
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    /**
     * Subclasses that act on a granted permission override this.
     */
    public void onPermissionGranted() {
    }

    /**
     * A denial changes nothing by default; subclasses that explain or retry override this.
     */
    public void onPermissionDenied() {
    }
}
