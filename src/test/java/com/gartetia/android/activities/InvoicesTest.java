/*
 * Drives the invoice screens under Robolectric after logging in a new store owner on the server
 * that AppTest supplies. Each test seeds the server with a lookup table or an invoice as JSON,
 * builds an activity and clicks its views. It then polls either the visible texts or the
 * JsonObject that the server's put returned, waiting for the clicks to change it. Every test logs
 * in with its own phone number from a shared counter. The tracking-status rows written straight
 * into the app database are removed after each test.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.find;
import static support.AppTest.sheetText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import accounting.ui.InvoicesListFragment;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import support.AppTest;

/** Invoices behind the login: one opened from the invoices tab, shown and accepted, archived and restored, its tracking status, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    /**
     * Static and atomic, so each test in the run gets the next suffix. The first call yields 3001,
     * giving the prefix plus 3001. The test therefore starts as an owner that no earlier test has
     * written invoices for.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(3000);
    private StandInServer server;
    private String phone;

    /**
     * Runs before every test. It passes what addOwner returns, together with the phone, to
     * AppTest.login, so every activity built afterwards talks to the server as this owner.
     */
    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0916000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The owner flag, as the login's verify-code answer saves it (the owner may accept invoices).
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", 0).edit().putBoolean("IS_OWNER", true).commit();
    }

    /** The look-up table a test put in the app's database goes, so no other test sees it. */
    @After
    public void clearTables() {
        AppDatabase.getInstance(MyApplication.appContext).trackingStatusDao().clear();
    }

    /**
     * Waits until any text in the activity's view tree contains the wanted text as a substring, so
     * "9,500" also matches inside a longer label. Its result is waitFor's result, which every
     * caller asserts to be true.
     */
    private static boolean shows(Activity activity, String text) throws Exception {
        return AppTest.waitFor(() -> AppTest.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void invoiceFromTheTabShowsItsItemsAndReceiverAndIsAccepted() throws Exception {
        // Two invoice statuses. The invoice below starts at id 2, and accepting it is checked by
        // the server-side status id turning into 1.
        server.putTable("invoice_statuses", "[{\"id\":1,\"title\":\"Accepted\",\"color\":\"#2E7D32\"},"
                + "{\"id\":2,\"title\":\"Waiting\",\"color\":\"#FFA000\"}]");
        // put returns the stored invoice object. The assertions later in the test read this same
        // object until the accept request has changed its status.
        JsonObject invoice = server.put(phone, "invoices", "{\"invoice_code\":55,\"type\":\"PRODUCT\",\"is_created_by_app\":true,\"payment_price\":9500,"
                + "\"invoice_status\":{\"id\":2,\"title\":\"Waiting\",\"color\":\"#FFA000\"},"
                + "\"customer\":{\"name\":\"Ali Rezaei\",\"phone\":\"09121110000\"},"
                + "\"invoice_items\":[{\"product_title\":\"Blue mug\",\"product_model\":{\"id\":7,\"has_discount\":false},\"quantity\":2,\"total_final_price\":9000}],"
                + "\"invoice_address\":{\"receiver_name\":\"Maryam Rezaei\",\"address\":\"3 Hafez St\"},"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        // setup() takes the activity through create, start and resume. Selecting the factors item
        // then switches the bottom navigation to the invoices list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.factors);
        // The card shows the invoice code 55 as "#55".
        assertTrue(shows(main, "#55"));
        // An exact, unwaited check. It can run now because the previous line already waited until
        // the card was drawn.
        assertFalse(AppTest.texts(main.getWindow().getDecorView()).contains("Add postage code")); // a waiting card
        // The list fragment is found by its tag and its recycler view read directly. Adapter
        // position 0 holds the only invoice this fresh owner has.
        RecyclerView list = ((InvoicesListFragment) main.getSupportFragmentManager().findFragmentByTag("invoices")).dataRecyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent from the
        // click is taken here and checked for its target class.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowStuffInvoiceActivity.class.getName(), opened.getComponent().getClassName());

        // Builds the detail screen from that very intent, so it gets whatever extras the list put
        // in it.
        ShowStuffInvoiceActivity screen = Robolectric.buildActivity(ShowStuffInvoiceActivity.class, opened).setup().get();
        assertTrue(shows(screen, "Blue mug"));
        assertTrue(shows(screen, "Maryam Rezaei"));
        assertTrue(shows(screen, "9,500"));
        assertTrue(shows(screen, "Waiting"));
        // The accept buttons show for a waiting invoice when the owner flag set in login is true.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.li_buttons).getVisibility());
        screen.findViewById(R.id.txt_submit).performClick();
        // The click sends the acceptance. The test waits for the server's invoice to hold status 1
        // and then for the buttons to be hidden.
        assertTrue(AppTest.waitFor(() -> invoice.getAsJsonObject("invoice_status").get("id").getAsInt() == 1));
        assertTrue(AppTest.waitFor(() -> screen.findViewById(R.id.li_buttons).getVisibility() == View.GONE));
        assertTrue(shows(screen, "Accepted"));
    }

    @Test
    public void invoiceIsArchivedAndRestoredFromItsScreen() throws Exception {
        JsonObject invoice = server.put(phone, "invoices", "{\"invoice_code\":56,\"type\":\"PRODUCT\",\"is_removed\":false,"
                + "\"invoice_status\":{\"id\":2,\"title\":\"Waiting\",\"color\":\"#FFA000\"},"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        // Opens the screen directly with an invoiceId extra, taken from the id the server gave the
        // invoice in put.
        ShowStuffInvoiceActivity screen = Robolectric.buildActivity(ShowStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(shows(screen, "56"));
        screen.findViewById(R.id.frm_archive).performClick();
        // In this dialog the negative button carries the action, both here and for restore below.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // "Delete"
        // The archive is seen on the server as is_removed turning true. The screen's own button
        // then reads "Restore".
        assertTrue(AppTest.waitFor(() -> invoice.get("is_removed").getAsBoolean()));
        assertTrue(shows(screen, "Restore"));
        screen.findViewById(R.id.frm_archive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // "Restore"
        assertTrue(AppTest.waitFor(() -> !invoice.get("is_removed").getAsBoolean()));
        assertTrue(shows(screen, "Archive"));
    }

    @Test
    public void unknownInvoiceClosesItsScreen() throws Exception {
        // This id was never put on the server for this owner, so loading it cannot succeed.
        ShowStuffInvoiceActivity screen = Robolectric.buildActivity(ShowStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", 987654)).setup().get();
        // Waits rather than checking once, because the screen finishes only after its load has
        // failed.
        assertTrue(AppTest.waitFor(screen::isFinishing));
    }

    @Test
    public void trackingStatusPickedOnTheScreenIsSaved() throws Exception {
        // Two tracking statuses, ids 1 and 4. The invoice starts at 1, and the test expects 4
        // after the save.
        String statuses = "[{\"id\":1,\"title\":\"Registered\"},{\"id\":4,\"title\":\"Delivered\"}]";
        server.putTable("tracking_statuses", statuses);
        // TypeToken keeps the generic List<TrackingStatus> type, so Gson builds TrackingStatus
        // objects rather than maps.
        List<TrackingStatus> table = new Gson().fromJson(statuses, new TypeToken<List<TrackingStatus>>() { }.getType());
        // The same table goes into the app database as well as onto the server. clearTables
        // removes it afterwards.
        AppDatabase.getInstance(MyApplication.appContext).trackingStatusDao().insert(table); // as initialize saves it
        JsonObject invoice = server.put(phone, "invoices", "{\"invoice_code\":57,\"type\":\"PRODUCT\","
                + "\"invoice_status\":{\"id\":1,\"title\":\"Accepted\",\"color\":\"#2E7D32\"},"
                + "\"customer\":{\"name\":\"Ali Rezaei\"},\"shipping_method\":{\"id\":1,\"title\":\"Post\"},"
                + "\"tracking_status\":{\"id\":1,\"title\":\"Registered\"},"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        ShowStuffInvoiceActivity screen = Robolectric.buildActivity(ShowStuffInvoiceActivity.class,
                new Intent().putExtra("invoiceId", invoice.get("id").getAsInt())).setup().get();
        assertTrue(shows(screen, "Registered"));
        // Clicking the row opens a sheet. sheetText returns null until a view with that text
        // exists, which is what the wait checks.
        screen.findViewById(R.id.li_tracking_status).performClick();
        assertTrue(AppTest.waitFor(() -> sheetText(screen, "Delivered") != null));
        clickText(sheetText(screen, "Delivered"));
        clickText(sheetText(screen, "Save changes"));
        // Waits for the confirmation dialog that the save opens. Its positive button confirms the
        // change.
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
        // The server's tracking status moves from id 1 to id 4, and the screen then shows the new
        // title.
        assertTrue(AppTest.waitFor(() -> invoice.getAsJsonObject("tracking_status").get("id").getAsInt() == 4));
        assertTrue(shows(screen, "Delivered"));
    }

    /** Clicks the view, or its nearest parent that takes clicks. */
    private static void clickText(View view) {
        // Walks up through the parents until one has a click listener. The caller must pass a
        // non-null view with such an ancestor inside the view tree, since the loop has no other
        // stop.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
