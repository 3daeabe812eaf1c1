/*
 * Registers three activity-result launchers with either an activity or a fragment: one
 * take-picture contract and two start-activity contracts. It turns their results into calls on the
 * GalleryPicker behind its host. The host is stored as the empty Host interface, but both static
 * handlers cast it back to OwnerCallbackAdapter to reach its owner. onActivityResult handles
 * picked content. onPermissionResult validates the URI held in pendingUri once a true result
 * arrives, so that field must be set before the result comes back.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.MediaFile;

public final class FilePickerHelper2 {

    public interface Host {
    }

    public ActivityResultLauncher<Uri> imagePicker;
    public ActivityResultLauncher<Intent> captureLauncher;
    public ActivityResultLauncher<Intent> pickLauncher;

    public final Host host;
    /**
     * When true, a successful result is read as a multi-file selection through
     * getAttachmentsFromIntent instead of as a single data URI.
     */
    public boolean multipleMode;
    public Uri pendingUri;

    /**
     * Launchers have to be registered before the activity or fragment is started, so this
     * constructor must run early in that lifecycle. A non-null activity always wins, and the
     * fragment is used only when activity is null, so one of the two must be non-null.
     */
    public FilePickerHelper2(FragmentActivity activity, Fragment fragment, OwnerCallbackAdapter host) {
        this.host = host;
        if (activity != null) {
            imagePicker = activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.TakePicture(), new BooleanResultListener(this));
        } else {
            imagePicker = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.TakePicture(), new BooleanResultHandler(this));
        }
        if (activity != null) {
            captureLauncher = activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler2(this));
        } else {
            captureLauncher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ResultHandler(this));
        }
        if (activity != null) {
            pickLauncher = activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        } else {
            pickLauncher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this));
        }
    }

    /**
     * Only result code -1 (RESULT_OK) is handled, so a cancelled pick is dropped silently. In
     * multiple mode the whole intent goes to extractFiles; otherwise only its data URI is used.
     */
    public static void onActivityResult(FilePickerHelper2 filePickerHelper2, androidx.activity.result.ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1) {
            if (filePickerHelper2.multipleMode) {
                ((OwnerCallbackAdapter) filePickerHelper2.host).owner.onFilesSelected(((OwnerCallbackAdapter) filePickerHelper2.host).owner.getAttachmentsFromIntent(activityResult.getData()));
            }
            else {
                GalleryPicker activity = ((OwnerCallbackAdapter) filePickerHelper2.host).owner;
                Uri data = activityResult.getData().getData();
                Context context = activity.activity;
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which grants this app's own
                // package read access to the picked URI before it is validated.
                context.grantUriPermission(context.getPackageName(), data, 1);
                // validateAttachment returns null to reject the file, and in that case nothing is
                // reported.
                MediaFile mediaFile = activity.validateAttachment(data, FilePickerHelper.createAttachment(data));
                if (mediaFile != null) {
                    activity.onImageSelected(data, mediaFile);
                }
            }

        }
    }

    public static void onPermissionResult(FilePickerHelper2 filePickerHelper2, boolean succeed) {
        if (succeed) {
            // pendingUri is read only when succeed is true; a false result drops the capture
            // without any callback.
            Uri uri = filePickerHelper2.pendingUri;
            GalleryPicker activity = ((OwnerCallbackAdapter) filePickerHelper2.host).owner;
            MediaFile mediaFile = activity.validateAttachment(uri, FilePickerHelper.createAttachment(uri));
            if (mediaFile != null) {
                activity.onCapturedImageReady(uri, mediaFile);
            }
        }
    }
}
