/*
 * Verifies the SMS code sent to the phone in the "phoneNumber" argument, either confirming a
 * changed employee phone or continuing the add-employee flow. The "employeeType" argument chooses
 * the mode: 1 calls the update endpoint and finishes the activity with the new number, and 2 calls
 * the add endpoint and, on success, opens AddNameAndPermissionsEmployeeActivity through
 * VerifyCodeNavigator. A submit starts from the button or from VerifyCodeTextWatcher once four
 * characters are typed, and the sending flag keeps the two from sending twice. A resend countdown
 * starts on creation and again on every resend.
 */
package employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;

import com.chaos.view.PinView;
import com.gartetia.android.R;
import com.gartetia.android.activities.AddNameAndPermissionsEmployeeActivity;
import com.gartetia.android.model.Employee;
import com.gartetia.android.model.Popup;

import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.ErrorResponse;
import ui.dialog.PaymentDetailDialog;

import retrofit2.Response;
import retrofit2.Call;

public class EmployeeVerifyCodeFragment extends Fragment implements View.OnClickListener {

    // ui
    public TextView resendButton;
    public TextView submitButton;
    public TextView phoneNumberText;
    public TextView errorText;
    public TextView timerText;

    public PinView pinView;

    public LinearLayout timerLayout;
    public LinearLayout changePhoneLayout;

    // fields
    public boolean sending;
    public View rootView;
    public FragmentActivity activity;

    /**
     * Created in onViewCreated; the add-mode success path in submitCode launches through it, so it
     * must exist before a code is submitted.
     */
    public VerifyCodeNavigator navigator;

    /**
     * The trimmed pin text, whose length VerifyCodeTextWatcher compares with 4 to auto-submit.
     */
    public final String getVerifyCode() {
        return pinView.getText().toString().trim();
    }

    public final String getPhoneNumber() {
        if (getArguments() != null) {
            return getArguments().getString("phoneNumber");
        }
        return null;
    }

    /**
     * submit verify code request for change phone number or add employee
     */
    public final void submitCode() {
        if (!sending) {
            sending = true;
            UiUtils.showLoading(getView(), true);
            UiUtils.hideKeyboard(activity);
            BaseCallback<ApiResponse> callback = new BaseCallback<ApiResponse>() {
                @Override
                public void onSuccess(Response response) {
                    sending = false;
                    UiUtils.showLoading(getView(), false);
                    // The mode is read again from the arguments. With employeeType 1 nothing more
                    // follows verification, so the screen just closes with a result.
                    boolean editEmployeePhoneNumber = getArguments() != null && getArguments().getInt("employeeType", 0) == 1;
                    //edit employee phone
                    if (editEmployeePhoneNumber) {
                        finishWithResult(EmployeeVerifyCodeFragment.this);
                        return;
                    }
                    //navigate to fill name and permission for add employee mode
                    Employee employee = new Employee();
                    employee.setPhoneNumber(getPhoneNumber());
                    String verifyCode = getVerifyCode();
                    ActivityLauncher launcher = navigator;
                    Intent intent = new Intent(activity, AddNameAndPermissionsEmployeeActivity.class);
                    intent.putExtra("employee", employee);
                    intent.putExtra("isEditEmployee", false);
                    intent.putExtra("verifyCode", verifyCode);
                    launcher.launch(intent);
                }

                @Override
                public void onErrorMessage(String message) {
                    sending = false;
                    UiUtils.showLoading(getView(), false);
                }

                @Override
                public void handleErrorBody(Call<ApiResponse> apiCall, Response<ApiResponse> response) {
                    super.handleErrorBody(apiCall, response);
                    // The pin is cleared before any error is shown, since a text change makes
                    // VerifyCodeTextWatcher hide the error text again.
                    pinView.setText("");
                    ErrorResponse error = response.body().getError();
                    if (error != null) {
                        String message = error.getMessage();
                        String viewType = error.getViewType();
                        // A viewType of "dialog" shows a one-button popup whose listener closes
                        // the screen with a result; "field_error" shows the message under the pin.
                        // Any other value adds nothing beyond the base handler.
                        switch (viewType) {
                            case "dialog":
                                Popup popup = new Popup();
                                popup.enabled = false;
                                popup.buttonBackgroundColor = "#757DFF";
                                popup.buttonTextColor = "#FFFFFF";
                                popup.position = 0;
                                popup.description = message;
                                popup.buttonText = UiUtils.getString(R.string.underStand);
                                PaymentDetailDialog paymentDialog = new PaymentDetailDialog(activity, popup, new UnderstandDialogListener(EmployeeVerifyCodeFragment.this));
                                paymentDialog.show();
                                break;
                            case "field_error":
                                // Qualified with the fragment because inside this anonymous
                                // callback an unqualified showError would call the callback's own
                                // empty override.
                                EmployeeVerifyCodeFragment.this.showError(message);
                                break;
                        }
                    }
                    sending = false;
                    UiUtils.showLoading(getView(), false);
                }

                @Override
                public void showError(String message) {
                }
            };
            Call<ApiResponse> call = null;
            // employeeType 1 picks the update endpoint, which also needs employeeId (0 when the
            // arguments are missing); employeeType 2 picks the add endpoint.
            boolean editEmployeePhone = getArguments() != null && getArguments().getInt("employeeType", 0) == 1;
            if (editEmployeePhone) {   //edit phone number func
                call = ApiFactory.getApi().verifyUpdateEmployeePhone(getPhoneNumber(), getVerifyCode(), getArguments() != null ? getArguments().getInt("employeeId") : 0);
            } else {
                boolean addNewEmployee = getArguments() != null && getArguments().getInt("employeeType", 0) == 2;
                if (addNewEmployee) {    //add employee func
                    call = ApiFactory.getApi().verifyAddEmployeePhone(getPhoneNumber(), getVerifyCode());
                }
            }
            UiUtils.enqueueCall(call, callback, activity, true);
        }
    }

