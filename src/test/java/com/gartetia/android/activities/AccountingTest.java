/*
 * Each test logs in as a new store owner with a unique phone, places invoices on the server for
 * that owner, opens MainActivity, switches to the accounting tab and waits for its fragments to
 * bind before reading their figures. Sums are checked as formatted text, so "6,500" stands for
 * 6500. Time periods a test inserts into the local table are removed after it.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import accounting.ui.AccountingChartFragment;
import accounting.ui.ParentAccountingFragment;
import accounting.ui.StuffAccountingFragment;
import app.bottomsheet.TimePeriodSheet;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.AccountingTimePeriod;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The accounting tab: goods and services figures, their charts and the report period, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountingTest {
    /**
     * Starts at 5000 and increments before use, so the first phone is "09240005001" and no two
     * tests share an owner.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(5000);
    /**
     * Milliseconds in one day, as a long so the product with daysAgo cannot overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0924000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    @After
    public void clearPeriods() {
        AppDatabase.getInstance(MyApplication.appContext).accountingTimePeriodDao().clear();
    }

    /** An invoice issued the given number of days ago (its Persian date, as the server stores it). */
    private void invoice(String type, long price, long buy, int daysAgo, String month) {
        // The date written is the Persian calendar day daysAgo days before now; issuance_timestamp
        // is 1000 - daysAgo, so older invoices get smaller values (40 days ago gives 960, 5 days
        // gives 995).
        PersianCalendar issued = new PersianCalendar(System.currentTimeMillis() - daysAgo * DAY);
        server.put(phone, "invoices", "{\"type\":\"" + type + "\",\"total_invoice_items_final_price\":" + price
                + ",\"packing_price\":100,\"is_created_by_app\":true,\"invoice_items\":[{\"quantity\":1,\"product_model_purchase_price\":" + buy + "}],"
                + "\"issuance_date\":{\"month_name\":\"" + month + "\",\"issuance_timestamp\":" + (1000 - daysAgo) + ",\"jalali_issuance_at\":\""
                + issued.getPersianYear() + "/" + (issued.getPersianMonth() + 1) + "/" + issued.getPersianDay() + "\"}}");
    }

    private ParentAccountingFragment openTab() throws Exception {
        // setup() takes the activity through create, start and resume before the tab is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.accounting);
        ParentAccountingFragment[] tab = new ParentAccountingFragment[1];
        assertTrue(AppTest.waitFor(() -> {
            for (var fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ParentAccountingFragment) tab[0] = (ParentAccountingFragment) fragment;
            }
            // factorText being non-null shows the goods fragment's views are bound and can be
            // read.
            return tab[0] != null && tab[0].stuffAccountingFragment != null && tab[0].stuffAccountingFragment.factorText != null;
        }));
        return tab[0];
    }

    private static String text(View view) {
        // Joins every text found in the view with spaces, so contains can match a figure in any
        // child.
        return String.join(" ", AppTest.texts(view));
    }

    /** Goods and services each get their tab with the server's totals; the goods chart draws the profit month by month. */
    @Test
    public void goodsAndServicesTabsShowTheServersFigures() throws Exception {
        // Goods: sales 4500 + 2000 = 6500, purchases 1000 + 500 = 1500, packing 2 × 100 = 200,
        // profit 6500 - 1500 = 5000; the single service invoice gives 7000.
        invoice("PRODUCT", 4500, 1000, 40, "Tir");
        invoice("PRODUCT", 2000, 500, 5, "Mordad");
        invoice("SERVICE", 7000, 0, 5, "Mordad");
        ParentAccountingFragment tab = openTab();
        // Two pages, one for goods and one for services.
        assertEquals(2, tab.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.tabLayoutFrame.getVisibility());
        StuffAccountingFragment goods = tab.stuffAccountingFragment;
        assertEquals("2", goods.factorText.getText().toString());
        assertTrue(text(goods.countSelledText), text(goods.countSelledText).contains("6,500"));
        assertTrue(text(goods.countBuyText).contains("1,500"));
        assertTrue(text(goods.packagingCostText).contains("200"));
        assertTrue(text(goods.totalProfitText).contains("5,000"));
        // The service page may bind later than the goods page, so it is waited for separately.
        assertTrue(AppTest.waitFor(() -> tab.serviceAccountingFragment.factorText != null));
        assertEquals("1", tab.serviceAccountingFragment.factorText.getText().toString());
        assertTrue(text(tab.serviceAccountingFragment.countSelledText).contains("7,000"));

        AccountingChartFragment[] profit = new AccountingChartFragment[1];
        assertTrue(AppTest.waitFor(() -> {
            for (var fragment : goods.getChildFragmentManager().getFragments()) {
                // Among the goods page's chart fragments, the one with argument type 1 is the
                // profit chart; it must also have a chart view.
                if (fragment instanceof AccountingChartFragment && fragment.getArguments().getInt("type") == 1
                        && ((AccountingChartFragment) fragment).chart != null) profit[0] = (AccountingChartFragment) fragment;
            }
            return profit[0] != null && profit[0].chart.getData() != null;
        }));
        var points = profit[0].chart.getData().getDataSets().get(0).getEntries();
        assertEquals(2, points.size());
        // One point per month, older first: Tir 4500 - 1000 = 3500, then Mordad 2000 - 500 = 1500.
        assertEquals(3500f, points.get(0).getY(), 0.1f);
        assertEquals(1500f, points.get(1).getY(), 0.1f);
    }

    /** A period picked in the sheet asks the server for that period's goods; a start after the end is refused. */
    @Test
    public void aPickedPeriodReloadsItsFiguresAndAWrongRangeIsRefused() throws Exception {
        // Three periods: a year, 30 days, and id 7 with 0 days titled "Chosen dates", which is the
        // title shown once a date is picked by hand.
        AppDatabase.getInstance(MyApplication.appContext).accountingTimePeriodDao().insert(List.of(new Gson().fromJson(
                "[{\"id\":1,\"days\":365,\"title\":\"This year\"},{\"id\":2,\"days\":30,\"title\":\"Last 30 days\"},"
                        + "{\"id\":7,\"days\":0,\"title\":\"Chosen dates\"}]", AccountingTimePeriod[].class)));
        // Both invoices fall within a year, so the default period shows 2; only the one from 10
        // days ago falls within 30 days.
        invoice("PRODUCT", 4500, 1000, 100, "Tir");
        invoice("PRODUCT", 2000, 500, 10, "Mordad");
        StuffAccountingFragment goods = openTab().stuffAccountingFragment;
        assertEquals("2", goods.factorText.getText().toString());
        assertEquals("This year", goods.filterDateTitle.getText().toString());

        goods.filterDateLayout.performClick();
        TimePeriodSheet[] sheet = new TimePeriodSheet[1];
        assertTrue(AppTest.waitFor(() -> {
            for (var fragment : goods.requireActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TimePeriodSheet) sheet[0] = (TimePeriodSheet) fragment;
            }
            return sheet[0] != null && sheet[0].recyclerView != null && sheet[0].recyclerView.getChildCount() == 3;
        }));
        // Rows are found by text, not position, and only the one reading "Last 30 days" is
        // clicked.
        for (int i = 0; i < 3; i++) {
            View row = sheet[0].recyclerView.getChildAt(i);
            if (AppTest.texts(row).contains("Last 30 days")) row.performClick();
        }
        assertEquals("Last 30 days", goods.filterDateTitle.getText().toString());
        // Picking a period only updates the title and shows submit; the figures reload after the
        // click below.
        assertEquals(View.VISIBLE, goods.filterSubmitLayout.getVisibility());
        goods.filterSubmitLayout.performClick();
        assertTrue(AppTest.waitFor(() -> "1".equals(goods.factorText.getText().toString())));
        assertTrue(text(goods.countSelledText).contains("2,000"));

        // Opens the start-date picker dialog.
        goods.fromDateLayout.performClick(); // a start date a year after today
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(picker);
        // Takes the first child of the first NumberPicker's parent as the year picker.
        NumberPicker year = (NumberPicker) ((ViewGroup) ((NumberPicker) find(picker.getWindow().getDecorView())).getParent()).getChildAt(0);
        // Moving the year up one puts the start after the end, which submit must refuse.
        year.setValue(year.getValue() + 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Changing a date switches the period title to "Chosen dates".
        assertTrue(AppTest.waitFor(() -> "Chosen dates".equals(goods.filterDateTitle.getText().toString())));
        goods.filterSubmitLayout.performClick();
        assertEquals(goods.getString(R.string.accountingDateError), ShadowToast.getTextOfLatestToast());
        // The figures still show the single invoice from the 30-day load, so no request replaced
        // them.
        assertEquals("1", goods.factorText.getText().toString());
    }

    /**
     * Searches the view tree depth first and returns the first NumberPicker, or null if there is
     * none.
     */
    private static View find(View view) {
        if (view instanceof NumberPicker) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
