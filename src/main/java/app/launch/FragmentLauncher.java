/*
 * Static helpers that build bottom sheets with their argument bundles and show them through the
 * activity's support fragment manager, plus a packer for a days, hours and minutes duration. The
 * sheets receive their listeners by direct field assignment, not through the bundle.
 */
package app.launch;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ChooseImageSheet;
import app.bottomsheet.PostageCodeSheet;
import com.gartetia.android.model.UploadSetting;

public final class FragmentLauncher {

    public static void showFileValidationDialog(UploadSetting fileValidation,FragmentActivity activity, ChooseImageSheet.ImageSourceListener listener) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("fileValidationData", fileValidation);
        ChooseImageSheet sheet = new ChooseImageSheet();
        sheet.setArguments(bundle);
        sheet.listener = listener;
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    public static void showPostageCodeDialog(FragmentActivity activity, String postageCode, boolean editMode, PostageCodeSheet.PostageCodeListener listener) {
       PostageCodeSheet sheet = new PostageCodeSheet();
        final Bundle arguments = new Bundle();
        arguments.putString("postageCode", postageCode);
        arguments.putBoolean("isPostageCodeChange", editMode);
        sheet.setArguments(arguments);
        sheet.presenter = listener;
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Example: (0, 0, 0) gives three zero longs and no "isUserChoosingExpireDate" key at all,
     * rather than false; (1, 2, 0) adds it as true.
     */
    public static Bundle createDurationArgs(int days, int hours, int minutes) {
        Bundle bundle = new Bundle();
        // Any non-zero part means the user picked the expiry explicitly.
        if (days != 0 || hours != 0 || minutes != 0) {
            bundle.putBoolean("isUserChoosingExpireDate", true);
        }
        // Values are widened to long, so readers must use getLong with these exact keys, including
        // the singular "hour" and "minute".
        bundle.putLong("days", (long)days);
        bundle.putLong("hour", (long)hours);
        bundle.putLong("minute", (long)minutes);

        return bundle;
    }

    // The time dialog's name for the duration arguments (days, hours and minutes, named year, month and day).
    public static Bundle createDateArgs(int days, int hours, int minutes) {
        return createDurationArgs(days, hours, minutes);
    }
}
