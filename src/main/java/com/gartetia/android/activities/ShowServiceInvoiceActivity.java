/*
 * Shows a service invoice. onCreate reads any invoice passed in the intent and creates the card
 * holder wired to a ServiceInvoiceListener. Each onResume reloads the invoice by id through the
 * inherited loadInvoice. bindInvoice forwards the invoice to refreshInvoicesFragment and to the
 * card holder.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;

import app.launch.InvoiceCardHolder;
import app.launch.UiUtils;

import app.listeners.InvoiceDetailActivity;
import app.listeners.ServiceInvoiceListener;

public class ShowServiceInvoiceActivity extends BaseServiceShowAndSubmitInvoiceActivity {

    public static final int DEFAULT_FLAG = 0;
    public InvoiceCardHolder invoiceHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_service_invoice;
    }

    @Override
    public final int getInvoiceId() {
        // Until an invoice object is set, the id comes from the "invoiceId" extra, which defaults
        // to 0 when absent. After that, the invoice's own id is used.
        return invoice == null ? getIntent().getIntExtra("invoiceId", 0) : invoice.getInvoiceId();
    }

    @Override
    public final void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        InvoiceDetailActivity.refreshInvoicesFragment(invoice);
        invoiceHelper.bindInvoice(invoice);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(activity, null, getString(R.string.showInvoiceTitle), 0, true);
        invoice = getIntent().getParcelableExtra("invoice");
        this.invoiceHelper = new InvoiceCardHolder(activity, getProgressView(), new ServiceInvoiceListener(this));
        // The holder's showDatePicker flag follows the "isRecentlyAdded" extra and is false when
        // that extra is missing.
        invoiceHelper.showDatePicker = activity.getIntent().getBooleanExtra("isRecentlyAdded", false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadInvoice(getInvoiceId());
    }
}
