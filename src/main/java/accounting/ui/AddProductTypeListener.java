/*
 * Handles the choice made in the add-product sheet. A service item opens AddServicesActivity, any
 * other item opens AddStuffActivity. Both intents carry the extra "requestCode" = 3 and are
 * started from the list fragment that set this listener.
 */
package accounting.ui;

import android.content.Intent;

import com.gartetia.android.activities.AddServicesActivity;
import com.gartetia.android.activities.AddStuffActivity;

import app.entity.InvoiceItem;
import app.ui.adapter.InvoiceTypeAdapter;

public final class AddProductTypeListener implements InvoiceTypeAdapter.InvoiceTypeItemListener {

    public final ProductListFragment fragment;

    public AddProductTypeListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(InvoiceItem entity) {
        Intent intent;
        if (entity.isService()) {
            intent = new Intent(fragment.hostActivity, AddServicesActivity.class);
            intent.putExtra("requestCode", 3);
        } else {
            intent = new Intent(fragment.hostActivity, AddStuffActivity.class);
            intent.putExtra("requestCode", 3);
        }
        fragment.startActivity(intent);
    }
}
