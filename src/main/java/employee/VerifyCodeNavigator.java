/*
 * Launches the add-name-and-permissions activity for the verify screen. On either result callback,
 * onResultG or onResultH, it finishes that screen through finishWithResult.
 */
package employee;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.launch.ActivityLauncher;

public final class VerifyCodeNavigator extends ActivityLauncher {
    public final EmployeeVerifyCodeFragment fragment;

    public VerifyCodeNavigator(EmployeeVerifyCodeFragment fragment, Fragment fragment2) {
        super(null, fragment2);
        // The fragment is kept here as well so the result callbacks can reach finishWithResult.
        this.fragment = fragment;
    }

    @Override
    public void onResultG() {
        EmployeeVerifyCodeFragment.finishWithResult(this.fragment);
    }

    @Override
    public void onResultH(Intent intent) {
        EmployeeVerifyCodeFragment.finishWithResult(this.fragment);
    }
}
