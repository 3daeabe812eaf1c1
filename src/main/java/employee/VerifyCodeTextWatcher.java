/*
 * Reacts to each pin change on the verify screen. It hides the error text and restores the normal
 * pin background that showError replaced, then submits automatically once the trimmed code reaches
 * four characters.
 */
package employee;

import com.gartetia.android.R;

import listeners.TextChangeListener;

public final class VerifyCodeTextWatcher implements TextChangeListener {
    public final EmployeeVerifyCodeFragment fragment;

    public VerifyCodeTextWatcher(EmployeeVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void onTextChanged() {
        EmployeeVerifyCodeFragment employeeVerifyCodeFragment = this.fragment;
        // Visibility 8 is View.GONE, the counterpart of the View.VISIBLE set by showError.
        employeeVerifyCodeFragment.errorText.setVisibility(8);
        employeeVerifyCodeFragment.pinView.setItemBackground(androidx.core.content.ContextCompat.getDrawable(employeeVerifyCodeFragment.activity, R.drawable.round_input_r10));
        // submitCode's sending flag drops this call if the submit button has already started a
        // request.
        if (employeeVerifyCodeFragment.getVerifyCode().length() == 4) {
            employeeVerifyCodeFragment.submitCode();
        }
    }
}
