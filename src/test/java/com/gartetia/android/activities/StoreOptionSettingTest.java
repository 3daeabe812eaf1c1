/*
 * Drives the store option settings screen and the product model stock sheets under Robolectric,
 * against a server holding the logged-in owner's records. Each test puts records on the server,
 * opens a screen, clicks through its sheets, and checks both the screen and the JSON objects that
 * put returned. The assertions treat those objects as the server's own stored records. Failures
 * are caused by changing an id after the screen has loaded, or before the request is sent. The
 * tests then expect the server's message as a toast, with the sheet still added.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppTest.shown;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.AddStoreOptionColorDialog;
import app.bottomsheet.AddStoreOptionValueSheet;
import app.bottomsheet.ColorOptionSheet;
import app.bottomsheet.SetProductModelValueBottomSheet;
import app.bottomsheet.StockValueBottomSheet;
import app.bottomsheet.StoreOptionValuesSheet;
import app.launch.ProductValueDialog;

import com.gartetia.android.R;
import com.gartetia.android.model.Product;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/**
 * The store-wide options list (the store's options shown, values and colours added from their sheets), and a
 * product model's stock set from the stock sheets (unlimited, or a typed amount added).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOptionSettingTest {
    /**
     * One counter feeds both the owner phone numbers and the option value ids, so none repeat
     * within a run; the first test's phone is "0932600" followed by 5001, and its first value id
     * is 800000 + 5002 = 805002.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(5000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        // A fresh owner per test keeps each test's options and products apart on the shared
        // server.
        phone = "0932600" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /**
     * Puts an option with one value; plural_title is the title plus "s", which is why screens are
     * awaited showing "Colours" or "Sizes" rather than the title as given.
     */
    private JsonObject putOption(String title, String inputType, String value) {
        return server.put(phone, "store_options", "{\"title\":\"" + title + "\",\"plural_title\":\"" + title + "s\","
                + "\"create_button_title\":\"" + title + "\",\"choose_title\":\"Choose\",\"input_type\":\"" + inputType
                + "\",\"icon_media\":{\"url\":\"\"},\"store_option_values\":[{\"id\":" + (800000 + PHONES.incrementAndGet())
                + ",\"title\":\"" + value + "\",\"value\":\"#FF0000\"}]}");
    }

    /**
     * Builds the settings screen and fails the test unless every given text comes to appear in its
     * window.
     */
    private static StoreOptionSettingActivity settings(String... shown) throws Exception {
        StoreOptionSettingActivity screen = Robolectric.buildActivity(StoreOptionSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).containsAll(java.util.List.of(shown))));
        return screen;
    }

    /**
     * The row's add button opens that option's values sheet, whose own add button then opens the
     * add sheet returned here.
     */
    private static AddStoreOptionValueSheet addValueSheet(StoreOptionSettingActivity screen, int row) throws Exception {
        screen.optionsList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_addButton).performClick();
        StoreOptionValuesSheet values = shown(screen, StoreOptionValuesSheet.class);
        values.getView().findViewById(R.id.txt_addButton).performClick();
        return shown(screen, AddStoreOptionValueSheet.class);
    }

    @Test
    public void valueAddedToAnOptionIsStoredAndShownInTheList() throws Exception {
        putOption("Colour", "COLOR_PICKER_WITH_INPUT", "Red");
        JsonObject size = putOption("Size", "INPUT", "Small");
        StoreOptionSettingActivity screen = settings("Colours", "Sizes");

        // Row 1 is the Size option, the second one put, since the screen lists "Colours" before
        // "Sizes".
        AddStoreOptionValueSheet add = addValueSheet(screen, 1);
        add.valueInput.setText("Medium");
        add.getView().findViewById(R.id.txt_submit).performClick();
        StoreOptionValuesSheet values = shown(screen, StoreOptionValuesSheet.class);
        // On the sheet the new value comes first, at index 0, while the server appends it after
        // "Small", at index 1 of the stored array.
        assertTrue(AppTest.waitFor(() -> "Medium".equals(values.option.getStoreOptionValues().get(0).getTitle())));
        JsonArray stored = size.getAsJsonArray("store_option_values");
        assertEquals("Medium", stored.get(1).getAsJsonObject().get("title").getAsString());

        // Submitting the values sheet returns to the list, which must then show the new value.
        values.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Medium")));
    }

    @Test
    public void colourAddedToAColourOptionIsStoredAndShownInTheList() throws Exception {
        JsonObject colour = putOption("Colour", "COLOR_PICKER_WITH_INPUT", "Red");
        StoreOptionSettingActivity screen = settings("Colours");

        // A COLOR_PICKER_WITH_INPUT option opens the colour sheet instead of the plain values
        // sheet that addValueSheet expects, so these clicks are made by hand.
        screen.optionsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addButton).performClick();
        ColorOptionSheet colours = shown(screen, ColorOptionSheet.class);
        colours.getView().findViewById(R.id.txt_addButton).performClick();
        AddStoreOptionColorDialog add = shown(screen, AddStoreOptionColorDialog.class);
        add.colorNameInput.setText("Sky");
        // The colour dialog takes the name first and the colour second, each with its own submit
        // button.
        add.getView().findViewById(R.id.txt_colorNameSubmit).performClick();
        long now = SystemClock.uptimeMillis();
        // A touch release at the picker's top-left corner sets whatever colour lies there; the
        // test reads that colour back instead of assuming one.
        add.colorPicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Masking keeps the low 24 bits and drops alpha, then formats them as six upper-case hex
        // digits: 0xFF00BFFF becomes "#00BFFF", the form the stored value is compared in.
        String picked = String.format("#%06X", add.colorPicker.getColor() & 0xFFFFFF);
        add.getView().findViewById(R.id.txt_colorPickerSubmit).performClick();
        assertTrue(AppTest.waitFor(() -> "Sky".equals(colours.storeOption.getStoreOptionValues().get(0).getTitle())));
        JsonObject stored = colour.getAsJsonArray("store_option_values").get(1).getAsJsonObject();
        assertEquals("Sky", stored.get("title").getAsString());
        assertEquals(picked, stored.get("value").getAsString());

        colours.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Sky")));
    }

    @Test
    public void valueRefusedByTheServerKeepsTheSheetOpen() throws Exception {
        JsonObject size = putOption("Size", "INPUT", "Small");
        StoreOptionSettingActivity screen = settings("Sizes");
        // The id is read before it is changed, so the expected toast can name the id the screen
        // still sends.
        long id = size.get("id").getAsLong();
        size.addProperty("id", id + 1_000_000); // the server no longer knows the option the screen shows

        AddStoreOptionValueSheet add = addValueSheet(screen, 0);
        add.valueInput.setText("Medium");
        add.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> ("Unknown store option " + id).equals(ShadowToast.getTextOfLatestToast())));
        // A refused request leaves the add sheet attached and stores nothing, so the option still
        // holds only "Small".
        assertTrue(add.isAdded());
        assertEquals(1, size.getAsJsonArray("store_option_values").size());
    }

    /** A product whose one model has a stock of 3; the stock sheet opened on that model. */
    private SetProductModelValueBottomSheet stockSheet(FragmentActivity screen, JsonObject product) throws Exception {
        // Gson turns the product JSON into the app's model, so the dialog works on what the server
        // returned or, in the refusal test, on an altered copy.
        ProductValueDialog owner = new ProductValueDialog(screen, new Gson().fromJson(product, Product.class));
        SetProductModelValueBottomSheet sheet = new SetProductModelValueBottomSheet();
        // The listener is set before show, so it is already in place when the sheet is attached.
        sheet.listener = new ProductValueDialog.Listener(owner, 0, "3", owner.product, "Shirt");
        sheet.show(screen.getSupportFragmentManager(), null);
        return shown(screen, SetProductModelValueBottomSheet.class);
    }

    /**
     * One model with stock 3 and is_limited true gives the stock sheets a limited starting amount
     * to add to or to lift.
     */
    private JsonObject productWithModel(long modelId) {
        return server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Shirt\",\"has_multiple_models\":true,"
                + "\"product_models\":[{\"id\":" + modelId + ",\"title\":\"Small\",\"stock\":3,\"is_limited\":true}]}");
    }

    @Test
    public void typedStockIsAddedToTheModel() throws Exception {
        JsonObject product = productWithModel(700000 + PHONES.incrementAndGet());
        JsonObject model = product.getAsJsonArray("product_models").get(0).getAsJsonObject();
        // A bare AppCompatActivity hosts the sheets, so no app screen or its loading runs behind
        // them.
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        stockSheet(screen, product).getView().findViewById(R.id.li_insert_value).performClick();
        StockValueBottomSheet count = shown(screen, StockValueBottomSheet.class);
        // The count sheet shows the model's current stock, 3, before anything is typed.
        assertEquals("3", count.txtModelValueAvailableText.getText().toString());

        count.getView().findViewById(R.id.txt_submit).performClick(); // no amount yet
        assertEquals(screen.getString(R.string.productValueInvalidErrorToast), ShadowToast.getTextOfLatestToast());
        count.edtProductCount.setText("1");
        // Plus raises the typed 1 to 2, and the server adds that to the stock: 3 + 2 = 5, as
        // checked below.
        count.getView().findViewById(R.id.li_price_plus).performClick();
        count.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> !count.isAdded()));
        assertEquals(5, model.get("stock").getAsDouble(), 0);
        // Adding an amount keeps the model limited.
        assertTrue(model.get("is_limited").getAsBoolean());
    }

    @Test
    public void unlimitedStockIsSavedForTheModel() throws Exception {
        JsonObject product = productWithModel(700000 + PHONES.incrementAndGet());
        JsonObject model = product.getAsJsonArray("product_models").get(0).getAsJsonObject();
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        stockSheet(screen, product).getView().findViewById(R.id.li_unlimited).performClick();
        // Choosing unlimited needs no count sheet and clears is_limited on the server's model.
        assertTrue(AppTest.waitFor(() -> !model.get("is_limited").getAsBoolean()));
    }

    @Test
    public void stockRefusedByTheServerKeepsTheSheetOpen() throws Exception {
        // Only the copy is changed, so the server still holds the real model while the sheet sends
        // a model id it has never seen.
        JsonObject sent = productWithModel(700000 + PHONES.incrementAndGet()).deepCopy();
        long unknown = 600000 + PHONES.incrementAndGet();
        sent.getAsJsonArray("product_models").get(0).getAsJsonObject().addProperty("id", unknown); // a model the server doesn't have
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        stockSheet(screen, sent).getView().findViewById(R.id.li_insert_value).performClick();
        StockValueBottomSheet count = shown(screen, StockValueBottomSheet.class);
        count.edtProductCount.setText("2");
        count.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> ("Unknown product model " + unknown).equals(ShadowToast.getTextOfLatestToast())));
        // As with option values, a refused stock update leaves the count sheet attached.
        assertTrue(count.isAdded());
    }
}
