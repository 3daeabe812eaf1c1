/*
 * Checks two screens against data handed to them. FinalWizardActivity must show the fields of a
 * WizardRegistration that is parsed from JSON and passed in its starting intent.
 * FirebaseTokenListener must pass a push token on to the server for the logged-in session. The
 * second test logs an owner in through AppTest before it builds SplashScreenActivity, so the token
 * belongs to that owner's session token.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.WizardRegistration;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import support.AppTest;

/** The end-of-wizard summary and the push token update (FirebaseTokenListener). */
@RunWith(RobolectricTestRunner.class)
public class WizardAndPushTokenTest {

    @Test
    public void theFinalWizardShowsTheSummaryItIsGiven() {
        // Only the summary object is filled in. The test later reads domain, name_title and
        // start_text back from the screen.
        WizardRegistration registration = new Gson().fromJson("{\"summary\":{\"name_title\":\"Book corner\","
                + "\"domain\":\"bookcorner.example\",\"start_text\":\"Open the website\",\"notice\":\"Ready\","
                + "\"description\":\"Your website is made\"}}", WizardRegistration.class);
        // The extra key "wizardRegistration" must match the one the activity reads. setup() takes
        // the activity through create, start and resume, so its views are bound before the asserts
        // run.
        FinalWizardActivity screen = Robolectric.buildActivity(FinalWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalWizardActivity.class)
                        .putExtra("wizardRegistration", registration)).setup().get();
        assertEquals("bookcorner.example", ((TextView) screen.findViewById(R.id.txt_domain)).getText().toString());
        assertEquals("Book corner", screen.nameTitleText.getText().toString());
        assertEquals("Open the website", screen.startButton.getText().toString());
    }

    @Test
    public void thePushTokenReachesTheServerForTheSession() throws Exception {
        StandInServer server = AppTest.server();
        String phone = "09123330004";
        String token = server.addOwner(phone, "Owner");
        AppTest.login(token, phone);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Tasks.forResult gives a task that is already complete, so onComplete gets "push-token-1"
        // as its result at once.
        new FirebaseTokenListener(splash, new SplashTokenCallback(splash)).onComplete(Tasks.forResult("push-token-1"));
        // The send is not finished when onComplete returns, so waitFor polls until the server
        // holds the token under this owner's session token.
        assertTrue(AppTest.waitFor(() -> "push-token-1".equals(server.firebaseToken(token))));
    }
}
