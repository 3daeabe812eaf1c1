/*
 * Picks one of two device-list fragments from the intent. An "employee" Parcelable extra selects
 * EmployeeDevicesFragment and passes it that employee in a Bundle. Without the extra,
 * ManagerDevicesFragment is shown with no arguments. Both go into the same container under
 * different tags.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.devices.EmployeeDevicesFragment;
import app.devices.ManagerDevicesFragment;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.Employee;

public class DevicesActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);

        // تشخیص اینکه ما تو چه حالتی هستیم
        Intent intent = getIntent();
        boolean isEmployee = false;
        // A null intent or a missing extra leaves isEmployee false, which selects the manager
        // branch.
        if (intent != null) {
            Parcelable employee = getIntent().getParcelableExtra("employee");
            if (employee != null) {
                isEmployee = true;
            }
        }

        if (isEmployee) {
            // اگر کارمند بود
            Bundle bundle = new Bundle();

            // The extra is read again and cast to Employee; in this branch it is non-null because
            // isEmployee was set from it.
            Employee employee = null;
            if (getIntent() != null) {
                Parcelable parcelable = getIntent().getParcelableExtra("employee");
                if (parcelable != null) {
                    employee = (Employee) parcelable;
                }
            }
            bundle.putParcelable("employee", employee);
            Fragment fragment = new EmployeeDevicesFragment();
            UiUtils.replaceFragment(R.id.frm_devicesContainer, bundle, fragment, getSupportFragmentManager(), "employeeDevicesFragment", false);
        } else {
            // اگر ادمین و کارفرما و مدیر بود

            Fragment fragment = new ManagerDevicesFragment();
            UiUtils.replaceFragment(R.id.frm_devicesContainer, null, fragment, getSupportFragmentManager(), "managerDevicesFragment", false);
        }
    }
}
