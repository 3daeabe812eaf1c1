package domaindialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.activities.WebsiteDomainActivity;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import helpers.AddressSubmitCallback;
import retrofit2.Call;

/**
 * The subdomain or domain form of WebsiteDomainActivity in a dialog: the input, prefilled, is checked
 * as there, and only then sent; the callback closes the dialog once the server has saved it.
 */
public abstract class AddressSubmitDialog extends ui.dialog.BaseDialog implements View.OnClickListener {
    public final AddressSubmitCallback callback;
    public View rootView;
    public EditText input;
    public TextView errorText;
    public TextView submitButton;

    protected AddressSubmitDialog(Activity activity, AddressSubmitCallback callback) {
        super(activity);
        this.callback = callback;
        callback.dialog = this;
    }

    /** The title's string resource. */
    protected abstract int title();

    /** The value the input starts with. */
    protected abstract String value();

    /** The error for the input, or null when it may be sent. */
    protected abstract String check(String text);

    protected abstract Call<ApiResponse<StoreHolder>> send(String text);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_submit_dialog);
        rootView = findViewById(android.R.id.content).getRootView();
        input = findViewById(R.id.edt_address);
        errorText = findViewById(R.id.txt_addressError);
        submitButton = findViewById(R.id.txt_submit);
        ((TextView) findViewById(R.id.txt_toolbarTitle)).setText(UiUtils.getString(title()));
        input.setText(value());
        submitButton.setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onClick(View v) {
        String text = UiUtils.getText(input);
        String error = check(text);
        WebsiteDomainActivity.showFieldError(input, errorText, error);
        if (UiUtils.isFilled(error)) {
            return;
        }
        UiUtils.hideKeyboard(dialog);
        UiUtils.setLoading(rootView, true);
        UiUtils.enqueue(send(text), callback, dialog, false);
    }
}
