/*
 * Edits an existing invoice in service mode. collectServices reduces cart items to product-model
 * ids so old and new services can be compared. createInsertRequest builds the full editInvoice
 * call, while createUpdateRequest sends only the description and receipt images. shouldConfirmExit
 * checks the service list first and then the whole invoice, and validateInvoice allows at most one
 * selected service.
 */
package com.gartetia.android.activities;

import android.os.Bundle;


import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.webservice.Api;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditServiceInvoiceActivity extends BaseEditInvoiceActivity {

    /**
     * Items without a product model are skipped; for example, items with model ids 5, null and 8
     * give [5, 8].
     */
    public static ArrayList<Object> collectServices(List<CartItem> cartItems) {
        ArrayList<Object> products = new ArrayList<>();
        for (CartItem item : cartItems) {
            InvoiceProduct productModel = item.getProductModel();
            if (productModel != null) {
                products.add(productModel.getId());
            }
        }
        return products;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_service_invoice;
    }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createInsertRequest() {
        Api api = ApiFactory.getApi();

        int id = getInvoiceId();
        String description = getDescription();
        String issuanceDateString = UiUtils.formatDate(customerForm.getPhone());
        String customerName = this.customerForm.clientName;
        long totalDiscount = parseDecimalTextOrZero(offerEdit);
        String statusString = "SERVICE";
        String installmentDate = this.dateString;
        int paymentMethod = this.typeSelector.socialId;
        ArrayList<String> receipts = receiptsHelper.getImagePaths();

        String paymentDate = getIssuanceDateString();
        // Null when no customer is selected; otherwise the selected customer's user id.
        Integer expirationSeconds = this.customerForm.selectedCustomer == null ? null : this.customerForm.selectedCustomer.getUserId();
        // TRUE only for a removed invoice; otherwise null is sent.
        Boolean readyResponse = invoice.isRemoved() ? Boolean.TRUE : null;
        String tag = null;
        HashMap<String, String> shippingCostsShart = new HashMap<>();

        // For an invoice that is not new, the first adapter item is sent as the single invoice
        // line, with quantity 1 and sort 1. Only index 0 is used because validateInvoice rejects
        // more than one service.
        if (!UiUtils.isNewInvoice(invoice)) {
            shippingCostsShart.put("invoice_items[0][product_model_id]", String.valueOf(productsAdapter.items.get(0).getProductModel().getId()));
            shippingCostsShart.put("invoice_items[0][quantity]", String.valueOf(1));
            shippingCostsShart.put("invoice_items[0][sort]", String.valueOf(1));
        }

        return api.editInvoice(
              id,
              description,
              issuanceDateString,
              customerName,
              null,
              totalDiscount,
              statusString,
              installmentDate,
              paymentMethod,
              tag,
              receipts,
              paymentDate,
              expirationSeconds,
              readyResponse,
              null,
              shippingCostsShart
        );
    }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createUpdateRequest() {
        return ApiFactory.getApi().updateInvoiceDescriptionAndReceipts(getInvoiceId(), null,
              getDescription(), receiptsHelper.getImagePaths());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the shared products adapter into service mode right after the base setup.
        productsAdapter.serviceMode = true;
    }

    @Override
    public final boolean shouldConfirmExit() {
        // Before the invoice has loaded there is nothing to lose, so no exit confirmation is
        // asked.
        if (!hasLoadedInvoice) return false;

        final boolean isNewInvoice = UiUtils.isNewInvoice(invoice);

        // For a new invoice, the service-id comparison is skipped and only the full invoice copies
        // are compared.
        boolean customerChanged = isNewInvoice ? false : UiUtils.hasChanged(collectServices(this.invoice.getInvoiceItems()), collectServices(productsAdapter.getItems()));

        if (customerChanged) return true;

        return hasLoadedInvoice && UiUtils.hasChanged(copyInvoice(invoice), copyInvoice(buildInvoice()));
    }

    @Override
    public final boolean isDiscountValid() {
        // The discount may equal the total but not exceed it. For example, with a total of 100000,
        // a discount of 100000 passes and 100001 fails.
        return productsAdapter.getTotalPrice() >= parseDecimalText(offerEdit);
    }

    @Override
    public final boolean validateInvoice() {
        if (!super.validateInvoice()) return false;

        // The base checks run first; then more than one selected service shows a toast and blocks
        // the save.
        if (selectedProducts.size() > 1) {
            String text = UiUtils.getString(R.string.serviceCountInEditInvoiceToastError);
            UiUtils.showToast(activityRef, text);
            return false;
        }

        return true;
    }
}
