/*
 * Exercises the profile screens of a logged-in owner and of one employee: the device count and
 * sales shown, name and phone changes, and removing sessions one at a time or all at once. Each
 * test registers a new owner on the server, logs in and writes the shared preferences the login
 * would save, then starts activities directly or follows the intents the screens start. Helpers
 * build an activity from an intent, follow the next started intent whether or not it was started
 * for a result, fetch fragments by tag, and press the delete button in a device row. Results go
 * back to the calling screen through returnResult, which refreshes what it shows.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.shows;
import static support.AppTest.returnResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.EmployeeDevicesFragment;
import app.devices.ManagerDevicesFragment;
import app.dialog.ConfirmationDialog;
import app.profile.EmployeeProfileFragment;
import app.profile.UserProfileFragment;
import app.register.VerifyCodeFragment;

import com.gartetia.android.R;
import com.gartetia.android.activities.editManagerProfile.EditManagerActivity;
import com.gartetia.android.activities.editManagerProfile.EditManagerFullNameActivity;
import com.gartetia.android.activities.editManagerProfile.EditManagerPhoneNumberActivity;
import com.gartetia.android.model.Employee;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The manager's profile: stats, name and phone changes, and the devices (sessions) of the manager and an employee. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared across the run, so each call to newPhone, for owners and employees alike, gives a
     * distinct number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(0);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = newPhone();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // The profile reads the name and owner flag from these preferences, so they are set as a
        // login would save them.
        prefs().edit().putString("FULL_NAME", "Store owner").putBoolean("IS_OWNER", true).commit(); // as the login saves them
    }

    private static String newPhone() {
        // For example, the first call gives "0926" + 2000001, that is "09262000001".
        return "0926" + (2000000 + PHONES.incrementAndGet());
    }

    private static SharedPreferences prefs() {
        // The "USER_DATA" preferences the app reads; the phone change test also checks
        // "PHONE_NUMBER" here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed, so its fragments are attached when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the screen started (for a result or not), started in turn. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A start for a result is peeked first; otherwise the plain started intent is popped. The
        // class is asserted before building, so a wrong screen fails with the names compared.
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        Intent intent = forResult != null ? forResult.intent : shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static void confirm() {
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick(); // the action button
    }

    /**
     * The unchecked cast only fails once the caller assigns the result; a missing tag yields null.
     */
    private static <T> T fragment(Activity activity, String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /** The owner's profile, as the settings tab's profile row opens it. */
    private static ProfileActivity openProfile() {
        // A null employee extra opens the owner's profile in "managerProfileFragment"; an Employee
        // extra opens "employeeProfileFragment".
        return start(ProfileActivity.class, new Intent().putExtra("employee", (android.os.Parcelable) null));
    }

    private static void clickRow(RecyclerView list, int position) throws Exception {
        // Unlike the products tests, this waits without forcing a layout and clicks the row's
        // delete image rather than the whole row.
        assertTrue(AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_deleteDevice).performClick();
    }

    @Test
    public void profileShowsTheManagerAndTheStatsOfTheServer() throws Exception {
        // One invoice of 4500, which the profile shows as the sold amount and as its one item.
        server.put(phone, "invoices", "{\"invoice_code\":7,\"created_by\":\"Store owner\",\"total_invoice_items_final_price\":4500,"
                + "\"issuance_date\":{\"jalali_issuance_at\":\"1403/05/17\",\"issuance_timestamp\":1}}");
        // One extra session besides the login's own, so the profile shows "2" devices.
        server.addSession(phone);
        ProfileActivity screen = openProfile();
        UserProfileFragment profile = fragment(screen, "managerProfileFragment");
        assertTrue(shows(screen, "2 " + screen.getString(R.string.device)));
        assertEquals("Store owner", profile.nameText.getText().toString());
        assertEquals(phone, profile.phoneText.getText().toString());
        // Non-digits are stripped so that grouping marks or currency text don't affect the
        // comparison with "4500".
        assertEquals("4500", profile.soldAmountText.getText().toString().replaceAll("\\D", ""));
        assertEquals(1, profile.items.size());
    }

    @Test
    public void fullNameEditedFromTheProfile() throws Exception {
        ProfileActivity screen = openProfile();
        UserProfileFragment profile = fragment(screen, "managerProfileFragment");
        // The edit image is shown only once the profile has loaded.
        assertTrue(AppTest.waitFor(() -> profile.editImage.isShown()));
        profile.editManagerButton.performClick();
        EditManagerActivity edit = next(screen, EditManagerActivity.class);
        assertEquals("Store owner", edit.nameText.getText().toString());
        edit.findViewById(R.id.ll_editFullName).performClick();
        EditManagerFullNameActivity form = next(edit, EditManagerFullNameActivity.class);
        // A name of only spaces is refused with a field error and no request.
        form.nameEditText.setText("  ");
        form.findViewById(R.id.txt_submit).performClick();
        assertNotNull(form.nameEditText.getError());
        form.nameEditText.setText("Ali Rezaei");
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        assertEquals("Ali Rezaei", server.user(phone).get("full_name").getAsString());
        // onResume is called by hand, as returning to the screen would, so it reloads the name.
        edit.onResume();
        assertEquals("Ali Rezaei", edit.nameText.getText().toString());
    }

    @Test
    public void managerPhoneChangedByCode() throws Exception {
        EditManagerPhoneNumberActivity form = start(EditManagerPhoneNumberActivity.class, new Intent());
        // The form opens with the current phone already filled in.
        assertEquals(phone, form.phoneNumberEditText.getText().toString());
        String newPhone = newPhone();
        form.phoneNumberEditText.setText(newPhone);
        form.findViewById(R.id.txt_submit).performClick();
        // The verify screen starts only after the server accepts the new phone.
        assertTrue(AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null));
        VerifyUpdatePhoneActivity verify = next(form, VerifyUpdatePhoneActivity.class);
        VerifyCodeFragment codeStep = fragment(verify, "VerifyCodeFragment");
        assertTrue(AppTest.waitFor(() -> codeStep.pinView != null));
        // The server hands out the code it sent to the new phone, which is typed into the pin
        // view.
        codeStep.pinView.setText(server.smsCode(newPhone));
        verify.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(verify::isFinishing));
        // The account is now found under the new phone, and the app's preferences hold it too.
        assertEquals(newPhone, server.user(newPhone).get("phone").getAsString());
        assertEquals(newPhone, prefs().getString("PHONE_NUMBER", null));
        // The verify screen's result reaches the phone form, which then finishes.
        returnResult(form, verify);
        assertTrue(form.isFinishing());
    }

    @Test
    public void phoneChangeRefusesAnEmptyFieldAndAPhoneThatIsTaken() throws Exception {
        String other = newPhone();
        server.addOwner(other, "Other owner");
        EditManagerPhoneNumberActivity form = start(EditManagerPhoneNumberActivity.class, new Intent());
        // An empty field is refused before any request.
        form.phoneNumberEditText.setText("");
        form.findViewById(R.id.txt_submit).performClick();
        assertNotNull(form.phoneNumberEditText.getError());
        form.phoneNumberEditText.setText(other);
        form.findViewById(R.id.txt_submit).performClick();
        // A phone already owned by another account is refused by the server; no verify screen
        // starts and the form stays open.
        assertTrue(AppTest.waitFor(() -> "This phone is already registered".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(form).peekNextStartedActivityForResult());
        assertFalse(form.isFinishing());
    }

    @Test
    public void managerDevicesRemovedOneAndAll() throws Exception {
        // Two sessions plus the login's own give the "3" devices shown.
        server.addSession(phone);
        server.addSession(phone);
        ProfileActivity screen = openProfile();
        UserProfileFragment profile = fragment(screen, "managerProfileFragment");
        assertTrue(shows(screen, "3 " + screen.getString(R.string.device)));
        profile.devicesButton.performClick();
        DevicesActivity devices = next(screen, DevicesActivity.class);
        ManagerDevicesFragment list = fragment(devices, "managerDevicesFragment");
        assertTrue(AppTest.waitFor(() -> list.devices.size() == 2)); // the other two; this one is the title
        assertTrue(shows(devices, "Device 1"));
        // Removes the first of the other two sessions once the dialog is confirmed.
        clickRow(devices.findViewById(R.id.rec_devices), 0);
        confirm();
        assertTrue(AppTest.waitFor(() -> list.devices.size() == 1));
        // Passing the result back makes the profile reload its count, now "2".
        returnResult(screen, devices);
        assertTrue(shows(screen, "2 " + screen.getString(R.string.device)));

        // Without an employee extra the screen lists the owner's own devices.
        DevicesActivity again = start(DevicesActivity.class, new Intent());
        ManagerDevicesFragment listAgain = fragment(again, "managerDevicesFragment");
        assertTrue(AppTest.waitFor(() -> listAgain.devices.size() == 1));
        again.findViewById(R.id.ll_deleteAllDevices).performClick();
        confirm();
        assertTrue(AppTest.waitFor(() -> listAgain.devices.isEmpty()));
        DevicesActivity last = start(DevicesActivity.class, new Intent());
        // The current device still shows as "Device 1" after every other session is removed, while
        // the list itself stays empty.
        assertTrue(AppTest.waitFor(() -> AppTest.texts(last.getWindow().getDecorView()).contains("Device 1")));
        assertTrue(((ManagerDevicesFragment) fragment(last, "managerDevicesFragment")).devices.isEmpty());
    }

    @Test
    public void employeeDevicesRemovedOneAndAll() throws Exception {
        String employeePhone = newPhone();
        // The employee ends up with three sessions, which the profile's count and the device list
        // both show.
        server.addEmployee(phone, employeePhone, "Sara Rahimi");
        server.addSession(employeePhone);
        server.addSession(employeePhone);
        EmployeesActivity employees = start(EmployeesActivity.class, new Intent());
        // Waits for the employee list to load, then passes its first employee to the profile as an
        // extra.
        assertTrue(AppTest.waitFor(() -> !employees.loading && !employees.employees.isEmpty()));
        Employee employee = employees.employees.get(0);
        ProfileActivity screen = start(ProfileActivity.class, new Intent().putExtra("employee", employee));
        EmployeeProfileFragment profile = fragment(screen, "employeeProfileFragment");
        assertTrue(shows(screen, "3 " + screen.getString(R.string.device)));
        profile.devicesButton.performClick();
        DevicesActivity devices = next(screen, DevicesActivity.class);
        EmployeeDevicesFragment list = fragment(devices, "employeeDevicesFragment");
        assertTrue(AppTest.waitFor(() -> list.devices.size() == 3));
        // Removes the row at position 1 of the employee's three devices.
        clickRow(devices.findViewById(R.id.rec_devices), 1);
        confirm();
        assertTrue(AppTest.waitFor(() -> list.devices.size() == 2));
        returnResult(screen, devices);
        assertTrue(shows(screen, "2 " + screen.getString(R.string.device)));

        DevicesActivity again = start(DevicesActivity.class, new Intent().putExtra("employee", employee));
        EmployeeDevicesFragment listAgain = fragment(again, "employeeDevicesFragment");
        assertTrue(AppTest.waitFor(() -> listAgain.devices.size() == 2));
        again.findViewById(R.id.ll_deleteAllDevices).performClick();
        confirm();
        // Once every device is removed, the empty view is shown, and it stays after a reload.
        assertTrue(AppTest.waitFor(() -> again.findViewById(R.id.frm_emptyDevices).isShown()));
        DevicesActivity last = start(DevicesActivity.class, new Intent().putExtra("employee", employee));
        assertTrue(AppTest.waitFor(() -> last.findViewById(R.id.frm_emptyDevices).isShown()));
    }

    @Test
    public void removingADeviceThatIsGoneKeepsTheList() throws Exception {
        String employeePhone = newPhone();
        server.addEmployee(phone, employeePhone, "Sara Rahimi");
        EmployeesActivity employees = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> !employees.loading && !employees.employees.isEmpty()));
        DevicesActivity devices = start(DevicesActivity.class, new Intent().putExtra("employee", employees.employees.get(0)));
        EmployeeDevicesFragment list = fragment(devices, "employeeDevicesFragment");
        assertTrue(AppTest.waitFor(() -> list.devices.size() == 1));
        // A second screen for the same employee removes every device, so the first screen's row
        // now points to a device the server no longer has.
        DevicesActivity other = start(DevicesActivity.class, new Intent().putExtra("employee", employees.employees.get(0)));
        other.findViewById(R.id.ll_deleteAllDevices).performClick();
        confirm();
        assertTrue(AppTest.waitFor(() -> other.findViewById(R.id.frm_emptyDevices).isShown()));
        // Clears earlier toasts, so only a toast from this removal can satisfy the wait below.
        ShadowToast.reset();
        clickRow(devices.findViewById(R.id.rec_devices), 0);
        confirm();
        assertTrue(AppTest.waitFor(() -> "No such device".equals(ShadowToast.getTextOfLatestToast())));
        // After the failed removal, the row is kept and the empty view stays hidden.
        assertEquals(1, list.devices.size());
        assertEquals(View.GONE, devices.findViewById(R.id.frm_emptyDevices).getVisibility());
    }
}
