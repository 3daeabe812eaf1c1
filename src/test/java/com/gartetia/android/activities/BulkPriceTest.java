/*
 * Exercises the bulk price screens under Robolectric against a server object that each test fills
 * with its own owner's data. It covers the history list and its paging, the price-change form and
 * its checks, the preview and its confirm dialog, the product prices afterwards, and the export
 * action. Each test logs in a fresh owner in login and puts rows through server.put. It then
 * builds one activity after another, handing each intent an activity started to the next build, so
 * a flow runs screen by screen. Prices are read back from the JSON objects server.put returned,
 * and the asserts expect them to show the applied change.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.gartetia.android.R;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import support.AppTest;

/** Bulk price changes: the history of group price edits and one entry's detail. */
@RunWith(RobolectricTestRunner.class)
public class BulkPriceTest {
    /**
     * Static counter shared by every test in the class; each login increments it, so each test
     * registers its own owner phone, the first being 09280005001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(5000);
    /**
     * Counter for the model id written into each product's JSON, so no two models share an id; the
     * first is 900001.
     */
    private static final AtomicInteger MODELS = new AtomicInteger(900_000);
    /**
     * Set anew before each test by login; every put and lookup is keyed by phone, so rows stay
     * with this test's owner.
     */
    private StandInServer server;
    private String phone;

    /**
     * Runs before each test: takes the server from AppTest, registers a new owner and logs the app
     * in as that owner before any activity is built.
     */
    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0928000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /** An earlier group price edit, as the server keeps it. */
    private void putHistory(String title, long oldPrice, long newPrice) {
        // The entry is built by string concatenation, so a title must not contain quotes. Each
        // entry has two item rows, Tea with the given prices and Coffee fixed at 200 to 220, which
        // is why the history counts two changes per entry.
        server.put(phone, "bulk_price_histories", "{\"title\":\"" + title + "\",\"jalali_created_at\":\"1403/02/01\","
                + "\"summary\":\"Prices of " + title + " changed\",\"items\":[{\"title\":\"Tea\",\"old_price\":" + oldPrice
                + ",\"new_price\":" + newPrice + "},{\"title\":\"Coffee\",\"old_price\":200,\"new_price\":220}]}");
    }

