/*
 * Copies a customer's phone number through the copy-text helper, using the activity held by the
 * fragment that listens to the customer adapter.
 */
package app.ui.adapter;

import android.view.View;

import accounting.ui.CustomersFragment;
import app.launch.UiUtils;
import com.gartetia.android.model.CustomerProfile;

public final class CopyClickListener implements View.OnClickListener {

    public final CustomerAdapter adapter;
    public final CustomerProfile profile;

    public CopyClickListener(CustomerAdapter adapter, CustomerProfile profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a CustomersFragment, or this cast throws.
        CustomersFragment fragment = (CustomersFragment) adapter.listener;

        String phone = profile.getPhone();
        UiUtils.copyText(fragment.activity, phone);
    }
}
