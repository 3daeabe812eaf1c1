/*
 * Each test opens the app's database through AppDatabase.getInstance on Robolectric's application
 * and checks the rules its DAOs keep: abort on key conflicts, delete-all limited to one table, a
 * single-column checksum update, and look-ups by type. After each test the database is closed,
 * both static holders are cleared and the file is deleted, so the next test does not share rows
 * with this one. Test models are made from JSON written with single quotes.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.model.ChecksumSet;
import com.gartetia.android.model.Unit;
import com.gartetia.android.model.UploadSetting;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.database.entity.StoreNecessaryData;
import app.entity.DialogStatus;
import app.entity.TooltipShow;
import app.options.ProductType;

/**
 * The Room database as the app builds it (AppDatabase.getInstance): insert, delete-all, checksum
 * update and look-up rules of its DAOs, one look-up table for each DAO shape.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private static final Gson GSON = new Gson();

    private AppDatabase db;

    @Before
    public void open() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
        // Both static holders are cleared so neither still points at the closed database when the
        // next test opens one.
        AppDatabase.instance = null;
        MyApplication.database = null;
        // Removing the file by name keeps this test's rows out of the next one.
        RuntimeEnvironment.getApplication().deleteDatabase("gartetia.database");
    }

    private static <T> T fromJson(String json, Class<T> type) {
        // Single quotes become double quotes so the JSON literals need no escaping; an apostrophe
        // inside a value would be turned into a quote as well.
        return GSON.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void insertNumbersNewRowsAndAbortsTheWholeListOnAKeyConflict() {
        // Two default Units get row ids from the insert, giving two rows.
        db.segmentDao().insert(Arrays.asList(new Unit(), new Unit()));
        assertEquals(2, db.segmentDao().getData().size());
        Unit taken = new Unit();
        // position 1 is a row id the first insert already used, so this list of two hits a
        // conflict on its second element.
        taken.position = 1;
        try {
            db.segmentDao().insert(Arrays.asList(new Unit(), taken));
            fail("INSERT OR ABORT must refuse a row_id that exists");
        } catch (SQLiteConstraintException expected) {
            // The count staying at 2 shows the first, non-conflicting Unit of the list was rolled
            // back too.
            assertEquals(2, db.segmentDao().getData().size());
        }
        // The same id 5 is inserted twice; the second insert must fail and leave one row.
        ProductType type = fromJson("{'id':5,'title':'Goods'}", ProductType.class);
        db.productTypeDao().insertAll(Collections.singletonList(type));
        try {
            db.productTypeDao().insertAll(Collections.singletonList(type));
            fail("INSERT OR ABORT must refuse an id that exists");
        } catch (SQLiteConstraintException expected) {
            assertEquals(1, db.productTypeDao().getProductTypes().size());
        }
    }

    @Test
    public void deleteAllEmptiesItsTableOnly() {
        db.segmentDao().insert(Collections.singletonList(new Unit()));
        db.storeDataDao().insert(new StoreNecessaryData());
        // An upload setting is added only to show it survives the other two tables being emptied.
        db.uploadSettingsDao().insertAll(Collections.singletonList(fromJson("{'type':'general'}", UploadSetting.class)));

        db.segmentDao().clear();
        db.storeDataDao().deleteAll();

        assertTrue(db.segmentDao().getData().isEmpty());
        // An empty store table gives null, not an empty row.
        assertNull(db.storeDataDao().getData());
        assertEquals("general", db.uploadSettingsDao().getData("general").type);
    }

    @Test
    public void aChecksumUpdateChangesOnlyItsColumn() {
        JsonObject all = new JsonObject();
        // 21 columns, each set to its own name plus "_checksum", with version 1, so any column
        // moved or changed shows up in the comparison.
        for (String column : new String[] {"product_types", "invoice_statuses", "upload_settings", "tooltips",
                "invoice_sorts", "accounting_time_periods", "image_settings", "social_medias", "payment_methods",
                "stock_statuses", "faqs", "app_texts", "about_us", "invoice_types", "units", "tracking_statuses",
                "product_sorts", "banks", "currencies", "contact_us", "permissions"}) {
            all.addProperty(column + "_checksum", column);
        }
        all.addProperty("version", 1);
        db.settingsEditor().setViewState(GSON.fromJson(all, ChecksumSet.class));

        // setTitle writes only the banks checksum; the expected tree changes banks_checksum alone
        // to "banks-2".
        db.settingsEditor().setTitle("banks-2");

        all.addProperty("banks_checksum", "banks-2");
        // Whole JSON trees are compared, so a change to any other column, or to version, fails the
        // test.
        assertEquals(all, GSON.toJsonTree(db.settingsEditor().getViewState()));
    }

    @Test
    public void shownRecordsAreFoundByType() {
        DialogStatus dialog = new DialogStatus();
        dialog.type = "welcome";
        db.dialogStatusDao().insert(dialog);
        TooltipShow tooltip = new TooltipShow();
        tooltip.type = "add_product";
        db.keyValueDao().insert(tooltip);

        // Each DAO looks only in its own table: "add_product" is stored as a tooltip and so is not
        // a dialog, and "welcome" is the reverse.
        assertTrue(db.dialogStatusDao().isDialogShowing("welcome"));
        assertFalse(db.dialogStatusDao().isDialogShowing("add_product"));
        assertTrue(db.keyValueDao().exists("add_product"));
        assertFalse(db.keyValueDao().exists("welcome"));
    }
}
