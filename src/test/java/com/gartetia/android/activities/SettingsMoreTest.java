/*
 * Robolectric tests for the settings tab in MainActivity and for the general settings and shop
 * information forms, checked against the JSON store that the AppTest server keeps for each owner.
 * Before each test, a new owner is added and logged in, and the click guard's time and the
 * Robolectric clock are reset so that the first click counts. Tests edit the server's store or the
 * local tables, open a screen, and drive it with clicks. Helpers poll with AppTest.waitFor until
 * the asynchronously loaded tab, sheet or cropped image is ready. After each test, the three local
 * tables the tests fill are emptied.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import accounting.ui.SettingsFragment;
import app.bottomsheet.BottomListSheet;
import app.bottomsheet.ChooseProfileImageBottomSheet;
import app.dialog.ConfirmationDialog;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Category2;
import com.gartetia.android.model.Unit;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import standin.StandInServer;
import support.AppTest;

/** The settings tab's rows and markers, and the unit and currency pickers of the general settings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMoreTest {
    /**
     * Shared by every test in the class, so each test gets a new number: the first gets
     * 09240006001, the next 09240006002, and so on. Each test therefore has its own store on the
     * server.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(6000);
    private StandInServer server;
    private String phone;
    /**
     * Set by openTab. Tests that open the tab use it later to pause and resume the activity and to
     * read the intents it started.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void login() throws Exception {
        // The tests change this server's store JSON before opening a screen and read it again
        // after a save.
        server = AppTest.server();
        phone = "0924000" + PHONES.incrementAndGet();
        // The owner is registered under the new phone before the login, so every screen loads that
        // owner's store.
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        UiUtils.lastClickTime = 0; // the double-click guard's time is left from an earlier test; the clock starts again
        // With lastClickTime reset to zero, moving the clock forward two seconds puts the test's
        // first click outside the guard's window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    @After
    public void clearTables() {
        // These are the tables the tests in this class insert into: units, currencies and upload
        // settings. Clearing them keeps the rows from reaching later tests.
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.segmentDao().clear();
        db.contactActionDao().deleteAll();
        db.uploadSettingsDao().deleteAll();
    }

    /**
     * Builds MainActivity, selects the settings item and polls its fragments. The array carries
     * the found fragment out of the lambda, which can capture only effectively final locals.
     */
    private SettingsFragment openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        SettingsFragment[] tab = new SettingsFragment[1];
        assertTrue(AppTest.waitFor(() -> {
            for (var fragment : main.get().getSupportFragmentManager().getFragments()) {
                // A non-null nameText means the fragment's views exist, so a fragment that is
                // still being created is skipped.
                if (fragment instanceof SettingsFragment && ((SettingsFragment) fragment).nameText != null) tab[0] = (SettingsFragment) fragment;
            }
            // Waiting for the subscription check to end means the markers the tests read already
            // show the server's answer.
            return tab[0] != null && !tab[0].isCheckingSubscription;
        }));
        return tab[0];
    }

    /** Each row of the tab opens its screen. */
    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SettingsFragment tab = openTab();
        // Map.of gives no iteration order, so each row's check must stand on its own.
        Map<Integer, Class<?>> rows = Map.of(R.id.li_profile, ProfileActivity.class, R.id.li_employeeManager, EmployeesActivity.class,
                R.id.frm_websiteSetting, WebsiteSettingActivity.class); // the other rows open their screens in their areas' tests
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the double-click guard
            tab.rootView.findViewById(row.getKey()).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(row.getValue().getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The markers follow the store the server holds: what is complete, unread tickets, the SMS credit band and the subscription. */
    @Test
    public void settingsTabShowsWhatTheStoredStoreSays() throws Exception {
        // The store JSON is changed in place. The tab reads these values the next time it loads,
        // as the second half of the test shows after the resume.
        JsonObject store = server.store(phone);
        JsonObject setting = store.getAsJsonObject("store_setting");
        setting.addProperty("payment_methods_completed", true);
        setting.addProperty("unread_tickets_count", 3);
        JsonObject sms = store.getAsJsonObject("sms_setting");
        // Credit 30 lies between the minimum of 10 and the warning level of 50. That band is the
        // one shown as almost ended.
        for (var entry : JsonParser.parseString("{\"sms_credit\":30,\"min_sms_credit\":10,\"warning_sms_credit\":50,"
                + "\"at_least_one_sms_setting_activated\":true}").getAsJsonObject().entrySet()) {
            sms.add(entry.getKey(), entry.getValue());
        }
        SettingsFragment tab = openTab();
        // The store loads asynchronously, so the test polls until the SMS text changes before
        // checking the other markers.
        assertTrue(AppTest.waitFor(() -> tab.getString(R.string.smsCreditAlmostEnd).equals(tab.smsStatus.getText().toString())));
        assertEquals(View.VISIBLE, tab.shopNotFilledCard.getVisibility());
        // payment_methods_completed hides the payment card with INVISIBLE, not GONE. Shop and
        // shipping were not marked complete, so their cards stay visible.
        assertEquals(View.INVISIBLE, tab.paymentNotFilledCard.getVisibility());
        assertEquals(View.VISIBLE, tab.shippingNotFilledCard.getVisibility());
        assertEquals("3", tab.supportCount.getText().toString());
        assertEquals(tab.getString(R.string.subscription_has_been_ended), tab.daysRemained.getText().toString());

        // 200 is above the warning level of 50, so the status falls back to the plain text. Zero
        // tickets should hide the count.
        sms.addProperty("sms_credit", 200); // above the warning band: the plain status
        setting.addProperty("unread_tickets_count", 0);
        main.pause().resume(); // back on the tab
        assertTrue(AppTest.waitFor(() -> tab.getString(R.string.yourSmsPartnerAndCustomer).equals(tab.smsStatus.getText().toString())));
        // With the credit out of the warning band, the status icon is removed from the layout.
        assertEquals(View.GONE, tab.smsStatusIcon.getVisibility());
        assertEquals(View.GONE, tab.supportCount.getVisibility());
    }

    /**
     * Polls the form's fragments for one of the given type whose list shows exactly the given
     * number of rows. This waits both for the sheet to appear and for its rows to be filled. If
     * several fragments match, the last one found is returned.
     */
    private BottomListSheet sheet(GeneralSettingActivity form, Class<? extends BottomListSheet> type, int rows) throws Exception {
        BottomListSheet[] found = new BottomListSheet[1];
        assertTrue(AppTest.waitFor(() -> {
            for (var fragment : form.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) found[0] = (BottomListSheet) fragment;
            }
            return found[0] != null && found[0].recyclerView != null && found[0].recyclerView.getChildCount() == rows;
        }));
        return found[0];
    }

    /**
     * Clicks every row whose collected texts contain the title. The loop does not stop at the
     * first match.
     */
    private static void pick(BottomListSheet sheet, String title) {
        for (int i = 0; i < sheet.recyclerView.getChildCount(); i++) {
            if (AppTest.texts(sheet.recyclerView.getChildAt(i)).contains(title)) sheet.recyclerView.getChildAt(i).performClick();
        }
    }

    /** The unit and currency sheets list the stored look-ups; the picks reach the server; leaving with changes asks first. */
    @Test
    public void generalSettingsUnitAndCurrencyArePickedFromTheirSheets() throws Exception {
        // Two units and two currencies, so each sheet must show two rows.
        String units = "[{\"id\":1,\"title\":\"Piece\"},{\"id\":2,\"title\":\"Box\"}]";
        String currencies = "[{\"id\":1,\"title\":\"Rial\",\"title_fa\":\"Rial\"},{\"id\":2,\"title\":\"Toman\",\"title_fa\":\"Toman\"}]";
        server.putTable("units", units);
        server.putTable("currencies", currencies);
        // The same look-ups go into the local tables: units through segmentDao and currencies
        // through contactActionDao. The sheets list these stored rows.
        MyApplication.database.segmentDao().insert(List.of(new Gson().fromJson(units, Unit[].class)));
        MyApplication.database.contactActionDao().insert(List.of(new Gson().fromJson(currencies, Category2[].class)));
        JsonObject general = server.store(phone).getAsJsonObject("general_setting");
        // The form starts on the first entry, Piece and Rial, for the unit, the currency and the
        // website currency.
        general.add("invoice_unit", JsonParser.parseString(units).getAsJsonArray().get(0));
        general.add("currency", JsonParser.parseString(currencies).getAsJsonArray().get(0));
        general.add("website_currency", JsonParser.parseString(currencies).getAsJsonArray().get(0));
        general.addProperty("invoice_packing_price", 0);
        general.addProperty("invoice_expiration", "unlimited");
        GeneralSettingActivity form = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        // A non-null settings field marks the end of the form's load from the server.
        assertTrue(AppTest.waitFor(() -> form.settings != null));

        form.unitLayout.performClick();
        pick(sheet(form, app.bottomsheet.UnitSheet.class, 2), "Box");
        // The selector's text follows the pick before anything is saved.
        assertEquals("Box", form.unitSelector.unitText.getText().toString());
        form.currencyUnitLayout.performClick();
        pick(sheet(form, app.bottomsheet.CurrencyPickerSheet.class, 2), "Toman");
        assertEquals("Toman", form.currencyUnitSelector.currencyText.getText().toString());

        // With picks not yet saved, going back shows a confirmation dialog instead of finishing.
        form.onBackPressed();
        ConfirmationDialog question = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        assertNotNull(question);
        assertFalse(form.isFinishing());
        // The positive button keeps the form open, so the picks are still there to submit.
        question.positiveButton.performClick(); // stay
        assertFalse(form.isFinishing());

        form.findViewById(R.id.txt_submit).performClick();
        // Box has id 2, so the saved unit id changes from 1 to 2.
        assertTrue(AppTest.waitFor(() -> general.getAsJsonObject("invoice_unit").get("id").getAsInt() == 2));
        assertEquals(2, general.getAsJsonObject("currency").get("id").getAsInt());
        // Only the currency sheet was used, so the website currency keeps id 1.
        assertEquals(1, general.getAsJsonObject("website_currency").get("id").getAsInt());
    }

    /** Opens a picker sheet from the form, picks the picture from the gallery and hands back the cropped copy. */
    private static Fragment pickImage(MyShopInformationActivity form, int opener, File picture) throws Exception {
        // The opener's sheet is found by containing a gallery row, because the logo uses its own
        // sheet type and the other openers may use different ones.
        form.findViewById(opener).performClick();
        Fragment[] sheet = new Fragment[1];
        assertTrue(AppTest.waitFor(() -> {
            for (var fragment : form.getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.getView().findViewById(R.id.li_gallery) != null) sheet[0] = fragment;
            }
            return sheet[0] != null;
        }));
        sheet[0].getView().findViewById(R.id.li_gallery).performClick();
        // Robolectric records the gallery intent instead of running it. The test answers with the
        // picture's file URI.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // Once it has the picked image, the form starts UCropActivity. The assignment inside the
        // lambda keeps that intent.
        assertTrue(AppTest.waitFor(() -> (crop[0] = shadowOf(form).getNextStartedActivityForResult()) != null));
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), crop[0].intent.getComponent().getClassName());
        // UCrop writes the cropped image to the URI in this extra. UCropActivity does not run
        // here, so the picture is copied there to give the form a file to read.
        Uri cropped = crop[0].intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        // The crop intent itself is returned as the result, since it carries the output URI that
        // the form reads back.
        shadowOf(form).receiveResult(crop[0].intent, Activity.RESULT_OK, crop[0].intent);
        return sheet[0];
    }

    /** Logo (through its own sheet), signature, stamp and licence are picked from the gallery, cropped, uploaded and saved with the shop information. */
    @Test
    public void shopImagesArePickedUploadedAndSaved() throws Exception {
        // Granting the media permission up front lets the gallery row open the picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        JsonObject setting = server.store(phone).getAsJsonObject("store_setting");
        setting.addProperty("name", "Blue Shop");
        // One upload rule of type general allows jpg files up to 2000 KB. A 300 by 300 JPEG of a
        // single colour is well under that size.
        MyApplication.database.uploadSettingsDao().insertAll(List.of(new Gson().fromJson(
                "{\"type\":\"general\",\"formats\":\"jpg\",\"count\":2,\"size_in_kb\":2000}", UploadSetting.class)));
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.jpg");
        // Builds a solid-colour bitmap and saves it as a JPEG at quality 90. Every call to
        // pickImage uses this picture.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MyShopInformationActivity form = Robolectric.buildActivity(MyShopInformationActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> "Blue Shop".equals(form.shopNameInput.getText().toString())));

        ChooseProfileImageBottomSheet logoSheet = (ChooseProfileImageBottomSheet) pickImage(form, R.id.crd_choose_image, picture);
        assertEquals(View.GONE, logoSheet.deleteLayout.getVisibility()); // no logo yet
        assertTrue(AppTest.waitFor(() -> form.logoImage != null));
        // The logo's indicator is hidden once the upload has finished.
        assertEquals(View.GONE, form.logoIndicator.getVisibility());
        pickImage(form, R.id.ll_addSign, picture);
        assertTrue(AppTest.waitFor(() -> form.signImage != null));
        pickImage(form, R.id.ll_addStamp, picture);
        assertTrue(AppTest.waitFor(() -> form.stampImage != null));
        pickImage(form, R.id.li_addWhenLicensesIsEmpty, picture);
        // The licence is kept in a list, so one pick gives a size of 1.
        assertTrue(AppTest.waitFor(() -> form.licenseFiles.size() == 1));

        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // Each uploaded image's uuid, as held by the form, is what the save writes into the
        // store's media fields.
        assertEquals(form.logoImage.getUuid(), setting.getAsJsonObject("logo_media").get("uuid").getAsString());
        assertEquals(form.signImage.getUuid(), setting.getAsJsonObject("signature_media").get("uuid").getAsString());
        assertEquals(form.stampImage.getUuid(), setting.getAsJsonObject("stamp_media").get("uuid").getAsString());
        assertEquals(form.licenseFiles.get(0).getUuid(),
                setting.getAsJsonArray("license_medias").get(0).getAsJsonObject().get("uuid").getAsString());
    }
}
