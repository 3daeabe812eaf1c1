package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launch.UiUtils;
import app.listener.StuffSelectionListener;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

/**
 * Product sheet used to add a product to an invoice. The stock label depends on whether the
 * product is already on the invoice.
 */
public class AddToInvoiceSheet extends ProductModelSheet {
    public StuffSelectionListener listener;

    @Override
    public void onProductSelected(InvoiceProduct model) {
        updateCountLabel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the part of the stock view that does not apply to invoices.
        stockView.nonInvoiceLayout.setVisibility(View.GONE);
        updateCountLabel();
    }

    /** The confirmed item and its product go to the listener. */
    @Override
    public final void onItemAdded() {
        listener.onItemEdited(getInvoiceItem(), invoiceData);
    }

    @Override
    public final String getConfirmText() {
        return UiUtils.getResString(R.string.add_to_invoice);
    }

    /** The product that the picker's row handed in. */
    @Override
    public final Product getProductFromArgs() {
        return getArguments() != null ? getArguments().getParcelable("product") : null;
    }

    /** With tracking, the selected model's stock less what the invoice already holds of it is the most that is added. */
    @Override
    public final double getDefaultPrice() {
        CartItem added = invoiceHelper.b(getSelectedProduct().getId());
        return getSelectedProduct().getStock() - (added != null ? added.getQuantity() : 0);
    }

    public final void updateCountLabel() {
        // A product already on the invoice shows "remaining stock"; any other product shows the
        // availability title.
        boolean exists = invoiceHelper.b(getSelectedProduct().getId()) != null;
        String txt = (exists
                ? UiUtils.getResString(R.string.remaining_stock_with_colon)
                : UiUtils.getResString(R.string.countOfAvaiblityTitleWithColon));
        stockView.countTitle.setText(txt);
    }

}