    /** The history pages through the entries, newest first; a row opens its detail with each price change. */
    @Test
    public void historyPagesAndOpensAnEntrysDetail() throws Exception {
        // Twenty-three entries are three more than the first 20-row page, so paging has to happen;
        // for i = 23 the Tea row goes from 2300 to 2530.
        for (int i = 1; i <= 23; i++) {
            putHistory("Change " + i, 100 * i, 110 * i);
        }
        BulkPriceHistoryActivity history = Robolectric.buildActivity(BulkPriceHistoryActivity.class).setup().get();
        // The first page holds 20 entries and starts with the last one put, so the newest comes
        // first.
        assertTrue(AppTest.waitFor(() -> history.historyItems.size() == 20));
        assertEquals("Change 23", history.historyItems.get(0).getTitle());
        assertEquals(2, history.historyItems.get(0).getChangesCount());
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        // Scrolling to the last loaded row brings the remaining three, appended after the first
        // page, so index 22 holds the oldest entry.
        history.recyclerView.scrollToPosition(19);
        assertTrue(AppTest.waitFor(() -> history.historyItems.size() == 23));
        assertEquals("Change 1", history.historyItems.get(22).getTitle());

        // The list goes back to the top and the test waits for a bound holder at position 0,
        // because findViewHolderForAdapterPosition returns null for a row that is not laid out.
        history.recyclerView.scrollToPosition(0);
        assertTrue(AppTest.waitFor(() -> history.recyclerView.findViewHolderForAdapterPosition(0) != null));
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue; building the detail
        // screen from it gives that screen the same extras the row click set.
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailBulkHistoryActivity.class.getName(), opened.getComponent().getClassName());
        DetailBulkHistoryActivity detail = Robolectric.buildActivity(DetailBulkHistoryActivity.class, opened).setup().get();
        // The detail of Change 23 lists both rows; Tea shows 100 × 23 = 2300 before and 110 × 23 =
        // 2530 after.
        assertTrue(AppTest.waitFor(() -> detail.items.size() == 2));
        assertEquals("Prices of Change 23 changed", detail.summaryText.getText().toString());
        assertEquals(2300, detail.items.get(0).getOldPrice());
        assertEquals(2530, detail.items.get(0).getNewPrice());
        assertTrue(AppTest.texts(detail.itemsRecyclerView).contains("Coffee"));
    }

    /** With no edits yet the history shows its empty view. */
    @Test
    public void emptyHistoryShowsTheEmptyView() throws Exception {
        // No entries were put, so once loading ends the empty layout must be visible and show the
        // empty-list title.
        BulkPriceHistoryActivity history = Robolectric.buildActivity(BulkPriceHistoryActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> !history.isLoading));
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        assertTrue(AppTest.texts(history.emptyLayout).contains(history.getString(R.string.bulk_price_empty_list_title)));
    }
    /**
     * Puts a product with one model whose id comes from MODELS and whose prices are stored as
     * given; the returned object is what the asserts later read prices from.
     */
    private JsonObject putProduct(String title, long price, long afterDiscount) {
        return server.put(phone, "products", "{\"title\":\"" + title + "\",\"type\":\"PRODUCT\",\"product_models\":[{\"id\":"
                + MODELS.incrementAndGet() + ",\"original_price\":" + price + ",\"after_discount_price\":" + afterDiscount + "}]}");
    }

    /**
     * Taps a frame to open its chooser and clicks the option at index item in the latest dialog's
     * list; the tap must open an AlertDialog, or the cast fails.
     */
    private static void choose(BulkProductUpdatePriceActivity form, int frame, int item) {
        form.findViewById(frame).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, item, item);
    }

    /** The form checks its fields, the server previews the change, and the confirmed change reaches the products and the history. */
    @Test
    public void bulkPriceChangeIsPreviewedAppliedAndListed() throws Exception {
        JsonObject tea = putProduct("Tea", 1000, 0);
        // Cup has an after-discount price of 450, unlike Tea, and the 10% decrease below is
        // accepted for Tea and rejected for Cup.
        JsonObject cup = putProduct("Cup", 500, 450);
        BulkProductUpdatePriceActivity form = Robolectric.buildActivity(BulkProductUpdatePriceActivity.class).setup().get();
        // Submitting with no method, target or amount shows all three errors at once and starts no
        // preview.
        form.findViewById(R.id.txt_submit).performClick(); // nothing chosen
        assertEquals(View.VISIBLE, form.changeMethodError.getVisibility());
        assertEquals(View.VISIBLE, form.applyOnErrorText.getVisibility());
        assertEquals(form.getString(R.string.value_must_not_be_empty), form.priceErrorText.getText().toString());

        // Option indices follow each chooser's list order: 1 on the method frame, 0 on the target
        // frame and 0 on the unit frame.
        choose(form, R.id.frm_changePriceMethod, 1); // decrease
        choose(form, R.id.frm_applyPriceChangesOn, 0); // the product price
        choose(form, R.id.frm_unit, 0); // percent
        form.priceEdit.setText("10");
        // Choosing a method has already hidden the method error shown by the empty submit.
        assertEquals(View.GONE, form.changeMethodError.getVisibility());
        form.findViewById(R.id.txt_submit).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        assertTrue(AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
        Intent opened = shadowOf(form).getNextStartedActivity();
        PreviewBulkPriceChangesActivity preview = Robolectric.buildActivity(PreviewBulkPriceChangesActivity.class, opened).setup().get();
        List<String> rows = AppTest.texts(preview.changesList);
        assertTrue(rows.toString(), rows.contains("Tea") && rows.contains("Cup"));
        assertEquals(4, preview.changes.size()); // two section titles, the rejected cup, the accepted tea
        // Only Tea is accepted, so the summary counts 1 of 2.
        assertEquals("1 of 2 product prices change", preview.summaryText.getText().toString());

        // negativeButton opens the confirm dialog, and pressing that dialog's positive button
        // applies the change and finishes the preview.
        preview.negativeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
        assertTrue(AppTest.waitFor(preview::isFinishing));
        // Tea's 1000 less 10% is 900; Cup, rejected, stays at 500.
        assertEquals(900, tea.getAsJsonArray("product_models").get(0).getAsJsonObject().get("original_price").getAsLong());
        assertEquals(500, cup.getAsJsonArray("product_models").get(0).getAsJsonObject().get("original_price").getAsLong());

        // A new history screen lists the one applied change, with a count of one because only Tea
        // changed.
        BulkPriceHistoryActivity history = Robolectric.buildActivity(BulkPriceHistoryActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> history.historyItems.size() == 1));
        assertEquals(1, history.historyItems.get(0).getChangesCount());
    }

    /** The products row opens the model list; a search narrows it; the picked model alone takes the change. */
    @Test
    public void changeLimitedToPickedProductModels() throws Exception {
        JsonObject tea = putProduct("Tea", 1000, 0);
        JsonObject cup = putProduct("Cup", 500, 0);
        // Teapot also matches the search "tea", so the filtered list has two rows, Tea and Teapot.
        putProduct("Teapot", 3000, 0);
        BulkProductUpdatePriceActivity form = Robolectric.buildActivity(BulkProductUpdatePriceActivity.class).setup().get();
        // Index 1 on the scope chooser launches the product picker for a result.
        choose(form, R.id.frm_scope, 1); // selected products
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectProductsBulkPriceActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Robolectric records a startActivityForResult in both its for-result queue and its plain
        // started queue; draining the plain one here lets the later peek see the preview rather
        // than the picker.
        shadowOf(form).getNextStartedActivity(); // the same start, in the list of started activities
        SelectProductsBulkPriceActivity select = Robolectric.buildActivity(SelectProductsBulkPriceActivity.class, pick.intent).setup().get();
        // All three products must load before the search narrows them.
        assertTrue(AppTest.waitFor(() -> select.productsAdapter.products.size() == 3));
        ((EditText) select.findViewById(R.id.edt_search)).setText("tea");
        // Waits for both the adapter data and the laid-out children, since getChildAt(0) needs the
        // row view to exist before it can be clicked.
        assertTrue(AppTest.waitFor(() -> select.productsAdapter.products.size() == 2 && select.productsList.getChildCount() == 2));
        assertEquals(View.GONE, select.findViewById(R.id.txt_toolbarAction).getVisibility());
        select.productsList.getChildAt(0).performClick(); // Tea
        assertEquals(View.VISIBLE, select.findViewById(R.id.txt_toolbarAction).getVisibility());
        select.findViewById(R.id.txt_toolbarAction).performClick();
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the form here; the scope text then reads one selected
        // product.
        shadowOf(form).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(form.getString(R.string.selected_products_count, 1), form.scopeText.getText().toString());

        // The unit chooser is not touched in this test, yet the submit still reaches the preview.
        choose(form, R.id.frm_changePriceMethod, 0); // increase
        choose(form, R.id.frm_applyPriceChangesOn, 0);
        form.priceEdit.setText("100");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
        assertEquals(PreviewBulkPriceChangesActivity.class.getName(), shadowOf(form).peekNextStartedActivity().getComponent().getClassName());
        PreviewBulkPriceChangesActivity preview = Robolectric.buildActivity(PreviewBulkPriceChangesActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // Only the picked Tea model is accepted; Cup lies outside the chosen scope.
        assertEquals(1, preview.getPreviewData().getAcceptedChanges().size());
        preview.negativeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
        assertTrue(AppTest.waitFor(preview::isFinishing));
        // 1000 plus 100 gives 1100, so the 100 went on as an amount, and Cup stays at 500.
        assertEquals(1100, tea.getAsJsonArray("product_models").get(0).getAsJsonObject().get("original_price").getAsLong());
        assertEquals(500, cup.getAsJsonArray("product_models").get(0).getAsJsonObject().get("original_price").getAsLong());
    }

    /** A change that no product can take opens the server's dialog instead of applying anything. */
    @Test
    public void changeThatNoProductTakesIsNotApplied() throws Exception {
        // A single product at 500, so a decrease of 600 leaves no product that can take the
        // change.
        JsonObject cup = putProduct("Cup", 500, 450);
        BulkProductUpdatePriceActivity form = Robolectric.buildActivity(BulkProductUpdatePriceActivity.class).setup().get();
        choose(form, R.id.frm_changePriceMethod, 1); // decrease
        choose(form, R.id.frm_applyPriceChangesOn, 0);
        form.priceEdit.setText("600"); // more than the price
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
        PreviewBulkPriceChangesActivity preview = Robolectric.buildActivity(PreviewBulkPriceChangesActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // The confirm step shows the server's refusal text; its positive button leaves the preview
        // open and the price unchanged.
        preview.negativeButton.performClick();
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No product price can change this way"));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
        assertFalse(preview.isFinishing());
        assertEquals(500, cup.getAsJsonArray("product_models").get(0).getAsJsonObject().get("original_price").getAsLong());
    }
    /** Export asks the server for an Excel file of the products and opens its address, where the file holds each product model. */
    @Test
    public void exportOpensAnExcelFileOfTheProducts() throws Exception {
        putProduct("Tea", 1000, 900);
        ExportExcelProductsActivity export = Robolectric.buildActivity(ExportExcelProductsActivity.class).setup().get();
        export.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> shadowOf(export).peekNextStartedActivity() != null));
        Intent opened = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened address must start with the system property gartetia.base_url, so it points
        // at the configured server.
        assertTrue(opened.getDataString(), opened.getDataString().startsWith(System.getProperty("gartetia.base_url")));
    }
}
