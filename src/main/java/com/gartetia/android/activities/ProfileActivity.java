/*
 * Picks which profile fragment fills the container, based on the intent's "employee" extra. With
 * an Employee, EmployeeProfileFragment is shown and receives it in its arguments under the same
 * key. Without one, UserProfileFragment is shown with no arguments.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Employee;

import app.launch.UiUtils;
import app.profile.EmployeeProfileFragment;
import app.profile.UserProfileFragment;

public class ProfileActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Intent intent = getIntent();
        Employee employee = null;
        // A null intent or a missing extra leaves employee null, which selects the second branch.
        if (intent != null) {
            Parcelable p = getIntent().getParcelableExtra("employee");
            if (p != null)
                employee = (Employee) p;
        }

        if (employee != null) {
            Bundle b = new Bundle();
            // The extra is read a second time; employee is already non-null here, so the bundle
            // gets the employee read from that same extra.
            Parcelable p = null;
            if (getIntent() != null)
                p = getIntent().getParcelableExtra("employee");
            if (p != null)
                employee = (Employee) p;

            b.putParcelable("employee", employee);
            UiUtils.replaceFragment(R.id.frm_profileContainer, b, new EmployeeProfileFragment(), getSupportFragmentManager(), "employeeProfileFragment", false);


        } else {

            //show profile for manager user
            UserProfileFragment fragment = new UserProfileFragment();
            UiUtils.replaceFragment(R.id.frm_profileContainer, null, fragment, getSupportFragmentManager(), "managerProfileFragment", false);


        }

    }
}
