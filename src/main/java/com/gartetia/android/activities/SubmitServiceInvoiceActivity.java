/*
 * Final-submit screen for a service invoice, built on BaseServiceShowAndSubmitInvoiceActivity.
 * onCreate reads the "invoice" parcelable extra, binds it, posts a scroll runnable, and sets up
 * the toolbar and a bottom button that calls finalizeInvoice2. Tapping the options row opens an
 * options sheet wired to a SubmitServiceInvoiceListener. Back asks for confirmation instead of
 * closing.
 */
package com.gartetia.android.activities;

import app.bottomsheet.SubmitServiceInvoiceOptionsSheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.gartetia.android.R;

import app.launch.DialogUtils;
import app.launch.UiUtils;

import listeners.ExitConfirmListener;
import app.listeners.ServiceInvoiceScrollRunnable;
import app.listeners.SubmitServiceInvoiceListener;

public class SubmitServiceInvoiceActivity extends BaseServiceShowAndSubmitInvoiceActivity {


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
        return R.layout.activity_submit_service_invoice;
    }

    @Override
    public final int getInvoiceId() {
        // Reads invoice, which onCreate assigns from the intent, so this id is only available
        // after that point.
        return invoice.getInvoiceId();
    }





    @Override
    public void onClick(View v) {
        // The superclass handler runs for every click first; only the options row is handled here.
        super.onClick(v);

        if (v.getId() == R.id.li_options) {
            final SubmitServiceInvoiceOptionsSheet invoiceOptionsSheet = new SubmitServiceInvoiceOptionsSheet();
            invoiceOptionsSheet.listener = new SubmitServiceInvoiceListener(this);
            invoiceOptionsSheet.show(activity.getSupportFragmentManager(), invoiceOptionsSheet.getTag());
        }
    }


    @Override
    public final void onBackPressed() {
        // Back never finishes directly; ExitConfirmListener decides what happens after the dialog.
        DialogUtils.showConfirmDialog(activity,R.string.cancelFinalSubmitInvoiceDesc,new ExitConfirmListener(this));

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        invoice = getIntent().getParcelableExtra("invoice");
        bindInvoice(invoice);

        // nestedScrollView is assigned only in bindViews, so this relies on bindViews having run
        // inside super.onCreate. Posting queues the scroll until after onCreate returns and the
        // bound content is in place.
        nestedScrollView.post(new ServiceInvoiceScrollRunnable(this));


        UiUtils.setupToolbar(activity, null, getString(R.string.submitInvoiceTitle), 0, true);
        final String submitText = getString(R.string.finalSubmitInvoiceButtonText);
        UiUtils.setupBottomButton(submitText, activity, null, R.drawable.ripple_primary_r10, this::finalizeInvoice2);

    }
}
