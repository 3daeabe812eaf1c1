/*
 * Checks the SMS code for the phone number given in the arguments, in one of two modes chosen by
 * the "type" argument. A type of 1 verifies a changed phone number; a missing bundle or any other
 * value verifies a login. The bottom button checks the pin length and calls verifyCode2, which
 * picks the matching endpoint and callback. The resend button asks for a new SMS through the
 * matching endpoint and restarts the ResendTimer, and the change-number row goes back. The
 * verifying flag blocks a second verify request while it is set.
 */
package app.register;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chaos.view.PinView;
import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import employee.ResendTimer;

import app.launch.SubscriptionManager;
import app.launch.UiUtils;
import app.network.ApiFactory;

public class VerifyCodeFragment extends Fragment implements View.OnClickListener {
    public PinView pinView;
    public TextView phoneNumberText;
    public FragmentActivity activity;
    public TextView sendCodeButton;
    public TextView timerText;
    /**
     * Set when a verify request is sent; hideProgress does not clear it.
     */
    public boolean verifying;
    public SubscriptionManager deviceHelper;
    public FragmentManager fragmentManager;
    public ImageView editPhoneIcon;
    public LinearLayout changePhoneLayout;
    public LinearLayout timerLayout;

    /**
     * Clears only the loading state; unlike InsertPhoneNumberFragment.hideProgress, it leaves the
     * verifying flag untouched.
     */
    public static void hideProgress(VerifyCodeFragment verifyCodeFragment) {
        UiUtils.setLoading(verifyCodeFragment.getView(), false);
    }

    /**
     * Null when there are no arguments or no "phoneNumber" key; the same value is displayed,
     * verified and used for resends.
     */
    public final String getPhoneNumber() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("phoneNumber", null);
        }
        return null;
    }

    public final void verifyCode2() {
        int key;
        Bundle arguments = getArguments();
        // The mode is read the same way here, in onViewCreated and in onClick: no arguments, or no
        // "type" key, gives 0, which is the login mode.
        if (arguments == null) {
            key = 0;
        } else {
            key = arguments.getInt("type", 0);
        }
        // Type 1 verifies a changed phone number instead of a login
        if (key == 1) {
            if (!this.verifying) {
                UiUtils.setLoading(getView(), true);
                this.verifying = true;
                // The change-number path passes false as the last enqueue argument, where the
                // login path passes true.
                UiUtils.enqueue(ApiFactory.getApi().verifyCodeChangePhoneNumber(getPhoneNumber(), this.pinView.getText().toString().trim()), new VerifyChangePhoneCallback(this), this.activity, false);
                return;
            }
            return;
        }
        if (!this.verifying) {
            UiUtils.setLoading(getView(), true);
            this.verifying = true;
            // The device's ANDROID_ID secure setting is sent with the login verification, together
            // with the number and the trimmed pin.
            String uniqueDeviceId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
            UiUtils.enqueue(ApiFactory.getApi().verifyCode(getPhoneNumber(), this.pinView.getText().toString().trim(), uniqueDeviceId), new VerifyCodeCallback(this), this.activity, true);
        }
    }


    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_verify_code, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        int key;
        this.activity = getActivity();
        this.fragmentManager = this.activity.getSupportFragmentManager();
        this.changePhoneLayout = (LinearLayout) view.findViewById(R.id.li_change_phone_number);
        this.phoneNumberText = (TextView) view.findViewById(R.id.txt_phone_number);
        this.timerLayout = (LinearLayout) view.findViewById(R.id.li_timer);
        this.timerText = (TextView) view.findViewById(R.id.txt_time_to_send_verify_message);
        this.editPhoneIcon = (ImageView) view.findViewById(R.id.img_edit_phone);
        this.pinView = (PinView) view.findViewById(R.id.edt_verify_code);
        this.sendCodeButton = (TextView) view.findViewById(R.id.txt_send_verify_message);
        this.sendCodeButton.setOnClickListener(this);
        this.changePhoneLayout.setOnClickListener(this);
        UiUtils.setupToolbar(this.activity, view, UiUtils.getString(R.string.verify_code), 0, false);
        this.deviceHelper = new SubscriptionManager();
        // The timer is shown and started as soon as the screen opens, using the same pair of calls
        // a resend makes.
        UiUtils.setTimerVisible(true, this.sendCodeButton, this.timerLayout);
        new ResendTimer(this).start();
        UiUtils.showKeyboard(this.activity, this.pinView);
        this.phoneNumberText.setText(getPhoneNumber());
        Bundle bundle2 = getArguments();
        if (bundle2 == null) {
            key = 0;
        } else {
            key = bundle2.getInt("type", 0);
        }
        if (key == 1) {
            this.editPhoneIcon.setVisibility(View.GONE);
            this.phoneNumberText.setGravity(17);
        }
        UiUtils.setupBottomButton(getString(R.string.send), getActivity(), view, R.drawable.ripple_primary_r10, new UiUtils.OnBottomButtonClickListener() {
            @Override // app.launch.UiUtils.OnBottomButtonClickListener
            public final void onClick() {
                VerifyCodeFragment verifyCodeFragment = VerifyCodeFragment.this;
                String verifyCode = verifyCodeFragment.pinView.getText().toString().trim();
                // Examples on the trimmed pin: an empty pin shows the insert-code toast, "12"
                // shows the digit-count toast, and "1234" or anything longer goes on to
                // verifyCode2.
                if (verifyCode.isEmpty()) {
                    String s = MyApplication.appContext.getString(R.string.insert_verify_code_toast_error);
                    UiUtils.showToast(verifyCodeFragment.activity, s);
                } else if (verifyCode.length() >= 4) {
                    verifyCodeFragment.verifyCode2();
                } else {
                    String s2 = MyApplication.appContext.getString(R.string.verify_code_digits_toast_error);
                    UiUtils.showToast(verifyCodeFragment.activity, s2);
                }
            }
        });
        // The bottom button starts disabled, before the pin watcher is attached.
        UiUtils.setButtonEnabled(view, false);
        this.pinView.addTextChangedListener(new VerifyCodeWatcher(this));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int key;
        int id = view.getId();

        // Three cases: the change-number row goes back, the resend button resends, and any other
        // id does nothing.
        if (id != R.id.li_change_phone_number) {
            if (id == R.id.txt_send_verify_message) {
                Bundle arguments2 = getArguments();
                if (arguments2 == null) {
                    key = 0;
                } else {
                    key = arguments2.getInt("type", 0);
                }
                if (key == 1) {
                    UiUtils.enqueue(ApiFactory.getApi().getSmsChangePhoneNumber(getPhoneNumber()), new ResendChangePhoneSmsCallback(this), this.activity, false);
                } else {
                    UiUtils.enqueue(ApiFactory.getApi().getSms(getPhoneNumber()), new ResendSmsCallback(this), this.activity, true);
                }
                // The timer restarts as soon as the resend is queued, without waiting for the
                // reply.
                UiUtils.setTimerVisible(true, this.sendCodeButton, this.timerLayout);
                new ResendTimer(this).start();
                return;
            }
            return;
        }
        this.activity.onBackPressed();
    }
}
