/*
 * Handles the send-code response for AddEmployeePhoneFragment. Success, an error body and an error
 * message each hide the loading view and clear the fragment's sending flag. Success also opens
 * EmployeeVerifyCodeFragment, and an error body shows the server message under the phone field.
 */
package employee;

import android.os.Bundle;

import app.network.ApiResponse;
import app.network.BaseCallback;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Response;
import retrofit2.Call;

public final class SendCodeCallback extends BaseCallback<ApiResponse> {
    public final AddEmployeePhoneFragment fragment;

    public SendCodeCallback(AddEmployeePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response response) {
        String message = MyApplication.instance.getString(R.string.verifyCodeSent);
        AddEmployeePhoneFragment addEmployeePhoneFragment = this.fragment;
        UiUtils.showToast(addEmployeePhoneFragment.activity, message);
        UiUtils.showLoading(addEmployeePhoneFragment.rootView, false);
        addEmployeePhoneFragment.sending = false;
        Boolean hasEmployee = addEmployeePhoneFragment.getEmployee() != null;
        int employeeId = 0;
        // employeeType tells the verify screen its mode: 1 when editing an employee, carrying its
        // id, and 2 when adding one, with id 0. For example, editing employee 7 sends type 1 and
        // id 7.
        int employeeType = hasEmployee ? 1 : 2;
        if (hasEmployee) {
            employeeId = addEmployeePhoneFragment.getEmployee().getId();
        }
        Bundle bundle = new Bundle();
        // The raw input is forwarded, and the verify screen uses it both for verification and for
        // resending.
        bundle.putString("phoneNumber", addEmployeePhoneFragment.getPhoneNumber());
        bundle.putInt("employeeType", employeeType);
        bundle.putInt("employeeId", employeeId);
        // The verify screen is added into frm_register_container under the tag
        // "employeeVerifyCodeFragment".
        UiUtils.addFragment(R.id.frm_register_container, bundle, new EmployeeVerifyCodeFragment(), addEmployeePhoneFragment.fragmentManager, "employeeVerifyCodeFragment", true);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse> apiCall, Response<ApiResponse> response) {
        super.handleErrorBody(apiCall, response);
        AddEmployeePhoneFragment addEmployeePhoneFragment = this.fragment;
        UiUtils.showInputError(addEmployeePhoneFragment.phoneInput, addEmployeePhoneFragment.errorText, response.body().getError().getMessage());
        UiUtils.showLoading(addEmployeePhoneFragment.rootView, false);
        addEmployeePhoneFragment.sending = false;
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onErrorMessage(String message) {
        AddEmployeePhoneFragment addEmployeePhoneFragment = this.fragment;
        UiUtils.showLoading(addEmployeePhoneFragment.rootView, false);
        addEmployeePhoneFragment.sending = false;
    }
}
