/*
 * Drives the invoice screens under Robolectric. Each test seeds an invoice JSON record for a newly
 * logged-in store owner on the test server, opens a detail, submit or edit activity for it, and
 * clicks through its views, sheets and dialogs. It then reads the same JSON object to see what the
 * app sent. The helpers invoice and editableInvoice create the record, and show and the
 * Robolectric builders open the screens. The helpers shows, sheetView, clickText and clickDialog
 * find and press views, waiting through AppTest.waitFor because the screens load and save
 * asynchronously. The login before each test and the table clearing after it keep one test's
 * owner, preferences and database rows out of the next.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.find;
import static support.AppTest.sheetText;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yalantis.ucrop.UCropActivity;

import ir.hamsaa.persiandatepicker.util.PersianCalendarConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** An invoice's detail-screen actions and its edit screens (items, receipts, shipping, receiver), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceEditTest {
    /**
     * Shared by every test in the class, so each login uses a different phone number. The first
     * incrementAndGet yields 1001, which makes the first phone 09220001001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    /**
     * Reassigned before each test. The invoice helpers and the assertions reach the owner's store
     * and invoices through it, keyed by phone.
     */
    private StandInServer server;
    private String phone;

    /**
     * Runs before each test: registers a new owner on the server, logs the app in as that owner
     * and marks the stored user as an owner, so the owner-only actions on the invoice screens
     * appear.
     */
    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0922000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // commit writes synchronously, so the flag is in the preferences before any activity built
        // by the test reads it; mode 0 is Context.MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", 0).edit().putBoolean("IS_OWNER", true).commit();
    }

    /** The look-up tables a test put in the app's database go, so no other test sees them. */
    @After
    public void clearTables() {
        MyApplication.database.uploadSettingsDao().deleteAll();
        MyApplication.database.arrayListDao().deleteAll();
    }

    /**
     * Stores a product invoice for the current owner and returns the server's JSON object for it.
     * Tests change this object before opening a screen (for example lowering stock) and assert on
     * it afterwards, so it is the record the server reads and writes. extra is spliced in before
     * the closing brace, so it must be empty or start with a comma. Keys repeated in extra, such
     * as type or invoice_status, are expected by the tests to replace the base values. The base
     * has one item of quantity 2 at 4500 each (total 9000) with stock 5.
     */
    private JsonObject invoice(int code, String extra) {
        return server.put(phone, "invoices", "{\"invoice_code\":" + code + ",\"type\":\"PRODUCT\",\"is_created_by_app\":true,"
                + "\"invoice_status\":{\"id\":2,\"title\":\"Waiting\",\"color\":\"#FFA000\"},"
                + "\"customer\":{\"name\":\"Ali Rezaei\",\"phone\":\"09121110000\"},"
                + "\"invoice_items\":[{\"product_title\":\"Blue mug\",\"product_model\":{\"id\":7,\"is_limited\":true,\"stock\":5,\"original_price\":4500,\"after_discount_price\":4500},"
                + "\"quantity\":2,\"total_final_price\":9000}],"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}" + extra + "}");
    }

    /**
     * Opens the product detail screen for the invoice id and returns only after the invoice code
     * shows, so the screen's load has finished before the test clicks anything. A code that never
     * shows fails the assertion.
     */
    private static ShowStuffInvoiceActivity show(JsonObject invoice) throws Exception {
        ShowStuffInvoiceActivity screen = Robolectric.buildActivity(ShowStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(shows(screen, invoice.get("invoice_code").getAsString()));
        return screen;
    }

    /**
     * True once any text in the activity's view tree contains text as a substring, so a short word
     * also matches a longer label. The result is whatever AppTest.waitFor reports after polling.
     */
    private static boolean shows(Activity activity, String text) throws Exception {
        return AppTest.waitFor(() -> AppTest.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /**
     * Waits until the most recent dialog is showing, then clicks the view with the given id inside
     * it. Only the latest dialog is searched, so the click must target the dialog that the
     * previous step just opened.
     */
    private static void clickDialog(int button) throws Exception {
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    // ---- the detail screen ----

    @Test
    public void customerLinkIsSentBySmsFromTheStoresCredit() throws Exception {
        JsonObject invoice = invoice(60, "");
        ShowStuffInvoiceActivity screen = show(invoice);
        // No credit: the server refuses, the send button stays.
        screen.findViewById(R.id.frm_send_sms_to_customer).performClick();
        clickDialog(R.id.txt_positiveButton);
        // Waiting for the loader to hide means the refused request has come back. Only then does
        // it mean something that customer_sms_sent is still absent.
        assertTrue(AppTest.waitFor(() -> screen.findViewById(R.id.frm_loader).getVisibility() == View.GONE));
        assertFalse(invoice.has("customer_sms_sent"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frm_send_sms_to_customer).getVisibility());

        // Gives the store three credits on the server. One successful send should leave two, which
        // the final assertion checks.
        server.store(phone).getAsJsonObject("sms_setting").addProperty("sms_credit", 3);
        screen.findViewById(R.id.frm_send_sms_to_customer).performClick();
        clickDialog(R.id.txt_positiveButton);
        // The resend button appearing shows that the send succeeded and the screen switched to its
        // sent state.
        assertTrue(AppTest.waitFor(() -> screen.findViewById(R.id.frm_resend_sms_to_customer).getVisibility() == View.VISIBLE));
        assertTrue(invoice.get("customer_sms_sent").getAsBoolean());
        assertEquals(2, server.store(phone).getAsJsonObject("sms_setting").get("sms_credit").getAsInt());
    }

    /**
     * Renewal with enough stock (2 ordered, 5 in stock) goes through the expiry sheet. Choosing
     * unlimited and confirming clears is_expired on the server and hides the renewal row.
     */
    @Test
    public void expiredInvoiceIsRenewedAfterItsStockCheck() throws Exception {
        JsonObject invoice = invoice(61, ",\"is_expired\":true,\"invoice_expiration\":\"3/0/0\"");
        ShowStuffInvoiceActivity screen = show(invoice);
        screen.findViewById(R.id.li_renewal).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_unlimited) != null));
        sheetView(screen, R.id.li_unlimited).performClick();
        clickDialog(R.id.txt_negativeButton); // "Yes"
        assertTrue(AppTest.waitFor(() -> !invoice.get("is_expired").getAsBoolean()));
        assertEquals("unlimited", invoice.get("invoice_expiration").getAsString());
        assertTrue(AppTest.waitFor(() -> screen.findViewById(R.id.li_renewal).getVisibility() == View.GONE));
    }

    /**
     * The same renewal with stock 1 against a quantity of 2 would need the item editor, which
     * needs a licence. So only the no-access toast appears, no activity starts and the invoice
     * stays expired.
     */
    @Test
    public void renewalWithTooLittleStockOpensNoEditorWithoutALicence() throws Exception {
        JsonObject invoice = invoice(62, ",\"is_expired\":true");
        invoice.getAsJsonArray("invoice_items").get(0).getAsJsonObject().getAsJsonObject("product_model").addProperty("stock", 1);
        ShowStuffInvoiceActivity screen = show(invoice);
        screen.findViewById(R.id.li_renewal).performClick();
        assertTrue(AppTest.waitFor(() -> UiUtils.noAccessMessage().equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertTrue(invoice.get("is_expired").getAsBoolean());
    }

    /**
     * The reject sheet offers two ways out. Calling opens the dialer on the customer's phone, and
     * rejecting, once confirmed, sets is_removed on the server's record.
     */
    @Test
    public void rejectSheetArchivesTheInvoiceOrCallsTheCustomer() throws Exception {
        JsonObject invoice = invoice(63, "");
        ShowStuffInvoiceActivity screen = show(invoice);
        screen.findViewById(R.id.txt_reject).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_call_to_customer) != null));
        sheetView(screen, R.id.li_call_to_customer).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI is built from customer.phone in the seeded invoice, 09121110000.
        assertEquals("tel:09121110000", dial.getData().toString());

        screen.findViewById(R.id.txt_reject).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_reject_invoice) != null));
        sheetView(screen, R.id.li_reject_invoice).performClick();
        clickDialog(R.id.txt_negativeButton); // "Delete"
        assertTrue(AppTest.waitFor(() -> invoice.has("is_removed") && invoice.get("is_removed").getAsBoolean()));
    }

    /**
     * The postage code row shows for an invoice with a shipping method and the seeded tracking
     * status id 3. The code sheet sends nothing while its field is empty; once filled, it saves
     * tracking_post_code and shows it on the detail screen.
     */
    @Test
    public void postageCodeOfAPackedInvoiceIsSaved() throws Exception {
        // Seeds the tracking statuses table so that the status id 3 on the invoice matches a known
        // entry.
        server.putTable("tracking_statuses", "[{\"id\":3,\"title\":\"Packed\"}]");
        JsonObject invoice = invoice(64, ",\"shipping_method\":{\"id\":1,\"title\":\"Post\"},\"tracking_status\":{\"id\":3,\"title\":\"Packed\"}");
        ShowStuffInvoiceActivity screen = show(invoice);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.li_add_postage_code).getVisibility());
        screen.findViewById(R.id.li_add_postage_code).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.edt_shipping_code) != null));
        clickText(sheetText(screen, "Confirm")); // empty: a toast, nothing sent
        assertFalse(invoice.has("tracking_post_code"));
        ((TextView) sheetView(screen, R.id.edt_shipping_code)).setText("PX-778");
        clickText(sheetText(screen, "Confirm"));
        assertTrue(AppTest.waitFor(() -> invoice.has("tracking_post_code")));
        assertEquals("PX-778", invoice.get("tracking_post_code").getAsString());
        assertTrue(shows(screen, "PX-778"));
    }

    /**
     * A completed invoice prints receiver sheets by opening a link. The default choice opens the
     * without-sender URL, and ticking the shop-as-sender option first opens the with-sender URL.
     * The PDF button goes through DownloadManager instead.
     */
    @Test
    public void completedInvoicePrintsTheReceiverSheetWithOrWithoutTheSender() throws Exception {
        JsonObject invoice = invoice(65, ",\"is_completed\":true,\"invoice_status\":{\"id\":1,\"title\":\"Accepted\",\"color\":\"#2E7D32\"},"
                + "\"invoice_address\":{\"receiver_name\":\"Maryam Rezaei\",\"address\":\"3 Hafez St\"},"
                + "\"pdf_receiver_link_with_sender_url\":\"http://localhost/r/65?sender=1\","
                + "\"pdf_receiver_link_without_sender_url\":\"http://localhost/r/65\",\"pdf_url\":\"http://localhost/p/65.pdf\"");
        ShowStuffInvoiceActivity screen = show(invoice);
        screen.findViewById(R.id.frm_printSendInformation).performClick();
        clickDialog(R.id.txt_button);
        // The started intent is read from the application's shadow; its data URI is the invoice's
        // without-sender link.
        assertEquals("http://localhost/r/65", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        screen.findViewById(R.id.frm_printSendInformation).performClick();
        clickDialog(R.id.li_printShopDataAsSender);
        // The print dialog is still showing after the option click, so its button is pressed
        // directly without another wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_button).performClick();
        assertEquals("http://localhost/r/65?sender=1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        screen.findViewById(R.id.frm_downloadPdf).performClick();
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request was queued, and its URI is pdf_url from the record.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://localhost/p/65.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void serviceInvoiceIsShownAndAcceptedAfterConfirming() throws Exception {
        // Seeds the status table so that status id 1 resolves to the title Accepted, which the
        // screen is expected to show after confirming.
        server.putTable("invoice_statuses", "[{\"id\":1,\"title\":\"Accepted\",\"color\":\"#2E7D32\"}]");
        // The repeated type key makes this a service invoice, whose question and answer fields the
        // service detail screen is expected to show.
        JsonObject invoice = invoice(66, ",\"type\":\"SERVICE\",\"service_necessary_information\":\"Which floor?\","
                + "\"service_necessary_information_answer\":\"Third\"");
        ShowServiceInvoiceActivity screen = Robolectric.buildActivity(ShowServiceInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(shows(screen, "Which floor?"));
        assertTrue(shows(screen, "Third"));
        screen.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Confirm the invoice"
        assertTrue(AppTest.waitFor(() -> invoice.getAsJsonObject("invoice_status").get("id").getAsInt() == 1));
        assertTrue(shows(screen, "Accepted"));
    }

    /**
     * Even for a plain invoice, the edit button only shows the no-access toast and starts nothing,
     * so editing from the detail screen needs a licence.
     */
    @Test
    public void editFromTheDetailScreenStaysBehindTheLicence() throws Exception {
        ShowStuffInvoiceActivity screen = show(invoice(67, ""));
        screen.findViewById(R.id.frm_editInvoice).performClick();
        assertEquals(UiUtils.noAccessMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Hands the submit screen an Invoice built by Gson from the JSON, so the screen holds its own
     * object while saves still land in the server's record. The cast to Parcelable selects that
     * putExtra overload.
     */
    private SubmitStuffInvoiceActivity submitScreen(JsonObject invoice) {
        return Robolectric.buildActivity(SubmitStuffInvoiceActivity.class, new Intent().putExtra("invoice",
                (Parcelable) new Gson().fromJson(invoice, Invoice.class))).setup().get();
    }

    /**
     * Notes written in the options sheet's description editor are sent on that sheet's own submit
     * and then shown on the submit screen.
     */
    @Test
    public void notesAreSavedFromTheSubmitScreensOptions() throws Exception {
        JsonObject invoice = invoice(68, "");
        SubmitStuffInvoiceActivity screen = submitScreen(invoice);
        screen.findViewById(R.id.li_options).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_factor_description) != null));
        sheetView(screen, R.id.li_factor_description).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.edt_description) != null));
        ((TextView) sheetView(screen, R.id.edt_description)).setText("Gift wrap, please");
        sheetView(screen, R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> invoice.has("notes")));
        assertEquals("Gift wrap, please", invoice.get("notes").getAsString());
        assertTrue(shows(screen, "Gift wrap, please"));
    }

    /**
     * Finalizing checks stock first. With stock 1 against a quantity of 2, the app heads for the
     * item editor, which needs a licence, so nothing is finalized and the screen stays. With stock
     * 9, the invoice is finalized, the screen finishes and the detail screen opens.
     */
    @Test
    public void finalizeOpensTheInvoiceOrStopsOnTooLittleStock() throws Exception {
        JsonObject invoice = invoice(69, "");
        invoice.getAsJsonArray("invoice_items").get(0).getAsJsonObject().getAsJsonObject("product_model").addProperty("stock", 1);
        SubmitStuffInvoiceActivity screen = submitScreen(invoice);
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> UiUtils.noAccessMessage().equals(ShadowToast.getTextOfLatestToast()))); // the editor is behind the licence
        assertFalse(invoice.has("is_finalized"));
        assertFalse(screen.isFinishing());

        // Changing stock on the server's record is enough for the second attempt, so the check
        // runs against server data rather than the parcelled Invoice.
        invoice.getAsJsonArray("invoice_items").get(0).getAsJsonObject().getAsJsonObject("product_model").addProperty("stock", 9);
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        assertTrue(invoice.get("is_finalized").getAsBoolean());
        assertEquals(ShowStuffInvoiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the receiver and the edit screens ----

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * An empty required name stops the submit with a field error and leaves the server untouched.
     * A new name with Shemiran picked from Tehran's cities is saved, and the screen finishes with
     * RESULT_OK.
     */
    @Test
    public void receiverIsEditedFromTheDetailScreenWithItsRequiredFields() throws Exception {
        JsonObject invoice = invoice(70, ",\"invoice_address\":{\"receiver_name\":\"Maryam Rezaei\",\"receiver_phone\":\"09123334444\","
                + "\"address\":\"3 Hafez St\",\"city\":{\"id\":11,\"name\":\"Tehran\"},\"province\":{\"id\":1,\"name\":\"Tehran\"}}");
        ShowStuffInvoiceActivity detail = show(invoice);
        detail.findViewById(R.id.txt_edit_receiver_info).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(FillReceiverDataActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent, so the receiver form gets the same extras the detail
        // screen put in.
        FillReceiverDataActivity screen = Robolectric.buildActivity(FillReceiverDataActivity.class, opened).setup().get();
        assertTrue(shows(screen, "Maryam Rezaei"));

        type(screen, R.id.edt_receiver_name, ""); // a required field left empty: nothing is sent
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> screen.getString(R.string.fillRequireFieldsErrorTitle)
                .equals(String.valueOf(((TextView) screen.findViewById(R.id.edt_receiver_name)).getError()))));
        // The refused submit sent nothing, so the server still holds the original name.
        assertEquals("Maryam Rezaei", invoice.getAsJsonObject("invoice_address").get("receiver_name").getAsString());

        type(screen, R.id.edt_receiver_name, "Sara Ahmadi");
        // The city list loads for the province already on the address. The city sheet is opened
        // only once the list holds both entries.
        assertTrue(AppTest.waitFor(() -> screen.addressForm.citySection.cities.size() == 2)); // Tehran's cities
        screen.findViewById(R.id.li_city).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Shemiran") != null));
        clickText(sheetText(screen, "Shemiran"));
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        JsonObject address = invoice.getAsJsonObject("invoice_address");
        assertEquals("Sara Ahmadi", address.get("receiver_name").getAsString());
        // Picking Shemiran reaches the server as a city object with id 12.
        assertEquals(12, address.getAsJsonObject("city").get("id").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * An address with neither a city nor a province must still open the form. With nothing
     * changed, the back press just closes it.
     */
    @Test
    public void receiverFormOpensForAnAddressWithoutCityOrProvinceAndLeavesUntouched() throws Exception {
        JsonObject invoice = invoice(77, ",\"invoice_address\":{\"receiver_name\":\"Maryam Rezaei\",\"address\":\"3 Hafez St\"}");
        ShowStuffInvoiceActivity detail = show(invoice);
        detail.findViewById(R.id.txt_edit_receiver_info).performClick();
        FillReceiverDataActivity screen = AppTest.next(detail, FillReceiverDataActivity.class);
        assertTrue(shows(screen, "Maryam Rezaei"));
        screen.onBackPressed(); // nothing changed: it just closes
        assertTrue(screen.isFinishing());
    }

    /**
     * For an accepted invoice, the editor is limited. The complete-receiver row shows while the
     * record has no invoice_address and hides once the receiver form has filled one in.
     */
    @Test
    public void acceptedInvoiceGetsANewReceiverAndItsNotesFromTheLimitedEditor() throws Exception {
        JsonObject invoice = editableInvoice(71, "PRODUCT");
        invoice.getAsJsonObject("invoice_status").addProperty("id", 1); // accepted: only receipts, notes, shipping and receiver
        EditStuffInvoiceActivity edit = Robolectric.buildActivity(EditStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> edit.hasLoadedInvoice));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.li_completeRecipient).getVisibility());
        edit.findViewById(R.id.li_completeRecipient).performClick();
        // Unlike the detail screen, the editor starts the receiver form for a result. So the
        // request is read from the for-result queue, and its intent is fed back later with
        // receiveResult.
        Intent opened = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(FillReceiverDataActivity.class.getName(), opened.getComponent().getClassName());
        FillReceiverDataActivity screen = Robolectric.buildActivity(FillReceiverDataActivity.class, opened).setup().get();
        type(screen, R.id.edt_receiver_name, "Reza Karimi");
        type(screen, R.id.edt_receiver_number, "09125556666");
        type(screen, R.id.edt_receiver_address, "12 Chahar Bagh");
        screen.findViewById(R.id.txt_submit).performClick();
        // Name, number and address alone are refused: without a province and a city, the form
        // shows the choose-city toast and stays.
        assertEquals(screen.getString(R.string.pleaseChooseCityErrorToast), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.li_province).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Isfahan") != null));
        clickText(sheetText(screen, "Isfahan"));
        // Picking Isfahan reloads the city list; waiting for its two entries keeps the city sheet
        // from opening on the old list.
        assertTrue(AppTest.waitFor(() -> screen.addressForm.citySection.cities.size() == 2));
        screen.findViewById(R.id.li_city).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Kashan") != null));
        clickText(sheetText(screen, "Kashan"));
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        // The receiver form saves the address on the server itself, before the editor gets any
        // result.
        assertEquals("Isfahan", invoice.getAsJsonObject("invoice_address").getAsJsonObject("province").get("name").getAsString());
        assertEquals("Kashan", invoice.getAsJsonObject("invoice_address").getAsJsonObject("city").get("name").getAsString());

        // Passes the receiver form's result code and data to the editor as the system would, since
        // the two activities were built separately.
        shadowOf(edit).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(shows(edit, "Reza Karimi"));
        // With a receiver now present, the complete-receiver row hides.
        assertEquals(View.GONE, edit.findViewById(R.id.li_completeRecipient).getVisibility());
        type(edit, R.id.edt_description, "Leave at the door");
        edit.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Submit"
        assertTrue(AppTest.waitFor(edit::isFinishing));
        assertEquals("Leave at the door", invoice.get("notes").getAsString());
        assertEquals("Reza Karimi", invoice.getAsJsonObject("invoice_address").get("receiver_name").getAsString());
    }

    /**
     * Seeds two shipping methods, Post at 300 and Courier at 500, in the owner's store on the
     * server. It also writes them as Offer rows into the app's local list table, which is emptied
     * first so it holds only these two. It returns an invoice of the given type with Post picked
     * and shipping_price 300.
     */
    private JsonObject editableInvoice(int code, String type) {
        String methods = "[{\"id\":1,\"title\":\"Post\",\"price\":300},{\"id\":2,\"title\":\"Courier\",\"price\":500}]";
        server.store(phone).add("shipping_methods", JsonParser.parseString(methods));
        ArrayList<Offer> offers = new Gson().fromJson(methods,
                new TypeToken<ArrayList<Offer>>() { }.getType());
        MyApplication.database.arrayListDao().deleteAll();
        MyApplication.database.arrayListDao().insertAll(offers); // as the start saves them
        return invoice(code, ",\"type\":\"" + type + "\",\"social_media\":{\"id\":1},\"invoice_expiration\":\"3/0/0\",\"receipt_medias\":[],"
                + "\"shipping_method\":{\"id\":1,\"title\":\"Post\",\"price\":300},\"shipping_price\":300");
    }

    /**
     * The full editor saves notes, quantity, second discount, shipping method and expiry in one
     * submit; payment_price is checked against all of them.
     */
    @Test
    public void stuffInvoiceEditsAreSavedWithItsShippingMethod() throws Exception {
        JsonObject invoice = editableInvoice(72, "PRODUCT");
        EditStuffInvoiceActivity screen = Robolectric.buildActivity(EditStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.hasLoadedInvoice && screen.getWindow().getDecorView().findViewById(R.id.rec_products) != null));
        assertTrue(shows(screen, "Blue mug"));
        // Month 05 of 1403/05/17 is the fifth month, which is index 4 of the zero-based month-name
        // array.
        assertEquals(PersianCalendarConstants.persianMonthNames[4], screen.monthText.getText().toString()); // 1403/05/17
        type(screen, R.id.edt_description, "Call before delivery");
        // Set on the first product row's view holder, raising the item from 2 to 3.
        screen.productsAdapter.getViewHolder(0).binding.quantityEdit.setText("3");
        screen.offerEdit.setText("1000");
        screen.findViewById(R.id.li_chooseShippingMethod).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Courier") != null));
        clickText(sheetText(screen, "Courier"));
        screen.findViewById(R.id.li_expire_date).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_unlimited) != null));
        sheetView(screen, R.id.li_unlimited).performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Submit"
        assertTrue(AppTest.waitFor(screen::isFinishing));
        assertEquals("unlimited", invoice.get("invoice_expiration").getAsString());
        assertEquals("Call before delivery", invoice.get("notes").getAsString());
        assertEquals(1000, invoice.get("secondary_discount_price").getAsLong());
        assertEquals(2, invoice.getAsJsonObject("shipping_method").get("id").getAsInt());
        assertEquals(3, invoice.getAsJsonArray("invoice_items").get(0).getAsJsonObject().get("quantity").getAsInt());
        // 3 mugs at 4500 is 13500; adding Courier's 500 shipping and subtracting the 1000 discount
        // gives 13000.
        assertEquals(13500 + 500 - 1000, invoice.get("payment_price").getAsLong());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * An invoice with a status but no shipping method and no shipping price must still load in the
     * editor and show its product.
     */
    @Test
    public void newInvoiceWithAStatusButNoShippingMethodOpensInTheEditScreen() throws Exception {
        JsonObject invoice = editableInvoice(78, "PRODUCT");
        invoice.remove("shipping_method"); // as a new invoice: none chosen yet
        invoice.remove("shipping_price");
        EditStuffInvoiceActivity screen = Robolectric.buildActivity(EditStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.hasLoadedInvoice));
        assertTrue(shows(screen, "Blue mug"));
    }

    /**
     * Three refusals, none of which closes the editor or saves notes. An empty customer phone
     * fails locally, a shipping method removed on the server is refused with a toast, and a stock
     * shortfall is answered with a dialog.
     */
    @Test
    public void editRefusalsKeepTheScreenOpen() throws Exception {
        JsonObject invoice = editableInvoice(73, "PRODUCT");
        EditStuffInvoiceActivity screen = Robolectric.buildActivity(EditStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.hasLoadedInvoice));
        // The customer phone is required; blanking it makes the submit stop at a field error
        // before any request is sent.
        screen.customerForm.phoneInput.setText("");
        type(screen, R.id.edt_description, "Changed");
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> screen.getString(R.string.fillRequireFieldsErrorTitle)
                .equals(String.valueOf(screen.customerForm.phoneInput.getError()))));
        assertFalse(invoice.has("notes"));
        assertFalse(screen.isFinishing());

        // The store dropped the picked shipping method meanwhile: the server refuses, the screen stays.
        screen.customerForm.phoneInput.setText("09121110000");
        // Removes index 1, Courier, from the server's list while the app's local table still
        // offers it, so picking Courier gives a choice the server refuses.
        server.store(phone).getAsJsonArray("shipping_methods").remove(1);
        screen.findViewById(R.id.li_chooseShippingMethod).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Courier") != null));
        clickText(sheetText(screen, "Courier"));
        screen.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Submit"
        assertTrue(AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("shipping methods")));
        assertFalse(screen.isFinishing());
        assertFalse(invoice.has("notes"));
        // The server kept the earlier method, id 1.
        assertEquals(1, invoice.getAsJsonObject("shipping_method").get("id").getAsInt());

        // Sold out meanwhile: the server answers a stock error, the screen shows it and stays.
        screen.findViewById(R.id.li_chooseShippingMethod).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Post") != null));
        // Switching back to Post clears the shipping refusal, so only the stock problem remains on
        // the next submit.
        clickText(sheetText(screen, "Post"));
        // Stock 1 against the ordered 2 makes the server answer this submit with a stock error.
        invoice.getAsJsonArray("invoice_items").get(0).getAsJsonObject().getAsJsonObject("product_model").addProperty("stock", 1);
        screen.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Submit"
        // The test waits for the editor's pendingSubmit flag before reading the error dialog's
        // text.
        assertTrue(AppTest.waitFor(() -> screen.pendingSubmit));
        assertTrue(AppTest.waitFor(() -> AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Only 1 left of Blue mug")));
        // The adapter's item now carries the stock from the error, 1. With a delta of 0, the value
        // must match exactly.
        assertEquals(1, screen.productsAdapter.items.get(0).getProductModel().getStock(), 0);
        assertFalse(screen.isFinishing());
        assertFalse(invoice.has("notes"));
    }

    /**
     * The service editor saves the notes, and the item is expected back with quantity 1 although
     * the record started at 2.
     */
    @Test
    public void serviceInvoiceEditIsSaved() throws Exception {
        JsonObject invoice = editableInvoice(74, "SERVICE");
        EditServiceInvoiceActivity screen = Robolectric.buildActivity(EditServiceInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.hasLoadedInvoice));
        assertTrue(shows(screen, "Blue mug"));
        type(screen, R.id.edt_description, "Bring the tools");
        screen.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Submit"
        assertTrue(AppTest.waitFor(screen::isFinishing));
        assertEquals("Bring the tools", invoice.get("notes").getAsString());
        assertEquals(1, invoice.getAsJsonArray("invoice_items").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    /**
     * A finalized invoice with status id 3 can be expired from the expiry sheet; after the
     * confirm, the server's record is expired and the editor closes.
     */
    @Test
    public void finalizedInvoiceIsExpiredFromItsEditScreen() throws Exception {
        JsonObject invoice = editableInvoice(75, "PRODUCT");
        invoice.addProperty("is_finalized", true);
        invoice.getAsJsonObject("invoice_status").addProperty("id", 3);
        EditStuffInvoiceActivity screen = Robolectric.buildActivity(EditStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.hasLoadedInvoice));
        screen.findViewById(R.id.li_expire_date).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_expireInvoice) != null));
        sheetView(screen, R.id.li_expireInvoice).performClick();
        clickDialog(R.id.txt_negativeButton); // "Reject the invoice"
        assertTrue(AppTest.waitFor(() -> invoice.has("is_expired") && invoice.get("is_expired").getAsBoolean()));
        assertTrue(AppTest.waitFor(screen::isFinishing));
    }

    @Test
    public void receiptPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        UploadSetting general = new UploadSetting(); // as initialize leaves it
        general.type = "general";
        general.formats = "jpg,jpeg,png";
        general.count = 3;
        general.sizeInKb = 2048;
        // Inserts the upload rule for the general type: jpg, jpeg or png, up to 3 files of at most
        // 2048 KB each. The @After method deletes it again.
        MyApplication.database.uploadSettingsDao().insertAll(List.of(general));
        JsonObject invoice = editableInvoice(76, "PRODUCT");
        EditStuffInvoiceActivity screen = Robolectric.buildActivity(EditStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.hasLoadedInvoice));
        // Granting the media and camera permissions up front lets the gallery choice start the
        // picker directly.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.li_add_first_receipt_upload).performClick();
        assertTrue(AppTest.waitFor(() -> sheetView(screen, R.id.li_gallery) != null));
        sheetView(screen, R.id.li_gallery).performClick();
        // The gallery choice starts an ACTION_PICK request for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×40 PNG is written so that the picked file can be read as an image later on.
        // PNG is lossless, so the quality of 100 has no effect.
        File image = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file URI as the pick's result makes the editor start the crop screen next.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop activity is built from the editor's intent. Its result is passed back, so the
        // editor receives whatever the crop screen set during setup.
        Activity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // One image held by the receipts helper means the crop result was accepted; submitting
        // then saves one entry in receipt_medias.
        assertTrue(AppTest.waitFor(() -> screen.receiptsHelper.images.size() == 1));
        screen.findViewById(R.id.txt_submit).performClick();
        clickDialog(R.id.txt_negativeButton); // "Submit"
        assertTrue(AppTest.waitFor(screen::isFinishing));
        assertEquals(1, invoice.getAsJsonArray("receipt_medias").size());
    }

    // ---- helpers ----

    /** Clicks the view, or its nearest parent that takes clicks. */
    private static void clickText(View view) {
        // Walks up from the view until one has a click listener, so a label found by its text can
        // be clicked through its row. The view must have such an ancestor; a null view, or a walk
        // past the root, ends in an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Searches the activity's top-level support fragments for a dialog fragment whose view
     * contains id, and returns the first match. It returns null when none has one, which the
     * waitFor checks treat as not shown yet. Fragments nested inside other fragments are not
     * searched.
     */
    private static View sheetView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }
}
