package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import app.ui.adapter.ProductModelAdapter;

/**
 * Product model list used only for picking. The action buttons are hidden and the pick is handed
 * to listener.
 */
public class ProductSelectBottomSheet extends BaseProductModelBottomSheet {
    public ProductModelAdapter.ProductModelListener listener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionView.setVisibility(View.GONE);
        secondaryActionView.setVisibility(View.GONE);
        // Cleared so the list opens with no model marked.
        adapter.selectedItem = null;
        adapter.refresh();
    }

    @Override
    public void onProductSelected(InvoiceProduct product) {
        // prepareDismiss runs before dismiss. The listener is called only after the sheet has been
        // dismissed.
        prepareDismiss();

        dismiss();

        if (listener != null) {
            listener.onModelSelected(product);
        }
    }

    /**
     * Returns null when there are no arguments or no "product" entry.
     */
    @Override
    public Product getProduct() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getParcelable("product");
        }

        return null;
    }
}
