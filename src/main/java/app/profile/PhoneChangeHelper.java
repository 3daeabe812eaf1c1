/*
 * Runs the code check for a new manager phone number as a child screen and hands its outcome back.
 * The helper registers itself as the result callback in its constructor, so it must be built
 * before the host activity is started, as registerForActivityResult requires. launch() then opens
 * VerifyUpdatePhoneActivity, and onActivityResult closes the phone screen only on RESULT_OK.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.VerifyUpdatePhoneActivity;
import com.gartetia.android.activities.editManagerProfile.EditManagerPhoneNumberActivity;

/**
 * Opens the code screen for the manager's new phone (type 1, a phone change) and closes the phone
 * screen with the new number once the code was accepted.
 */
public final class PhoneChangeHelper implements ActivityResultCallback<ActivityResult> {
    public final EditManagerPhoneNumberActivity owner;
    /**
     * Bound to this helper's onActivityResult, so every launch reports back here.
     */
    public final ActivityResultLauncher<Intent> launcher;

    public PhoneChangeHelper(FragmentActivity activity, EditManagerPhoneNumberActivity owner) {
        this.owner = owner;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    public final void launch(String phoneNumber) {
        // owner is the Intent's context, while the launcher may belong to the different activity
        // given to the constructor.
        launcher.launch(new Intent(owner, VerifyUpdatePhoneActivity.class)
                .putExtra("phoneNumber", phoneNumber)
                .putExtra("type", 1));
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any other result, such as RESULT_CANCELED after a back press, leaves the phone screen
        // open for another try.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The verify screen's data is forwarded unchanged, so the caller gets whatever that
            // screen put in it.
            owner.setResult(Activity.RESULT_OK, result.getData());
            owner.finish();
        }
    }
}
