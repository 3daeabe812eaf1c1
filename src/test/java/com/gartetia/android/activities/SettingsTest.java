/*
 * Robolectric tests that open settings screens from MainActivity's settings tab and check both
 * what the screens show and what their saves write to the server's store JSON. Before each test, a
 * new owner is added and logged in. Each test selects the settings item, clicks a row and checks
 * which activity the intent names. It then builds that activity from the same intent and drives
 * it. After each test, the unit, app text and about tables are cleared.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gartetia.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.AboutUs;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** The settings screens behind the login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Counts up from 3000 across the class, so the first test logs in as 09150003001 and each
     * later test as a new owner.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(3000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        // Each phone becomes a separate store on the server, so one test's edits never reach
        // another test.
        phone = "0915000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /** The look-up rows a test put in the app's database go, so no other test sees them. */
    @After
    public void clearTables() {
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.segmentDao().clear();
        db.appTextDao().deleteAll();
        db.aboutUsDao().clear();
    }

    /** The settings tab's shop information row opens the form; the saved form reaches the server and the tab. */
    @Test
    public void shopInformationFromTheSettingsTabIsShownSavedAndMarkedComplete() throws Exception {
        // The form should show the seeded name and address. With only these fields set, the tab
        // marks the shop information as incomplete.
        JsonObject setting = server.store(phone).getAsJsonObject("store_setting");
        setting.addProperty("name", "Blue Shop");
        setting.addProperty("address", "5 Vali Asr St");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        // The tab's rows are built asynchronously, so the test waits for the row before reading
        // the card.
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.li_shop_information) != null));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.crd_shop_not_filled).getVisibility());
        main.get().findViewById(R.id.li_shop_information).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MyShopInformationActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric does not run the started intent, so the form is built from that same intent.
        MyShopInformationActivity form = Robolectric.buildActivity(MyShopInformationActivity.class, opened).setup().get();
        assertTrue(AppTest.waitFor(() -> "Blue Shop".equals(form.shopNameInput.getText().toString())));
        assertEquals("5 Vali Asr St", form.addressInput.getText().toString());

        // With the name empty, submitting sets an error on the field and the form stays open
        // without saving.
        form.shopNameInput.setText(""); // the shop name is required
        form.findViewById(R.id.txt_submit).performClick();
        assertNotNull(form.shopNameInput.getError());
        assertFalse(form.isFinishing());

        form.shopNameInput.setText("Green Shop");
        form.phone1Input.setText("02188776655");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // A successful save finishes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("Green Shop", setting.get("name").getAsString());
        assertEquals("02188776655", setting.get("phone_one").getAsString());
        // The untouched address is saved along with the edited fields.
        assertEquals("5 Vali Asr St", setting.get("address").getAsString());

        main.pause().resume(); // back on the tab
        // After the save, resuming the tab hides the incomplete card with INVISIBLE.
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.crd_shop_not_filled).getVisibility());
    }

    /** The invoice settings row opens the general settings; a limited expiry of no time is refused; the edits reach the server. */
    @Test
    public void generalSettingsAreShownAndSaved() throws Exception {
        String units = "[{\"id\":1,\"title\":\"Piece\"}]";
        String currencies = "[{\"id\":1,\"title\":\"Rial\",\"title_fa\":\"Rial\"}]";
        server.putTable("units", units);
        server.putTable("currencies", currencies);
        Unit piece = new Unit(); // the units that initialize left in the app's database
        piece.setId(1);
        piece.setTitle("Piece");
        MyApplication.database.segmentDao().insert(List.of(piece));
        // The general setting gets a unit, a currency, a website currency, a zero packing price
        // and an unlimited expiry before the form loads.
        JsonObject general = server.store(phone).getAsJsonObject("general_setting");
        general.add("invoice_unit", JsonParser.parseString(units).getAsJsonArray().get(0));
        general.add("currency", JsonParser.parseString(currencies).getAsJsonArray().get(0));
        general.add("website_currency", JsonParser.parseString(currencies).getAsJsonArray().get(0));
        general.addProperty("invoice_packing_price", 0);
        general.addProperty("invoice_expiration", "unlimited");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.li_factors_setting) != null));
        main.get().findViewById(R.id.li_factors_setting).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GeneralSettingActivity.class.getName(), opened.getComponent().getClassName());
        GeneralSettingActivity form = Robolectric.buildActivity(GeneralSettingActivity.class, opened).setup().get();
        assertTrue(AppTest.waitFor(() -> form.settings != null));
        // The stored unit title appears somewhere in the form's view tree.
        assertTrue(AppTest.texts(form.getWindow().getDecorView()).contains("Piece"));

        // With unlimited off and day, hour and minute all zero, submitting shows the expiry toast
        // and does not save.
        form.expireDatePicker.unlimited = false; // limited, but no days, hours or minutes
        form.findViewById(R.id.txt_submit).performClick();
        assertEquals(form.getString(R.string.invoiceSettingExpireTimeToastError), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // With day set to 30 and the rest zero, the saved expiry is "0/0/30", with the day in the
        // last place.
        form.expireDatePicker.day = 30;
        form.packingCostInput.setText("2500");
        form.descriptionInput.setText("Thank you");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // The packing cost text "2500" is saved as the number 2500.
        assertEquals(2500, general.get("invoice_packing_price").getAsLong());
        assertEquals("Thank you", general.get("invoice_notes").getAsString());
        assertEquals("0/0/30", general.get("invoice_expiration").getAsString());
        // The unit was never picked, so it keeps id 1.
        assertEquals(1, general.getAsJsonObject("invoice_unit").get("id").getAsInt());
    }

    /** The backup and about rows show the texts and about entries that initialize left in the app's database. */
    @Test
    public void backupAndAboutShowTheStoredTexts() throws Exception {
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        // The backup description holds a bold tag, and the screen shows it without the tag.
        db.appTextDao().insert(new Gson().fromJson("{\"BACKUP_TITLE\":\"Keep a copy\",\"BACKUP_DESCRIPTION\":\"Export <b>weekly</b>\","
                + "\"SLOGAN_DESCRIPTION\":\"Sell more\"}", LocalizedStrings.class));
        db.aboutUsDao().insert(List.of(new Gson().fromJson("{\"id\":1,\"title\":\"Our team\",\"about_us_socials\":[]}", AboutUs.class)));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.li_backup) != null));

        main.get().findViewById(R.id.li_backup).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BackupActivity.class.getName(), opened.getComponent().getClassName());
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, opened).setup().get();
        assertEquals("Keep a copy", backup.titleView.getText().toString());
        assertEquals("Export weekly", backup.descView.getText().toString());

        // MainActivity is still on the settings tab, so the about row can be clicked right after
        // the backup check.
        main.get().findViewById(R.id.li_about_us).performClick();
        opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), opened.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, opened).setup().get();
        // The slogan comes from the app texts and the title from the about table.
        assertTrue(AppTest.texts(about.getWindow().getDecorView()).contains("Sell more"));
        assertTrue(AppTest.texts(about.getWindow().getDecorView()).contains("Our team"));
    }
}
