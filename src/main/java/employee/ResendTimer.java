/*
 * Drives the resend countdown on a code screen, taking the three views it needs from the fragment
 * when it is built. Each tick writes the remaining whole seconds, and finishing calls
 * UiUtils.showTimer(false).
 */
package employee;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.launch.UiUtils;
import app.register.VerifyCodeFragment;

/**
 * Resend countdown of both code screens (the employee's and the login's).
 */
public final class ResendTimer extends CountDownTimer {
    public final TextView timerText;
    public final TextView resendButton;
    public final LinearLayout timerLayout;

    public ResendTimer(EmployeeVerifyCodeFragment fragment) {
        this(fragment.timerText, fragment.resendButton, fragment.timerLayout);
    }

    public ResendTimer(VerifyCodeFragment fragment) {
        this(fragment.timerText, fragment.sendCodeButton, fragment.timerLayout);
    }

    private ResendTimer(TextView timerText, TextView resendButton, LinearLayout timerLayout) {
        // Runs for 120000 ms, that is two minutes, ticking every 10 ms, though the shown text
        // changes only once per second.
        super(120000, 10);
        this.timerText = timerText;
        this.resendButton = resendButton;
        this.timerLayout = timerLayout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 119990 ms left shows 119, and ticks in the last second show
        // 0.
        timerText.setText(String.valueOf((int) (millisUntilFinished / ((long) 1000))));
    }

    @Override
    public void onFinish() {
        UiUtils.showTimer(false, resendButton, timerLayout);
    }
}
