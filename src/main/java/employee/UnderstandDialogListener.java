/*
 * Closes the verify screen with a result however the error popup is dismissed. Cancel and confirm
 * both call finishWithResult, so the activity returns RESULT_OK in either case.
 */
package employee;

import ui.dialog.PaymentDetailDialog;

public final class UnderstandDialogListener implements PaymentDetailDialog.Listener {
    public final EmployeeVerifyCodeFragment fragment;

    public UnderstandDialogListener(EmployeeVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        EmployeeVerifyCodeFragment.finishWithResult(fragment);
    }

    @Override
    public void onConfirm() {
        EmployeeVerifyCodeFragment.finishWithResult(fragment);
    }
}
