/*
 * Tests the subdomain and domain parts of WebsiteAddressSettingActivity. Each test edits the
 * store's website_setting on the server before opening the screen. Every test logs in a new owner,
 * starts a fresh database and stores ".shop.localhost" as WEBSITE_SUBDOMAIN, which the screen
 * shows after the subdomain, so "myshop" shows as "myshop.shop.localhost". open waits for the
 * loaded websiteAddressResponse, and dialog returns the AddressSubmitDialog that edits go through.
 * That dialog checks locally first and then shows the server's answer.
 */
package com.gartetia.android.activities.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.WebsiteAddressSettingActivity;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import domaindialogs.AddressSubmitDialog;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The older address screen: the subdomain and domain states, their submit dialogs and the name server step. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteAddressSettingTest {
    /**
     * Shared by every test in this class, so each test gets a different phone number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0935100" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // A database of this test's own with the subdomain suffix that the start's initialize saves.
        AppTest.freshDatabase();
        // Gson's default parsing accepts the single-quoted JSON here.
        MyApplication.database.appTextDao().insert(new Gson().fromJson("{'WEBSITE_SUBDOMAIN':'.shop.localhost'}",
                LocalizedStrings.class));
    }

    /**
     * Properties added to this object before open are what the screen is expected to load.
     */
    private JsonObject web() {
        return server.store(phone).getAsJsonObject("website_setting");
    }

    private static WebsiteAddressSettingActivity open() throws InterruptedException {
        WebsiteAddressSettingActivity screen = Robolectric.buildActivity(WebsiteAddressSettingActivity.class).setup().get();
        // The response arrives asynchronously, so fields set from it are read only after this
        // wait.
        assertTrue(AppTest.waitFor(() -> screen.websiteAddressResponse != null));
        return screen;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private static AddressSubmitDialog dialog() {
        // Runs the click's posted work so the dialog is shown before it is fetched. The cast fails
        // if the latest dialog is some other kind.
        ShadowLooper.idleMainLooper();
        return (AddressSubmitDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheSubdomainRequestAndTheVerifiedDomain() throws Exception {
        web().addProperty("website_subdomain", "newshop");
        web().addProperty("website_subdomain_status", "PENDING");
        web().addProperty("website_domain", "shop.example");
        web().addProperty("website_domain_status", "VERIFIED");
        WebsiteAddressSettingActivity screen = open();
        // The pending subdomain is shown joined to the stored suffix.
        assertEquals("newshop.shop.localhost", text(screen.requestSubDomainText));
        assertTrue(screen.requestSubDomainLayout.isShown());
        assertEquals(screen.getString(R.string.edit_request), text(screen.submitSubdomainButton));
        assertEquals("Your subdomain request is being reviewed", text(screen.subDomainStatusText));
        assertEquals("shop.example", text(screen.domainText));
        assertEquals(screen.getString(R.string.your_current_address_with_colon), text(screen.addedDomainHeader));
        assertEquals(screen.getString(R.string.verified), text(screen.domainStatusText));
        assertEquals(screen.getString(R.string.request_change_domain_address), text(screen.submitDomainButton));
        // With a verified domain, both the not-added layout and the name server button stay
        // hidden.
        assertEquals(View.GONE, screen.notAddedDomainLayout.getVisibility());
        assertEquals(View.GONE, screen.submitNsButton.getVisibility());
    }

    @Test
    public void subdomainIsCheckedThenSaved() throws Exception {
        WebsiteAddressSettingActivity screen = open();
        // With no subdomain request, the request layout is hidden and the button reads
        // edit_sub_domain.
        assertEquals(View.GONE, screen.requestSubDomainLayout.getVisibility());
        assertEquals(screen.getString(R.string.edit_sub_domain), text(screen.submitSubdomainButton));
        screen.submitSubdomainButton.performClick();
        AddressSubmitDialog dialog = dialog();
        dialog.submitButton.performClick(); // empty
        assertEquals(screen.getString(R.string.fillRequireFieldsErrorTitle), text(dialog.errorText));
        dialog.input.setText("abc");
        // Three characters is below the screen's minimum, so the dialog refuses it without asking
        // the server.
        dialog.submitButton.performClick(); // too short: refused before any request
        assertEquals(screen.getString(R.string.minDomainCharCountToastError), text(dialog.errorText));
        dialog.input.setText("my shop!");
        // "my shop!" is long enough to pass the local check, so the server decides and refuses it.
        dialog.submitButton.performClick(); // long enough, but refused by the server: the dialog stays
        assertTrue(AppTest.waitFor(() -> "The subdomain is not valid".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
        // The loading view is hidden again after the refusal.
        assertEquals(View.GONE, dialog.findViewById(R.id.li_loading).getVisibility());
        dialog.input.setText("myshop");
        dialog.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> "myshop.shop.localhost".equals(text(screen.currentSubDomainText))));
        assertFalse(dialog.isShowing());
        // The saved subdomain is recorded on the server as VERIFIED.
        assertEquals("VERIFIED", web().get("website_subdomain_status").getAsString());
        assertEquals("myshop", web().get("website_subdomain").getAsString());
    }

    @Test
    public void domainIsCheckedThenSaved() throws Exception {
        WebsiteAddressSettingActivity screen = open();
        assertTrue(screen.notAddedDomainLayout.isShown());
        // When no domain has been added, two domain features are listed.
        assertEquals(2, screen.domainFeatures.size());
        assertEquals(screen.getString(R.string.submit_dedicated_domain), text(screen.submitDomainButton));
        screen.submitDomainButton.performClick();
        AddressSubmitDialog dialog = dialog();
        dialog.submitButton.performClick(); // empty
        assertEquals(screen.getString(R.string.fillRequireFieldsErrorTitle), text(dialog.errorText));
        dialog.input.setText("not a domain");
        dialog.submitButton.performClick();
        // "not a domain" is refused by the dialog itself with linkDoesntValid.
        assertEquals(screen.getString(R.string.linkDoesntValid), text(dialog.errorText));
        dialog.input.setText("myshop.example");
        dialog.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> "myshop.example".equals(text(screen.domainText))));
        assertEquals("VERIFIED", web().get("website_domain_status").getAsString());
        assertTrue(screen.addedDomainLayout.isShown());
        assertEquals(View.GONE, screen.notAddedDomainLayout.getVisibility());
    }

    @Test
    public void verifiedDomainIsChangedOnlyAfterConfirming() throws Exception {
        web().addProperty("website_domain", "shop.example");
        web().addProperty("website_domain_status", "VERIFIED");
        WebsiteAddressSettingActivity screen = open();
        // Changing a verified domain first asks for confirmation. Cancelling with the negative
        // button must not open the submit dialog.
        screen.submitDomainButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // cancel
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AddressSubmitDialog);
        screen.submitDomainButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
        AddressSubmitDialog dialog = dialog();
        // After confirming, the submit dialog opens filled with the current domain.
        assertEquals("shop.example", text(dialog.input));
        dialog.input.setText("other.example");
        dialog.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> "other.example".equals(text(screen.domainText))));
        // The server is expected to record the new domain as an https address.
        assertEquals("https://other.example", web().get("website_address").getAsString());
    }

    @Test
    public void pendingDomainWaitsUntilTheNameServersAreSet() throws Exception {
        web().addProperty("website_domain", "shop.example");
        web().addProperty("website_domain_status", "PENDING");
        WebsiteAddressSettingActivity screen = open();
        assertEquals(screen.getString(R.string.requested_domain_with_colon), text(screen.addedDomainHeader));
        assertEquals(screen.getString(R.string.pending_set_ns), text(screen.domainStatusText));
        // A pending domain lists two name servers and offers the button to report them as set.
        assertEquals(2, screen.nameServers.size());
        assertTrue(screen.submitNsButton.isShown());
        assertTrue(text(screen.nsHelpText).startsWith("Set these name servers"));
        // The click changes the screen at once, with no wait: the status becomes pending, the
        // button hides, and IS_NS_SET is stored.
        screen.submitNsButton.performClick();
        assertEquals(screen.getString(R.string.pending), text(screen.domainStatusText));
        assertEquals(View.GONE, screen.submitNsButton.getVisibility());
        assertTrue(text(screen.nsHelpText).startsWith("The name servers are being checked"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getBoolean("IS_NS_SET", false));
        // A new screen reads IS_NS_SET, so the name server step stays done.
        WebsiteAddressSettingActivity again = open(); // the step is remembered
        assertEquals(screen.getString(R.string.pending), text(again.domainStatusText));
        assertTrue(again.nsFooterText.isShown());
    }
}
