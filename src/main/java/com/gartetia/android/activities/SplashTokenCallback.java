/*
 * Carries the splash activity as a SplashListener so FirebaseTokenListener can read its loading
 * layout.
 */
package com.gartetia.android.activities;

public final class SplashTokenCallback implements SplashScreenActivity.SplashListener {

    public final SplashScreenActivity activity;

    public SplashTokenCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

}
