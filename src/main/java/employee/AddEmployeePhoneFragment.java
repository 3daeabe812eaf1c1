/*
 * Collects a phone number for adding a new employee or changing an existing one's, and requests a
 * verification SMS for it. A parcelable "employee" argument switches the screen to edit mode: a
 * different title and button text, the current phone prefilled, and an unchanged number rejected.
 * onViewCreated must run before any click, because onClick and SendCodeCallback read the activity,
 * fragmentManager and rootView fields it sets. The sending flag blocks repeat requests until
 * SendCodeCallback clears it on success or failure, and on success that callback opens the code
 * screen.
 */
package employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.launch.UiUtils;
import app.network.ApiFactory;

import com.gartetia.android.R;
import com.gartetia.android.model.Employee;

public class AddEmployeePhoneFragment extends Fragment implements View.OnClickListener{

    // ui
    public EditText phoneInput;
    public TextView submitButton , errorText, titleText;

    /**
     * Returns null when there are no arguments or no "employee" entry, and callers treat null as
     * add mode.
     */
    public final Employee getEmployee(){
        if (getArguments() != null) {
            return getArguments().getParcelable("employee");
        }
        return null;
    }

    public final String getPhoneNumber(){
        return UiUtils.getText(phoneInput);
    }

    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public View rootView;
    /**
     * True while a send-code request is in flight; it is set here before enqueueing and cleared
     * only by SendCodeCallback.
     */
    public boolean sending;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                String ValidatePhoneNumber = UiUtils.validatePhoneNumber(getPhoneNumber());
                // The checks run in order: empty input, then a null result from
                // validatePhoneNumber, then, in edit mode only, the same number the employee
                // already has. The request is sent only when all three pass.
                if (getPhoneNumber().length() == 0) {
                    UiUtils.showInputError(phoneInput, errorText, getString(R.string.insertPhoneNumberErrorToast));
                } else if (ValidatePhoneNumber == null) {
                    UiUtils.showInputError(phoneInput, errorText, getString(R.string.invalidPhoneNumberFormatErrorToast));
                } else if (getEmployee() != null && UiUtils.isNotEmpty(getEmployee().getPhone()) && getEmployee().getPhone().equals(getPhoneNumber())) {
                    UiUtils.showInputError(phoneInput, errorText, getString(R.string.notChangedPhoneNumber));
                } else {
                    if (!sending) {
                        UiUtils.hideKeyboard(activity);
                        UiUtils.showLoading(rootView, true);
                        sending = true;
                        // The API receives the validated value returned above, while
                        // SendCodeCallback later passes the raw input text on to the next screen.
                        UiUtils.enqueueCall(ApiFactory.getApi().getSmsEmployee(ValidatePhoneNumber), new SendCodeCallback(this), activity, true);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_employee_phone_number, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        fragmentManager = activity.getSupportFragmentManager();

        phoneInput = rootView.findViewById(R.id.edt_phoneNumber);
        submitButton = rootView.findViewById(R.id.txt_submit);
        errorText = rootView.findViewById(R.id.txt_phoneNumberError);
        titleText = rootView.findViewById(R.id.txt_title);

        submitButton.setOnClickListener(this);


        //Header
        String Title = "";
        if (getEmployee() != null) {
            Title = UiUtils.getString(R.string.editEmployeePhoneNumber);
        } else {
            Title = UiUtils.getString(R.string.addEmployeePhoneNumber);
        }
        Boolean showHeaderBack = true;
        UiUtils.setupHeader(activity, rootView, Title, 0, showHeaderBack);

        UiUtils.focusInput(activity, phoneInput);
        UiUtils.addTextChangeListener(phoneInput, new PhoneNumberTextWatcher(this));

        // Because edit mode prefills the current number, the unchanged-number check in onClick
        // keeps failing until the user edits the field.
        if (getEmployee() != null) {
            phoneInput.setText(getEmployee().getPhone());
            titleText.setText(UiUtils.getString(R.string.insertEmployeeNewPhoneNumber));
            submitButton.setText(UiUtils.getString(R.string.edit));
        }
    }
}
