/*
 * Edits a product invoice on top of BaseEditInvoiceActivity, adding packing cost, shipping method,
 * postage tracking code and receiver address controls. The overrides here bind those views, fill
 * them in loadInvoice, and rebuild the invoice from the form in buildInvoice and copyInvoice.
 * shouldConfirmExit compares the loaded invoice with that rebuilt one. Receiver data comes back
 * from FillReceiverDataActivity through onPrepareIntent, and the shipping choice goes through
 * ShippingMethodDialog into shippingMethodHolder. Leaving without sending returns the invoice
 * address to the caller through finishWithResult, while createInsertRequest sends the full edit,
 * with the item list only while the invoice is not accepted.
 */
package com.gartetia.android.activities;

import app.bottomsheet.ShippingMethodDialog;
import app.dto.CheckoutResult;
import app.launch.DialogFactory;
import app.launch.HelpTooltipView;
import app.launch.ItemHolder;
import app.launch.ReceiverInfoViewHolder;
import app.launch.ShippingMethodSelectListener;
import app.launch.ShippingMethodViewHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.InvoiceAddress;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.utils.EditTextWithDecimalPoint;
import com.gartetia.android.webservice.Api;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.EditInvoiceDismissListener;
import app.listeners.EditStuffInvoiceFillReceiverListener;

