/*
 * Checks under Robolectric that, after logging in a new store owner, selecting the customers tab
 * on the main screen lists a customer that was put on the server for that owner.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertTrue;

import com.gartetia.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import support.AppTest;

/** The main screen behind the login: a tab switched to lists what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Starts at 1000, so the first test's phone ends in 1001. The prefix differs from the other
     * test classes' prefixes.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0912000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /**
     * Builds and resumes MainActivity, then selects the given bottom-navigation item, as a user
     * tapping that tab would.
     */
    private MainActivity open(int tab) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        return activity;
    }

    private boolean shows(MainActivity activity, String text) throws Exception {
        // Unlike the invoice tests, this needs one whole text equal to the wanted one, not just
        // containing it.
        return AppTest.waitFor(() -> AppTest.texts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void customersTabListsTheStoresCustomers() throws Exception {
        server.put(phone, "customers", "{\"name\":\"Sara Ahmadi\",\"phone\":\"09350000000\"}");
        assertTrue(shows(open(R.id.clientele), "Sara Ahmadi"));
    }
}
