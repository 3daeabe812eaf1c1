/*
 * Final-submit screen for a goods invoice, built on ShippingInfoFragment, with the same start-up
 * sequence as the service variant. onCreate reads the "invoice" extra, binds it, posts a scroll
 * runnable, then sets up the toolbar and a bottom button calling finalizeInvoice2. The options
 * sheet additionally learns whether the invoice has an address.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceAddress;

import app.bottomsheet.SubmitStuffInvoiceOptionsSheet;
import app.launch.DialogUtils;
import app.launch.UiUtils;

import listeners.ExitConfirmListener;
import app.listeners.ShippingInfoFragment;
import app.listeners.SubmitInvoiceScrollRunnable;
import app.listeners.SubmitStuffInvoiceListener;

public class SubmitStuffInvoiceActivity extends ShippingInfoFragment {

    public final static int initialValue = 0;
    public NestedScrollView nestedScrollView;

    @Override
    public final void bindViews() {
        super.bindViews();
        nestedScrollView = findViewById(R.id.nested_scroll_view);

        final LinearLayout optionsLayout = findViewById(R.id.li_options);
        optionsLayout.setOnClickListener(this);


    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_submit_stuff_invoice;
    }

    @Override
    public final int getInvoiceId() {
        return invoice.getInvoiceId();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The superclass handler has already run for this click; only the options row adds
        // behaviour here.
        if (v.getId() == R.id.li_options) {

            final InvoiceAddress invoiceAddress = invoice.getInvoiceAddress();
            final SubmitStuffInvoiceListener listener = new SubmitStuffInvoiceListener(this);
            final SubmitStuffInvoiceOptionsSheet invoiceOptionsSheet = new SubmitStuffInvoiceOptionsSheet();

            final Bundle bundle = new Bundle();
            // Only the presence of an address object is passed; a partly filled address still
            // counts as completed, while a null getInvoiceAddress() gives false.
            bundle.putBoolean("isInvoiceAddressCompleted", invoiceAddress != null);
            // One SubmitStuffInvoiceListener fills both listener slots of the sheet, so both kinds
            // of callback reach the same object bound to this activity.
            invoiceOptionsSheet.listener = listener;
            invoiceOptionsSheet.listener2 = listener;
            invoiceOptionsSheet.setArguments(bundle);
            invoiceOptionsSheet.show(activity.getSupportFragmentManager(), invoiceOptionsSheet.getTag());
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never finishes directly; the dialog's ExitConfirmListener decides.
        DialogUtils.showConfirmDialog(activity, R.string.cancelFinalSubmitInvoiceDesc, new ExitConfirmListener(this));

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        invoice = getIntent().getParcelableExtra("invoice");
        bindInvoice(invoice);

        // nestedScrollView is assigned only in bindViews, so this line depends on bindViews having
        // run inside super.onCreate; the post defers the scroll until after onCreate returns.
        nestedScrollView.post(new SubmitInvoiceScrollRunnable(this));


        UiUtils.setupToolbar(activity, null, getString(R.string.submitInvoiceTitle), 0, true);
        final String submitText = getString(R.string.finalSubmitInvoiceButtonText);
        UiUtils.setupBottomButton(submitText, activity, null, R.drawable.ripple_primary_r10, this::finalizeInvoice2);

    }
}
