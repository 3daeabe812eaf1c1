/*
 * Robolectric tests of the SMS notification settings and SMS credit, reached from the settings
 * tab. Before each test, a new owner is logged in and fields for credit limits, payment bounds,
 * one active switch and an FAQ entry are written into that owner's live "sms_setting" object on
 * the StandInServer. openFromSettingsTab then sets the credit, waits for the tab to show the
 * matching status, opens the SMS screen and waits for its settings to load. Plans inserted into
 * the app database are cleared after every test.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.bottomsheet.IncreaseCreditBottomSheet;
import app.dialog.ConfirmationDialog;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductSummary;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The SMS notification settings and the SMS credit, from the settings tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    /**
     * Gives phones such as "0924000" + 4001 = "09240004001".
     */
    private static final AtomicInteger PHONES = new AtomicInteger(4000);
    private StandInServer server;
    private String phone;
    private JsonObject sms;

    @After
    public void clearPlans() {
        // The plans live in the app's database, not on the server, so without this the plans
        // inserted by one test would remain for the next.
        MyApplication.database.smsPlanDao().deleteAll();
    }

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0924000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The entries are copied one by one into the server's own object, so the app reads them
        // and the test later reads back what the app saves. The credit starts at 5 against a
        // minimum of 10 and a warning level of 50. Payments are bounded to 10000 to 500000, in
        // steps of 10000.
        sms = server.store(phone).getAsJsonObject("sms_setting");
        for (var entry : JsonParser.parseString("{\"sms_credit\":5,\"min_sms_credit\":10,\"warning_sms_credit\":50,"
                + "\"min_sms_credit_payment_amount\":10000,\"max_sms_credit_payment_amount\":500000,\"sms_credit_step\":10000,"
                + "\"send_invoice_accepted_sms\":true,\"at_least_one_sms_setting_activated\":true,"
                + "\"faq\":{\"id\":1,\"question\":\"How is credit used?\",\"answer\":\"One SMS a message\"}}").getAsJsonObject().entrySet()) {
            sms.add(entry.getKey(), entry.getValue());
        }
    }

    /** The settings tab shows the stored credit's state and opens the SMS screen, which loads the server's switches. */
    private SmsActivity openFromSettingsTab(int credit, int status) throws Exception {
        // With the minimum at 10 and the warning level at 50, a credit of 30 shows as almost ended
        // and a credit of 5 as ended. The status argument is the string resource the tab is
        // expected to show.
        sms.addProperty("sms_credit", credit);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        // The settings tab loads the credit asynchronously, so the test polls until its status
        // text equals the expected string.
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.txt_sms_activation_status) != null
                && main.get().getString(status).equals(
                ((android.widget.TextView) main.get().findViewById(R.id.txt_sms_activation_status)).getText().toString())));
        UiUtils.lastClickTime = 0; // the double-click guard's time is left from an earlier test; the clock starts again
        // Moving the clock two seconds on puts this click well after the guard's last recorded
        // time, so the click is not dropped as a double click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.get().findViewById(R.id.frm_smsService).performClick();
        // The started intent is taken from the queue and the SMS screen is built from it.
        // smsSettings being set is the sign that the server's switches have loaded.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), opened.getComponent().getClassName());
        SmsActivity screen = Robolectric.buildActivity(SmsActivity.class, opened).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.smsSettings != null));
        return screen;
    }

    /** The stored switches and credit show; a changed switch is saved to the server and the screen closes. */
    @Test
    public void smsOptionsAndCreditAreShownAndSaved() throws Exception {
        SmsActivity screen = openFromSettingsTab(30, R.string.smsCreditAlmostEnd);
        assertEquals("30", screen.creditText.getText().toString());
        // A credit of 30 is low but not ended, so the ended-credit notice stays hidden.
        assertEquals(View.GONE, screen.endCreditLayout.getVisibility());
        // Invoice-accepted is on because the Before hook turned it on; packing was never set, so
        // it shows off.
        assertTrue(screen.confirmInvoiceItem.enableCheck.isChecked());
        assertFalse(screen.packingInvoiceItem.enableCheck.isChecked());

        screen.packingInvoiceItem.enableCheck.performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        // Only the packing switch changed. Invoice-accepted stays true and low-credit stays false,
        // so the save sends every switch with its shown state.
        assertTrue(sms.get("send_product_packing_sms").getAsBoolean());
        assertTrue(sms.get("send_invoice_accepted_sms").getAsBoolean());
        assertFalse(sms.get("send_low_credit_sms").getAsBoolean());
    }

    /** With the credit ended no switch can be turned on; leaving with a changed switch asks first, and leaving saves nothing. */
    @Test
    public void endedCreditRefusesSwitchesAndBackAsksBeforeLeaving() throws Exception {
        SmsActivity screen = openFromSettingsTab(5, R.string.smsCreditEnded);
        assertEquals(View.VISIBLE, screen.endCreditLayout.getVisibility());
        // With the credit ended, turning a switch on is refused: the box stays unchecked and a
        // toast explains why.
        screen.sendItem.enableCheck.performClick();
        assertFalse(screen.sendItem.enableCheck.isChecked());
        assertEquals(screen.getString(R.string.lowSmsCreditToastError), ShadowToast.getTextOfLatestToast());

        // Turning a switch off is a change, so back asks for confirmation instead of closing.
        // Leaving through the dialog closes the screen, and the server still holds the old value.
        screen.confirmInvoiceItem.disableCheck.performClick();
        screen.onBackPressed();
        ConfirmationDialog dialog = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(screen.isFinishing());
        dialog.negativeButton.performClick();
        assertTrue(screen.isFinishing());
        assertTrue(sms.get("send_invoice_accepted_sms").getAsBoolean());
    }

    /** Buying credit: an empty or too small amount is refused; a plan's amount, a step lower, asks the server for an unpaid payment link. */
    @Test
    public void creditChargeAsksForAPaymentLink() throws Exception {
        // Two plans priced 50000 and 90000 go into the app database, from which the credit sheet
        // builds its plan list.
        MyApplication.database.smsPlanDao().insert(List.of(new Gson().fromJson("[{\"id\":1,\"price\":50000},{\"id\":2,\"price\":90000}]",
                ProductSummary[].class)));
        SmsActivity screen = openFromSettingsTab(5, R.string.smsCreditEnded);
        screen.findViewById(R.id.frm_credit_charge).performClick();
        assertTrue(AppTest.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()));
        // The sheet is the only fragment on the SMS screen, so it is taken at index 0 once the
        // list is not empty.
        IncreaseCreditBottomSheet sheet = (IncreaseCreditBottomSheet) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppTest.waitFor(() -> sheet.rootView != null));
        assertTrue(sheet.creditText.getText().toString().startsWith("5")); // the stored credit
        View pay = sheet.rootView.findViewById(R.id.txt_submit);
        // Kept so the test can show that refused amounts create no payment on the server.
        JsonObject before = server.lastPayment();

        // An empty amount is refused with one toast. 5000, below the minimum payment of 10000, is
        // refused with the limit message.
        pay.performClick();
        assertEquals(screen.getString(R.string.pleaseInsertCashValueErrorToast), ShadowToast.getTextOfLatestToast());
        sheet.priceInput.setText("5000");
        pay.performClick();
        assertEquals(IncreaseCreditBottomSheet.buildLimitMessage(true), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.lastPayment());

        assertTrue(AppTest.waitFor(() -> sheet.recyclerView.getChildCount() == 2));
        // Picking the first plan fills in 50000, and one step down subtracts the 10000 step, so
        // the server records a payment of 40000, not yet paid.
        sheet.recyclerView.getChildAt(0).performClick(); // the first plan
        sheet.minusButton.performClick(); // one step down
        pay.performClick();
        assertTrue(AppTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        JsonObject payment = server.lastPayment();
        assertEquals(40000, payment.get("amount").getAsLong());
        assertFalse(payment.get("paid").getAsBoolean());
        // The started screen carries another intent under EXTRA_INTENT, whose text ends with
        // "pay/" and the new payment's id.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("pay/" + payment.get("id").getAsInt()));
    }
}
