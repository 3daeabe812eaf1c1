/*
 * Robolectric tests that drive invoice creation across its screens: the form (customer, channel,
 * expiry, issue date), the product or service picker that posts the invoice, and the submit screen
 * with its options sheet. Each test logs in a new owner, seeds invoice statuses on the server and
 * invoice types and social channels in the app's database, then checks both the screens and the
 * JSON the server keeps. Screens opened with startActivity are followed with next, and results are
 * handed back with receiveResult. Sheets are found through the fragment manager by sheet, pick and
 * sheetText, each waiting with AppTest.waitFor because server answers arrive asynchronously.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.next;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.AddToInvoiceSheet;
import app.bottomsheet.DiscountPriceSheet;
import app.bottomsheet.ExpirationTimeDialog;
import app.bottomsheet.InvoiceItemEditSheet;
import app.bottomsheet.PackingCostSheet;
import app.bottomsheet.ProductSelectBottomSheet;
import app.bottomsheet.SubmitStuffInvoiceOptionsSheet;
import app.options.InvoiceType;
import app.ui.adapter.EditProductRowHolder;
import app.ui.adapter.ProductModelAdapter;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** A new invoice: its type, customer, expiry, products, options, packing cost and discount, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCreationTest {
    /**
     * Static counters keep each test's owner phone and model ids apart from those of earlier tests
     * in the same run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private static final AtomicInteger MODELS = new AtomicInteger(923000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0923000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // Statuses the server sends for invoices; putInvoice uses id 2 for a new invoice.
        server.putTable("invoice_statuses", "[{\"id\":1,\"title\":\"Accepted\",\"color\":\"#2E7D32\"},"
                + "{\"id\":2,\"title\":\"Waiting\",\"color\":\"#FFA000\"}]");
        // The form reads types and channels from this database. Instagram (id 3) is the channel
        // shown first, and productInvoiceFromTheInvoicesTab expects Telegram's id 4 on the posted
        // invoice.
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        // The invoice types and social channels that initialize left in the app's database.
        db.itemListDao().insertAll(List.of(type(1, "Product invoice", "PRODUCT"), type(2, "Service invoice", "SERVICE")));
        db.servicePlanDao().insert(List.of(new Gson().fromJson("{\"id\":3,\"title\":\"Instagram\"}", CategoryItem.class),
                new Gson().fromJson("{\"id\":4,\"title\":\"Telegram\"}", CategoryItem.class)));
    }

    /**
     * Removes the rows login inserted, so the next test's insertAll starts from empty tables.
     */
    @After
    public void clearTables() {
        AppDatabase.getInstance(MyApplication.appContext).itemListDao().deleteAll();
        AppDatabase.getInstance(MyApplication.appContext).servicePlanDao().deleteAll();
    }

    private static InvoiceType type(int id, String title, String kind) {
        InvoiceType type = new InvoiceType();
        type.setId(id);
        type.setTitle(title);
        type.setType(kind);
        return type;
    }

    /** A product as products/update stores it: its models carry its id. */
    private JsonObject putProduct(String title, String type, long... prices) {
        // Each price becomes one model titled "Size <price>" with stock 10, limited, and
        // after-discount 0. has_multiple_models is true only for two or more prices; for example,
        // 1000, 2000 gives two models.
        StringBuilder models = new StringBuilder();
        for (long price : prices) {
            models.append(models.length() > 0 ? "," : "").append("{\"id\":").append(MODELS.incrementAndGet())
                    .append(",\"title\":\"Size ").append(price).append("\",\"original_price\":").append(price)
                    .append(",\"after_discount_price\":0,\"stock\":10,\"is_limited\":true}");
        }
        JsonObject product = server.put(phone, "products", "{\"title\":\"" + title + "\",\"type\":\"" + type
                + "\",\"unit\":{\"id\":1},\"has_multiple_models\":" + (prices.length > 1) + ",\"product_models\":[" + models + "]}");
        // product_id is added after the put, so the JSON sent to server.put has none and the
        // returned object gains one on each model.
        product.getAsJsonArray("product_models").forEach(m -> m.getAsJsonObject().add("product_id", product.get("id")));
        return product;
    }

    /** The product picker as the invoice form starts it, for a new customer and an unlimited expiry. */
    private static AddStuffForInvoiceActivity picker() throws Exception {
        AddStuffForInvoiceActivity picker = Robolectric.buildActivity(AddStuffForInvoiceActivity.class, new Intent()
                .putExtra("date", "1403/05/17").putExtra("clientPhone", "09351112233").putExtra("clientName", "Reza")
                .putExtra("socialId", 3).putExtra("isExpireTimeUnlimited", true)).setup().get();
        // recentProducts holds the add row first, so a size above one means at least one product
        // has loaded.
        assertTrue(AppTest.waitFor(() -> picker.recentProducts.size() > 1));
        return picker;
    }

    /** Taps the product's row in the picker and enters the quantity in its sheet. */
    private static void add(AddStuffForInvoiceActivity picker, int row, String quantity) throws Exception {
        // Row 0 is the add row, so callers pass 1 or more; the tap must open an AddToInvoiceSheet,
        // or sheet fails its wait.
        picker.recentProductsRecycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        AddToInvoiceSheet sheet = sheet(picker, AddToInvoiceSheet.class);
        sheet.stockView.priceField.setText(quantity);
        sheet.getView().findViewById(R.id.txt_submit).performClick();
    }

    private static boolean shows(Activity activity, String text) throws Exception {
        // Matches a substring of any text in the whole window, and returns false only once waitFor
        // gives up.
        return AppTest.waitFor(() -> AppTest.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** Clicks the row (or the clickable parent of the text) that shows the text, in the open sheet. */
    private static void pick(FragmentActivity activity, String text) throws Exception {
        // Looks the view up again after the wait, then climbs to the nearest ancestor with a click
        // listener. Idling the main looper afterwards runs the work the click posted.
        assertTrue(text, AppTest.waitFor(() -> sheetText(activity, text) != null));
        View view = sheetText(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches only dialog fragments that are added and have a view, returning the first match in
     * the fragment manager's order.
     */
    private static View sheetText(FragmentActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.isAdded()) {
                View found = find(f.getView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Depth-first, exact text match, and only views that are shown, so hidden copies of a text
        // are skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void productInvoiceFromTheInvoicesTab() throws Exception {
        putProduct("Blue mug", "PRODUCT", 4500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.factors);
        assertTrue(AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("invoices") != null));
        main.getSupportFragmentManager().findFragmentByTag("invoices").getView().findViewById(R.id.txt_submit).performClick();
        pick(main, "Product invoice");
        AddStuffInvoiceActivity form = next(main, AddStuffInvoiceActivity.class);
        form.customerForm.phoneInput.setText("09351112233");
        form.customerForm.firstNameInput.setText("Reza");
        // Instagram is the first of the two channels login inserted.
        assertTrue(shows(form, "Instagram")); // the first channel, until the seller picks another
        form.findViewById(R.id.li_social).performClick();
        pick(form, "Telegram");
        form.findViewById(R.id.li_expire_date).performClick();
        pick(form, form.getString(R.string.unlimited));
        form.findViewById(R.id.txt_submit).performClick();
        AddStuffForInvoiceActivity picker = next(form, AddStuffForInvoiceActivity.class);
        assertTrue(shows(picker, "Blue mug"));
        add(picker, 1, "2");
        assertEquals(1, picker.items.size());
        picker.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(picker::isFinishing));
        JsonObject invoice = server.items(phone, "invoices").get(0);
        assertEquals("Reza", invoice.getAsJsonObject("customer").get("name").getAsString());
        assertEquals("unlimited", invoice.get("invoice_expiration").getAsString());
        assertEquals(4, invoice.getAsJsonObject("social_media").get("id").getAsInt());
        // Two of the single 4500 model: 2 × 4500 = 9000.
        assertEquals(9000, invoice.get("payment_price").getAsLong());
        SubmitStuffInvoiceActivity submit = next(picker, SubmitStuffInvoiceActivity.class);
        assertTrue(shows(submit, "Blue mug"));
    }

    @Test
    public void issueDatePickedOnTheFormShowsThereAndIsTheCreatedInvoicesIssuanceDate() throws Exception {
        putProduct("Blue mug", "PRODUCT", 4500);
        AddStuffInvoiceActivity form = Robolectric.buildActivity(AddStuffInvoiceActivity.class).setup().get();
        form.customerForm.phoneInput.setText("09351112233");
        form.customerForm.firstNameInput.setText("Reza");
        form.findViewById(R.id.li_expire_date).performClick();
        pick(form, form.getString(R.string.unlimited));
        form.findViewById(R.id.li_date).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds one group whose children 0, 1 and 2 are the year, month
        // and day wheels.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1403);
        month.setValue(1); // the second month, 0-based
        ((NumberPicker) wheels.getChildAt(2)).setValue(9);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Month value 1 shows the wheel's second name here, and day 9 reaches the server
        // zero-padded in the issuance string.
        assertEquals("9", form.dayView.getText().toString());
        assertEquals(month.getDisplayedValues()[1], form.monthView.getText().toString());
        assertEquals("1403", form.yearView.getText().toString());
        // The "today" label is hidden once a picked date replaces it.
        assertEquals(View.INVISIBLE, form.todayView.getVisibility());
        form.findViewById(R.id.txt_submit).performClick();
        AddStuffForInvoiceActivity picker = next(form, AddStuffForInvoiceActivity.class);
        assertTrue(shows(picker, "Blue mug"));
        add(picker, 1, "1");
        picker.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(picker::isFinishing));
        assertEquals("1403/02/09", server.items(phone, "invoices").get(0).getAsJsonObject("issuance_date")
                .get("jalali_issuance_at").getAsString());
    }

    @Test
    public void serviceInvoiceForACustomerWithAnEnteredExpiryAndAChosenModel() throws Exception {
        JsonObject customer = server.put(phone, "customers", "{\"name\":\"Sara Ahmadi\",\"phone\":\"09350000009\"}");
        putProduct("Haircut", "SERVICE", 800, 1200);
        // The customer reaches the form as a Parcelable converted from the server's JSON, so the
        // form shows it without any typing.
        AddServicesInvoiceActivity form = Robolectric.buildActivity(AddServicesInvoiceActivity.class, new Intent()
                .putExtra("customer", (android.os.Parcelable) new Gson().fromJson(customer, CustomerProfile.class))).setup().get();
        assertTrue(shows(form, "Sara Ahmadi"));
        form.findViewById(R.id.li_expire_date).performClick();
        pick(form, "Enter a time");
        ExpirationTimeDialog time = sheet(form, ExpirationTimeDialog.class);
        time.daysPicker.setValue(2);
        time.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(shows(form, "2 " + form.getString(R.string.day)));
        form.findViewById(R.id.txt_submit).performClick();
        AddServicesForInvoiceActivity picker = next(form, AddServicesForInvoiceActivity.class);
        assertTrue(shows(picker, "Haircut"));
        picker.recentProductsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ProductSelectBottomSheet models = sheet(picker, ProductSelectBottomSheet.class);
        ((ProductModelAdapter.ProductModelHolder) models.modelsRecycler.findViewHolderForAdapterPosition(1)).flexLayout.performClick();
        assertTrue(AppTest.waitFor(() -> picker.items.size() == 1));
        // A second tap is refused with a dialog, and the item count stays at one.
        picker.recentProductsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick(); // one service an invoice
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, picker.items.size());
        picker.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(picker::isFinishing));
        JsonObject invoice = server.items(phone, "invoices").get(0);
        assertEquals("SERVICE", invoice.get("type").getAsString());
        // Expiry strings read days/hours/minutes (compare "1/2/30" shown as "1 day 02:30" in
        // storesInvoiceExpiryIsTheFormsFirstChoice), so two entered days are sent as "2/0/0".
        assertEquals("2/0/0", invoice.get("invoice_expiration").getAsString());
        assertEquals(customer.get("id"), invoice.getAsJsonObject("customer").get("id"));
        assertEquals(1200, invoice.get("payment_price").getAsLong());
        assertTrue(shows(next(picker, SubmitServiceInvoiceActivity.class), "Haircut"));
    }

    @Test
    public void invoiceFormChecksTheCustomerAndTheExpiryBeforeGoingOn() throws Exception {
        AddStuffInvoiceActivity form = Robolectric.buildActivity(AddStuffInvoiceActivity.class).setup().get();
        View submit = form.findViewById(R.id.txt_submit);
        submit.performClick();
        // An empty phone and the short "12345" both set an error on the phone field and start
        // nothing.
        assertTrue(form.customerForm.phoneInput.getError() != null);
        form.customerForm.phoneInput.setText("12345");
        submit.performClick();
        assertTrue(form.customerForm.phoneInput.getError() != null);
        form.customerForm.phoneInput.setText("09351112233");
        form.customerForm.firstNameInput.setText("Reza");
        submit.performClick(); // no expiry chosen, and the store has none
        // With a valid customer, the missing expiry is the last check left, shown as a toast; no
        // next screen starts.
        assertEquals(form.getString(R.string.chooseExpireAtTimeForInvoiceError), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void storesInvoiceExpiryIsTheFormsFirstChoice() throws Exception {
        // Edits the store's setting through the object server.store returns before the form loads
        // it.
        server.store(phone).getAsJsonObject("general_setting").addProperty("invoice_expiration", "1/2/30");
        AddStuffInvoiceActivity form = Robolectric.buildActivity(AddStuffInvoiceActivity.class).setup().get();
        assertTrue(shows(form, "1 " + form.getString(R.string.day) + " 02:30"));
        form.customerForm.phoneInput.setText("09351112233");
        form.customerForm.firstNameInput.setText("Reza");
        form.findViewById(R.id.txt_submit).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AddStuffForInvoiceActivity.class.getName(), next.getComponent().getClassName());
        // The picker is built from the form's intent only to read the expiry the form passed on.
        assertEquals("1/2/30", Robolectric.buildActivity(AddStuffForInvoiceActivity.class, next).get().getExpireTime());
    }

    @Test
    public void pickerChecksTheCartAndTheStockEditsARowAndStaysWhenTheServerRefuses() throws Exception {
        JsonObject mug = putProduct("Blue mug", "PRODUCT", 4500);
        AddStuffForInvoiceActivity picker = picker();
        // Submitting an empty cart only shows a toast.
        picker.findViewById(R.id.txt_submit).performClick(); // nothing picked yet
        assertEquals(picker.getString(R.string.addProductToast), ShadowToast.getTextOfLatestToast());
        picker.recentProductsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddToInvoiceSheet sheet = sheet(picker, AddToInvoiceSheet.class);
        // 11 is one more than the stock of 10 that putProduct gives, so the sheet refuses it and
        // adds nothing.
        sheet.stockView.priceField.setText("11"); // the model holds 10
        sheet.getView().findViewById(R.id.txt_submit).performClick();
        assertEquals(picker.getString(R.string.amountEnteredIsMoreThanTheInventory), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.items.isEmpty());
        sheet.stockView.priceField.setText("2");
        sheet.getView().findViewById(R.id.txt_submit).performClick();
        assertEquals(1, picker.items.size());
        assertTrue(AppTest.waitFor(() -> picker.productsRecycler.findViewHolderForAdapterPosition(0) != null));
        ((EditProductRowHolder) picker.productsRecycler.findViewHolderForAdapterPosition(0)).parentLayout.performClick();
        InvoiceItemEditSheet edit = sheet(picker, InvoiceItemEditSheet.class);
        edit.stockView.priceField.setText("3");
        edit.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> picker.items.get(0).getQuantity() == 3));

        // Dropping the product from the server's list makes invoices/create refuse the cart; the
        // picker stays open and no invoice is stored.
        server.items(phone, "products").remove(mug); // removed on another device meanwhile
        picker.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("can not go on this invoice")));
        assertFalse(picker.isFinishing());
        assertTrue(server.items(phone, "invoices").isEmpty());
    }

    @Test
    public void pickerSheetShowsThePickedModelsStock() throws Exception {
        // The second model's stock is set to 6 on the returned object, which the sheet's stock
        // label is expected to end with once that model is picked.
        putProduct("Shirt", "PRODUCT", 1000, 2000).getAsJsonArray("product_models").get(1).getAsJsonObject().addProperty("stock", 6);
        AddStuffForInvoiceActivity picker = picker();
        picker.recentProductsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddToInvoiceSheet sheet = sheet(picker, AddToInvoiceSheet.class);
        ((ProductModelAdapter.ProductModelHolder) sheet.modelsRecycler.findViewHolderForAdapterPosition(1)).flexLayout.performClick();
        assertTrue(sheet.stockView.stockLabelView.getText().toString().endsWith("6"));
    }

    /**
     * 24 mugs and a cup make 25 products, plus one service the product picker does not list.
     */
    @Test
    public void pickerSearchesAndLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 24; i++) {
            putProduct("Mug " + i, "PRODUCT", 1000 + i);
        }
        putProduct("Blue cup", "PRODUCT", 2000);
        putProduct("Haircut", "SERVICE", 800);
        AddStuffForInvoiceActivity picker = picker();
        // 1 add row + a first page of 20 = 21; scrolling to row 20 loads the rest, giving 1 + 25 =
        // 26.
        assertEquals(21, picker.recentProducts.size()); // the add row and the first page
        picker.recentProductsRecycler.scrollToPosition(20);
        assertTrue(AppTest.waitFor(() -> picker.recentProducts.size() == 26));
        picker.searchHelper.queryInput.setText("cup");
        picker.searchHelper.searchButton.performClick();
        // Searching "cup" leaves the add row and the single match.
        assertTrue(AppTest.waitFor(() -> picker.recentProducts.size() == 2));
        assertEquals("Blue cup", picker.recentProducts.get(1).getTitle());
    }

    @Test
    public void productAddedOnTheSubmitScreenJoinsTheInvoice() throws Exception {
        // The invoice holds two Blue mugs (9000), and Green cup (3000) is the product added later.
        JsonObject invoice = putInvoice(putProduct("Blue mug", "PRODUCT", 4500));
        putProduct("Green cup", "PRODUCT", 3000);
        SubmitStuffInvoiceActivity screen = submitScreen(invoice);
        screen.findViewById(R.id.li_options).performClick();
        sheet(screen, SubmitStuffInvoiceOptionsSheet.class).addProductOption.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AddStuffForInvoiceActivity.class.getName(), opened.getComponent().getClassName());
        AddStuffForInvoiceActivity picker = Robolectric.buildActivity(AddStuffForInvoiceActivity.class, opened).setup().get();
        // The add row plus two products; their order is not fixed, so the row to tap is chosen by
        // title.
        assertTrue(AppTest.waitFor(() -> picker.recentProducts.size() == 3));
        add(picker, picker.recentProducts.get(1).getTitle().equals("Green cup") ? 1 : 2, "1");
        picker.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(picker::isFinishing));
        assertEquals(2, invoice.getAsJsonArray("invoice_items").size());
        // 9000 for the mugs + 3000 for one Green cup = 12000.
        assertEquals(12000, invoice.get("payment_price").getAsLong());
        // The picker's result is handed back by hand so that the submit screen reloads and shows
        // the new item.
        shadowOf(screen).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(shows(screen, "Green cup"));
    }

    @Test
    public void receiverFilledFromTheSubmitScreenShowsOnIt() throws Exception {
        JsonObject invoice = putInvoice(putProduct("Blue mug", "PRODUCT", 4500));
        SubmitStuffInvoiceActivity screen = submitScreen(invoice);
        screen.findViewById(R.id.li_options).performClick();
        pick(screen, screen.getString(R.string.completeInvoiceFromSeller));
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FillReceiverDataActivity.class.getName(), opened.getComponent().getClassName());
        FillReceiverDataActivity form = Robolectric.buildActivity(FillReceiverDataActivity.class, opened).setup().get();
        ((TextView) form.findViewById(R.id.edt_receiver_name)).setText("Maryam Rezaei");
        ((TextView) form.findViewById(R.id.edt_receiver_number)).setText("09125556666");
        ((TextView) form.findViewById(R.id.edt_receiver_address)).setText("3 Hafez St");
        form.findViewById(R.id.li_province).performClick();
        pick(form, "Isfahan");
        // The city list is filled only after a province is chosen; Isfahan is expected to bring
        // two cities.
        assertTrue(AppTest.waitFor(() -> form.addressForm.citySection.cities.size() == 2));
        form.findViewById(R.id.li_city).performClick();
        pick(form, "Kashan");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // The invoice's address on the server gets the chosen city before the form closes.
        assertEquals("Kashan", invoice.getAsJsonObject("invoice_address").getAsJsonObject("city").get("name").getAsString());
        shadowOf(screen).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(shows(screen, "Maryam Rezaei"));
    }

    /** The invoice's submit screen, as the product picker opens it once invoices/create answers. */
    private SubmitStuffInvoiceActivity submitScreen(JsonObject invoice) {
        // The invoice JSON is converted with Gson to the Invoice Parcelable the screen reads from
        // its intent.
        return Robolectric.buildActivity(SubmitStuffInvoiceActivity.class, new Intent()
                .putExtra("invoice", (android.os.Parcelable) new Gson().fromJson(invoice, Invoice.class))).setup().get();
    }

    /** A new invoice as invoices/create leaves it: two of the product, waiting for its final submit. */
    private JsonObject putInvoice(JsonObject product) {
        // Item totals are 2 × 4500 = 9000; it is not yet finalized, so the submit screen's options
        // and final submit apply to it.
        return server.put(phone, "invoices", "{\"invoice_code\":70,\"type\":\"PRODUCT\",\"is_created_by_app\":true,"
                + "\"customer\":{\"name\":\"Reza\",\"phone\":\"09351112233\"},"
                + "\"invoice_status\":{\"id\":2,\"title\":\"Waiting\",\"color\":\"#FFA000\"},"
                + "\"invoice_items\":[{\"product_title\":\"Blue mug\",\"quantity\":2,\"total_final_price\":9000,\"total_original_price\":9000,"
                + "\"product_model\":" + product.getAsJsonArray("product_models").get(0) + "}],"
                + "\"total_invoice_items_final_price\":9000,\"payment_price\":9000,"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
    }

    @Test
    public void packingCostAndDiscountChangeWhatTheCustomerPaysAndTheInvoiceIsSubmitted() throws Exception {
        JsonObject invoice = putInvoice(putProduct("Blue mug", "PRODUCT", 4500));
        SubmitStuffInvoiceActivity screen = submitScreen(invoice);
        assertTrue(shows(screen, "Blue mug"));
        screen.findViewById(R.id.li_options).performClick();
        sheet(screen, SubmitStuffInvoiceOptionsSheet.class).packingCostOption.performClick();
        PackingCostSheet packing = sheet(screen, PackingCostSheet.class);
        packing.valueEdit.setText("1500");
        packing.getView().findViewById(R.id.txt_submit).performClick();
        // The packing cost adds to the payment: 9000 + 1500 = 10500.
        assertTrue(AppTest.waitFor(() -> invoice.get("payment_price").getAsLong() == 10500));
        assertTrue(shows(screen, "10,500"));

        screen.findViewById(R.id.li_options).performClick();
        sheet(screen, SubmitStuffInvoiceOptionsSheet.class).discountCostOption.performClick();
        DiscountPriceSheet discount = sheet(screen, DiscountPriceSheet.class);
        discount.valueEdit.setText("9500"); // more than the items' 9,000: refused before any request
        discount.getView().findViewById(R.id.txt_submit).performClick();
        // The 9500 discount exceeds the items' 9000, so the sheet refuses it.
        assertEquals(screen.getString(R.string.discountPriceBiggerThanFinalPriceErrorToast), ShadowToast.getTextOfLatestToast());
        discount.valueEdit.setText("500");
        discount.getView().findViewById(R.id.txt_submit).performClick();
        // 9000 + 1500 packing − 500 discount = 10000, and the discount is stored as
        // secondary_discount_price.
        assertTrue(AppTest.waitFor(() -> invoice.get("payment_price").getAsLong() == 10000));
        assertEquals(500, invoice.get("secondary_discount_price").getAsLong());
        assertTrue(shows(screen, "10,000"));

        screen.findViewById(R.id.txt_submit).performClick();
        // The final submit marks the invoice finalized on the server before the screen closes.
        assertTrue(AppTest.waitFor(() -> invoice.has("is_finalized") && invoice.get("is_finalized").getAsBoolean()));
        assertTrue(AppTest.waitFor(screen::isFinishing));
    }

    private static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) throws Exception {
        // Waits for a fragment of the type that has a view and is not being removed, and fails
        // with the type's name if none appears. The lookup after the wait takes the first one that
        // is not being removed.
        assertTrue(type.getName(), AppTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null && !f.isRemoving())));
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && !f.isRemoving()).map(type::cast)
                .findFirst().get();
    }
}