public class EditStuffInvoiceActivity
        extends BaseEditInvoiceActivity {

    /**
     * A selected shipping method id equal to this means nothing has been chosen; isReadyToSubmit
     * blocks submission on it.
     */
    public static final int NO_VALUE = 0;
    public ShippingMethodViewHolder shippingMethodHolder;
    public LinearLayout shippingMethodLayout;
    public LinearLayout chooseShippingMethodLayout;
    public EditTextWithDecimalPoint packingCostEdit;
    public FrameLayout receiverDataContainer;
    public LinearLayout postageCodeLayout;
    public EditText postageCodeEdit;
    public ReceiverInfoViewHolder receiverInfoHolder;
    public LinearLayout completeRecipientLayout;
    public LinearLayout upViewsLayout;
    public FrameLayout verifiedInvoiceTooltip;

    public HelpTooltipView tooltipView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_stuff_invoice;
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        shippingMethodLayout = findViewById(R.id.li_shippingMethodParent);
        chooseShippingMethodLayout = findViewById(R.id.li_chooseShippingMethod);
        receiverDataContainer = findViewById(R.id.frm_receiverDataContainer);
        postageCodeLayout = findViewById(R.id.li_postage_code);
        postageCodeEdit = findViewById(R.id.edt_postage_code);
        packingCostEdit = findViewById(R.id.edt_packing_cost);
        completeRecipientLayout = findViewById(R.id.li_completeRecipient);
        upViewsLayout = findViewById(R.id.ll_upViews);
        FrameLayout submitLayout = findViewById(R.id.frm_submit);
        verifiedInvoiceTooltip = findViewById(R.id.frm_verifiedInvoiceTooltip);

        // The activity itself handles taps on the recipient prompt and the shipping row; see
        // onClick.
        completeRecipientLayout.setOnClickListener(this);
        chooseShippingMethodLayout.setOnClickListener(this);
    }

    @Override
    public final void initControllers() {
        super.initControllers();
        // Both holders look up their views under the root view, so this must run after bindViews
        // has the layout in place; the receiver listener routes fill-receiver taps back to this
        // activity.
        receiverInfoHolder = new ReceiverInfoViewHolder(getRootView(), new EditStuffInvoiceFillReceiverListener(this));
        shippingMethodHolder = new ShippingMethodViewHolder(getRootView(), activityRef);
        tooltipView = new HelpTooltipView(getRootView(), new EditInvoiceDismissListener(EditStuffInvoiceActivity.this));

        // The tooltip is looked up by its fixed key and handed to the tooltip view, whose dismiss
        // listener points back at this activity.
        Tooltip tooltip = ItemHolder.getTooltip("tooltip-edit-accepted-invoice");
        tooltipView.setTooltip(tooltip);
    }

    @Override
    public final void submitInvoice() {
        // With unsaved differences the submit dialog decides; with none there is nothing to send,
        // so the current address is returned and the screen closes.
        if (shouldConfirmExit()) {
            showSubmitDialog();
        } else {
            InvoiceAddress invoiceAddress = invoice.getInvoiceAddress();

            finishWithResult(invoiceAddress);
        }
    }

    @Override
    public final boolean shouldConfirmExit() {
        // Until the invoice has loaded there is nothing to compare, so leaving never asks for
        // confirmation.
        if (!hasLoadedInvoice) {
            return false;
        }

        boolean hasChangedFactorList = false;
        // Item lists are compared only while the invoice is not accepted; both sides pass through
        // copyInvoiceItems so only stock, limited flag, product id, quantity and remove flag take
        // part.
        if (!UiUtils.isInvoiceAccepted(invoice)) {
            hasChangedFactorList = UiUtils.hasChanged(copyInvoiceItems(invoice.getInvoiceItems()),
                    copyInvoiceItems(productsAdapter.getItems()));
        }

        boolean hasChangedInvoice = false;
        // The checks short-circuit: each later comparison runs only when every earlier one found
        // no change.
        if (!hasChangedFactorList && hasLoadedInvoice) {
            hasChangedInvoice = UiUtils.hasChanged(copyInvoice(invoice), copyInvoice(buildInvoice()));
        }

        boolean hasChangedShippingMethod = false;
        // The shipping method is compared by offer id. If the loaded invoice had no method,
        // picking one here is not counted; for example, a loaded offer 5 against a selected 7
        // counts as a change.
        if (!hasChangedFactorList && !hasChangedInvoice && invoice.getShippingMethod() != null) {
            hasChangedShippingMethod =
                    invoice.getShippingMethod().getOfferId() != shippingMethodHolder.getSelectedMethodId();
        }

        return hasChangedFactorList || hasChangedInvoice || hasChangedShippingMethod;
    }

    @Override
    public final void confirmExit() {
        // Nothing has loaded yet, so the screen closes without setting a result.
        if(!hasLoadedInvoice) {
            finish();
            return;
        }
        DialogFactory.showStatusDialog(activityRef, R.string.defaultExitDialogDescription,
                new UiUtils.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    // Confirming discards the edits and returns the stored address, the same as
                    // submitInvoice's no-change path.
                    @Override
                    public void onConfirm() {
                        InvoiceAddress invoiceAddress = invoice.getInvoiceAddress();

                        finishWithResult(invoiceAddress);
                    }
                }
        );
    }

    @Override
    public final boolean isReadyToSubmit() {
        // When receipts are shown, a shipping method is required; a selected id of 0 stops
        // submission with a toast.
        if (shouldShowReceipts() && shippingMethodHolder.getSelectedMethodId() == NO_VALUE) {
            String please_choosing_shipping_method = UiUtils.getString(R.string.please_choosing_shipping_method);

            UiUtils.showToast(activityRef, please_choosing_shipping_method);
            return false;
        }

        return true;
    }

    /**
     * The returned extra holds a whole invoice. Its address updates both the summary view and the
     * in-memory invoice, so a later exit returns the new address.
     */
    @Override
    public final void onPrepareIntent(Intent result) {
        Invoice resultInvoice = result.getParcelableExtra("invoice");
        receiverInfoHolder.bind(resultInvoice.getInvoiceAddress());

        invoice.setInvoiceAddress(resultInvoice.getInvoiceAddress());
        updateReceiverVisibility();
    }

    @Override
    public final void loadInvoice(CheckoutResult result) {
        super.loadInvoice(result);

        // Stops when the activity has gone or no invoice is set after the base load, so the views
        // below are never touched then.
        if (!UiUtils.isActivityAlive(activityRef) || invoice == null) {
            return;
        }

        // The shipping section uses the same shouldShowReceipts condition that isReadyToSubmit
        // enforces.
        if (shouldShowReceipts()) {
            shippingMethodLayout.setVisibility(View.VISIBLE);
        } else {
            shippingMethodLayout.setVisibility(View.GONE);
        }

        Invoice invoice = this.invoice;

        // The postage code row appears only for delivery type 2 with status 3. An invoice may
        // have a status before any delivery type is chosen.
        if (invoice.getInvoiceStatus() != null && invoice.getShippingMethod() != null
                && invoice.getShippingMethod().getOfferId() == 2) {
            // Outside this case the row keeps whatever visibility it already has; this method
            // never hides it.
            if (invoice.getInvoiceStatus().getLabelId() == 3) {
                postageCodeLayout.setVisibility(View.VISIBLE);
                postageCodeEdit.setText(invoice.getTrackingPostCode());
            }
        }

        // The packing price is shown with decimal formatting; buildInvoice reads it back without
        // the formatting.
        UiUtils.setDecimalText(this.invoice.getPackingPrice(), packingCostEdit);

        receiverInfoHolder.bind(this.invoice.getInvoiceAddress());
        updateReceiverVisibility();

        // Accepted invoices hide upViewsLayout and show the verified tooltip. The receiver
        // container is forced visible even without an address, overriding updateReceiverVisibility
        // just above.
        if (UiUtils.isInvoiceAccepted(this.invoice)) {
            upViewsLayout.setVisibility(View.GONE);
            verifiedInvoiceTooltip.setVisibility(View.VISIBLE);
            receiverDataContainer.setVisibility(View.VISIBLE);
        }

        // The holder's label and selected offer are set directly; with no method the label shows
        // the choosing placeholder string.
        ShippingMethodViewHolder _this = this.shippingMethodHolder;
        Offer shippingMethod = this.invoice.getShippingMethod();
        String method_title = (shippingMethod != null ?
                shippingMethod.getTitle() : UiUtils.getString(R.string.choosingWithoutColon));
        _this.selectedMethodView.setText(method_title);
        _this.selectedMethod = shippingMethod;
    }

    /**
     * Exactly one of the recipient prompt and the receiver container is visible, depending on
     * whether the invoice has an address.
     */
    public final void updateReceiverVisibility() {
        if (invoice.getInvoiceAddress() != null) {
            completeRecipientLayout.setVisibility(View.GONE);
            receiverDataContainer.setVisibility(View.VISIBLE);

        } else {
            completeRecipientLayout.setVisibility(View.VISIBLE);
            receiverDataContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.li_completeRecipient:
                BaseEditInvoiceActivity baseActivity = activityRef;
                Invoice invoice = this.invoice;
                // The receiver screen gets the invoice id and the whole invoice as a parcelable,
                // and is started through the base class launcher.
                Intent intent = new Intent(baseActivity, FillReceiverDataActivity.class);
                intent.putExtra("invoiceId", invoice.getInvoiceId());
                intent.putExtra("invoice", (Parcelable) invoice);
                launcher.launch(intent);
                break;
            case R.id.li_chooseShippingMethod:
                ShippingMethodViewHolder _this = this.shippingMethodHolder;
                // The dialog starts on the current selection, and ShippingMethodSelectListener
                // writes the new choice back into the holder.
                ShippingMethodDialog dialog = new ShippingMethodDialog();
                dialog.selectedId = _this.getSelectedMethodId();
                dialog.listener = new ShippingMethodSelectListener(_this);
                dialog.show(_this.activity.getSupportFragmentManager(), dialog.getTag());
                break;
        }
    }

    @Override
    public final Invoice copyInvoice(Invoice invoice) {
        // Packing price is added to the copy so that shouldConfirmExit notices edits to the
        // packing cost.
        Invoice copy = super.copyInvoice(invoice);
        copy.setPackingPrice(invoice.getPackingPrice());
        return copy;
    }

    @Override
    public final Invoice buildInvoice() {
        Invoice invoice = super.buildInvoice();

        // Null or unparsable text leaves the packing price at 0; for example, an empty field
        // builds an invoice with packing price 0.
        final String text = packingCostEdit.getTextWithoutDecimalFormats();
        long postage_cost = 0;
        if (text != null) {
            try {
                postage_cost = Long.parseLong(text);
            } catch (Exception ignored) {

            }
        }
        invoice.setPackingPrice(postage_cost);

        return invoice;
    }

    @Override
    public final boolean isDiscountValid() {
        // The discount is valid when packing plus items cover the offer value: packing 5000 plus
        // items 20000 gives 25000, which passes for an offer of 25000 and fails for 25001.
        final long packingCost = parseDecimalText(packingCostEdit);
        final long invoiceCost = this.productsAdapter.getTotalPrice();
        return (packingCost + invoiceCost) >= parseDecimalText(offerEdit);
    }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createInsertRequest() {

        final Api api = ApiFactory.getApi();

        final int invoiceId = getInvoiceId();
        final String description = getDescription();
        final String issuanceDate = UiUtils.formatDate(customerForm.getPhone());
        final String customerValue = customerForm.clientName;

        final Long packingCost = parseDecimalTextOrZero(packingCostEdit);
        final long offerPrice = parseDecimalTextOrZero(offerEdit);
        final String dateValue = dateString;
        final int typeId = typeSelector.socialId;

        final String postageCode = UiUtils.getText(postageCodeEdit);
        final ArrayList receipts = receiptsHelper.getImagePaths();
        final String issuanceDateString = getIssuanceDateString();
        final Integer customerId = customerForm.selectedCustomer == null ? null : customerForm.selectedCustomer.getUserId();

        // Removal is sent only as true; otherwise null is passed.
        final Boolean removed = invoice.isRemoved() ? true : null;

        final Integer shippingMethodId = shippingMethodHolder.getSelectedMethodId();

        final HashMap<String, String> params = new HashMap<>();

        // Item parameters are sent only for non-accepted invoices, keyed by position; the first
        // item sends invoice_items[0][product_model_id], [quantity] and [sort] = 1.
        if (!UiUtils.isInvoiceAccepted(invoice)) {
            for (int i = 0; i < productsAdapter.items.size(); i++) {
                CartItem cartItem = productsAdapter.items.get(i);
                params.put("invoice_items[" + i + "][product_model_id]", String.valueOf(cartItem.getProductModel().getId()));
                // Quantity comes from the row's edit text when its view holder exists, otherwise
                // from the cart item. It goes through Double.parseDouble, so text 2 is sent as
                // "2.0".
                var holder = productsAdapter.getViewHolder(i);
                String editText = holder != null ? holder.binding.quantityEdit.getTextWithoutDecimalFormats()
                        : String.valueOf(cartItem.getQuantity());
                params.put("invoice_items[" + i + "][quantity]", String.valueOf(Double.parseDouble(editText)));
                params.put("invoice_items[" + i + "][sort]", String.valueOf(i + 1));
            }
        }

        return api.editInvoice(
                invoiceId,
                description,
                issuanceDate,
                customerValue,
                packingCost,
                offerPrice,
                "PRODUCT",
                dateValue,
                typeId,
                postageCode,
                receipts,
                issuanceDateString,
                customerId,
                removed,
                shippingMethodId,
                params
        );
    }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createUpdateRequest() {
        // The update request carries only the invoice id, shipping method, description and receipt
        // images, unlike the full insert request.
        return ApiFactory.getApi()
                .updateInvoiceDescriptionAndReceipts(
                        getInvoiceId(),
                        shippingMethodHolder.getSelectedMethodId(),
                        getDescription(),
                        receiptsHelper.getImagePaths()
                );
    }

    /**
     * The result intent carries the address and a requestCode extra of 25; the activity reference
     * is then finished.
     */
    public final void finishWithResult(final InvoiceAddress invoiceAddress) {
        Intent intent = new Intent();

        intent.putExtra("invoiceAddress", invoiceAddress);
        intent.putExtra("requestCode", 25);

        setResult(RESULT_OK, intent);

        activityRef.finish();
    }

    @Override
    public final void onBackPressed() {
        // With no invoice, or an accepted one, the screen closes with no result and no prompt.
        if (invoice == null) {
            activityRef.finish();
            return;
        }

        if (UiUtils.isInvoiceAccepted(invoice)) {
            activityRef.finish();
            return;
        }

        // Otherwise it asks only when something differs from the loaded invoice, and else returns
        // the current address.
        if (shouldConfirmExit()) {
            confirmExit();
        } else {
            if (invoice != null) {
                finishWithResult(invoice.getInvoiceAddress());
            } else {
                activityRef.finish();
            }
        }
    }

    /**
     * Builds reduced copies holding only the fields compared in shouldConfirmExit, each with a
     * fresh InvoiceProduct. Every element of the raw list is cast to CartItem, so it takes both
     * invoice items and adapter items, and any other element type throws ClassCastException.
     */
    public static ArrayList copyInvoiceItems(List invoiceItems) {
        ArrayList copies = new ArrayList();
        for (Object invoiceItem1 : invoiceItems) {
            CartItem invoiceItem = (CartItem) invoiceItem1;
            CartItem copy = new CartItem();
            InvoiceProduct productModel = new InvoiceProduct();
            productModel.setStock(invoiceItem.getProductModel().getStock());
            productModel.setLimited(invoiceItem.getProductModel().isLimited());
            productModel.setId(invoiceItem.getProductModel().getId());
            copy.setQuantity(invoiceItem.getQuantity());
            copy.setShouldRemove(invoiceItem.getShouldRemove());
            copy.setProductModel(productModel);
            copies.add(copy);
        }

        return copies;
    }
}
