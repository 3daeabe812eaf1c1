/*
 * Dialog shown when a phone registration cannot go on: onCreate fills the title, the description
 * and the two buttons from the PhoneRegistration, hides each one whose text is empty, and picks
 * between a tick animation and a static icon. The dialog can't be cancelled, so the user leaves
 * only through the buttons. These either log the user out or, in call mode, open registration and
 * end the activity stack.
 */
package ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetia.android.R;
import com.gartetia.android.model.PhoneRegistration;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

public final class InvalidUserDialog extends BaseDialog implements View.OnClickListener {
    public final FragmentActivity activity;
    public final PhoneRegistration user;
    public TextView cancelButton;
    public TextView registerPhoneButton;
    public TextView titleView;
    public TextView descriptionView;
    public View rootView;
    public FrameLayout iconFrame;
    public ImageView iconView;

    /**
     * The activity is kept so that onClick can open registration and finish its task.
     */
    public InvalidUserDialog(FragmentActivity activity, PhoneRegistration user) {
        super(activity);
        this.user = user;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_cancel) {
            dismiss();
            // The dialog is dismissed before logout, and logout runs on the application instance,
            // not on the activity.
            UiUtils.logoutUser(MyApplication.instance);
        } else if (id == R.id.txt_registerPhoneButton) {
            PhoneRegistration data = user;
            // In call mode the dialog is not dismissed; instead, once registration opens with the
            // stored phone number, finishAffinity closes this activity and those below it that
            // share its affinity.
            if (data.isCallMode()) {
                String phoneNumber = data.getTel();
                Activity currentActivity = activity;
                UiUtils.openRegistration(currentActivity, phoneNumber);
                currentActivity.finishAffinity();
            } else {
                dismiss();
                UiUtils.logoutUser(MyApplication.instance);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invalid_user);
        // The root view is kept so that the tick animation can be found from it later in onCreate.
        rootView = findViewById(android.R.id.content).getRootView();
        // Back presses and taps outside can't close the dialog.
        setCancelable(false);
        iconView = findViewById(R.id.img_icon);
        iconFrame = findViewById(R.id.frm_icon);
        titleView = findViewById(R.id.txt_dialogTitle);
        descriptionView = findViewById(R.id.txt_dialogDescription);
        registerPhoneButton = findViewById(R.id.txt_registerPhoneButton);
        cancelButton = findViewById(R.id.txt_cancel);
        registerPhoneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        PhoneRegistration data = user;
        if (data != null) {
            // There are three cases. An existing, suspended phone hides the icon frame. An
            // existing, active phone shows the frame with the tick playing and hides the static
            // icon. A new phone hides and stops the tick and shows the static icon.
            if (data.isPhoneAlreadyExists()) {
                if (data.isSuspended()) {
                    iconFrame.setVisibility(View.GONE);
                } else {
                    iconFrame.setVisibility(View.VISIBLE);
                    LottieAnimationView tickAnimation = rootView.findViewById(R.id.lottie_tick);
                    tickAnimation.setVisibility(View.VISIBLE);
                    tickAnimation.playAnimation();
                    iconView.setVisibility(View.GONE);
                }
            } else {
                // In this case the icon frame keeps whatever visibility the layout gives it.
                LottieAnimationView tickAnimation = rootView.findViewById(R.id.lottie_tick);
                tickAnimation.setVisibility(View.GONE);
                tickAnimation.cancelAnimation();
                iconView.setVisibility(View.VISIBLE);
            }

            // Each of the four texts below follows the same rule: a non-empty value shows its view
            // with that text, and an empty one hides the view.
            String title = data.getTitle();
            if (UiUtils.isNotEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            String description = data.getSubtitle();
            if (UiUtils.isNotEmpty(description)) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(description);
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            String cancel = data.getCancelButton();
            if (UiUtils.isNotEmpty(cancel)) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(cancel);
            } else {
                cancelButton.setVisibility(View.GONE);
            }

            String register = data.getRegisterPhoneButton();
            if (UiUtils.isNotEmpty(register)) {
                registerPhoneButton.setVisibility(View.VISIBLE);
                registerPhoneButton.setText(register);
            } else {
                registerPhoneButton.setVisibility(View.GONE);
            }
        }

    }
}
