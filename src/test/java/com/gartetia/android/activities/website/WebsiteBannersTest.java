package com.gartetia.android.activities.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.waitWithClock;
import static support.AppTest.picture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddBannerActivity;
import com.gartetia.android.activities.EditBannerActivity;
import com.gartetia.android.activities.WebsiteBannersActivity;
import com.gartetia.android.model.ImageSizeSettings;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The website's banners: a new banner's image and link are checked, uploaded and saved with the others. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteBannersTest {
    /**
     * Static, so the count carries across the tests of this class: the first login takes 1001,
     * giving the phone "09274001001", and each later test gets the next number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        // A fresh phone means a fresh owner, so banners put under it in one test are not seen by
        // another.
        phone = "0927400" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The banner sizes that initialize caches.
        AppTest.freshDatabase();
        // One upload rule for the store_banners type: jpg only, at most 5 files, up to 2000 KB
        // each.
        MyApplication.database.uploadSettingsDao().insertAll(List.of(new Gson().fromJson(
                "{\"type\":\"store_banners\",\"formats\":\"jpg\",\"count\":5,\"size_in_kb\":2000}", UploadSetting.class)));
        // The banner size is 600 wide by 200 high, a landscape shape; the tall 600x800 picture
        // picked later is expected to be refused for its orientation, and the 900x300 one to be
        // accepted.
        MyApplication.database.imageSettingDao().insert(new Gson().fromJson(
                "{\"banner_width\":\"600\",\"banner_height\":\"200\"}", ImageSizeSettings.class));
    }

    /** Chooses the picture from the gallery through the add screen's picker sheet. */
    private static void pick(AddBannerActivity add, Uri picture) throws Exception {
        // The picker sheet is shown asynchronously, so the test waits for a fragment whose view
        // holds the gallery row instead of reading the fragment list at once.
        add.chooseImageLayout.performClick();
        assertTrue(AppTest.waitFor(() -> add.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.li_gallery) != null)));
        Fragment sheet = add.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.li_gallery) != null).findFirst().get();
        sheet.getView().findViewById(R.id.li_gallery).performClick();
        // Clicking the gallery row must start a pick-for-result; its intent is reused below to
        // deliver the chosen picture as if the gallery had returned it.
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Result handling may post work to the main looper; idling it lets that work finish before
        // the caller checks error texts or submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newBannerIsCheckedUploadedAndSavedAfterTheOthers() throws Exception {
        // The gallery pick reads images, so this permission is granted before the screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The put returns the stored media object, which is embedded whole as the existing
        // banner's media on the next line.
        JsonObject media = server.put(phone, "media", "{\"uuid\":\"old-banner\",\"url\":\"http://localhost/old.jpg\","
                + "\"optimized_url\":\"http://localhost/old.jpg\"}");
        server.put(phone, "banners", "{\"link\":\"https://shop.example/old\",\"media\":" + media + "}");
        WebsiteBannersActivity screen = Robolectric.buildActivity(WebsiteBannersActivity.class).setup().get();
        // Banners load asynchronously, so the adapter is read only after the screen flags the load
        // as done.
        assertTrue(AppTest.waitFor(() -> screen.bannersLoaded));
        assertEquals(1, screen.sortAdapter.items.size());
        assertEquals("https://shop.example/old", screen.sortAdapter.items.get(0).getLink());

        screen.findViewById(R.id.txt_addButton).performClick();
        // The add screen is started for a result, so that result can later be fed back to this
        // list screen.
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddBannerActivity.class.getName(), opened.intent.getComponent().getClassName());
        AddBannerActivity add = Robolectric.buildActivity(AddBannerActivity.class, opened.intent).setup().get();
        add.findViewById(R.id.txt_submit).performClick(); // no image yet
        assertEquals(add.getString(R.string.pleaseChoosingBannerImage), ShadowToast.getTextOfLatestToast());
        pick(add, picture("tall.jpg", 600, 800));
        // The refused picture stays on the screen with an error shown, so it is removed before
        // picking again.
        assertEquals(add.getString(R.string.banner_orientation_error_text), add.bannerErrorText.getText().toString());
        add.removeImage();
        pick(add, picture("wide.jpg", 900, 300));
        // Both the image and the link must be valid before submit succeeds; here the picture is
        // fine but the link is not.
        add.linkInput.setText("not a link");
        add.findViewById(R.id.txt_submit).performClick();
        assertTrue(add.linkErrorText.isShown());
        assertEquals(add.getString(R.string.linkDoesntValid), add.linkErrorText.getText().toString());
        add.linkInput.setText("https://shop.example/sale");
        add.findViewById(R.id.txt_submit).performClick();
        // Finishing means the add screen accepted both inputs and set its result.
        assertTrue(add.isFinishing());

        // Robolectric does not route the add screen's result back by itself, so its code and data
        // are passed to the list by hand; the list then holds the old banner plus the new one.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(2, screen.sortAdapter.items.size());
        // Only the list's submit sends the banners; the add screen alone changes nothing on the
        // server.
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(waitWithClock(() -> server.items(phone, "banners").size() == 2));
        List<JsonObject> banners = server.items(phone, "banners");
        // The order on the server follows the list: the existing banner stays first and the new
        // one is appended second.
        assertEquals("old-banner", banners.get(0).getAsJsonObject("media").get("uuid").getAsString());
        assertEquals("https://shop.example/sale", banners.get(1).get("link").getAsString());
    }

    @Test
    public void bannerLinkIsEditedAndSaved() throws Exception {
        JsonObject media = server.put(phone, "media", "{\"uuid\":\"sale-banner\",\"url\":\"http://localhost/sale.jpg\","
                + "\"optimized_url\":\"http://localhost/sale.jpg\"}");
        server.put(phone, "banners", "{\"link\":\"https://shop.example/old\",\"media\":" + media + "}");
        WebsiteBannersActivity screen = Robolectric.buildActivity(WebsiteBannersActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> screen.bannersLoaded));
        // The RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls the lookup for position 0 would return null.
        screen.bannersRecycler.measure(0, 0);
        screen.bannersRecycler.layout(0, 0, 1000, 2000);
        screen.bannersRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EditBannerActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The edit screen is built from the intent the row click started, so it opens with that
        // banner's data.
        EditBannerActivity edit = Robolectric.buildActivity(EditBannerActivity.class, opened.intent).setup().get();
        assertEquals("https://shop.example/old", edit.linkText.getText().toString());
        // The link is shown as text first; this click switches it to the editable field.
        edit.editLinkText.performClick();
        edit.linkInput.setText("https://shop.example/new");
        edit.findViewById(R.id.txt_submit).performClick();
        assertTrue(edit.isFinishing());

        // As with the add screen, the edit result is handed to the list by hand before the list's
        // submit saves it.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        screen.findViewById(R.id.txt_submit).performClick();
        assertTrue(waitWithClock(() -> "https://shop.example/new".equals(server.items(phone, "banners").get(0).get("link").getAsString())));
        // Editing the link keeps the banner's media, so the uuid is unchanged.
        assertEquals("sale-banner", server.items(phone, "banners").get(0).getAsJsonObject("media").get("uuid").getAsString());
    }

    /** The store settings this class loads stay with it. */
    @After
    public void forgetStoreSettings() {
        // The store config is static, so it is cleared here or the next test would start with the
        // config this one loaded.
        UiUtils.storeConfig = null;
    }
}
