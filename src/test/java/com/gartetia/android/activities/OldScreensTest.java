/*
 * Builds three screens directly with Robolectric after logging in a new store owner: the two-tab
 * accounting pager, the plan screen and the website status screen. Each test seeds the server with
 * invoices, a content list or the owner's store settings, builds the activity and waits for its
 * fragments to load. It then reads the fragments' public fields and the texts in their views. The
 * website status activity is loaded through Class.forName, and its returnToCaller field is set
 * through reflection.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.servicecharge.ui.ServiceChargeDetailFragment;

import com.gartetia.android.R;
import com.google.gson.JsonObject;

import fragments.ServiceFragment;
import fragments.StuffFragment;
import fragments.WebsiteStatusFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import support.AppTest;
import ui.PlanFragment;

/** Screens of an older version that nothing opens: the two-tab accounting, the plan screen and the website status. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * Also starts at 1000, but the phone prefix differs from MainActivityTest's, so the two
     * classes never log in with the same phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0931000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /**
     * Joins every text in the tree with spaces. One contains check then covers the whole page, and
     * a failure message shows all of it.
     */
    private static String text(View view) {
        return String.join(" ", AppTest.texts(view));
    }

    /** Each tab loads the accounting and shows its section's server figures; the goods tab comes first, and a tab's
     *  background follows the chosen tab. */
    @Test
    public void accountingTabsShowTheServersFigures() throws Exception {
        // The goods invoice totals 4500. Its one item, quantity 2 at purchase price 1000, gives
        // the 2,000 the goods page must show.
        server.put(phone, "invoices", "{\"type\":\"PRODUCT\",\"total_invoice_items_final_price\":4500,\"is_created_by_app\":true,"
                + "\"invoice_items\":[{\"quantity\":2,\"product_model_purchase_price\":1000}]}");
        server.put(phone, "invoices", "{\"type\":\"SERVICE\",\"total_invoice_items_final_price\":7000,\"is_created_by_app\":true}");
        AccountingActivity screen = Robolectric.buildActivity(AccountingActivity.class).setup().get();
        ViewPager pager = screen.viewPager;
        // Adapter item 1 is the goods tab and item 0 the services tab. The pager opens on item 1,
        // with only the left tab background set.
        StuffFragment goods = (StuffFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        ServiceFragment services = (ServiceFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(screen.leftTabBackground.getBackground());
        assertNull(screen.rightTabBackground.getBackground());
        // The fragment fills its page field later, so the test waits for both the page and its
        // view before reading texts.
        assertTrue(AppTest.waitFor(() -> goods.page != null && goods.page.getView() != null));
        // The first argument is the failure message, so a miss prints the page's whole text.
        assertTrue(text(goods.page.getView()), text(goods.page.getView()).contains("4,500"));
        assertTrue(text(goods.page.getView()).contains("2,000"));

        // Selecting tab 0 moves the background from the left tab to the right one, and the
        // services page then shows 7,000.
        screen.tabLayout.getTabAt(0).select();
        assertNull(screen.leftTabBackground.getBackground());
        assertNotNull(screen.rightTabBackground.getBackground());
        assertTrue(AppTest.waitFor(() -> services.page != null && services.page.getView() != null));
        assertTrue(text(services.page.getView()).contains("7,000"));
    }

    /**
     * Puts two plans under service_plans, ids 5 and 6. The test asks for 6, which exists, and for
     * 99, which does not.
     */
    private void plans() {
        server.putContent("service_plans", "[{\"id\":5,\"title\":\"Yearly\",\"per_month_price\":\"80000\",\"button_text\":\"Choose\","
                + "\"invoice_title\":\"Yearly plan\",\"invoice_final_price\":\"960000\",\"invoice_button_text\":\"Pay\",\"price\":960000,\"days\":365},"
                + "{\"id\":6,\"title\":\"Monthly\",\"per_month_price\":\"90000\",\"button_text\":\"Choose\",\"invoice_title\":\"Monthly plan\","
                + "\"invoice_final_price\":\"90000\",\"invoice_button_text\":\"Pay\",\"price\":90000,\"days\":30}]");
    }

    /** The plan screen shows the server's plan cards; a planId opens that plan's invoice, whose button opens an unpaid
     *  payment page; an unknown planId leaves the cards. */
    @Test
    public void planScreenShowsThePlansAndOpensTheAskedOne() throws Exception {
        plans();
        PlanActivity cards = Robolectric.buildActivity(PlanActivity.class).setup().get();
        PlanFragment list = (PlanFragment) cards.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits until the fragment's list holds both plans. Item 1 being Monthly shows that the
        // server's order is kept.
        assertTrue(AppTest.waitFor(() -> list.serviceCharges.size() == 2));
        assertEquals("Monthly", list.serviceCharges.get(1).getTitle());

        // With planId 6 the container is expected to switch to the detail fragment, whose title
        // shows the Monthly plan's invoice title.
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, new Intent().putExtra("planId", 6)).setup().get();
        assertTrue(AppTest.waitFor(() -> plan.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ServiceChargeDetailFragment));
        ServiceChargeDetailFragment invoice = (ServiceChargeDetailFragment) plan.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Monthly plan", invoice.invoiceTitle.getText().toString());

        PlanActivity unknown = Robolectric.buildActivity(PlanActivity.class, new Intent().putExtra("planId", 99)).setup().get();
        PlanFragment stays = (PlanFragment) unknown.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppTest.waitFor(() -> stays.serviceCharges.size() == 2));
        // Idles the main looper for 500 ms in 20 ms steps. Any late switch away from the cards
        // happens before the final check, which a waitFor could not prove.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(); // time for the launcher's answer
        }
        assertTrue(unknown.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlanFragment);
    }

    /** The status shows the website as the server holds it; started for a result, back returns request code 37.
     *  (The screen is named by its class name: it comes into the build with the pom's next excludes list.) */
    @Test
    public void websiteStatusShowsTheServersState() throws Exception {
        // asSubclass checks at run time that the loaded class extends AppCompatActivity, so
        // buildActivity accepts it.
        Class<? extends AppCompatActivity> type = Class.forName("com.gartetia.android.activities.WebsiteStatusActivity").asSubclass(AppCompatActivity.class);
        WebsiteStatusFragment status = statusOf(Robolectric.buildActivity(type).setup().get());
        // A non-empty published text marks that the server's answer has been shown. The other
        // fields are read only after it.
        assertTrue(AppTest.waitFor(() -> status.publishedText.length() > 0));
        assertEquals(status.getString(R.string.notCompleted), status.addressStateText.getText().toString());
        assertEquals(status.getString(R.string.websiteNotPublished), status.publishedText.getText().toString());
        assertEquals(View.GONE, status.addressText.getVisibility());

        // Changes the owner's stored website settings in place, before a second screen is built,
        // so that screen loads the published state.
        JsonObject website = server.store(phone).getAsJsonObject("website_setting");
        website.addProperty("website_address", "https://tea.shop.localhost");
        website.addProperty("is_website_address_filled", true);
        website.addProperty("website_published", true);
        AppCompatActivity screen = Robolectric.buildActivity(type).setup().get();
        WebsiteStatusFragment published = statusOf(screen);
        assertTrue(AppTest.waitFor(() -> published.publishedText.length() > 0));
        assertEquals("https://tea.shop.localhost", published.addressText.getText().toString());
        assertEquals(published.getString(R.string.completed), published.addressStateText.getText().toString());
        assertEquals(published.getString(R.string.websitePublished), published.publishedText.getText().toString());

        // With returnToCaller true, back finishes the screen with RESULT_OK and a requestCode
        // extra. getIntExtra defaults to 0, so a missing extra fails the check against 37.
        type.getField("returnToCaller").setBoolean(screen, true);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(37, shadowOf(screen).getResultIntent().getIntExtra("requestCode", 0));
    }

    /**
     * Finds the status fragment by its tag. A null result makes the caller's first field access
     * fail.
     */
    private static WebsiteStatusFragment statusOf(AppCompatActivity screen) {
        return (WebsiteStatusFragment) screen.getSupportFragmentManager().findFragmentByTag("activatedWebsiteStatusFragment");
    }
}
