/*
 * Covers two purchase flows of a store owner through Robolectric: the service plans reached from
 * the settings tab, and the licence screen opened the way an expired demo opens it. login
 * registers a new owner and puts one yearly plan and one coupon into the server's content. The
 * plan test walks from the plan cards to the invoice, tries a refused coupon, then a valid one,
 * and checks the payment record and the page opened for it. The licence test seeds an offer in the
 * app's database, opens the screen through IntentLauncher and checks the refusal dialog.
 * clearOffer empties the licence table after each test.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.row;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.IntentLauncher;
import app.servicecharge.ui.ServiceChargeDetailFragment;
import app.servicecharge.ui.ServiceChargesFragment;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.ServiceOffer;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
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

import ui.dialog.PaymentDetailDialog;

import standin.StandInServer;
import support.AppTest;

/** Plans and the licence: the service plans with a coupon and their payment page, and the licence purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
    /**
     * Counts across all tests of the class, so every run of login registers a different phone, the
     * first being 09253001001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0925300" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The plan's price, 960000, equals 12 times the monthly 80000. It is the full amount that
        // the refused-coupon payment must carry.
        server.putContent("service_plans", "[{\"id\":5,\"title\":\"Yearly\",\"per_month_price\":\"80000\",\"button_text\":\"Choose\","
                + "\"invoice_title\":\"Yearly plan\",\"invoice_final_price\":\"960000\",\"invoice_final_price_title\":\"To pay\","
                + "\"invoice_button_text\":\"Pay\",\"price\":960000,\"days\":365}]");
        // A 25 percent coupon: 960000 × 0.75 = 720000, the amount the second payment must carry.
        server.putContent("coupons", "[{\"code\":\"OFF25\",\"percent\":25}]");
    }

    @After
    public void clearOffer() {
        // The licence test writes an offer into this table, so it is cleared to keep it out of
        // later tests.
        AppDatabase.getInstance(MyApplication.appContext).licenseDao().clear();
    }

    /** The settings tab's service days card opens the plan cards from the server; a plan's invoice refuses an unknown
     *  coupon (paid at full price), takes a known one, and its button opens the payment page of the discounted price,
     *  which stays unpaid. */
    @Test
    public void planIsBoughtWithACouponAndStaysUnpaid() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.frm_serviceDays) != null));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the double-click guard
        main.get().findViewById(R.id.frm_serviceDays).performClick(); // the service days card
        // Robolectric records the started intent rather than running the screen, so the next line
        // builds ServiceChargeActivity from that intent.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ServiceChargeActivity.class.getName(), opened.getComponent().getClassName());
        ServiceChargeActivity plans = Robolectric.buildActivity(ServiceChargeActivity.class, opened).setup().get();
        // The container first gets the plan list fragment. The wait makes sure the cards have
        // loaded before row 0 is read.
        assertTrue(AppTest.waitFor(() -> plans.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ServiceChargesFragment));
        ServiceChargesFragment cards = (ServiceChargesFragment) plans.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppTest.texts(row(cards.mRec_serviceCharges, 0)).contains("Yearly"));
        row(cards.mRec_serviceCharges, 0).performClick();
        // Clicking a card replaces the list with the invoice fragment in the same container.
        assertTrue(AppTest.waitFor(() -> plans.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ServiceChargeDetailFragment));
        ServiceChargeDetailFragment invoice = (ServiceChargeDetailFragment) plans.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Yearly plan", invoice.invoiceTitle.getText().toString());

        invoice.couponEdit.setText("NOPE");
        invoice.submitCouponButton.performClick();
        assertTrue(AppTest.waitFor(() -> invoice.errorText.getVisibility() == View.VISIBLE));
        // The coupon check goes to the server; the refusal text is shown in the invoice's error
        // view.
        assertEquals("The coupon is not valid", invoice.errorText.getText().toString());
        plans.findViewById(R.id.txt_submit).performClick(); // paying with the refused code: full price, and a toast
        assertTrue(AppTest.waitFor(() -> invoice.getString(R.string.couponCodeInvalid).equals(ShadowToast.getTextOfLatestToast())));
        // The refused code is not applied, so the payment record holds the full 960000.
        assertEquals(960000, server.lastPayment().get("amount").getAsLong());
        // Consumes the page intent of this first payment so that the peek and get below only see
        // the second one.
        shadowOf(plans).getNextStartedActivity();
        invoice.couponEdit.setText("OFF25");
        invoice.submitCouponButton.performClick();
        // Applying the coupon is asynchronous, hence the wait on the fragment's flag before
        // reading the price.
        assertTrue(AppTest.waitFor(() -> invoice.couponApplied));
        // Commas are stripped so that a grouped display such as 720,000 compares equal to the
        // plain number.
        assertEquals("720000", invoice.finalPrice.getText().toString().replace(",", ""));
        // Once a coupon is applied the field is locked, so it cannot be changed after the price is
        // recomputed.
        assertFalse(invoice.couponEdit.isEnabled());

        plans.findViewById(R.id.txt_submit).performClick();
        // The last payment already holds the 960000 attempt, so the wait is for one with the
        // discounted amount.
        assertTrue(AppTest.waitFor(() -> server.lastPayment().get("amount").getAsLong() == 720000));
        JsonObject payment = server.lastPayment();
        assertEquals("service_plan", payment.get("kind").getAsString());
        assertEquals(server.store(phone).get("id").getAsInt(), payment.get("store_id").getAsInt());
        assertFalse(payment.get("paid").getAsBoolean());
        // The page is opened only after the payment exists, so the test waits until an intent has
        // been recorded.
        assertTrue(AppTest.waitFor(() -> shadowOf(plans).peekNextStartedActivity() != null));
        Intent page = shadowOf(plans).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address ends with pay/ and the payment's own id, tying the opened page to this
        // record.
        assertTrue(page.getDataString().endsWith("pay/" + payment.get("id").getAsInt()));
        // No premium days are credited while the payment stays unpaid.
        assertEquals(0, server.store(phone).getAsJsonObject("store_license").get("service_premium_days_left").getAsInt());
    }

    /** The expired-demo licence screen shows the stored offer, the warning and the contact row; buying is refused by
     *  the licence server, and the refusal is shown. */
    @Test
    public void licencePurchaseIsRefused() throws Exception {
        // The screen shows the offer from this table, so the row must be there before the screen
        // is built.
        AppDatabase.getInstance(MyApplication.appContext).licenseDao().insert(new Gson().fromJson("{\"id\":1,\"page_title\":\"Licence\","
                + "\"license_title\":\"Lifetime licence\",\"final_price\":\"5000000\",\"button_text\":\"Buy\",\"demo_warn_text\":\"Your demo has ended\","
                + "\"demo_warn_color\":\"#FFFFFF\",\"demo_warn_background_color\":\"#C62828\",\"contact_us_text\":\"Call us\","
                + "\"contact_us_phone\":\"02100000000\"}", ServiceOffer.class));
        // A bare host activity is enough to call the launcher, whose started intent is then read
        // from it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IntentLauncher.openSubmitLicence(host, true, true); // as the expired demo opens it
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SubmitLicenceBuyActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the launcher's intent, so the extras set by openSubmitLicence decide which
        // parts are shown.
        SubmitLicenceBuyActivity licence = Robolectric.buildActivity(SubmitLicenceBuyActivity.class, intent).setup().get();
        assertEquals("Lifetime licence", licence.licenseTitle.getText().toString());
        assertEquals(View.VISIBLE, licence.expiredDemoText.getVisibility());
        assertEquals(View.VISIBLE, licence.contactUsLayout.getVisibility());
        assertEquals("Buy", licence.buyButton.getText().toString());

        licence.buyButton.performClick();
        // The buy request is refused, and the refusal appears in a PaymentDetailDialog; the wait
        // allows for the request to return.
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDetailDialog));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(AppTest.texts(refusal.getWindow().getDecorView()).contains("A licence can't be bought here"));
        assertNotNull(server.store(phone).getAsJsonObject("store_license"));
        // The store's licence record is there but stays NOT_PURCHASED after the refusal.
        assertEquals("NOT_PURCHASED", server.store(phone).getAsJsonObject("store_license").get("license_status").getAsString());
    }
}
