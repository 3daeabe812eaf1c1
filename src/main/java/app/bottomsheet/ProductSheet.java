/*
 * Product bottom sheet that reads its product from the "product" argument and shows price details
 * measured against the cart. getTotalPrice returns a quantity rather than a price: the stock left
 * after what is already in the cart. showPrice passes the cart quantity together with the given
 * invoice product's quantity. Update, select and refresh all end in showPrice, and submit forwards
 * the cart item of the selected entry with productState to submitListener.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dto.ProductResponse;
import app.launch.UiUtils;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

public class ProductSheet extends BaseProductSheet {

    @Override
    public final Product getProductArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getParcelable("product");
        }

        return null;
    }

    @Override
    public final double getTotalPrice() {
        CartItem cartItem = null;
        // In edit mode the product comes from productHolder; otherwise it comes from
        // getEditedProduct().
        if (productState.isEditMode()) {
            cartItem = cart.findItem(
                    productHolder.getProduct()
                            .getId()
            );

            // Example: a product model quantity of 10 with 3 already in the cart returns 7. With
            // no cart entry, the product's own quantity is returned.
            if (cartItem != null)
                return cartItem.getProductModel().getQuantity() - cartItem.getQuantity();
            else
                return productHolder.getProduct().getQuantity();

        } else {
            cartItem = cart.findItem(
                    getEditedProduct()
                            .getId()
            );

            if (cartItem != null)
                return cartItem.getProductModel().getQuantity() - cartItem.getQuantity();

            return getEditedProduct().getQuantity();

        }

    }

    @Override
    public final void onUpdate(ProductResponse result) {
        // The InvoiceProduct shown is chosen by the same edit-mode rule as in getTotalPrice.
        if (productState.isEditMode()) {
            showPrice(productHolder.getProduct());
        } else
            showPrice(getEditedProduct());
    }

    @Override
    public final void onSelect(InvoiceProduct product) {
        resetViews();
        showPrice(product);
    }

    /**
     * Nothing is submitted when the selected item has no cart entry.
     */
    @Override
    public final void onSubmit() {
        CartItem cartItem = (CartItem) UiUtils.findCartItem(getSelectedItem());
        if (cartItem != null) {
            submitListener.onProductSubmitted(
                    cartItem,
                    productState);
        }
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // Redraws the price after the base refresh, using productState's invoice product.
        showPrice(productState.getInvoiceProduct());
    }

    /**
     * The cart lookup uses the id of productHolder's product whatever InvoiceProduct is passed in,
     * and availableQuantity stays 0 when the cart has no entry for it.
     */
    public final void showPrice(InvoiceProduct invoiceProduct) {

        double availableQuantity = 0;
        CartItem productCartItem = cart.findItem(
                productHolder.getProduct()
                        .getId()
        );
        if (productCartItem != null) {
            availableQuantity = productCartItem.getQuantity();
        }
        double quantity = invoiceProduct.getQuantity();

        showPriceDetails(
                InvoiceProduct.getTitle(invoiceProduct),
                quantity,
                availableQuantity,
                invoiceProduct.getCommissionPercent()
        );
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
