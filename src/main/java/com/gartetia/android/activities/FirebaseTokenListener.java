/*
 * On a successful token task, sends the resulting Firebase token to the server with
 * updateFirebaseToken through UiUtils.sendRequest and an EmptyResultLoader, tied to the splash
 * screen's loading layout; a failed task is ignored.
 */
package com.gartetia.android.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.launch.UiUtils;
import app.listeners.EmptyResultLoader;
import app.network.ApiFactory;

public final class FirebaseTokenListener implements OnCompleteListener<String> {

    public final SplashScreenActivity activity;
    public final SplashScreenActivity.SplashListener callback;

    public FirebaseTokenListener(SplashScreenActivity activity, SplashTokenCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            String firebaseToken = task.getResult();
            // send the new token to the server through the splash screen's request helper
            SplashScreenActivity splashActivity = ((SplashTokenCallback) callback).activity;
            UiUtils.sendRequest(ApiFactory.getApi().updateFirebaseToken(firebaseToken), new EmptyResultLoader(), splashActivity.loadingLayout, false);
        }
    }
}
