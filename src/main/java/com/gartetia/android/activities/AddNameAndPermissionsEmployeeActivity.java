/*
 * Adds an employee, or edits one, with a name and a set of permissions; the "isEditEmployee" extra
 * picks the mode. In edit mode it loads the employee from the server and records the permission
 * names active at open. In add mode it fills the permission list from the local database. submit()
 * needs a name and at least one active permission, then calls updateEmployee or createEmployee,
 * and AddEmployeeRequestCallback handles the reply; returnEmployeeResult gives the saved employee
 * back to the caller. Back and submit compare the form with its starting state to decide whether
 * to confirm before leaving or to skip the request.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Employee;
import com.gartetia.android.model.EmployeePermission;
import com.gartetia.android.utils.MyApplication;

import app.ui.adapter.PermissionAdapter;
import retrofit2.Call;
import app.database.dao.EmployeePermissionDao;
import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.EmployeeHolder;
import app.launch.ImageRequestListener;
import app.launch.ImageViewBundle;
import app.launch.UiUtils;
import app.listeners.AddEmployeeCallback;
import app.listeners.AddEmployeeCallback2;
import app.listeners.AddEmployeeIntentCallback;
import app.listeners.AddEmployeeRequestCallback;
import listeners.ExitConfirmListener;
import app.network.ApiFactory;
import app.network.ApiResponse;

import java.util.ArrayList;

public class AddNameAndPermissionsEmployeeActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView phoneNumberText, nameErrorText, submitButton;
    public EditText nameInput;
    /**
     * Used by the phone row in edit mode; getEmployee() instead rereads the intent extra on every
     * call.
     */
    public Employee employee;
    public LinearLayout phoneNumberLayout;
    public RecyclerView permissionsList;
    public AddNameAndPermissionsEmployeeActivity activity;
    public static final int defaultValue = 0;
    /**
     * The list given to PermissionAdapter; getSelectedPermissionNames reads this list, while
     * submit and add-mode change checks read permissionsAdapter.permissions.
     */
    public final ArrayList<EmployeePermission> permissions = new ArrayList<>();
    /**
     * Names of the permissions active when the screen opened in edit mode; stays empty in add
     * mode, and is the baseline for hasUnsavedChanges.
     */
    public ArrayList<String> initialPermissions = new ArrayList<>();
    public ImageView phoneEditIcon;
    public PermissionAdapter permissionsAdapter;
    /**
     * Created last in onCreate and used only to open the phone editing screen.
     */
    public AddEmployeeIntentCallback navigator;
    public View rootView;

    public static void returnEmployeeResult(
      AddNameAndPermissionsEmployeeActivity activity, Employee employee) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("employee", employee);
        resultIntent.putExtra("requestCode", 28);
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    public static ArrayList<String> getSelectedPermissionNames(
      ArrayList<EmployeePermission> permissionList) {
        ArrayList<String> list = new ArrayList();
        for (EmployeePermission permission : permissionList)
            if (permission.isActive()) list.add(permission.getType());
        return list;
    }

    public final void submit() {
        // Local flag that shadows the static field: it becomes 1 once any active permission is
        // found.
        int defaultValue = 0;
        if (UiUtils.isNotBlank(getEmployeeName())) {
            for (EmployeePermission permission : permissionsAdapter.permissions)
                if (permission.isActive()) {
                    defaultValue = 1;
                    break;
                }
            if (defaultValue != 0) {
                // Shows loading and hides the keyboard before the request, and the callback takes
                // over from here.
                UiUtils.setLoading(UiUtils.getRootView(this), true);
                UiUtils.hideKeyboard(this);
                Call<ApiResponse<EmployeeHolder>> call;
                String name = getEmployeeName();
                // In both modes the phone comes from the intent employee, so that extra must be
                // present even when adding.
                String phone = getEmployee().getPhone();
                ArrayList names = getSelectedPermissionNames(permissions);
                // An update sends the employee id; a create sends the "verifyCode" extra instead.
                if (isEditMode()) call = ApiFactory.getApi()
                  .updateEmployee(getEmployee().getId(), name, phone, names);
                else call = ApiFactory.getApi()
                  .createEmployee(name, phone, getIntent().getStringExtra("verifyCode"),
                          names);
                UiUtils.enqueue(call, new AddEmployeeRequestCallback(this), this, true);
            } else {
                UiUtils.showToast(this, UiUtils.getResString(R.string.add_any_ability_error));
            }
        } else {
            UiUtils.showFieldError(nameInput, nameErrorText, UiUtils.getResString(R.string.insertEmployeeName));
        }
    }

    public final Employee getEmployee() {
        // Returns null when the extra is missing, and callers use the result without checking it.
        return getIntent().getParcelableExtra("employee");
    }

    public final String getEmployeeName() {
        return UiUtils.getText(nameInput);
    }

    public final boolean isEditMode() {
        return getIntent().getBooleanExtra("isEditEmployee", false);
    }

    public final boolean hasUnsavedChanges() {
        // Example: initial permissions [a, b] and the user turns b off, so the names become [a],
        // which differ and give true. The name check maps null to empty, so a null full name
        // matches an empty field.
        if (isEditMode()) {
            // In edit mode, we have changes if:
            // 1. Permissions differ from initial ones
            if (UiUtils.hasChanged(getSelectedPermissionNames(permissions), initialPermissions)) {
                return true;
            }
            // 2. Name differs
            if (!UiUtils.nullToEmpty(getEmployeeName())
              .equals(UiUtils.nullToEmpty(getEmployee().getFullName()))) {
                return true;
            }
            return false;
        } else {
            // If name is not empty OR any permission is selected
            boolean hasName = !getEmployeeName().isEmpty();
            boolean hasPermissions = false;
            for (EmployeePermission p : permissionsAdapter.permissions) {
                if (p.isActive()) {
                    hasPermissions = true;
                    break;
                }
            }
            return hasName || hasPermissions;
        }
    }

    @Override
    public final void onBackPressed() {
        // Edit mode asks only when something changed, but add mode always asks before leaving.
        if (isEditMode()) {
            if (hasUnsavedChanges()) {
                new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this)).show();
            } else {
                super.onBackPressed();
            }
        } else {
            new ConfirmationDialog(this, new DialogModel(
                    0,
                    UiUtils.getResString(R.string.not_save_employee_description),
                    UiUtils.getResString(R.string.deterred),
                    UiUtils.getResString(R.string.stay),
                    null,
                    true), new ExitConfirmListener(this)).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the phone row does nothing in add mode; in edit mode it opens
            // RegisterEmployeeActivity with the employee field.
            case R.id.ll_employeePhoneNumber:
                // Only allow editing if it's an existing employee
                if (isEditMode()) {
                    Employee ep = employee;
                    navigator.launch(new Intent(this, RegisterEmployeeActivity.class).putExtra("employee", ep));
                }
                break;
            case R.id.txt_submit:
                // In edit mode, pressing submit with nothing changed closes the screen without
                // sending a request.
                if (isEditMode()) {
                    // Submit only if something changed
                    if (hasUnsavedChanges()) {
                        submit();
                    } else {
                        // Nothing changed, just exit
                        finish();
                    }
                } else {
                    submit();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_and_permission_employee);
        activity = this;
        phoneNumberText = findViewById(R.id.txt_phoneNumber);
        nameErrorText = findViewById(R.id.txt_nameError);
        nameInput = findViewById(R.id.edt_name);
        permissionsList = findViewById(R.id.rec_permissions);
        phoneNumberLayout = findViewById(R.id.ll_employeePhoneNumber);
        submitButton = findViewById(R.id.txt_submit);
        phoneEditIcon = findViewById(R.id.img_editPhone);

        phoneNumberLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        rootView = UiUtils.getRootView(this);
        UiUtils.setupToolbar(this, rootView,
                isEditMode() ? UiUtils.getResString(R.string.edit_employee)
                        : UiUtils.getResString(R.string.add_employee), 0, true);

        // The baseline comes from the intent employee and is taken before the user can change
        // anything.
        if (isEditMode()) {
            initialPermissions = getSelectedPermissionNames(getEmployee().getPermissions());
        }

        permissionsAdapter = new PermissionAdapter("permissions", this, permissions);
        UiUtils.setLinearLayout(1, permissionsList);
        permissionsList.setAdapter(permissionsAdapter);

        if (isEditMode()) {
            // Edit mode shows page loading and fetches the employee by id as a string; the reply
            // goes through ImageRequestListener with AddEmployeeCallback.
            ImageViewBundle imageViewBundle = new ImageViewBundle(this, rootView,
                    new AddEmployeeCallback(this));
            String employeeId = String.valueOf(getEmployee().getId());
            UiUtils.setPageLoading(rootView, true);
            UiUtils.enqueue(ApiFactory.getApi().showEmployee(employeeId), new ImageRequestListener(imageViewBundle), this, true);
        } else {
            AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
            database.appTextDao();
            EmployeePermissionDao permissionDao = database.employeePermissionDao();
            database.aboutUsDao();
            // Add mode reads permissions from the local database, shows the phone from the intent
            // employee, and hides the edit icon because the phone row does nothing in this mode.
            permissions.addAll(permissionDao.getData());
            phoneNumberText.setText(getEmployee().getPhone());
            phoneEditIcon.setVisibility(View.GONE);
        }

        EditText nameInputCopy = nameInput;
        // Watches name edits through AddEmployeeCallback2.
        UiUtils.addTextWatcher(nameInputCopy, new AddEmployeeCallback2(this));
        navigator = new AddEmployeeIntentCallback(this, this);
    }
}
