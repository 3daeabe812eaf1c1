/*
 * Tests the special sale screens and the trending products screens. Each test gets a fresh owner
 * and two products, Green tea and Coffee. A screen opened by a click is taken from the
 * application's started intents with next and then built. choose, pickTime and confirmDialog drive
 * the shared product choice screen, the time bottom sheet and confirmation dialogs. Asserts read
 * the store's website_setting and the product JsonObjects that put returned, which the test
 * expects the server to update in place. After each test, UiUtils.storeConfig is reset so settings
 * loaded here do not reach the next test.
 */
package com.gartetia.android.activities.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.SpecialSaleTimeBottomSheet;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddSpecialSaleProductsActivity;
import com.gartetia.android.activities.AddTrendingProductsActivity;
import com.gartetia.android.activities.BaseChooseProductsActivity;
import com.gartetia.android.activities.SpecialSaleSettingActivity;
import com.gartetia.android.activities.TrendingProductsActivity;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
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

/** The website's special sale (products, title, time range, publishing) and its trending products. */
@RunWith(RobolectricTestRunner.class)
public class SpecialSaleTest {
    /**
     * Shared by every test in the class and starting at 1000, so the phone numbers end in 1001,
     * 1002 and so on, and no two tests use the same number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;
    /**
     * The product objects the server returned from put. Later asserts read their
     * exists_in_special_sale and is_favourite_in_website flags.
     */
    private JsonObject tea;
    private JsonObject coffee;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0927300" + PHONES.incrementAndGet();
        // addOwner returns the session token, and AppTest.login stores it before any screen is
        // built.
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        tea = server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Green tea\",\"product_models\":[]}");
        coffee = server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Coffee\",\"product_models\":[]}");
    }

    /**
     * Waits with peek, which leaves the intent queued, then takes it with getNextStartedActivity.
     * It checks the intent targets the given class and builds that activity from it.
     */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        assertTrue(AppTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // the action button
        // Runs the work posted by the click before the caller checks its result.
        ShadowLooper.idleMainLooper();
    }

    /** Chooses the product with the title in the product choice screen and confirms. */
    private static void choose(BaseChooseProductsActivity screen, String title) throws Exception {
        // The first submit, before any pick, must be refused with the minimum-products toast. This
        // holds for both the special sale and trending choice screens.
        assertTrue(AppTest.waitFor(() -> screen.dataLoaded));
        screen.findViewById(R.id.txt_submit).performClick(); // nothing chosen yet
        assertEquals(screen.getString(R.string.min_products_for_speical_sale_error), ShadowToast.getTextOfLatestToast());
        // Finds the product by its title and then its position in screen.products. get() fails the
        // test if no product has that title.
        int position = screen.products.indexOf(screen.products.stream().filter(p -> p.getTitle().equals(title)).findFirst().get());
        // The click goes to the ll_parent view inside the row, not to the row itself.
        screen.productsRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_parent).performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        // A submit with a product chosen finishes the choice screen.
        assertTrue(AppTest.waitFor(screen::isFinishing));
    }

    private static void pickTime(FragmentActivity screen, int viewId, int hour, int minute) throws Exception {
        screen.findViewById(viewId).performClick();
        // Waits until a time sheet has a view and is resumed, so its pickers exist before values
        // are set on them.
        assertTrue(AppTest.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SpecialSaleTimeBottomSheet && f.getView() != null && f.isResumed())));
        // The same resumed check picks the sheet this click opened.
        Fragment found = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpecialSaleTimeBottomSheet && f.isResumed()).findFirst().get();
        SpecialSaleTimeBottomSheet sheet = (SpecialSaleTimeBottomSheet) found;
        sheet.hourPicker.setValue(hour);
        sheet.minutesPicker.setValue(minute);
        sheet.getView().findViewById(R.id.txt_submit).performClick();
        // Waits until the sheet is removed, so the next pickTime opens a new one.
        assertTrue(AppTest.waitFor(() -> !sheet.isAdded()));
    }

    private JsonObject sale() {
        // The special sale as the server keeps it, under website_setting.
        return server.store(phone).getAsJsonObject("website_setting").getAsJsonObject("website_special_sale");
    }

    @Test
    public void specialSaleIsFilledSavedPublishedAndEmptied() throws Exception {
        SpecialSaleSettingActivity screen = Robolectric.buildActivity(SpecialSaleSettingActivity.class).setup().get();
        // Waits for the load, so the submit checks run against a loaded form.
        assertTrue(AppTest.waitFor(() -> screen.dataLoaded));
        screen.findViewById(R.id.txt_submit).performClick();
        // With no title set, the title is refused first. Only once a title is set does the
        // missing-products refusal show.
        assertEquals(screen.getString(R.string.fillSpecialSaleTitleError), ShadowToast.getTextOfLatestToast());
        screen.titleInput.setText("Autumn sale");
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals(screen.getString(R.string.fillSpecialSaleProductsError), ShadowToast.getTextOfLatestToast());

        screen.addProductFrame.performClick();
        // Choosing the tea is expected to mark that product as in the sale on the server.
        choose(next(AddSpecialSaleProductsActivity.class), "Green tea");
        assertTrue(tea.get("exists_in_special_sale").getAsBoolean());

        // A new screen is built so the sale is loaded again, now with the chosen product.
        SpecialSaleSettingActivity sale = Robolectric.buildActivity(SpecialSaleSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> sale.products.size() == 1));
        sale.titleInput.setText("Autumn sale");
        pickTime(sale, R.id.txt_startTime, 0, 0);
        // Start and end are both 00:00. Equal times are refused, as the check below shows.
        pickTime(sale, R.id.txt_endTime, 0, 0);
        sale.findViewById(R.id.txt_submit).performClick(); // the start must come before the end
        assertEquals(sale.getString(R.string.startAndEndDateError), ShadowToast.getTextOfLatestToast());
        // Moving the end to 23:30 puts it after the 00:00 start.
        pickTime(sale, R.id.txt_endTime, 23, 30);
        sale.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> "Autumn sale".equals(sale().get("title").getAsString())));
        // Today's midnight in the default time zone, which is the instant a 00:00 start is
        // expected to be saved as.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        assertEquals(midnight.getTimeInMillis(), sale().get("start_at_timestamp").getAsLong());
        // 23:30 is 23 × 60 + 30 = 1410 minutes, and 1410 × 60000 = 84,600,000 ms after midnight.
        assertEquals(midnight.getTimeInMillis() + (23 * 60 + 30) * 60_000L, sale().get("end_at_timestamp").getAsLong());

        // Opening the screen again shows that the saved title and times come back from the server.
        SpecialSaleSettingActivity saved = Robolectric.buildActivity(SpecialSaleSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> "Autumn sale".equals(saved.titleInput.getText().toString())));
        assertEquals("23:30", saved.endTimeText.getText().toString());
        // Publishing only happens after the dialog is confirmed.
        saved.activationSwitch.enableCheck.performClick();
        confirmDialog();
        assertTrue(AppTest.waitFor(() -> sale().get("published").getAsBoolean()));

        // Row 0 is the tea. Deleting it and confirming should empty the screen's list and the
        // server's products, and clear the tea's flag.
        saved.productsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        confirmDialog();
        assertTrue(AppTest.waitFor(() -> saved.products.isEmpty()));
        assertFalse(tea.get("exists_in_special_sale").getAsBoolean());
        assertTrue(sale().getAsJsonArray("products").isEmpty());
    }

    /**
     * A sale that was never saved, with no title and no products, cannot be published. The server
     * keeps published false and the switch ends up unchecked.
     */
    @Test
    public void publishingASaleNotYetSavedIsRefused() throws Exception {
        SpecialSaleSettingActivity screen = Robolectric.buildActivity(SpecialSaleSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.dataLoaded));
        screen.activationSwitch.enableCheck.performClick();
        confirmDialog();
        assertTrue(AppTest.waitFor(() -> "Save the special sale with its products first".equals(ShadowToast.getTextOfLatestToast())));
        // Runs pending main-looper work before the server and switch states are read.
        ShadowLooper.idleMainLooper();
        assertFalse(sale().get("published").getAsBoolean());
        assertFalse(screen.activationSwitch.enableCheck.isChecked());
    }

    @Test
    public void trendingProductsAreAddedAndRemoved() throws Exception {
        TrendingProductsActivity screen = Robolectric.buildActivity(TrendingProductsActivity.class).setup().get();
        // The owner has no trending products yet, so the empty layout shows.
        assertTrue(AppTest.waitFor(() -> screen.emptyLayout.isShown()));
        screen.findViewById(R.id.txt_submit).performClick(); // the add button
        AddTrendingProductsActivity add = next(AddTrendingProductsActivity.class);
        // Both products must be listed and loading must be over before the search starts.
        assertTrue(AppTest.waitFor(() -> add.products.size() == 2 && !add.isLoading));
        ((EditText) add.findViewById(R.id.edt_SearchQuery)).setText("cof");
        add.findViewById(R.id.txt_searchButton).performClick();
        // The search for "cof" should leave only Coffee in the list.
        assertTrue(AppTest.waitFor(() -> add.products.size() == 1 && !add.isLoading));
        choose(add, "Coffee");
        assertTrue(coffee.get("is_favourite_in_website").getAsBoolean());

        // A new list screen loads the trending products again from the server.
        TrendingProductsActivity shown = Robolectric.buildActivity(TrendingProductsActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> shown.products.size() == 1));
        assertEquals("Coffee", shown.products.get(0).getTitle());
        shown.productsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        confirmDialog();
        assertTrue(AppTest.waitFor(() -> shown.products.isEmpty()));
        assertFalse(coffee.get("is_favourite_in_website").getAsBoolean());
    }

    /** The store settings this class loads stay with it. */
    @After
    public void forgetStoreSettings() {
        // storeConfig is a static field, so without this reset a later test would see this owner's
        // settings.
        UiUtils.storeConfig = null;
    }
}
