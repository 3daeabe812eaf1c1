/*
 * Click handler for the add-address button: it opens the address editor for a brand-new address by
 * passing null as the candidate to CustomerInfoFragment.openAddressEditor.
 */
package accounting.ui;

import android.view.View;

public final class AddressAddClickListener implements View.OnClickListener {

    public final CustomerInfoFragment fragment;

    public AddressAddClickListener(CustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CustomerInfoFragment.openAddressEditor(fragment, null);
    }
}
