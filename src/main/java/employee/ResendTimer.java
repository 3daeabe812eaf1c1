package employee;

import android.os.CountDownTimer;

import app.launch.UiUtils;

public final class ResendTimer extends CountDownTimer {
    public final EmployeeVerifyCodeFragment fragment;

    public ResendTimer(EmployeeVerifyCodeFragment fragment) {
        // 120000 ms is two minutes. It ticks every 10 ms, but the label shows whole seconds, e.g.
        // 119990 ms shows 119.
        super(120000, 10);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        EmployeeVerifyCodeFragment employeeVerifyCodeFragment = this.fragment;
        employeeVerifyCodeFragment.timerText.setText(String.valueOf((int) (millisUntilFinished / ((long) 1000))));
    }

    @Override
    public void onFinish() {
        EmployeeVerifyCodeFragment employeeVerifyCodeFragment = this.fragment;
        // When the countdown ends, the resend option comes back.
        UiUtils.showTimer(false, employeeVerifyCodeFragment.resendButton, employeeVerifyCodeFragment.timerLayout);
    }
}