    /**
     * Static so the navigator and the dialog listener can call it with the fragment they hold.
     * Every mode sets RESULT_OK, but only edit mode adds the verified phone. The requestCode extra
     * tells the caller which mode finished (34 for edit, 28 otherwise), and then the host activity
     * finishes.
     */
    public static void finishWithResult(EmployeeVerifyCodeFragment fragment) {
        Intent intent = new Intent();
        boolean editEmployeePhoneNumber = fragment.getArguments() != null && fragment.getArguments().getInt("employeeType", 0) == 1;
        if (editEmployeePhoneNumber) {
            intent.putExtra("phoneNumber", fragment.getPhoneNumber());
            intent.putExtra("requestCode", 34);
        } else {
            intent.putExtra("requestCode", 28);
        }
        fragment.activity.setResult(Activity.RESULT_OK, intent);
        fragment.activity.finish();
    }

    /**
     * Swaps the pin background to the error drawable; VerifyCodeTextWatcher undoes both this and
     * the visible error on the next text change.
     */
    public final void showError(String error) {
        errorText.setVisibility(View.VISIBLE);
        pinView.setItemBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.round_input_error_r10));
        errorText.setText(error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_change_phone_number:
                // Goes back through the activity's back handling rather than finishing, so the
                // user can enter a different number.
                activity.onBackPressed();
                break;
            case R.id.txt_send_verify_message:
                // request new sms
                UiUtils.enqueueCall(ApiFactory.getApi().getSmsEmployee(getPhoneNumber()), new ResendCodeCallback(this), activity, false);
                // showTimer(true) here is reversed by the showTimer(false) in ResendTimer.onFinish
                // once the countdown ends.
                UiUtils.showTimer(true, resendButton, timerLayout);
                //resend timer
                new ResendTimer(this).start();
                break;
            case R.id.txt_submit:
                // A manual submit rejects an empty pin or one shorter than four characters. The
                // text watcher already submits at four, so a tap with a full pin can reach
                // submitCode again, where the sending flag drops the duplicate.
                if (getVerifyCode().isEmpty()) {
                    showError(UiUtils.getString(R.string.insert_verify_code_toast_error));
                } else if (getVerifyCode().length() < 4) {
                    showError(UiUtils.getString(R.string.verify_code_digits_toast_error));
                } else {
                    submitCode();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_employee_verify_code, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();

        // find views
        changePhoneLayout = view.findViewById(R.id.li_change_phone_number);
        phoneNumberText = view.findViewById(R.id.txt_phone_number);
        timerLayout = view.findViewById(R.id.li_timer);
        timerText = view.findViewById(R.id.txt_time_to_send_verify_message);
        pinView = view.findViewById(R.id.edt_verify_code);
        resendButton = view.findViewById(R.id.txt_send_verify_message);
        submitButton = view.findViewById(R.id.txt_submit);
        errorText = view.findViewById(R.id.txt_Error);
        //event listener
        resendButton.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        //Header
        UiUtils.setupHeader(activity, view, UiUtils.getString(R.string.verify_code), 0, true);
        UiUtils.focusInput(activity, pinView);

        // The countdown starts as soon as the screen opens, because the first code was just sent
        // by the phone entry screen.
        UiUtils.showTimer(true, resendButton, timerLayout);
        new ResendTimer(this).start();

        phoneNumberText.setText(getPhoneNumber());

        UiUtils.addTextChangeListener(pinView, new VerifyCodeTextWatcher(this));

        this.navigator = new VerifyCodeNavigator(this, this);
    }
}
