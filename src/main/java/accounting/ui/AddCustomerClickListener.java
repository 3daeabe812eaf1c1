/*
 * Handles the add-customer floating button for CustomersFragment. If UiUtils reports a login, it
 * opens AddOrEditCustomerActivity with a null customerInfo extra and request code 3; otherwise it
 * shows the no-access message.
 */
package accounting.ui;

import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.activities.AddOrEditCustomerActivity;

import app.launch.UiUtils;

public final class AddCustomerClickListener implements UiUtils.FabClickListener {
    public final CustomersFragment fragment;

    public AddCustomerClickListener(CustomersFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick() {
        if (UiUtils.isLoggedIn()) {
            Intent intent = new Intent(fragment.activity, AddOrEditCustomerActivity.class);
            intent.putExtra("customerInfo", (Parcelable) null);
            fragment.activity.startActivityForResult(intent, 3);
        } else {
            UiUtils.showMessage(fragment.activity, UiUtils.noAccessMessage());
        }
    }
}
