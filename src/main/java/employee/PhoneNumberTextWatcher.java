/*
 * Clears the phone field's error as soon as the input holds text again. Becoming empty does
 * nothing, so an error shown for empty input stays until typing resumes.
 */
package employee;

import app.launch.UiUtils;

import app.callbacks.TextStateListener;

public final class PhoneNumberTextWatcher implements TextStateListener {
    public final AddEmployeePhoneFragment fragment;

    public PhoneNumberTextWatcher(AddEmployeePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void onNotEmpty() {
        AddEmployeePhoneFragment addEmployeePhoneFragment = this.fragment;
        UiUtils.hideInputError(addEmployeePhoneFragment.phoneInput, addEmployeePhoneFragment.errorText);
    }
}
