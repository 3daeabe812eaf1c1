/*
 * Collects a phone number and asks the server to send an SMS code to it. The keyboard send action
 * (through PhoneEditorActionListener) and the bottom confirm button both call submitPhoneNumber,
 * which checks the text and then sends the normalized number. SendSmsCallback handles the reply
 * and calls hideProgress on every outcome. The submitting flag stops a second tap from sending
 * another request while one is pending.
 */
package app.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gartetia.android.R;

import app.launch.ScreenTracker;
import app.launch.TermsTextBinder;
import app.launch.UiUtils;
import app.network.ApiFactory;

public class InsertPhoneNumberFragment extends Fragment {
    public static final int defaultState = 0;
    public View rootView;
    public EditText phoneEditText;
    public FragmentActivity activity;
    /**
     * True from the moment an SMS request is sent until hideProgress runs.
     */
    public boolean submitting;

    public static void submitPhoneNumber(
            InsertPhoneNumberFragment insertPhoneNumberFragment) {
        String phoneNumber = UiUtils.getText(insertPhoneNumberFragment.phoneEditText);
        // Null when the number is not in a valid format
        String formatted = UiUtils.normalizePhoneNumber(phoneNumber);

        // The empty check comes before the format check, so blank input shows the insert-number
        // toast rather than the invalid-format one, even though normalizing has already run.
        if (phoneNumber.length() == 0) {
            String s = insertPhoneNumberFragment.getString(R.string.insertPhoneNumberErrorToast);
            UiUtils.showToast(insertPhoneNumberFragment.activity, s);
            return;
        }
        if (formatted == null) {
            String s2 = insertPhoneNumberFragment.getString(R.string.invalidPhoneNumberFormatErrorToast);
            UiUtils.showToast(insertPhoneNumberFragment.activity, s2);
            return;
        }
        FragmentManager fragmentManager = insertPhoneNumberFragment.activity.getSupportFragmentManager();
        // While a request is pending, a further submit passes validation but then does nothing.
        if (!insertPhoneNumberFragment.submitting) {
            UiUtils.setLoading(insertPhoneNumberFragment.getView(), true);
            insertPhoneNumberFragment.submitting = true;
            // The normalized number, not the raw text, is sent and handed to the callback, which
            // passes it on to the verify screen.
            UiUtils.enqueue(ApiFactory.getApi().getSms(formatted), new SendSmsCallback(insertPhoneNumberFragment, formatted, fragmentManager), insertPhoneNumberFragment.activity, true);
        }
    }

    public final void hideProgress() {
        UiUtils.setLoading(getView(), false);
        this.submitting = false;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_insert_phone_number, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view,  Bundle bundle) {
        this.activity = getActivity();
        this.phoneEditText = (EditText) this.rootView.findViewById(R.id.edt_phone_number);
        UiUtils.setupToolbar(this.activity, view, UiUtils.getString(R.string.gartetia), 0, false);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // When a "phoneNumber" argument is present, it prefills the field.
            String string = bundle2.getString("phoneNumber", null);
            this.phoneEditText.setText(string);
        }
        this.phoneEditText.setOnEditorActionListener(new PhoneEditorActionListener(this));
        TermsTextBinder.bindTermsText(this.activity, view, null);
        // Resets the loading state and the submitting flag whenever the view is created.
        hideProgress();
        ScreenTracker.trackScreen(this.activity, this.rootView, "login");
        UiUtils.setupBottomButton(getString(R.string.confirm), this.activity, view, R.drawable.ripple_primary_r10, new UiUtils.OnBottomButtonClickListener() {
            @Override
            public final void onClick() {
                InsertPhoneNumberFragment.submitPhoneNumber(InsertPhoneNumberFragment.this);
            }
        });
    }
}
