/*
 * Address action listener that only stores a CustomerInfoFragment reference; it overrides no
 * methods here.
 */
package accounting.ui;

import app.ui.adapter.AddressAdapter;

public final class ProductActionListener implements AddressAdapter.AddressActionListener {

    public final CustomerInfoFragment delegate;

    public ProductActionListener(CustomerInfoFragment delegate) {
        this.delegate = delegate;
    }
}
