/*
 * Robolectric tests for the store's shipping methods: listing them from the settings tab, adding
 * one with validation and destination cities, editing, deleting, and opening one the server no
 * longer has. Each test logs in a new owner and keeps that owner's "shipping_methods" array from
 * the StandInServer. Seeding writes into that array, and saves made by the app are read back from
 * it. The sheet helper waits for a bottom sheet of a given type to be attached before the test
 * touches it.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.next;
import static support.AppTest.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.CityDestinationSheet;
import app.bottomsheet.ProvinceSheet;

import com.gartetia.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The store's shipping methods from the settings tab: list, add with destination cities, edit, remove. */
@RunWith(RobolectricTestRunner.class)
public class ShippingMethodsTest {
    /**
     * Gives phones such as "0925200" + 1001 = "09252001001", apart from the other test classes'
     * ranges.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;
    private JsonArray methods;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0925200" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The asserts after each save read this same array, so it is the server's live store data
        // and not a copy.
        methods = server.store(phone).getAsJsonArray("shipping_methods");
    }

    private static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) throws Exception {
        // Sheets attach after the click that opens them, so the test waits for a fragment of the
        // type before picking the first match. The get() cannot fail once the wait has passed.
        assertTrue(AppTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance)));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** From the settings tab's empty list, a new method is refused until title, price and destination are given; the
     *  cities picked by province reach the server, and the list shows the method when the form comes back. */
    @Test
    public void methodWithCitiesIsCheckedAddedAndListed() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.li_shippingSettings) != null));
        main.get().findViewById(R.id.li_shippingSettings).performClick();
        ShippingMethodsActivity list = next(main.get(), ShippingMethodsActivity.class);
        // A new owner has no methods, so the empty view has to show.
        assertTrue(AppTest.waitFor(() -> list.emptyView.getVisibility() == View.VISIBLE));

        list.addButton.performClick();
        // The intent is peeked, which leaves it in the queue, so the same intent can later be
        // handed to receiveResult to deliver the form's result to the list.
        Intent started = shadowOf(list).peekNextStartedActivity();
        AddShopPostMethodActivity form = next(list, AddShopPostMethodActivity.class);
        // The checks come in a fixed order: empty title and price set errors on both fields; a
        // price of 0 gives the invalid-price toast; a valid price with no destination gives the
        // destination toast.
        form.findViewById(R.id.txt_submit).performClick();
        assertNotNull(form.titleInput.getError());
        assertNotNull(form.priceInput.getError());
        form.titleInput.setText("Post");
        form.priceInput.setText("0");
        form.findViewById(R.id.txt_submit).performClick();
        assertEquals(form.getString(R.string.invalidPriceError), ShadowToast.getTextOfLatestToast());
        form.priceInput.setText("25000");
        form.findViewById(R.id.txt_submit).performClick();
        assertEquals(form.getString(R.string.pleaseChooseDestenationCitiesError), ShadowToast.getTextOfLatestToast());

        row(form.destinationList, 1).performClick(); // specific cities: the province sheet opens
        sheet(form, ProvinceSheet.class).dismiss(); // closed without a choice
        // Choosing specific cities but closing the sheet without picking one gives its own toast,
        // separate from having no destination at all.
        form.findViewById(R.id.txt_submit).performClick();
        assertEquals(form.getString(R.string.pleaseChooseSpecificCities), ShadowToast.getTextOfLatestToast());

        form.addCitiesText.performClick();
        row(sheet(form, ProvinceSheet.class).recyclerView, 1).performClick(); // Isfahan
        CityDestinationSheet cities = sheet(form, CityDestinationSheet.class);
        // The chosen province has two cities in the server's data; both are picked before
        // submitting, so two cities are sent.
        assertTrue(AppTest.waitFor(() -> cities.allCityItems.size() == 2));
        row(cities.cityList, 0).performClick();
        row(cities.cityList, 1).performClick();
        cities.submitButton.performClick();
        assertEquals(2, form.selectedCities.size());
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));

        assertEquals(1, methods.size());
        JsonObject saved = methods.get(0).getAsJsonObject();
        assertEquals("Post", saved.get("title").getAsString());
        assertEquals(25000, saved.get("price").getAsLong());
        // The cities arrive in the order picked, so the second saved city is "Kashan".
        assertEquals("Kashan", saved.getAsJsonArray("cities").get(1).getAsJsonObject().get("name").getAsString());
        // The list and the form are built separately, so the form's result has to be passed back
        // by hand. Only then does the list reload and show the new method with its city.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(AppTest.waitFor(() -> list.shippingMethods.size() == 1));
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertTrue(AppTest.texts(row(list.shippingList, 0)).contains("Isfahan"));
    }

    /** A listed method opens in the edit form with its values; the edit reaches the server; the delete row removes it;
     *  a method gone from the server closes the form with the server's message. */
    @Test
    public void methodIsEditedRemovedAndAGoneOneRefused() throws Exception {
        // Seeds one method, id 901, straight into the server's array before the list screen loads
        // it.
        methods.add(JsonParser.parseString("{\"id\":901,\"title\":\"Courier\",\"description\":\"Same day\",\"price\":10000,"
                + "\"countrywide_support\":true,\"published\":true,\"carriage_forward\":false,\"cities\":[]}"));
        ShippingMethodsActivity list = Robolectric.buildActivity(ShippingMethodsActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> list.shippingMethods.size() == 1));
        row(list.shippingList, 0).performClick();
        // Kept so the edit screen can be built twice more for the same method, first to delete it
        // and then once it is gone.
        Intent edit = shadowOf(list).peekNextStartedActivity();
        EditShopPostMethodActivity form = next(list, EditShopPostMethodActivity.class);
        assertTrue(AppTest.waitFor(() -> form.dataLoaded));
        assertEquals("Courier", form.titleInput.getText().toString());
        // The price field shows a formatted amount, and getTextWithoutDecimalFormats gives the
        // plain digits "10000".
        assertEquals("10000", form.priceInput.getTextWithoutDecimalFormats());
        form.titleInput.setText("Express courier");
        form.freightForwardBox.performClick(); // carriage forward: no price
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        JsonObject saved = methods.get(0).getAsJsonObject();
        assertEquals("Express courier", saved.get("title").getAsString());
        assertTrue(saved.get("carriage_forward").getAsBoolean());
        // With carriage forward checked the saved price is 0, although the field had held 10000.
        // Countrywide support, which was not touched, stays true.
        assertEquals(0, saved.get("price").getAsLong());
        assertTrue(saved.get("countrywide_support").getAsBoolean());

        // Reopened from the same intent, the form loads the method as saved by the edit above.
        EditShopPostMethodActivity again = Robolectric.buildActivity(EditShopPostMethodActivity.class, edit).setup().get();
        assertTrue(AppTest.waitFor(() -> again.dataLoaded));
        again.deleteLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick(); // "Delete"
        assertTrue(AppTest.waitFor(again::isFinishing));
        assertEquals(0, methods.size());

        // The same intent now names a method the server has deleted, so loading fails and the form
        // finishes, showing the server's message as a toast.
        EditShopPostMethodActivity gone = Robolectric.buildActivity(EditShopPostMethodActivity.class, edit).setup().get();
        assertTrue(AppTest.waitFor(gone::isFinishing));
        assertEquals("No such shipping method", ShadowToast.getTextOfLatestToast());
    }
}
