/*
 * Uses the product model list of ProductModelSheet only for picking. It hides the submit and edit
 * areas and clears any preselected row. When a model is picked, the sheet closes and the model
 * goes to an optional listener.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import app.ui.adapter.ProductModelAdapter;

public class ProductSelectBottomSheet extends ProductModelSheet {
    public ProductModelAdapter.ProductModelListener listener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        submitButtonParent.setVisibility(View.GONE);
        editProductLayout.setVisibility(View.GONE);
        // A null selectedIndex leaves no row marked, and notifyDataSetChanged redraws every row so
        // that the marking disappears.
        modelAdapter.selectedIndex = null;
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductSelected(InvoiceProduct product) {
        // The listener is called only after the sheet has been dismissed.
        dismiss();

        if (listener != null) {
            listener.onModelSelected(product);
        }
    }

    @Override
    public Product getProductFromArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getParcelable("product");
        }

        return null;
    }
}
