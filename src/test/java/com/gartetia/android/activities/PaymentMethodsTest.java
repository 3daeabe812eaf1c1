/*
 * Drives the payment-method screens of a store owner through Robolectric, against a server object
 * whose store holds the methods. login registers a new owner and seeds one bank both on the server
 * and in the app's database. It then appends three inactive entries to the store's payment_methods
 * array, which the tests read back through method() to see what each screen saved. Each test
 * clicks through one form, checks its refusals in the order the screen raises them, then submits a
 * valid form and asserts the saved entry. clearBanks empties the bank table after every test so
 * the seeded row does not leak.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.next;
import static support.AppTest.row;

import android.view.View;


import app.bottomsheet.BankSheet;

import com.gartetia.android.R;
import com.gartetia.android.model.Category;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

/** The payment methods of the settings tab: card to card, cash on delivery and the online gateway. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    /**
     * Shared by every test in the class, so each run of login gets the next number; the first run
     * yields 1001 and the phone 09251001001, and no two tests register the same owner.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;
    private JsonArray methods;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0925100" + PHONES.incrementAndGet();
        // The owner must exist and be logged in before the store lookup in the lines below, which
        // finds the store by this phone.
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        server.putTable("banks", "[{\"id\":3,\"name\":\"Mellat\"}]");
        // The bank list that initialize left in the app's database.
        MyApplication.database.listDao().insertAll(List.of(new Gson().fromJson("{\"id\":3,\"name\":\"Mellat\"}", Category.class)));
        // The array is kept in a field: method() searches it, and the tests expect it to show what
        // the server saved after each submit.
        methods = server.store(phone).getAsJsonArray("payment_methods");
        // The order matters. The card entry is row 0 of the list screen, and in the online entry
        // idpay is index 1 of online_meta, the row and index the gateway test uses.
        methods.add(entry("CARD", "Card to card", "\"card_meta\":{}"));
        methods.add(entry("ON_DELIVERY", "Cash on delivery", "\"card_meta\":null"));
        // Both gateways start inactive. The online test later checks that only the chosen one,
        // idpay, turns active.
        methods.add(entry("ONLINE", "Online gateway", "\"online_meta\":["
                + "{\"merchant_name\":\"zarinpal\",\"merchant_input_title\":\"Merchant id\",\"is_active\":false,\"icon_media\":{\"url\":\"\"}},"
                + "{\"merchant_name\":\"idpay\",\"merchant_input_title\":\"API key\",\"is_active\":false,\"icon_media\":{\"url\":\"\"}}]"));
    }

    @After
    public void clearBanks() {
        // The bank row inserted in login lives in the app-wide database, so it is removed here or
        // it would still be there in later tests.
        MyApplication.database.listDao().deleteAll();
    }

    /**
     * Splices meta in as raw JSON, so it must be one complete "key":value member with no trailing
     * comma. Every entry gets payment_method id 1 and is_active false, so the entries differ only
     * by type, title and meta.
     */
    private static JsonObject entry(String type, String title, String meta) {
        return JsonParser.parseString("{\"is_active\":false," + meta + ",\"payment_method\":{\"id\":1,\"type\":\"" + type
                + "\",\"title\":\"" + title + "\",\"clickable\":true,\"image_media\":{\"url\":\"\"}}}").getAsJsonObject();
    }

    /**
     * Linear search by payment_method.type that returns the first matching entry itself, or null
     * if no entry has that type.
     */
    private JsonObject method(String type) {
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getAsJsonObject().getAsJsonObject("payment_method").get("type").getAsString().equals(type)) {
                return methods.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The settings tab's payment row lists the store's methods; the card row opens the card form, whose checks
     *  come in order (required fields, bank); the card with its bank and the switch on reaches the server. */
    @Test
    public void cardToCardFromTheSettingsTabIsCheckedAndSaved() throws Exception {
        // Starts from the main screen so the whole path is covered, from the settings tab to the
        // card form.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.li_payment) != null));
        main.get().findViewById(R.id.li_payment).performClick();
        PaymentMethodActivity list = next(main.get(), PaymentMethodActivity.class);
        // Three is the number of entries appended in login; waiting for it makes sure the list has
        // loaded before row 0 is read.
        assertTrue(AppTest.waitFor(() -> list.paymentMethods.size() == 3));
        assertTrue(AppTest.texts(row(list.methodList, 0)).contains("Card to card"));
        row(list.methodList, 0).performClick();
        CardToCardActivity card = next(list, CardToCardActivity.class);
        // Submit is only pressed once the form reports it is editable, so the clicks below are not
        // lost on a form that is still loading.
        assertTrue(AppTest.waitFor(() -> card.isEditable));

        card.findViewById(R.id.txt_submit).performClick(); // nothing filled in
        // An empty submit flags both the first card part and the owner name at once, before any
        // bank check.
        assertNotNull(card.cardPartOne.getError());
        assertNotNull(card.ownerNameInput.getError());
        card.cardPartOne.setText("6037");
        card.cardPartTwo.setText("9911");
        card.cardPartThree.setText("2233");
        card.cardPartFour.setText("4455");
        card.ownerNameInput.setText("Ali Rezaei");
        card.findViewById(R.id.txt_submit).performClick(); // no bank yet
        // With all fields valid, the missing bank is the next check. It is shown as a toast, and
        // the screen stays open.
        assertEquals(card.getString(R.string.chooseBankToastError), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        card.findViewById(R.id.li_bank).performClick();
        assertTrue(AppTest.waitFor(() -> !card.getSupportFragmentManager().getFragments().isEmpty()));
        // The bank sheet is the only fragment the card screen holds at this point, so index 0 is
        // taken as the sheet.
        BankSheet sheet = (BankSheet) card.getSupportFragmentManager().getFragments().get(0);
        row(sheet.recyclerView, 0).performClick();
        // Row 0 is the single bank seeded in login, whose name is Mellat and whose id is 3.
        assertEquals("Mellat", card.bankNameText.getText().toString());
        card.findViewById(R.id.cb_enable).performClick(); // the offline switch, on once the form is valid
        assertTrue(card.offlineEnabled);
        card.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(card::isFinishing));
        JsonObject saved = method("CARD");
        assertTrue(saved.get("is_active").getAsBoolean());
        // The four parts are joined with no separator: 6037 + 9911 + 2233 + 4455 gives
        // 6037991122334455.
        assertEquals("6037991122334455", saved.getAsJsonObject("card_meta").get("card_number").getAsString());
        assertEquals("Ali Rezaei", saved.getAsJsonObject("card_meta").get("card_owner").getAsString());
        // The bank id 3 matches the Category row inserted in login.
        assertEquals(3, saved.getAsJsonObject("card_meta").getAsJsonObject("bank").get("id").getAsInt());
    }

    /** Cash on delivery shows the stored state; switching it on reaches the server and is handed back. */
    @Test
    public void cashOnDeliveryIsSwitchedOn() throws Exception {
        // Built directly rather than reached from the list, so only this screen's own load and
        // save are covered.
        CashPaymentActivity cash = Robolectric.buildActivity(CashPaymentActivity.class).setup().get();
        // Waits for the screen's flag before reading the switches, so the stored inactive state is
        // already shown.
        assertTrue(AppTest.waitFor(() -> cash.hasPendingChanges));
        // The disable switch is checked because login stored ON_DELIVERY with is_active false.
        assertTrue(((android.widget.Checkable) cash.findViewById(R.id.cb_disable)).isChecked());
        cash.findViewById(R.id.cb_enable).performClick();
        cash.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(cash::isFinishing));
        assertTrue(method("ON_DELIVERY").get("is_active").getAsBoolean());
        // Besides the server update, the screen hands the new state back to its caller as the
        // isActive result extra.
        assertTrue(shadowOf(cash).getResultIntent().getBooleanExtra("isActive", false));
    }

    /** The gateway form: no change, no gateway, no key are refused in turn, a blank key by the server; then the
     *  chosen gateway's key and the switch are saved, and only that gateway is active. */
    @Test
    public void onlineGatewayKeyIsCheckedAndSaved() throws Exception {
        OnlinePaymentActivity online = Robolectric.buildActivity(OnlinePaymentActivity.class).setup().get();
        // Two merchants come from the online_meta array seeded in login.
        assertTrue(AppTest.waitFor(() -> online.merchants.size() == 2));
        // With nothing changed, submit is refused first, before any gateway check.
        online.submitButton.performClick();
        assertEquals(online.getString(R.string.no_changes_happens), ShadowToast.getTextOfLatestToast());
        online.findViewById(R.id.cb_enable).performClick();
        online.submitButton.performClick();
        // Turning the switch on is a change, so the next refusal is that no gateway is chosen.
        assertEquals(online.getString(R.string.enableGatewayPaymentToastError), ShadowToast.getTextOfLatestToast());

        // Row 1 is idpay; its merchant_input_title becomes the label of the key field.
        row(online.gatewayList, 1).performClick();
        assertEquals(View.VISIBLE, online.merchantFrame.getVisibility());
        assertEquals("API key", online.merchantInputTitle.getText().toString());
        online.submitButton.performClick();
        // A missing key is reported inline under the field, not as a toast.
        assertEquals(View.VISIBLE, online.merchantKeyError.getVisibility());
        assertEquals(online.getString(R.string.fillMerchantKeyToastError), online.merchantKeyError.getText().toString());

        // A key of spaces gets past the screen's own check and reaches the server, which refuses
        // it with its own message; the screen then stays open.
        online.merchantKeyInput.setText("   ");
        online.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> "The merchant key is required".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(online.isFinishing());

        online.merchantKeyInput.setText("key-123");
        online.submitButton.performClick();
        assertTrue(AppTest.waitFor(online::isFinishing));
        JsonObject saved = method("ONLINE");
        assertTrue(saved.get("is_active").getAsBoolean());
        // Index 1 of online_meta is idpay, the gateway chosen above, and its key and active flag
        // are stored on it.
        JsonObject idpay = saved.getAsJsonArray("online_meta").get(1).getAsJsonObject();
        assertEquals("key-123", idpay.get("merchant_key").getAsString());
        assertTrue(idpay.get("is_active").getAsBoolean());
        assertFalse(saved.getAsJsonArray("online_meta").get(0).getAsJsonObject().get("is_active").getAsBoolean());
    }
}
