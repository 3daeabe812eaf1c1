/*
 * Drives the customer screens under Robolectric: the customers tab of the main screen, the add and
 * edit form with its checks, the customer screen with its totals, invoices and addresses, and the
 * invoice form reached from it. Before each test a fresh owner logs in and one default invoice
 * sort is written to the app's database; after each test the invoice-sort and item-list tables are
 * emptied so their rows reach no later test. Helpers build activities, fill the customer form, and
 * click a text by walking up to the first parent that has a click listener. Intents started by one
 * screen are taken from its shadow and used to build the next.
 */
package com.gartetia.android.activities;

import accounting.ui.CustomersFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.find;
import static support.AppTest.sheetText;
import static support.AppTest.shows;
import static support.AppTest.next;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.options.InvoiceSort;
import app.options.InvoiceType;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** Customers behind the login: add, show, edit, addresses and their invoices, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * Static counter so each login uses a new owner phone, the first being 09140002001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(2000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0914000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The row is marked as the default sort and written before any screen is built;
        // clearTables deletes it after the test.
        InvoiceSort newest = new InvoiceSort(); // the invoice sorts that initialize left in the app's database
        newest.type = "newest";
        newest.isDefault = true;
        AppDatabase.getInstance(MyApplication.appContext).invoiceSortDao().insertAll(List.of(newest));
    }

    /** The look-up tables a test put in the app's database go, so no other test sees them. */
    @After
    public void clearTables() {
        // Both tables are emptied even when a test wrote to only one, since each database call
        // here goes through getInstance on the same application context.
        AppDatabase.getInstance(MyApplication.appContext).invoiceSortDao().deleteAll();
        AppDatabase.getInstance(MyApplication.appContext).itemListDao().deleteAll();
    }

    /**
     * Builds and resumes an activity from the given intent; an empty Intent serves screens that
     * need no extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets both fields and presses submit; it returns the same form so a call can wrap start(...).
     * Errors, a toast or the finish all come from that submit.
     */
    private static AddOrEditCustomerActivity fill(AddOrEditCustomerActivity form, String name, String phone) {
        form.nameInput.setText(name);
        form.phoneInput.setText(phone);
        form.findViewById(R.id.txt_submit).performClick();
        return form;
    }

    /**
     * The id goes in the customerId extra; an id with no customer makes the screen finish, as the
     * unknown-customer test expects.
     */
    private CustomerActivity customerScreen(int id) {
        return customerScreen(new Intent().putExtra("customerId", id));
    }

    /**
     * setup() would resume before visible(); stepping the lifecycle by hand runs visible() first,
     * so the window is laid out before the screen resumes.
     */
    private static CustomerActivity customerScreen(Intent intent) {
        ActivityController<CustomerActivity> screen = Robolectric.buildActivity(CustomerActivity.class, intent)
                .create().start().postCreate(null);
        // On a device the first layout, which adds the pager's two tabs, comes before the server's answer.
        return screen.visible().resume().get();
    }

    /**
     * The JSON is concatenated, so names and phones must not contain quotes; the returned object
     * is read later for the id, the name and the addresses.
     */
    private JsonObject putCustomer(String name, String customerPhone) {
        return server.put(phone, "customers", "{\"name\":\"" + name + "\",\"phone\":\"" + customerPhone + "\"}");
    }

    /** Clicks the row (or the clickable parent of the text) that shows the text, in the open sheet. */
    private static void pick(FragmentActivity activity, String text) throws Exception {
        // Fails the test if the text never shows in the open sheet. sheetText is asked again after
        // the click because the sheet may close and no longer find it.
        assertTrue(AppTest.waitFor(() -> sheetText(activity, text) != null));
        clickText(sheetText(activity, text), text);
        // The result of this wait is not asserted, so the test goes on whether or not the sheet
        // has closed.
        AppTest.waitFor(() -> sheetText(activity, text) == null || !sheetText(activity, text).isShown());
    }

    /** Clicks the view that shows the text, or its nearest parent that takes clicks. */
    private static void clickText(View root, String text) {
        // Precondition: find returns a view and some ancestor has a click listener; the loop
        // climbs until it meets that ancestor.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void addedCustomerShowsInTheCustomersTab() throws Exception {
        // Selecting the clientele item brings up the customers fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clientele);
        // The tab's first page has come before the user adds: the empty view shows from the start, so
        // the guard that drops a reload while a page is pending must be off too.
        assertTrue(AppTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CustomersFragment && ((CustomersFragment) f).emptyView.isShown()
                        && !((CustomersFragment) f).loading)));
        // The form is built from an explicit intent from main. Once it finishes with RESULT_OK,
        // the tab must show the new name and phone without the test reloading it.
        AddOrEditCustomerActivity form = fill(start(AddOrEditCustomerActivity.class,
                new Intent(main, AddOrEditCustomerActivity.class)), "Reza Karimi", "09121234567");
        assertTrue(AppTest.waitFor(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(shows(main, "Reza Karimi"));
        assertTrue(shows(main, "09121234567"));
    }

    @Test
    public void addFormRefusesEmptyFieldsABadPhoneAndAPhoneTheStoreHas() throws Exception {
        // Puts a customer whose phone the last fill reuses, so that submit is refused as a
        // duplicate.
        putCustomer("Old customer", "09127654321");
        AddOrEditCustomerActivity form = start(AddOrEditCustomerActivity.class, new Intent());
        // Both empty fields get an error from one submit.
        fill(form, "", "");
        assertNotNull(form.nameInput.getError());
        assertNotNull(form.phoneInput.getError());

        // The phone error is cleared first so the next assert sees only the error this submit
        // sets; 12345 is refused and the form stays open.
        form.phoneInput.setError(null);
        fill(form, "Ali", "12345");
        assertNotNull(form.phoneInput.getError());
        assertFalse(form.isFinishing());

        fill(form, "Ali", "09127654321");
        // The duplicate check comes from the server: its message shows in a toast and the form
        // stays open.
        assertTrue(AppTest.waitFor(() -> "A customer with this phone already exists".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }

    @Test
    public void customerScreenShowsTheCustomerItsTotalsAndItsInvoices() throws Exception {
        int id = putCustomer("Sara Ahmadi", "09350000000").get("id").getAsInt();
        server.put(phone, "invoices", "{\"invoice_code\":91,\"type\":\"PRODUCT\",\"total_invoice_items_final_price\":4500,"
                + "\"customer\":{\"id\":" + id + ",\"name\":\"Sara Ahmadi\"},"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        // This invoice belongs to customer 99999, not the one above, so only #91 may show on the
        // customer screen and the purchase count is 1.
        server.put(phone, "invoices", "{\"invoice_code\":92,\"type\":\"PRODUCT\",\"customer\":{\"id\":99999,\"name\":\"Other\"},"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clientele);
        assertTrue(shows(main, "Sara Ahmadi"));
        // Clicking the name inside the fragment tagged customers starts CustomerActivity; its
        // intent is taken and built with customerScreen.
        clickText(main.getSupportFragmentManager().findFragmentByTag("customers").getView(), "Sara Ahmadi");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), opened.getComponent().getClassName());
        CustomerActivity screen = customerScreen(opened);
        assertTrue(shows(screen, "Sara Ahmadi"));
        assertEquals("1", screen.infoFragment.purchaseCountText.getText().toString());
        // Page 0 of the pager holds the customer's invoices.
        screen.viewPager.setCurrentItem(0);
        assertTrue(shows(screen, "#91"));
        assertFalse(AppTest.texts(screen.getWindow().getDecorView()).contains("#92"));
    }

    @Test
    public void unknownCustomerClosesTheCustomerScreen() throws Exception {
        // No customer has this id, so the screen finishes by itself.
        CustomerActivity screen = customerScreen(987654);
        assertTrue(AppTest.waitFor(screen::isFinishing));
    }

    @Test
    public void editedCustomerIsSavedAndShown() throws Exception {
        JsonObject customer = putCustomer("Sara Ahmadi", "09350000001");
        CustomerActivity screen = customerScreen(customer.get("id").getAsInt());
        assertTrue(shows(screen, "Sara Ahmadi"));
        // menuImage opens the edit form for a result, and the form starts filled with the current
        // name.
        screen.menuImage.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AddOrEditCustomerActivity.class.getName(), opened.getComponent().getClassName());
        AddOrEditCustomerActivity form = start(AddOrEditCustomerActivity.class, opened);
        assertEquals("Sara Ahmadi", form.nameInput.getText().toString());
        fill(form, "Sara Rahimi", "09350000001");
        assertTrue(AppTest.waitFor(form::isFinishing));
        // The stored customer holds the new name once the form finishes, but the screen shows it
        // only after the form's result is passed back by hand.
        assertEquals("Sara Rahimi", customer.get("name").getAsString());
        shadowOf(screen).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(shows(screen, "Sara Rahimi"));
    }

    @Test
    public void addressAddedWithAProvinceAndCityFromTheServer() throws Exception {
        JsonObject customer = putCustomer("Sara Ahmadi", "09350000002");
        CustomerActivity screen = customerScreen(customer.get("id").getAsInt());
        assertTrue(shows(screen, "Sara Ahmadi"));
        screen.infoFragment.addAddressButton.performClick();
        AddOrEditCustomerAddressActivity form = next(screen, AddOrEditCustomerAddressActivity.class);
        // An empty submit marks the address field; with the text fields set, the missing city is
        // then reported by a toast.
        form.findViewById(R.id.txt_submit).performClick(); // required fields empty
        assertNotNull(form.addressInput.getError());
        form.nameInput.setText("Sara");
        form.numberInput.setText("09350000002");
        form.addressInput.setText("12 Chahar Bagh St");

        form.findViewById(R.id.txt_submit).performClick(); // no city yet
        assertEquals(form.getString(R.string.pleaseChooseCityErrorToast), ShadowToast.getTextOfLatestToast());

        // Provinces and cities come from the server: picking a province loads its cities, and the
        // test waits for that list before opening the city sheet.
        form.findViewById(R.id.li_province).performClick();
        pick(form, "Isfahan");
        assertTrue(AppTest.waitFor(() -> !form.addressFormController.citySection.cities.isEmpty()));
        form.findViewById(R.id.li_city).performClick();
        pick(form, "Kashan");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // The stored customer's first address now holds the chosen city and street.
        JsonObject address = customer.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("Kashan", address.getAsJsonObject("city").get("name").getAsString());
        assertEquals("12 Chahar Bagh St", address.get("address").getAsString());

        // onResume is called directly so the screen, already resumed, shows the address saved
        // meanwhile.
        screen.onResume();
        assertTrue(shows(screen, "12 Chahar Bagh St"));
    }

    @Test
    public void editedAddressIsSavedWithItsNewCity() throws Exception {
        // The customer starts with one address whose city and province are given, so the form
        // opens filled in and its city list is already loaded.
        JsonObject customer = server.put(phone, "customers", "{\"name\":\"Sara Ahmadi\",\"phone\":\"09350000003\","
                + "\"addresses\":[{\"id\":1,\"receiver_name\":\"Sara\",\"receiver_phone\":\"09350000003\","
                + "\"address\":\"5 Vali Asr St\",\"city\":{\"id\":11,\"name\":\"Tehran\",\"province\":{\"id\":1,\"name\":\"Tehran\"}}}]}");
        CustomerActivity screen = customerScreen(customer.get("id").getAsInt());
        assertTrue(shows(screen, "5 Vali Asr St"));
        screen.infoFragment.addressList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddOrEditCustomerAddressActivity form = next(screen, AddOrEditCustomerAddressActivity.class);
        assertEquals("5 Vali Asr St", form.addressInput.getText().toString());
        assertTrue(AppTest.waitFor(() -> !form.addressFormController.citySection.cities.isEmpty()));
        form.findViewById(R.id.li_city).performClick();
        pick(form, "Shemiran");
        // A three-digit postal code is refused; the ten-digit one then passes.
        form.postalCodeInput.setText("123"); // a postal code has ten digits
        form.findViewById(R.id.txt_submit).performClick();
        assertNotNull(form.postalCodeInput.getError());
        form.postalCodeInput.setText("1234567890");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        JsonObject address = customer.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("Shemiran", address.getAsJsonObject("city").get("name").getAsString());
        assertEquals("1234567890", address.get("postal_code").getAsString());
        assertEquals("", address.get("title").getAsString()); // untitled: the list's "Address 1" is only a label
    }

    @Test
    public void newInvoiceFromTheCustomerScreenStartsWithTheCustomer() throws Exception {
        InvoiceType type = new InvoiceType(); // the invoice types that initialize left in the app's database
        type.setId(1);
        type.setTitle("Product invoice");
        type.setType("PRODUCT");
        // The invoice type is written through itemListDao, and clearTables removes it after the
        // test.
        AppDatabase.getInstance(MyApplication.appContext).itemListDao().insertAll(List.of(type));
        CustomerActivity screen = customerScreen(putCustomer("Sara Ahmadi", "09350000004").get("id").getAsInt());
        assertTrue(shows(screen, "Sara Ahmadi"));
        // addFactorLayout opens a sheet of invoice types; picking the product type starts the
        // invoice form with this customer already set.
        screen.addFactorLayout.performClick();
        pick(screen, "Product invoice");
        AddStuffInvoiceActivity form = next(screen, AddStuffInvoiceActivity.class);
        assertEquals("Sara Ahmadi", form.getCustomer().getName());
        assertTrue(shows(form, "09350000004"));
    }

    @Test
    public void invoiceFormFindsTheCustomerByPhone() throws Exception {
        putCustomer("Sara Ahmadi", "09350000005");
        AddStuffInvoiceActivity form = start(AddStuffInvoiceActivity.class, new Intent());
        EditText phoneInput = form.findViewById(R.id.edt_customer_phone);
        phoneInput.setText("09350000005");
        // The DONE editor action on the phone field looks the customer up, and the form then shows
        // the matching name.
        phoneInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(shows(form, "Sara Ahmadi"));
    }
}
