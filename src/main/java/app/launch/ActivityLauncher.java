package app.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Helper class that launches {@link Intent}s for a result and routes the results to its callback methods.
 */
public abstract class ActivityLauncher {

    public static void handleActivityResult(ActivityLauncher activityLauncher, ActivityResult result) {
        dispatch(activityLauncher, result);
    }

    /**
     * Maps the request code carried by a successful result to the matching callback method.
     *
     * @param activityLauncher the activity launcher that receives the result.
     *
     * @param result the result of the launched activity.
     */
    public static void dispatch(ActivityLauncher activityLauncher, ActivityResult result) {
        // A missing Intent or any result code other than RESULT_OK drops the result without
        // calling any method. So onCancelled is never reached for a cancelled launch; it needs
        // RESULT_OK and code 16.
        Intent data = result.getData();

        if (data != null && result.getResultCode() == Activity.RESULT_OK) {
            // The code is read from the returned Intent's "requestCode" int extra, not from an
            // Activity request code. A missing extra reads as 0 and matches no case.
            switch (data.getIntExtra("requestCode", 0)) {
                // Codes 0, 1, 4, 5, 18, 22 and 24, and anything above 35, fall to default and are
                // ignored. Some callbacks receive the Intent and some do not, so a case must match
                // its method's signature.
                case 2:
                    activityLauncher.onResultS(data);
                    break;
                case 3:
                    activityLauncher.onResultJ();
                    break;
                case 6:
                    activityLauncher.onPhotoPicked(data);
                    break;
                case 7:
                    activityLauncher.onResultB(data);
                    break;
                case 8:
                    activityLauncher.onResultL(data);
                    break;
                case 9:
                    activityLauncher.onResultD(data);
                    break;
                case 10:
                    activityLauncher.onResultR(data);
                    break;
                case 11:
                    activityLauncher.onResultM();
                    break;
                case 12:
                    activityLauncher.onResultN();
                    break;
                case 13:
                    activityLauncher.onResultY(data);
                    break;
                case 14:
                    activityLauncher.onFileSelected(data);
                    break;
                case 15:
                    activityLauncher.onPermissionDenied();
                    break;
                case 16:
                    activityLauncher.onCancelled();
                    break;
                case 17:
                    activityLauncher.onResultP();
                    break;
                case 19:
                    activityLauncher.onResultO();
                    break;
                case 20:
                    activityLauncher.onResultI();
                    break;
                case 21:
                    activityLauncher.onResultE(data);
                    break;
                case 23:
                    activityLauncher.onCameraResult(data);
                    break;
                case 25:
                    activityLauncher.onResultX(data);
                    break;
                case 26:
                    activityLauncher.onResultT();
                    break;
                case 27:
                    activityLauncher.onResultF(data);
                    break;
                case 28:
                    activityLauncher.onResultG();
                    break;
                case 29:
                    activityLauncher.onResultQ();
                    break;
                case 30:
                    activityLauncher.onResultV(data);
                    break;
                case 31:
                    activityLauncher.onResultZ();
                    break;
                case 32:
                    activityLauncher.onResultU();
                    break;
                case 33:
                    activityLauncher.onResultW();
                    break;
                case 34:
                    activityLauncher.onResultH(data);
                    break;
                case 35:
                    activityLauncher.onResultK(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stays null when the constructor registers nothing; launch() checks for that.
     */
    public ActivityResultLauncher<Intent> launcher;

    // Registers on exactly one owner; when both are given nothing is registered.
    public ActivityLauncher(final FragmentActivity activity, final Fragment fragment) {
        // Exactly one of activity and fragment must be non-null. Passing both leaves launcher
        // null, so every later launch() does nothing.
        if (activity != null && fragment != null) {
            return;
        }

        // The Activity Result API only accepts registration before the owner is started, so create
        // this while the owner is being created.
        if (activity != null) {
            launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultForwarder(this));
        } else {
            launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultForwarder(this));
        }
    }

    /**
     * @param data The result data
     */
    public void onPhotoPicked(final Intent data) {
    }

    /**
     * All callbacks here are empty by default; subclasses override those for the codes they use.
     * This one runs for code 15 and gets no Intent.
     */
    public void onPermissionDenied() {
    }

    /**
     * @param data The result data
     */
    public void onResultB(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onResultE(final Intent data) {
    }

    public void onResultI() {
    }

    public void onResultJ() {
    }

    /**
     * @param data The result data
     */
    public void onResultS(final Intent data) {
    }

    public void onResultO() {
    }

    /**
     * @param data The result data
     */
    public void onCameraResult(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onResultY(final Intent data) {
    }

    public void onResultN() {
    }

    /**
     * @param data The result data
     */
    public void onResultH(final Intent data) {
    }

    public void onResultZ() {
    }

    public void onResultW() {
    }

    public void onResultM() {
    }

    public void onResultP() {
    }

    public void onResultG() {
    }

    /**
     * @param data The result data
     */
    public void onResultF(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onResultR(final Intent data) {
    }

    public void onResultQ() {

    }

    /**
     * @param data The result data
     */
    public void onResultL(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onResultK(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onResultD(final Intent data) {
    }

    public void onResultT() {
    }

    public void onResultU() {
    }

    /**
     * @param data The result data
     */
    public void onResultV(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onResultX(final Intent data) {
    }

    /**
     * @param data The result data
     */
    public void onFileSelected(final Intent data) {
    }

    /**
     * Runs for code 16, and only when the launched activity returned RESULT_OK.
     */
    public void onCancelled() {
    }

    /**
     * Launches the given intent for a result, if a launcher was registered.
     *
     * @param i The destination intent
     */
    public final void launch(final Intent i) {
        // A null intent or an unregistered launcher makes this a no-op rather than an error.
        if (launcher != null && i != null) {
            launcher.launch(i);
        }
    }
}
