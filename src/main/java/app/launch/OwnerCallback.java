/*
 * File picker sheet listener that only holds its owner, a ProductImageCallback stored as a
 * BindingFactory.
 */
package app.launch;

import app.bottomsheet.FilePickerBottomSheet;

public final class OwnerCallback implements FilePickerBottomSheet.FilePickerListener {
    public final BindingFactory owner;

    public OwnerCallback(ProductImageCallback productImageCallback) {
        this.owner = productImageCallback;
    }
}
