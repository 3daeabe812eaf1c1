/*
 * Covers what follows the first login, both for a phone that has no store yet and for a suspended
 * owner, and also covers the terms link. logIn goes through both steps of LoginActivity and
 * returns the intent that was started next, or null when an InvalidUserDialog shows instead. The
 * register test walks through the refusals in LoginWizardActivity, the template bottom sheet, and
 * DemoAccountProcessActivity, where CreateSuccessFragment shows once the store exists. The retry
 * test starts DemoAccountProcessActivity directly with a template id the server does not list.
 * Server content is set with putContent before the screens that load it are built.
 */
package com.gartetia.android.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.TermsAndUseActivity;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.bottomsheet.StoreTemplateBottomSheet;
import app.dto.StoreTemplates;
import app.register.CreateSuccessFragment;
import standin.StandInServer;
import support.AppTest;
import ui.dialog.InvalidUserDialog;

/** A new store after the first login, the invalid-user dialog and the terms screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * The steps page used by both register tests: a title and three steps, each with a duration of
     * 300. It is served as "response_page" and is also embedded in the StoreTemplates that the
     * retry test passes in.
     */
    private static final String STEPS = "{\"page_title\":\"Making your store\",\"items\":[{\"title\":\"Store\","
            + "\"duration\":300},{\"title\":\"Products\",\"duration\":300},{\"title\":\"Website\",\"duration\":300}]}";

    /** Logs the phone in through the login screen and returns the screen that was started next. */
    private Intent logIn(StandInServer server, String phone) throws Exception {
        // A new login screen is built on each call, so no form state carries over between calls.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText(phone);
        login.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(() -> login.findViewById(R.id.edt_verify_code) != null));
        ((EditText) login.findViewById(R.id.edt_verify_code)).setText(server.smsCode(phone));
        login.findViewById(R.id.txt_submit).performClick();
        Intent[] next = new Intent[1];
        // The wait ends on either outcome, and its result is not asserted. A login that starts no
        // screen therefore returns null, which the suspended-user test relies on.
        AppTest.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowDialog.getLatestDialog() instanceof InvalidUserDialog);
        // Stays null when the invalid-user dialog showed instead of a new screen.
        return next[0];
    }

    /** Runs the main looper's clock on until the fragment shows in the activity. */
    private static boolean waitForFragment(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        // Before each check, runs the main looper 100 ms further, so fragment transactions and
        // delayed posts get their turn.
        return AppTest.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return fragment(activity, type) != null;
        });
    }

    /**
     * Returns the first fragment of the given type that the support fragment manager holds, or
     * null when there is none.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void aNewPhoneRegistersItsStoreWithTheChosenTemplate() throws Exception {
        StandInServer server = AppTest.server();
        // Two templates, ids 7 and 8. The test later picks position 1, which is "Books" with id 8,
        // and expects the server to record 8.
        server.putContent("store_templates", "[{\"id\":7,\"name\":\"Clothes\"},{\"id\":8,\"name\":\"Books\"}]");
        server.putContent("response_page", STEPS);
        server.putContent("register_page",
                "{\"page_title\":\"Ready\",\"description\":\"Your store is ready\",\"button_text\":\"Start selling\"}");
        String phone = "09123330001";
        // No owner is added for this phone, and the next screen after login is expected to be
        // LoginWizardActivity.
        Intent next = logIn(server, phone);
        assertEquals(LoginWizardActivity.class.getName(), next.getComponent().getClassName());
        // The wizard is built from the very intent the login started, so every extra that intent
        // carries reaches it.
        LoginWizardActivity wizard = Robolectric.buildActivity(LoginWizardActivity.class, next).setup().get();

        // An empty name and a missing template are refused before anything is sent.
        wizard.findViewById(R.id.txt_submit).performClick();
        // The missing name is shown in txt_nameError. Once a name is set, the missing template is
        // reported as a toast instead.
        assertEquals(wizard.getString(R.string.insert_name),
                ((TextView) wizard.findViewById(R.id.txt_nameError)).getText().toString());
        ((EditText) wizard.findViewById(R.id.edt_name)).setText("Book corner");
        wizard.findViewById(R.id.txt_submit).performClick();
        assertEquals(wizard.getString(R.string.selected_store_template), ShadowToast.getTextOfLatestToast());
        // Neither refused submit may start the next screen.
        assertEquals(null, shadowOf(wizard).getNextStartedActivity());

        // The template sheet lists the server's templates; the pick shows on the form.
        wizard.findViewById(R.id.ll_selectedStoreTemplate).performClick();
        assertTrue(waitForFragment(wizard, StoreTemplateBottomSheet.class));
        StoreTemplateBottomSheet sheet = (StoreTemplateBottomSheet) fragment(wizard, StoreTemplateBottomSheet.class);
        // Both templates from the server must reach the sheet's adapter.
        assertEquals(2, sheet.adapter.getItemCount());
        // The list is measured and laid out at 480 by 800 by hand so its rows get view holders;
        // findViewHolderForAdapterPosition finds none before layout.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        sheet.recyclerView.layout(0, 0, 480, 800);
        // Position 1 is the second template, "Books" with id 8.
        sheet.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click posted, so the form shows the pick before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Books", ((TextView) wizard.findViewById(R.id.txt_selectedStoreTemplate)).getText().toString());

        // The demo steps run while register makes the store, then the server's page shows.
        wizard.findViewById(R.id.txt_submit).performClick();
        // The demo screen is started before the store exists, and the store is made while that
        // screen runs.
        Intent demo = shadowOf(wizard).getNextStartedActivity();
        assertEquals(DemoAccountProcessActivity.class.getName(), demo.getComponent().getClassName());
        DemoAccountProcessActivity process = Robolectric.buildActivity(DemoAccountProcessActivity.class, demo).setup().get();
        assertTrue(waitForFragment(process, CreateSuccessFragment.class));
        // 8 is the id of "Books", the template picked at position 1.
        assertEquals(8, server.storeTemplateId(phone));
        assertEquals("Your store is ready", ((TextView) process.findViewById(R.id.txt_description)).getText().toString());
        TextView start = process.findViewById(R.id.txt_beginning);
        assertEquals("Start selling", start.getText().toString());
        // The name typed in the wizard is expected to be saved as FULL_NAME in USER_DATA.
        assertEquals("Book corner", RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getString("FULL_NAME", null));
        start.performClick();
        // The MainActivity intent is looked up on the application's shadow, not on the activity's.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedRegisterShowsRetryAndTheRetryMakesTheStore() throws Exception {
        StandInServer server = AppTest.server();
        server.putContent("store_templates", "[{\"id\":7,\"name\":\"Clothes\"}]");
        server.putContent("response_page", STEPS);
        server.putContent("register_page", "{\"page_title\":\"Ready\",\"description\":\"Done\",\"button_text\":\"Go\"}");
        String phone = "09123330002";
        // Called only to log the phone in. The wizard it would open is skipped, and the demo
        // screen is started by hand below.
        logIn(server, phone);
        // The template was taken off the server's list after the user picked it.
        Intent demo = new Intent(RuntimeEnvironment.getApplication(), DemoAccountProcessActivity.class)
                .putExtra("name", "Shoe shop").putExtra("selectedStoreTemplateId", 9)
                .putExtra("storeTemplateResponse", new Gson().fromJson(
                        "{\"store_templates\":[{\"id\":9,\"name\":\"Shoes\"}],\"response_page\":" + STEPS + "}",
                        StoreTemplates.class));
        // Template 9 is not in the server's "store_templates", which holds only 7, so the register
        // is refused and ll_retry is expected to show.
        DemoAccountProcessActivity process = Robolectric.buildActivity(DemoAccountProcessActivity.class, demo).setup().get();
        View retry = process.findViewById(R.id.ll_retry);
        assertTrue(AppTest.waitFor(() -> retry.getVisibility() == View.VISIBLE));
        // 0 means no template has been recorded for this phone yet.
        assertEquals(0, server.storeTemplateId(phone));
        // The steps run out while the store is still missing: the screen waits on its retry.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, fragment(process, CreateSuccessFragment.class));
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Adding 9 to the list lets the same request succeed when retry sends it again.
        server.putContent("store_templates", "[{\"id\":7,\"name\":\"Clothes\"},{\"id\":9,\"name\":\"Shoes\"}]");
        retry.performClick();
        assertTrue(waitForFragment(process, CreateSuccessFragment.class));
        // The retry sends the same template id, 9, that the intent carried.
        assertEquals(9, server.storeTemplateId(phone));
    }

    @Test
    public void aSuspendedUserGetsTheInvalidUserDialogThatOffersAnotherLogin() throws Exception {
        StandInServer server = AppTest.server();
        String phone = "09123330003";
        server.addOwner(phone, "Suspended owner");
        server.setSuspended(phone, true);
        // Null shows that the login started no screen and only the dialog appeared.
        assertEquals(null, logIn(server, phone));
        InvalidUserDialog dialog = (InvalidUserDialog) ShadowDialog.getLatestDialog();
        assertEquals("This account is suspended", dialog.titleView.getText().toString());
        // The icon frame is hidden for this dialog, and the title shows the server's message.
        assertEquals(View.GONE, dialog.iconFrame.getVisibility());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                .getString("TOKEN", ""));
        // The button is expected to finish the dialog's activity and start LoginActivity again.
        dialog.registerPhoneButton.performClick();
        assertTrue(dialog.activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(dialog.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoginTextOpensTheServersTermsAndAMissingTextClosesTheScreen() throws Exception {
        StandInServer server = AppTest.server();
        // The content is JSON. A quoted string gives the terms text, and the "null" set later
        // gives no text at all.
        server.putContent("terms", "\"Rules of the shop app\"");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.txt_terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TermsAndUseActivity.class.getName(), next.getComponent().getClassName());
        TermsAndUseActivity screen = Robolectric.buildActivity(TermsAndUseActivity.class, next).setup().get();
        assertTrue(AppTest.waitFor(() -> "Rules of the shop app".equals(screen.contentText.getText().toString())));

        server.putContent("terms", "null");
        // The same intent is reused. With no terms text, the screen is expected to finish itself.
        Activity empty = Robolectric.buildActivity(TermsAndUseActivity.class, next).setup().get();
        assertTrue(AppTest.waitFor(empty::isFinishing));
    }
}
