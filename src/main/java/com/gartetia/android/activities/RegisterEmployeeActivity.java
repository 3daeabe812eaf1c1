/*
 * Opens AddEmployeePhoneFragment in the register container and passes it the intent's "employee"
 * extra under the same key; when the extra is absent, the stored argument is null.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Employee;

import app.launch.UiUtils;
import employee.AddEmployeePhoneFragment;

public class RegisterEmployeeActivity extends AppCompatActivity  {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_employee);

        Bundle args = new Bundle();
        Employee employee=getIntent().getParcelableExtra("employee");
        args.putParcelable("employee",employee);

        UiUtils.replaceFragment(R.id.frm_register_container,args,new AddEmployeePhoneFragment(),getSupportFragmentManager(), "insertEmployeePhoneNumberFragment", false);

    }


}
