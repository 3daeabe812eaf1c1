package com.gartetia.android.activities;

import static org.junit.Assert.assertTrue;

import accounting.ui.CustomersFragment;

import android.content.Context;

import com.gartetia.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import support.AppTest;

/** The main screen behind the login: each tab lists what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0912000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    private MainActivity open(int tab) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        return activity;
    }

    private boolean shows(MainActivity activity, String text) throws Exception {
        return AppTest.waitFor(() -> AppTest.texts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void customersTabListsTheStoresCustomers() throws Exception {
        server.put(phone, "customers", "{\"name\":\"Sara Ahmadi\",\"phone\":\"09350000000\"}");
        assertTrue(shows(open(R.id.clientele), "Sara Ahmadi"));
    }

    @Test
    public void productsTabListsTheStoresProducts() throws Exception {
        server.put(phone, "products", "{\"title\":\"Blue mug\",\"code\":\"M1\",\"type\":\"PRODUCT\"}");
        assertTrue(shows(open(R.id.product_manager), "Blue mug"));
    }

    @Test
    public void invoicesTabListsTheStoresInvoices() throws Exception {
        server.put(phone, "invoices", "{\"invoice_code\":77,\"type\":\"PRODUCT\",\"customer\":{\"name\":\"Ali Rezaei\"},"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        assertTrue(shows(open(R.id.factors), "#77"));
    }

    @Test
    public void accountingTabShowsTheSalesOfTheStoresInvoices() throws Exception {
        server.put(phone, "invoices", "{\"invoice_code\":78,\"type\":\"PRODUCT\",\"total_invoice_items_final_price\":4500,"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        assertTrue(shows(open(R.id.accounting), "4,500"));
    }

    @Test
    public void settingsTabShowsTheLoggedInOwnersName() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit()
                .putString("FULL_NAME", "Store owner").commit();
        assertTrue(shows(open(R.id.setting), "Store owner"));
    }

    @Test
    public void emptyCustomersTabShowsItsEmptyState() throws Exception {
        MainActivity activity = open(R.id.clientele);
        assertTrue(AppTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CustomersFragment && ((CustomersFragment) f).emptyView.isShown())));
    }
}
