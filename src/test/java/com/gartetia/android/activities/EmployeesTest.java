/*
 * Covers the employee screens under Robolectric: the employee list and its paging, the register
 * flow of phone step, code step and name-and-permissions form, the profile with edit, suspend,
 * resume and delete, and a phone change started from the edit form. Before each test the server
 * gets a two-row permissions table and a fresh owner logs in; after each test the permission rows
 * written to the app's database are deleted. Screens are chained through the launcher's shadow:
 * next builds the activity queued for a result, and returnResult passes a finished screen's result
 * back. Codes come from the server's smsCode, so a code step can pass or fail on purpose.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.shows;
import static support.AppTest.returnResult;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ConfirmationDialog;
import app.profile.EmployeeProfileFragment;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Employee;
import com.gartetia.android.model.EmployeePermission;
import com.gartetia.android.utils.MyApplication;

import employee.AddEmployeePhoneFragment;
import employee.EmployeeVerifyCodeFragment;
import ui.dialog.PaymentDetailDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The owner's employees: list, adding one by SMS code, the profile's edit, suspend and remove. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesTest {
    /**
     * Static counter behind newPhone, shared by the owner and every employee phone so no phone
     * repeats within a run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    /**
     * The permission rows the server serves, each with an id, title, type and an empty icon_media
     * object.
     */
    private static final String PERMISSIONS = "[{\"id\":1,\"title\":\"Invoices\",\"type\":\"invoices\",\"icon_media\":{}},"
            + "{\"id\":2,\"title\":\"Products\",\"type\":\"products\",\"icon_media\":{}}]";
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        // The table is put before login, so it is in place before any activity is built.
        server.putTable("permissions", PERMISSIONS);
        phone = newPhone();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    /** The permission types that initialize left in the app's database go, so no other test sees them. */
    @After
    public void clearTables() {
        AppDatabase.getInstance(MyApplication.appContext).employeePermissionDao().deleteAll();
    }

    /**
     * Adds the counter to 1000000 so the suffix has seven digits while the counter stays below
     * 9000000; a counter of 1001 gives 09261001001.
     */
    private static String newPhone() {
        return "0926" + (1000000 + PHONES.incrementAndGet());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the screen launched for a result, started in turn. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the for-result intent queued; the class name is checked before the activity
        // is built from it.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Finds the profile fragment by its tag; the result is null if the screen has not added it.
     */
    private static EmployeeProfileFragment profile(Activity screen) {
        return (EmployeeProfileFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("employeeProfileFragment");
    }

    /** An employee of the owner's store, as the app received them (id, name, phone). */
    private Employee employee(String name) throws Exception {
        // Registers an employee on the server and reads it back through a fresh list screen, so
        // the Employee carries the fields the app parsed; row 0 is this employee when the owner
        // has no other.
        String employeePhone = newPhone();
        server.addEmployee(phone, employeePhone, name);
        EmployeesActivity list = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> !list.loading && !list.employees.isEmpty()));
        return list.employees.get(0);
    }

    /** Sends the phone from the phone step; returns the code step once its code field is there. */
    private static EmployeeVerifyCodeFragment sendPhone(RegisterEmployeeActivity register, String employeePhone) throws Exception {
        // The register screen opens on this phone fragment, under the tag
        // insertEmployeePhoneNumberFragment.
        AddEmployeePhoneFragment phoneStep = (AddEmployeePhoneFragment) register.getSupportFragmentManager()
                .findFragmentByTag("insertEmployeePhoneNumberFragment");
        phoneStep.phoneInput.setText(employeePhone);
        phoneStep.submitButton.performClick();
        // Waits for both the code fragment and its pinView, because callers type into pinView at
        // once.
        assertTrue(AppTest.waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("employeeVerifyCodeFragment") != null
                && ((EmployeeVerifyCodeFragment) register.getSupportFragmentManager().findFragmentByTag("employeeVerifyCodeFragment")).pinView != null));
        return (EmployeeVerifyCodeFragment) register.getSupportFragmentManager().findFragmentByTag("employeeVerifyCodeFragment");
    }

    /**
     * Presses the action on the latest dialog, which must be a ConfirmationDialog or the cast
     * fails.
     */
    private static void confirm() {
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick(); // the action button
    }

    @Test
    public void employeeAddedByCodeWithNameAndPermissionShowsInTheList() throws Exception {
        // These rows go into the app's database, separate from the server table put at login;
        // clearTables removes them.
        List<EmployeePermission> types = new ArrayList<>(); // the permission types that initialize left
        for (String[] row : new String[][]{{"Invoices", "invoices"}, {"Products", "products"}}) {
            EmployeePermission permission = new EmployeePermission();
            permission.setTitle(row[0]);
            permission.setType(row[1]);
            types.add(permission);
        }
        AppDatabase.getInstance(MyApplication.appContext).employeePermissionDao().insertAll(types);
        EmployeesActivity list = start(EmployeesActivity.class, new Intent());
        // With no employees, the empty layout's button opens the register flow.
        assertTrue(AppTest.waitFor(() -> list.emptyLayout.isShown()));
        list.findViewById(R.id.txt_emptyButton).performClick();

        RegisterEmployeeActivity register = next(list, RegisterEmployeeActivity.class);
        AddEmployeePhoneFragment phoneStep = (AddEmployeePhoneFragment) register.getSupportFragmentManager()
                .findFragmentByTag("insertEmployeePhoneNumberFragment");
        String employeePhone = newPhone();
        phoneStep.phoneInput.setText(employeePhone);
        phoneStep.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("employeeVerifyCodeFragment") != null));
        EmployeeVerifyCodeFragment codeStep = (EmployeeVerifyCodeFragment) register.getSupportFragmentManager()
                .findFragmentByTag("employeeVerifyCodeFragment");
        assertTrue(AppTest.waitFor(() -> codeStep.pinView != null));
        // The resend button stays hidden while the code timer runs.
        assertEquals(View.GONE, codeStep.resendButton.getVisibility()); // the resend timer runs
        codeStep.pinView.setText(server.smsCode(employeePhone)); // four digits submit by themselves

        // The right code moves on: the test waits until the form queued on the register screen is
        // the name-and-permissions one.
        assertTrue(AppTest.waitFor(() -> AddNameAndPermissionsEmployeeActivity.class.getName() // the list's launch stays queued
                .equals(shadowOf(register).peekNextStartedActivityForResult().intent.getComponent().getClassName())));
        AddNameAndPermissionsEmployeeActivity form = next(register, AddNameAndPermissionsEmployeeActivity.class);
        // The form shows the verified phone.
        assertEquals(employeePhone, form.phoneNumberText.getText().toString());
        form.nameInput.setText("Nima Rad");
        assertTrue(AppTest.waitFor(() -> form.permissionsList.findViewHolderForAdapterPosition(1) != null));
        // Row 1 turns on one permission; the list later shows index 1 active and index 0 inactive.
        form.permissionsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        form.submitButton.performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));

        // Results go back in order: the form's to the register screen, which then finishes, and
        // the register screen's to the list, which shows the new employee.
        returnResult(register, form);
        assertTrue(register.isFinishing());
        returnResult(list, register);
        assertTrue(shows(list, "Nima Rad"));
        assertEquals(employeePhone, list.employees.get(0).getPhone());
        assertTrue(list.employees.get(0).getPermissions().get(1).isActive());
        assertFalse(list.employees.get(0).getPermissions().get(0).isActive());
        assertTrue(list.findViewById(R.id.txt_emptyButton).isShown()); // a second one can be added
        list.findViewById(R.id.txt_emptyButton).performClick();
        next(list, RegisterEmployeeActivity.class);
    }

    @Test
    public void phoneStepRefusesAnEmptyFieldAndAPhoneThatIsTaken() throws Exception {
        RegisterEmployeeActivity register = start(RegisterEmployeeActivity.class, new Intent());
        AddEmployeePhoneFragment phoneStep = (AddEmployeePhoneFragment) register.getSupportFragmentManager()
                .findFragmentByTag("insertEmployeePhoneNumberFragment");
        // An empty submit shows the error text on the phone step.
        phoneStep.submitButton.performClick();
        assertEquals(register.getString(R.string.insertPhoneNumberErrorToast), phoneStep.errorText.getText().toString());

        // The owner's phone is already a user on the server, so the step shows the server's
        // message and no code step is added.
        phoneStep.phoneInput.setText(phone); // the owner's own phone
        phoneStep.submitButton.performClick();
        assertTrue(AppTest.waitFor(() -> "This phone is already registered".equals(phoneStep.errorText.getText().toString())));
        assertNull(register.getSupportFragmentManager().findFragmentByTag("employeeVerifyCodeFragment"));
    }

    @Test
    public void codeStepRefusesAnEmptyAndAWrongCodeAndEndsOnARefusal() throws Exception {
        String employeePhone = newPhone();
        RegisterEmployeeActivity register = start(RegisterEmployeeActivity.class, new Intent());
        EmployeeVerifyCodeFragment codeStep = sendPhone(register, employeePhone);
        // An empty code is refused with the code step's own error text.
        codeStep.submitButton.performClick();
        assertEquals(register.getString(R.string.insert_verify_code_toast_error), codeStep.errorText.getText().toString());

        // Picks a four-digit code that differs from the real one: 2222 when the server's code is
        // 1111, otherwise 1111.
        String wrong = server.smsCode(employeePhone).equals("1111") ? "2222" : "1111";
        codeStep.pinView.setText(wrong);
        assertTrue(AppTest.waitFor(() -> "The code is wrong".equals(codeStep.errorText.getText().toString())));
        // A wrong code shows the server's message and launches no activity.
        assertNull(shadowOf(register).peekNextStartedActivityForResult());

        server.addOwner(employeePhone, "Registered meanwhile"); // the server's refusal ends the adding in a dialog
        codeStep.pinView.setText(server.smsCode(employeePhone));
        // The server's refusal comes as a dialog whose text is the server's message; its positive
        // button finishes the register screen.
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDetailDialog));
        assertEquals("This phone was registered meanwhile", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txt_primaryDescription)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void employeeListPagesOnScroll() throws Exception {
        // Twenty-five employees: a 20-row first page, then five more after the list scrolls to its
        // last row.
        for (int i = 0; i < 25; i++) {
            server.addEmployee(phone, newPhone(), "Employee " + i);
        }
        EmployeesActivity list = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> !list.loading && list.employees.size() == 20));
        list.employeesRecycler.scrollToPosition(19);
        assertTrue(AppTest.waitFor(() -> list.employees.size() == 25));
        // Employees come back in the order added, so index 24 is the last one.
        assertEquals("Employee 24", list.employees.get(24).getFullName());
    }

    @Test
    public void profileShowsTheEmployeeAndSavesAnEdit() throws Exception {
        Employee employee = employee("Sara Rahimi");
        // A second list screen is built after the one employee() used, and its first row opens the
        // profile.
        EmployeesActivity list = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> list.employeesRecycler.findViewHolderForAdapterPosition(0) != null));
        list.employeesRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProfileActivity screen = next(list, ProfileActivity.class);
        assertTrue(shows(screen, employee.getPhone()));
        EmployeeProfileFragment profile = profile(screen);
        // A newly added employee shows as active.
        assertEquals(screen.getString(R.string.activeEmployee), profile.statusText.getText().toString());

        profile.editLayout.performClick();
        AddNameAndPermissionsEmployeeActivity form = next(screen, AddNameAndPermissionsEmployeeActivity.class);
        assertTrue(AppTest.waitFor(() -> "Sara Rahimi".equals(form.nameInput.getText().toString())));
        form.nameInput.setText("Sara Karimi");
        assertTrue(AppTest.waitFor(() -> form.permissionsList.findViewHolderForAdapterPosition(0) != null));
        // Clicking row 0 picks one permission; after the result returns, the profile shows its
        // permissions area with one selected.
        form.permissionsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        form.submitButton.performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // returnResult gives the form's result to the profile screen, which then shows the new
        // name.
        returnResult(screen, form);
        assertTrue(shows(screen, "Sara Karimi"));
        assertEquals(View.VISIBLE, profile.permissionsContainer.getVisibility());
        assertEquals(1, profile.selectedPermissions.size());
    }

    @Test
    public void editFormRefusesAnEmptyNameAndNoPermission() throws Exception {
        Employee employee = employee("Sara Rahimi");
        // Started straight in edit mode with the employee extra and isEditEmployee set to true.
        AddNameAndPermissionsEmployeeActivity form = start(AddNameAndPermissionsEmployeeActivity.class,
                new Intent().putExtra("employee", employee).putExtra("isEditEmployee", true));
        assertTrue(AppTest.waitFor(() -> "Sara Rahimi".equals(form.nameInput.getText().toString())));
        // A name of a single space is refused like an empty one.
        form.nameInput.setText(" ");
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.insertEmployeeName), form.nameErrorText.getText().toString());
        form.nameInput.setText("Sara Karimi");
        form.submitButton.performClick(); // no permission chosen
        // With a name but no permission picked, the form shows a toast and stays open.
        assertEquals(form.getString(R.string.add_any_ability_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void employeePhoneChangedByCodeFromTheEditForm() throws Exception {
        Employee employee = employee("Sara Rahimi");
        ProfileActivity screen = start(ProfileActivity.class, new Intent().putExtra("employee", employee));
        assertTrue(shows(screen, "Sara Rahimi"));
        profile(screen).editLayout.performClick();
        AddNameAndPermissionsEmployeeActivity form = next(screen, AddNameAndPermissionsEmployeeActivity.class);
        assertTrue(AppTest.waitFor(() -> form.employee != null));
        // Tapping the phone row opens the register flow with the current phone already filled in.
        form.phoneNumberLayout.performClick();
        RegisterEmployeeActivity register = next(form, RegisterEmployeeActivity.class);
        AddEmployeePhoneFragment phoneStep = (AddEmployeePhoneFragment) register.getSupportFragmentManager()
                .findFragmentByTag("insertEmployeePhoneNumberFragment");
        assertEquals(employee.getPhone(), phoneStep.phoneInput.getText().toString());
        phoneStep.submitButton.performClick(); // unchanged
        // Submitting the same phone is refused with the not-changed message.
        assertEquals(register.getString(R.string.notChangedPhoneNumber), phoneStep.errorText.getText().toString());
        String newPhone = newPhone();
        // The new phone's code finishes the register screen; its result closes the form, and the
        // form's result updates the profile's phone.
        sendPhone(register, newPhone).pinView.setText(server.smsCode(newPhone));
        assertTrue(AppTest.waitFor(register::isFinishing));
        returnResult(form, register);
        assertTrue(form.isFinishing());
        returnResult(screen, form);
        assertEquals(newPhone, profile(screen).phoneText.getText().toString());
        // A fresh list shows the server stored the new phone.
        EmployeesActivity list = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> !list.loading && !list.employees.isEmpty()));
        assertEquals(newPhone, list.employees.get(0).getPhone());
    }

    @Test
    public void codeCanBeSentAgainWhenTheTimerEnds() throws Exception {
        String employeePhone = newPhone();
        RegisterEmployeeActivity register = start(RegisterEmployeeActivity.class, new Intent());
        EmployeeVerifyCodeFragment codeStep = sendPhone(register, employeePhone);
        // advanceBy moves Robolectric's clock 121 seconds, past the two-minute timer, and
        // idleMainLooper runs the callbacks now due, so the resend button shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(121)); // the two minutes pass
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, codeStep.resendButton.getVisibility());
        // Old toasts are cleared so the wait can only match the toast from this resend.
        ShadowToast.reset();
        codeStep.resendButton.performClick();
        assertEquals(View.GONE, codeStep.resendButton.getVisibility()); // the timer runs again
        assertTrue(AppTest.waitFor(() -> register.getString(R.string.verifyCodeSent).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void suspendAndRemoveAskFirst() throws Exception {
        Employee employee = employee("Sara Rahimi");
        EmployeesActivity opener = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> opener.employeesRecycler.findViewHolderForAdapterPosition(0) != null));
        opener.employeesRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProfileActivity screen = next(opener, ProfileActivity.class);
        EmployeeProfileFragment profile = profile(screen);
        assertTrue(shows(screen, screen.getString(R.string.activeEmployee)));
        // disableCheck followed by confirm suspends: the screen shows the pending status and a
        // fresh list marks the employee suspended.
        profile.statusDialogs.disableCheck.performClick();
        confirm();
        assertTrue(shows(screen, screen.getString(R.string.pendingEmployee)));
        EmployeesActivity list = start(EmployeesActivity.class, new Intent());
        assertTrue(AppTest.waitFor(() -> !list.loading && !list.employees.isEmpty()));
        assertTrue(list.employees.get(0).isSuspended());
        // enableCheck followed by confirm resumes, and the server's record for that phone then has
        // is_suspended false.
        profile.statusDialogs.enableCheck.performClick();
        confirm();
        assertTrue(shows(screen, screen.getString(R.string.activeEmployee)));
        assertFalse(server.user(list.employees.get(0).getPhone()).get("is_suspended").getAsBoolean());

        // The first delete is cancelled through the dialog's positive button, so the screen stays
        // open; the second goes through confirm.
        profile.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positiveButton).performClick(); // cancel
        assertFalse(screen.isFinishing());
        profile.deleteButton.performClick();
        confirm();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        // The profile's result makes the launching list show its empty layout, since its only
        // employee was removed.
        returnResult(opener, screen);
        assertTrue(AppTest.waitFor(() -> !opener.loading && opener.emptyLayout.isShown()));
    }

    @Test
    public void unknownEmployeeClosesTheProfile() throws Exception {
        Employee employee = employee("Sara Rahimi");
        ProfileActivity screen = start(ProfileActivity.class, new Intent().putExtra("employee", employee));
        assertTrue(shows(screen, "Sara Rahimi"));
        profile(screen).deleteButton.performClick();
        confirm();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        // Once the employee is removed, a new profile for the same employee finishes by itself.
        ProfileActivity again = start(ProfileActivity.class, new Intent().putExtra("employee", employee));
        assertTrue(AppTest.waitFor(again::isFinishing));
    }
}
