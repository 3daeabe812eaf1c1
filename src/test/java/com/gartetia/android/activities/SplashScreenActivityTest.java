/*
 * Robolectric tests of the splash screen's two exits: with no active network it shows the error
 * container and retry button and hides the loading row, and with a logged-in owner it ends on the
 * login screen.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withoutNetworkShowsTheErrorAndItsRetryButton() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the splash screen must choose its error state during
        // setup, so the test asserts right after setup without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.li_network_error_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.li_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.li_retry_connect_button).getVisibility());
    }

    @Test
    public void aTokenWithoutLicenceGoesToLogin() throws Exception {
        // The owner is newly added and given no licence, so even though logged in, the splash has
        // to send the user to login.
        String phone = "09121110001";
        AppTest.login(AppTest.server().addOwner(phone, "Store owner"), phone);
        assertEquals(LoginActivity.class, AppTest.launch(SplashScreenActivity.class, 2000).getClass());
    }
}
