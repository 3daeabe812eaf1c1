/*
 * Exercises product extras through Robolectric against a server object: picked and cropped product
 * images, colour options with model prices, images edited or viewed from the product screens, and
 * the sales link. login registers a new owner, then gives the test a fresh database holding the
 * product upload limits and image sizes, which decide whether a picture is accepted. imagesPicked,
 * pick and row drive the image picker and the recycler lists; optionsOfNewProduct adds a colour
 * option to the store and opens its list; productWithImages and uuids set up and read back a
 * product's cover and gallery. Assertions read the server's product objects directly after each
 * screen submits. forgetStoreSettings resets the static store config, which the sales-link test
 * sets.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.waitWithClock;
import static support.AppTest.picture;
import static support.AppTest.shown;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.AddStoreOptionColorDialog;
import app.bottomsheet.ColorOptionSheet;
import app.bottomsheet.ProductBannerPickerBottomSheet;
import app.bottomsheet.StoreOptionPriceBottomSheet;
import app.launch.UiUtils;
import app.network.ApiFactory;

import com.gartetia.android.R;
import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** Colour options, model prices, product images and the sales link against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductExtrasTest {
    /**
     * Also used by optionsOfNewProduct for option value ids, so phone numbers may skip values;
     * each still comes from a unique counter value.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0921400" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // A database of this test's own with the upload limits and image sizes that initialize caches.
        AppTest.freshDatabase();
        Gson gson = new Gson();
        // Products accept up to 5 jpg files of at most 2000 KB each.
        MyApplication.database.uploadSettingsDao().insertAll(List.of(gson.fromJson(
                "{\"type\":\"products\",\"formats\":\"jpg\",\"count\":5,\"size_in_kb\":2000}", UploadSetting.class)));
        // The minimum size of 100 is why the 50 by 50 picture is refused, while the 300 by 200 and
        // 200 by 200 pictures are kept.
        MyApplication.database.imageSettingDao().insert(gson.fromJson(
                "{\"product_image_minimum_size\":\"100\",\"product_image_size\":\"800\"}", ImageSizeSettings.class));
    }

    /** The images screen of a product, with the gallery's answer to the picker sheet. */
    private UploadProductImagesActivity imagesPicked(int productId, Uri picked) throws Exception {
        // Grants image read access to the application before the screen is built, ahead of the
        // gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UploadProductImagesActivity screen = Robolectric.buildActivity(UploadProductImagesActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        // The picker sheet is taken as already shown once the screen has started; pick opens its
        // gallery row.
        pick(screen, picked);
        // Exactly one picture was picked, so one item must appear whether it is accepted or marked
        // cancelled.
        assertTrue(AppTest.waitFor(() -> screen.imageManager.items.size() == 1));
        return screen;
    }

    /** The gallery's answer to the picker sheet shown last, with the pictures picked in it. */
    private static void pick(UploadProductImagesActivity screen, Uri... picked) throws Exception {
        // Requires at least one picture: picked[0] is read below, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        shown(screen, ProductBannerPickerBottomSheet.class).getView().findViewById(R.id.li_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The first picture goes both in the data and as the first clip item, and the rest are
        // added as clip items. For side and back the clip ends up holding side, then back.
        Intent answer = new Intent().setData(picked[0]);
        answer.setClipData(ClipData.newRawUri(null, picked[0]));
        for (int i = 1; i < picked.length; i++) answer.getClipData().addItem(new ClipData.Item(picked[i]));
        // Delivers the answer as an OK result for the recorded pick intent, as the gallery would.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
    }

    /**
     * Gives the list a size before searching, since a RecyclerView creates view holders only
     * during layout; without it the lookup stays null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pickedImagesAreCroppedUploadedAndBecomeCoverAndGallery() throws Exception {
        JsonObject product = server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Shirt\"}");
        UploadProductImagesActivity screen = imagesPicked(product.get("id").getAsInt(), picture("shirt.jpg", 300, 200));
        row(screen.imagesRecycler, 0).itemView.findViewById(R.id.frm_cropImage).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Only created, not resumed; its result code and intent are fed back to the images screen
        // as the crop's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The crop leaves the first item with a local file.
        assertTrue(screen.imageManager.items.get(0).localUri != null);
        screen.findViewById(R.id.txt_addButton).performClick(); // two more in one go
        pick(screen, picture("side.jpg", 300, 200), picture("back.jpg", 300, 200));
        assertTrue(AppTest.waitFor(() -> screen.imageManager.items.size() == 3));

        screen.findViewById(R.id.txt_submit).performClick();
        // Submitting uploads the images and saves the product before the screen finishes.
        assertTrue(waitWithClock(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result holds the uploaded images in screen order.
        ArrayList<MediaFile> images = (ArrayList<MediaFile>) shadowOf(screen).getResultIntent().getSerializableExtra("productImages");
        assertEquals(3, images.size());
        // The first result becomes the cover and the next two the gallery, so with uuids a, b and
        // c the product reads a b c.
        assertEquals(images.get(0).getUuid() + " " + images.get(1).getUuid() + " " + images.get(2).getUuid(), uuids(product));
    }

    @Test
    public void imagesAreRefusedWhenTooSmallOrWhenTheServerRefusesThem() throws Exception {
        UploadProductImagesActivity small = imagesPicked(1, picture("tiny.jpg", 50, 50));
        // 50 by 50 is under the minimum of 100, so the item is marked cancelled as soon as it is
        // picked.
        assertTrue(small.imageManager.items.get(0).cancelled);
        small.findViewById(R.id.txt_submit).performClick();
        // A cancelled item blocks submit with the size toast.
        assertEquals(small.getString(R.string.image_dimension_invalid_toast_error), ShadowToast.getTextOfLatestToast());

        UploadProductImagesActivity unknown = imagesPicked(987654, picture("big.jpg", 200, 200)); // not a product of the store
        unknown.findViewById(R.id.txt_submit).performClick();
        assertTrue(waitWithClock(() -> "No such product".equals(ShadowToast.getTextOfLatestToast())));
        // The picture itself uploads; only the product update is refused, and the screen stays
        // open with the server's message.
        assertTrue(unknown.imageManager.items.get(0).uploaded);
        assertFalse(unknown.isFinishing());
    }

    /** The store settings this class loads stay with it. */
    @After
    public void forgetStoreSettings() {
        UiUtils.storeConfig = null;
    }

    /**
     * Only the product's id is used. The option's single value id is 900000 plus the next counter
     * value, for example 901003, so every value id is new. The wait is for the plural title, such
     * as Colours, to appear once the option has loaded.
     */
    private StoreOptionListActivity optionsOfNewProduct(JsonObject product, String option) throws Exception {
        server.put(phone, "store_options", "{\"title\":\"" + option + "\",\"plural_title\":\"" + option + "s\","
                + "\"create_button_title\":\"" + option + "\",\"choose_title\":\"Choose\","
                + "\"input_type\":\"COLOR_PICKER_WITH_INPUT\",\"icon_media\":{\"url\":\"\"},"
                + "\"store_option_values\":[{\"id\":" + (900000 + PHONES.incrementAndGet()) + ",\"title\":\"Red\",\"value\":\"#FF0000\"}]}");
        StoreOptionListActivity screen = Robolectric.buildActivity(StoreOptionListActivity.class,
                new Intent().putExtra("productId", product.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains(option + "s")));
        return screen;
    }

    @Test
    public void colourAddedFromTheColourSheetIsStoredAndBecomesAModel() throws Exception {
        JsonObject product = server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Shirt\"}");
        StoreOptionListActivity screen = optionsOfNewProduct(product, "Colour");
        // Row 0 is the option just added; its add button opens the colour sheet.
        screen.optionsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addButton).performClick();
        ColorOptionSheet colours = shown(screen, ColorOptionSheet.class);
        colours.getView().findViewById(R.id.txt_addButton).performClick();
        AddStoreOptionColorDialog add = shown(screen, AddStoreOptionColorDialog.class);
        add.getView().findViewById(R.id.txt_colorNameSubmit).performClick(); // no name yet
        assertEquals(screen.getString(R.string.color_store_option_name_error), ShadowToast.getTextOfLatestToast());

        // Naming comes first and the colour is picked after.
        add.colorNameInput.setText("Sky");
        add.getView().findViewById(R.id.txt_colorNameSubmit).performClick();
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_UP at the picker's origin commits a colour without a drag; the colour read
        // from the picker is then taken as the chosen one.
        add.colorPicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The mask drops the alpha byte so the colour prints as six hex digits; 0xFF3366CC becomes
        // #3366CC.
        String picked = String.format("#%06X", add.colorPicker.getColor() & 0xFFFFFF);
        assertEquals(picked, String.format("#%06X", add.selectedColorCard.getCardBackgroundColor().getDefaultColor() & 0xFFFFFF));
        add.getView().findViewById(R.id.txt_colorPickerSubmit).performClick();
        // The new value is put first in the option's values and comes back selected.
        assertTrue(AppTest.waitFor(() -> "Sky".equals(colours.storeOption.getStoreOptionValues().get(0).getTitle())));
        assertTrue(colours.storeOption.getStoreOptionValues().get(0).selected);

        colours.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> AppTest.texts(screen.getWindow().getDecorView()).contains("Sky")));
        screen.findViewById(R.id.txt_submit).performClick();
        StoreOptionPriceBottomSheet prices = shown(screen, StoreOptionPriceBottomSheet.class);
        // Only the original price is set; no discount is given.
        prices.presenter.originalPriceEdit.setText("700");
        prices.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        // The product object gains product_models on save; its first model carries the colour's
        // name and hex value.
        JsonObject model = product.getAsJsonArray("product_models").get(0).getAsJsonObject();
        assertEquals("Sky", model.get("title").getAsString());
        assertEquals(picked, model.getAsJsonArray("store_option_values").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void priceSheetKeepsADiscountNotBelowThePriceFromTheServer() throws Exception {
        JsonObject product = server.put(phone, "products", "{\"type\":\"PRODUCT\",\"title\":\"Shirt\"}");
        StoreOptionListActivity screen = optionsOfNewProduct(product, "Colour");
        screen.optionsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addButton).performClick();
        ColorOptionSheet colours = shown(screen, ColorOptionSheet.class);
        // Row 0 is the seeded Red value, chosen so the price sheet opens with one colour.
        row(colours.colorsRecycler, 0).itemView.performClick();
        colours.getView().findViewById(R.id.txt_submit).performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        StoreOptionPriceBottomSheet prices = shown(screen, StoreOptionPriceBottomSheet.class);
        prices.presenter.originalPriceEdit.setText("1000");
        // An after-discount price equal to the original, 1000, is refused as a discount.
        prices.presenter.afterDiscountPriceEdit.setText("1000");
        prices.getView().findViewById(R.id.txt_submit).performClick();
        assertEquals(screen.getString(R.string.invalid_discount_price_toast_error), ShadowToast.getTextOfLatestToast());
        // The sheet stays open after the refusal, and no model reaches the product.
        assertTrue(prices.isAdded());
        assertFalse(product.has("product_models"));
    }

    /** A product the server holds with a cover and two more images. */
    private JsonObject productWithImages() {
        JsonArray gallery = new JsonArray();
        // Every size of each image points to the same address. The uuids front, side and back are
        // what uuids() reads back.
        for (String name : new String[]{"front", "side", "back"}) {
            String url = "\"http://localhost/" + name + ".jpg\"";
            gallery.add(server.put(phone, "media", "{\"uuid\":\"" + name + "\",\"url\":" + url + ",\"optimized_url\":" + url
                    + ",\"thumb_250_url\":" + url + ",\"thumb_500_url\":" + url + "}"));
        }
        JsonObject product = server.put(phone, "products", "{\"title\":\"Green mug\",\"type\":\"PRODUCT\","
                + "\"product_models\":[{\"original_price\":2000}]}");
        // remove(0) takes front out of the array as the cover, leaving side and back as the
        // gallery.
        product.add("cover_media", gallery.remove(0));
        product.add("gallery_medias", gallery);
        return product;
    }

    private static String uuids(JsonObject product) {
        // Joins the cover's uuid and the gallery's with single spaces, for example front side
        // back.
        StringBuilder out = new StringBuilder(product.getAsJsonObject("cover_media").get("uuid").getAsString());
        product.getAsJsonArray("gallery_medias").forEach(m -> out.append(' ').append(m.getAsJsonObject().get("uuid").getAsString()));
        return out.toString();
    }

    @Test
    public void imageRemovedFromTheEditFormsImagesLeavesTheOthers() throws Exception {
        JsonObject product = productWithImages(); // with no unit
        EditStuffActivity form = Robolectric.buildActivity(EditStuffActivity.class,
                new Intent().putExtra("productId", product.get("id").getAsInt())).setup().get();
        assertTrue(AppTest.waitFor(() -> form.productImages.size() == 3)); // the cover and the gallery
        form.findViewById(R.id.ll_uploadImages).performClick();
        UploadProductImagesActivity screen = AppTest.next(form, UploadProductImagesActivity.class);
        // Row 1 is side, the first gallery image after the front cover.
        row(screen.imagesRecycler, 1).itemView.findViewById(R.id.frm_deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // "Delete"
        assertEquals(2, screen.imageManager.items.size());
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(waitWithClock(screen::isFinishing));
        // Only side is gone, and front stays the cover ahead of back.
        assertEquals("front back", uuids(product));
    }

    @Test
    public void shownProductImageOpensInTheViewer() throws Exception {
        JsonObject product = productWithImages();
        ShowStuffActivity shown;
        // The server answers once the screen is laid out, as a real network's delay lets it be.
        synchronized (server) {
            shown = Robolectric.buildActivity(ShowStuffActivity.class,
                    new Intent().putExtra("productId", product.get("id").getAsInt())).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShowStuffActivity screen = shown;
        // Three images give four items here, one of them an empty slot.
        assertTrue(AppTest.waitFor(() -> screen.imagesAdapter.getItemCount() == 4)); // with one gap
        row(screen.imagesRecycler, 3).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Adapter row 3 opens the viewer at image 2, so rows after the gap map to an image index
        // one lower.
        assertEquals(2, next.getIntExtra("position", -1));
        ShowImagesActivity viewer = Robolectric.buildActivity(ShowImagesActivity.class, next).setup().get();
        assertFalse(viewer.isFinishing());
        // The viewer gets the three images, without the gap.
        assertEquals(3, viewer.imageAdapter.getCount());
    }

    @Test
    public void salesLinkIsCopiedOnlyOnceTheWebsiteIsPublished() throws Exception {
        JsonObject product = productWithImages();
        product.add("website_link", JsonParser.parseString("{\"title\":\"Green mug\",\"link\":\"http://shop.example/p/7\"}"));
        // The config saved here comes from the store before publishing, so the copy below is
        // refused.
        UiUtils.saveStoreConfig(ApiFactory.getApi().showStoreData().execute().body().getResult().getStore());
        ShowStuffActivity shown;
        synchronized (server) {
            shown = Robolectric.buildActivity(ShowStuffActivity.class,
                    new Intent().putExtra("productId", product.get("id").getAsInt())).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShowStuffActivity screen = shown;
        assertTrue(AppTest.waitFor(() -> screen.product != null));
        screen.findViewById(R.id.txt_copyProductSalesLink).performClick();
        assertEquals(screen.getString(R.string.noAccessMessage), ShadowToast.getTextOfLatestToast());

        // The owner sets the website's address and publishes it (the website settings' requests).
        ApiFactory.getApi().updateWebsiteSubdomain("greenshop").execute();
        // The config saved from the publish reply is what lets the same open screen copy the link
        // on the next click.
        UiUtils.saveStoreConfig(ApiFactory.getApi().websiteTogglePublished(true).execute().body().getResult().getStore());
        screen.findViewById(R.id.txt_copyProductSalesLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the product's website_link.link set above.
        assertEquals("http://shop.example/p/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
