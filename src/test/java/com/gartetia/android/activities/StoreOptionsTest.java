/*
 * Drives the product options screen under Robolectric: it lists the store's options for one
 * product, lets values be chosen on each option's values sheet, asks for prices, and then has the
 * server build product models from the chosen values. Each test puts options, and sometimes a
 * product, on the server for a fresh owner, then clicks through the screen and its bottom sheets.
 * The sheet helper waits for a fragment whose view exists before a test touches it. The looper is
 * idled before value rows are clicked. Results are checked on the screen, in the result intent and
 * in the JSON records that put returned.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bottomsheet.AddStoreOptionValueSheet;
import app.bottomsheet.StoreOptionPriceBottomSheet;
import app.bottomsheet.StoreOptionValuesSheet;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The options of one product: values chosen, prices given, models built by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreOptionsTest {
    /**
     * Shared counter for owner phones and option value ids; starting at 3000, the first phone ends
     * in 3001 and later values take 3002, 3003 and so on, so ids never repeat within a run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(3000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0914500" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /**
     * Builds the option JSON by hand with one entry per value, and each entry's title and value
     * are the same text. The first entry gets no leading comma, so "Small", "Large" yields two
     * comma-separated objects, and no values yields an empty array.
     */
    private JsonObject putOption(String title, String... values) {
        StringBuilder json = new StringBuilder("{\"title\":\"" + title + "\",\"plural_title\":\"" + title + "s\","
                + "\"create_button_title\":\"" + title + "\",\"choose_title\":\"Choose\",\"input_type\":\"INPUT\","
                + "\"icon_media\":{\"url\":\"\"},\"store_option_values\":[");
        for (int i = 0; i < values.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(PHONES.incrementAndGet())
                    .append(",\"title\":\"").append(values[i]).append("\",\"value\":\"").append(values[i]).append("\"}");
        }
        return server.put(phone, "store_options", json.append("]}").toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T sheet(StoreOptionListActivity screen, Class<T> type) throws Exception {
        assertTrue(AppTest.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null)));
        return (T) screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /**
     * Chooses the first count values of the option at row 0 and confirms them on its values sheet.
     */
    private static void chooseAllOfTheFirstOptionAndConfirm(StoreOptionListActivity screen, int count) throws Exception {
        screen.optionsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addButton).performClick();
        StoreOptionValuesSheet values = sheet(screen, StoreOptionValuesSheet.class);
        // Runs pending main-thread work so the sheet's list has laid out its rows; a row not yet
        // laid out has no view holder, and the click below would fail on null.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < count; i++) {
            values.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        values.getView().findViewById(R.id.txt_submit).performClick();
    }

    /**
     * The screen's submit button opens the price sheet; the three prices typed here are the exact
     * amounts later checked on the stored models.
     */
    private static void givePrices(StoreOptionListActivity screen) throws Exception {
        screen.findViewById(R.id.txt_submit).performClick();
        StoreOptionPriceBottomSheet prices = sheet(screen, StoreOptionPriceBottomSheet.class);
        String alert = ((TextView) prices.getView().findViewById(R.id.txt_alert)).getText().toString();
        assertFalse(alert, alert.contains("higher")); // nothing typed yet
        prices.presenter.originalPriceEdit.setText("1000");
        prices.presenter.purchasePriceEdit.setText("600");
        prices.presenter.afterDiscountPriceEdit.setText("900");
        prices.getView().findViewById(R.id.txt_submit).performClick();
    }

    @Test
    public void chosenValuesBecomeModelsOfTheProduct() throws Exception {
        // A product with no models yet, so every model counted below comes from the chosen values.
        JsonObject product = server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Shirt\"}");
        putOption("Size", "Small", "Large");
        putOption("Material", "Cotton");
        StoreOptionListActivity screen = Robolectric.buildActivity(StoreOptionListActivity.class,
                new Intent().putExtra("productId", product.get("id").getAsInt())).setup().get();
        // "Materials" is the plural title of the last option put, so its presence means both
        // options are listed.
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Materials")));

        screen.findViewById(R.id.txt_submit).performClick(); // nothing chosen yet
        assertEquals(screen.getString(R.string.choose_an_store_option_toast_error), ShadowToast.getTextOfLatestToast());

        // Both Size values are chosen and Material is left out, so two models are expected, one
        // per chosen value.
        chooseAllOfTheFirstOptionAndConfirm(screen, 2);
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Large")));
        givePrices(screen);
        // The screen closes itself once the server has stored the models.
        assertTrue(AppTest.waitFor(screen::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<InvoiceProduct> models = (ArrayList<InvoiceProduct>) shadowOf(screen).getResultIntent()
                .getSerializableExtra("addedProductModels");
        // The result intent carries the new models as a serializable list, matching the two stored
        // on the server.
        assertEquals(2, models.size());
        JsonArray stored = product.getAsJsonArray("product_models");
        assertEquals(2, stored.size());
        assertEquals("Small", stored.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("Large", stored.get(1).getAsJsonObject().get("title").getAsString());
        assertEquals(1000, stored.get(1).getAsJsonObject().get("original_price").getAsLong());
        assertEquals(600, stored.get(1).getAsJsonObject().get("purchase_price").getAsLong());
        assertEquals(900, stored.get(1).getAsJsonObject().get("after_discount_price").getAsLong());
        assertEquals(900, models.get(1).getAfterDiscountPrice());
        // No stock was given, so the new model starts at 0.
        assertEquals(0, models.get(1).getStock(), 0);
    }

    @Test
    public void modelsRefusedByTheServerKeepTheScreenOpen() throws Exception {
        putOption("Size", "Small");
        StoreOptionListActivity screen = Robolectric.buildActivity(StoreOptionListActivity.class,
                new Intent().putExtra("productId", 987654)).setup().get(); // a product the store doesn't have
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Sizes")));
        chooseAllOfTheFirstOptionAndConfirm(screen, 1);
        givePrices(screen);
        // The refusal text names the product id the screen was opened with.
        assertTrue(AppTest.waitFor(() -> "Unknown product 987654".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        // After the refusal the screen stays open with its loading view hidden.
        assertFalse(screen.findViewById(R.id.li_loading).isShown());
    }

    @Test
    public void valueAddedFromTheValuesSheetIsStoredAndChosen() throws Exception {
        JsonObject size = putOption("Size", "Small");
        StoreOptionListActivity screen = Robolectric.buildActivity(StoreOptionListActivity.class,
                new Intent().putExtra("productId", 1)).setup().get();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Sizes")));
        screen.optionsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addButton).performClick();
        StoreOptionValuesSheet values = sheet(screen, StoreOptionValuesSheet.class);
        values.getView().findViewById(R.id.txt_addButton).performClick();
        AddStoreOptionValueSheet add = sheet(screen, AddStoreOptionValueSheet.class);
        // A name of whitespace only is treated the same as an empty one.
        add.valueInput.setText("  ");
        add.getView().findViewById(R.id.txt_submit).performClick(); // an empty name is refused before any request
        assertEquals(screen.getString(R.string.general_store_option_name_error), ShadowToast.getTextOfLatestToast());

        add.valueInput.setText("Medium");
        add.getView().findViewById(R.id.txt_submit).performClick();
        // The new value is placed first on the sheet, so the wait is for index 0 to stop being
        // "Small".
        assertTrue(AppTest.waitFor(() -> !values.option.getStoreOptionValues().get(0).getTitle().equals("Small")));
        assertEquals("Medium", values.option.getStoreOptionValues().get(0).getTitle());
        // A value added from the sheet comes back already chosen.
        assertTrue(values.option.getStoreOptionValues().get(0).selected);
        // On the server the value is appended after "Small", at index 1.
        assertEquals("Medium", size.getAsJsonArray("store_option_values").get(1).getAsJsonObject().get("title").getAsString());
    }
}
