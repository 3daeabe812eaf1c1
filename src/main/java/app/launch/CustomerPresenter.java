package app.launch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.network.ApiFactory;

import com.gartetia.android.R;
import com.gartetia.android.model.CustomerProfile;

/**
 * Customer section of the invoice forms: the customer's phone and, for a new customer, the first
 * and last name. Confirming the phone on the keyboard looks the customer up by phone
 * (RequestCallback); a found customer is shown by name and the name fields hide; otherwise they
 * stay for a new customer. clientName is the name the invoice is sent with.
 */
public final class CustomerPresenter {
    public final FragmentActivity activity;
    public final EditText phoneInput;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final View customerLayout;
    public final TextView resultText;
    public final TextView hintText;
    public final View actionView;
    public final View progressView;
    public CustomerProfile selectedCustomer;
    public String clientName;
    public boolean requesting;

    public CustomerPresenter(FragmentActivity activity) {
        this.activity = activity;
        phoneInput = activity.findViewById(R.id.edt_customer_phone);
        firstNameInput = activity.findViewById(R.id.edt_customer_first_name);
        lastNameInput = activity.findViewById(R.id.edt_customer_last_name);
        customerLayout = activity.findViewById(R.id.li_customer_info);
        resultText = activity.findViewById(R.id.txt_customer_result);
        hintText = activity.findViewById(R.id.txt_customer_hint);
        actionView = activity.findViewById(R.id.txt_customer_action);
        progressView = activity.findViewById(R.id.prg_customer);
        lastNameInput.addTextChangedListener(new NameTextWatcher(this));
        phoneInput.setOnEditorActionListener((view, actionId, event) -> {
            findCustomer();
            return false;
        });
    }

    public final String getPhone() {
        return UiUtils.normalizeDigits(phoneInput.getText().toString().trim());
    }

    /** Looks the customer up by the typed phone; an invalid phone or a running request does nothing. */
    public final void findCustomer() {
        if (requesting || UiUtils.validatePhoneNumber(getPhone()) == null) return;
        requesting = true;
        showLoading(true);
        UiUtils.enqueue(ApiFactory.getApi().findCustomerByPhone(getPhone()), new RequestCallback(this), activity, false);
    }

    public final void showLoading(boolean loading) {
        UiUtils.setVisible(progressView, loading);
    }

    /** Shows a found customer by name and hides the name fields, which a new customer fills. */
    public final void showCustomer(CustomerProfile customer, boolean showAction) {
        selectedCustomer = customer;
        // The hidden name fields hold the found customer's name, which the form's name check reads.
        firstNameInput.setText(customer.getName());
        lastNameInput.setText("");
        clientName = customer.getName();
        resultText.setText(customer.getName());
        resultText.setVisibility(View.VISIBLE);
        customerLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        firstNameInput.setVisibility(View.GONE);
        lastNameInput.setVisibility(View.GONE);
    }

    /** Fills the form from a known customer: its phone and its name. */
    public final void fillFrom(CustomerProfile customer, boolean showAction) {
        phoneInput.setText(customer.getPhone());
        showCustomer(customer, showAction);
    }
}
