/*
 * Robolectric tests of the Excel price-edit screen. Each test logs in a new owner and stores one
 * product with a single model. It then downloads the products' workbook through the screen's
 * template link, rewrites cell texts inside the workbook's zip, hands the result back through the
 * file picker and submits it. The helpers run in the order template, edited, pick, because pick
 * needs the file that edited wrote to the cache directory. The price assertions read the
 * JsonObject that server.put returned in login, so they expect that object to show the upload's
 * changes.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.gartetia.android.R;
import com.google.gson.JsonObject;

import helpers.ProgressDelayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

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

/** Prices edited in an Excel file: the template link gives the products' file, the edited file is sent back. */
@RunWith(RobolectricTestRunner.class)
public class ExcelPriceTest {
    /**
     * Static counters, so each test in the same JVM gets a phone and model id no earlier test
     * used. For example, the first login builds "0933000" + 1001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private static final AtomicInteger MODELS = new AtomicInteger(930_000);
    private StandInServer server;
    private String phone;
    /**
     * The product JSON returned by server.put in login; price reads its first model.
     */
    private JsonObject tea;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0933000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The three prices (41000, 39000, 27000) are the exact cell texts that the tests' edited
        // calls search for, so changing them here means changing those edit pairs too.
        tea = server.put(phone, "products", "{\"title\":\"Tea\",\"type\":\"PRODUCT\",\"product_models\":[{\"id\":"
                + MODELS.incrementAndGet() + ",\"original_price\":41000,\"after_discount_price\":39000,\"purchase_price\":27000}]}");
    }

    /**
     * Reads one price field of the first model as a long; a field name the model lacks makes get
     * return null and this throws.
     */
    private long price(String name) {
        return tea.getAsJsonArray("product_models").get(0).getAsJsonObject().get(name).getAsLong();
    }

    /** The template link opens the address of the products' Excel file; returns the file. */
    private static byte[] template(EditPriceWithExcelActivity screen) throws Exception {
        screen.findViewById(R.id.txt_downloadTemplate).performClick();
        // The click starts the viewer asynchronously, so waitFor polls until the shadow records
        // it; peek leaves it queued for getNextStartedActivity below.
        assertTrue(AppTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent's data string is opened with java.net.URL, so the bytes come straight from
        // the address the app built.
        try (InputStream in = new URL(opened.getDataString()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The workbook with texts of its sheet replaced (pairs of old and new), as a spreadsheet program saves an edit. */
    private static File edited(byte[] xlsx, String... edits) throws Exception {
        // edits are read in old/new pairs; an odd count reaches edits[i + 1] past the end and
        // throws.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(xlsx)); ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                String part = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The entry-name test sits in the loop condition, so the body runs only for the
                // first sheet. String.replace changes every occurrence, so every cell holding the
                // old text changes.
                for (int i = 0; entry.getName().equals("xl/worksheets/sheet1.xml") && i < edits.length; i += 2) {
                    part = part.replace(edits[i], edits[i + 1]);
                }
                // A fresh ZipEntry carrying only the name, so ZipOutputStream works out sizes and
                // checksums for the rewritten bytes.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(part.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // A fixed name in the app's cache directory: each call overwrites it, and the tests expect
        // "prices.xlsx" as the shown file name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "prices.xlsx");
        Files.write(file.toPath(), bytes.toByteArray());
        return file;
    }

    /** Taps the box, which asks for an Excel file, and hands the file back as picked. */
    private static void pick(EditPriceWithExcelActivity screen, File file) {
        // The tap must start a GET_CONTENT request for a result; receiveResult then delivers
        // RESULT_OK with the file's Uri to the screen.
        screen.selectFileLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The products' file with a new price and purchase price, sent back, changes the model and closes the screen. */
    @Test
    public void editedTemplateChangesThePrices() throws Exception {
        EditPriceWithExcelActivity screen = Robolectric.buildActivity(EditPriceWithExcelActivity.class).setup().get();
        // Raises the price 41000 to 45000 and the purchase price 27000 to 28000, leaving the
        // after-discount 39000, which is checked unchanged below.
        File file = edited(template(screen), "<t>41000</t>", "<t>45000</t>", "<t>27000</t>", "<t>28000</t>");
        pick(screen, file);
        assertEquals(View.VISIBLE, screen.attachedFileLayout.getVisibility());
        assertEquals("prices.xlsx", screen.fileNameText.getText().toString());

        screen.findViewById(R.id.txt_submit).performClick();
        // Submit disables the frame at once, before any answer arrives.
        assertFalse(screen.submitFrame.isEnabled());
        // Advancing the main looper by the delay lets the delayed progress layout appear while the
        // upload is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressDelayer.DELAY_MILLIS)); // an upload that lasts
        assertEquals(View.VISIBLE, screen.uploadingLayout.getVisibility());
        assertEquals("Uploading prices.xlsx", screen.uploadingText.getText().toString());
        // The screen closes only after the server accepts the file.
        assertTrue(AppTest.waitFor(screen::isFinishing));
        assertEquals(45000, price("original_price"));
        assertEquals(39000, price("after_discount_price"));
        assertEquals(28000, price("purchase_price"));
        assertEquals("Prices of 1 product models were updated", ShadowToast.getTextOfLatestToast());
    }

    /** Sending without a file, and a file the server refuses, show in the box; removing the file empties it. */
    @Test
    public void missingOrRefusedFileShowsAnError() throws Exception {
        EditPriceWithExcelActivity screen = Robolectric.buildActivity(EditPriceWithExcelActivity.class).setup().get();
        // Submitting with no file sets the error text without closing the screen.
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals(View.VISIBLE, screen.errorText.getVisibility());
        assertEquals(screen.getString(R.string.select_excel_file), screen.errorText.getText().toString());

        // Moves the after-discount price from 39000 to 47000, above the 41000 price, so the server
        // refuses the file.
        pick(screen, edited(template(screen), "<t>39000</t>", "<t>47000</t>"));
        screen.findViewById(R.id.txt_submit).performClick();
        // The frame is enabled again once the refusal has come back, so this wait marks the
        // answer's arrival.
        assertTrue(AppTest.waitFor(() -> screen.submitFrame.isEnabled()));
        assertEquals("Row 2: an after-discount price must be below the product price", screen.errorText.getText().toString());
        assertEquals(View.VISIBLE, screen.attachedFileLayout.getVisibility());
        assertFalse(screen.isFinishing());
        assertEquals(41000, price("original_price"));
        assertEquals(39000, price("after_discount_price"));

        // Removing the attachment clears selectedFile, shows the pick box again and hides the
        // earlier error.
        screen.findViewById(R.id.img_removeAttachment).performClick();
        assertNull(screen.selectedFile);
        assertEquals(View.VISIBLE, screen.selectFileLayout.getVisibility());
        assertEquals(View.GONE, screen.errorText.getVisibility());
    }
}
