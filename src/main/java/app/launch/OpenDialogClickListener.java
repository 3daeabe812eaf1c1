/*
 * Every click calls IntentLauncher.openSubmitLicence with the activity given at construction and
 * both flags set to false.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class OpenDialogClickListener implements View.OnClickListener {

    public final FragmentActivity activity;

    public OpenDialogClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher.openSubmitLicence(this.activity, false, false);
    }
}
