/*
 * Drives LoginActivity the way a user would. A phone number is typed and submitted, which brings
 * up a verification code field, and then a code is typed and submitted. With the server's code,
 * the test expects SplashScreenActivity to start and a TOKEN to be stored in the USER_DATA
 * preferences. With a wrong code, it expects the server's error as a toast and expects nothing to
 * be saved or started.
 */
package com.gartetia.android.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.gartetia.android.R;
import com.gartetia.android.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** Login: phone, SMS code, then the app starts again from the splash. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Returns only once the code field exists, which shows the phone step has been answered.
     * sendCode relies on that field being there.
     */
    private LoginActivity sendPhone(String phone) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_phone_number)).setText(phone);
        activity.findViewById(R.id.txt_submit).performClick();
        // The phone request finishes asynchronously, so this polls instead of checking once.
        assertTrue(AppTest.waitFor(() -> activity.findViewById(R.id.edt_verify_code) != null));
        return activity;
    }

    private void sendCode(LoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edt_verify_code)).setText(code);
        activity.findViewById(R.id.txt_submit).performClick();
    }

    @Test
    public void theRightCodeSavesTheLoginAndRestartsFromTheSplash() throws Exception {
        StandInServer server = AppTest.server();
        String phone = "09122220001";
        server.addOwner(phone, "Store owner");
        LoginActivity activity = sendPhone(phone);
        sendCode(activity, server.smsCode(phone));
        // A one-element array lets the lambda hand the found intent out, since a plain local
        // variable cannot be assigned inside a lambda.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in next[0]
        // at the moment it is found.
        assertTrue(AppTest.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(SplashScreenActivity.class.getName(), next[0].getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("TOKEN", null));
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndSavesNothing() throws Exception {
        StandInServer server = AppTest.server();
        // Unlike the first test, no owner is added for this phone.
        String phone = "09122220002";
        LoginActivity activity = sendPhone(phone);
        String code = server.smsCode(phone);
        // Sends a code that cannot match: "2222" when the server's code is "1111", and "1111"
        // otherwise.
        sendCode(activity, code.equals("1111") ? "2222" : "1111");
        assertTrue(AppTest.waitFor(() -> "The code is wrong".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code must not lead to any other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The default "" comes back when no TOKEN was written, so this shows the failed login
        // stored nothing.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("TOKEN", ""));
    }
}
