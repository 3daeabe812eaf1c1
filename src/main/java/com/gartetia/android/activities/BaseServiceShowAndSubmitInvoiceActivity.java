/*
 * A service-invoice detail screen that adds a necessary-information question and answer plus a
 * receiver-data frame to InvoiceDetailActivity. bindInvoice fills and shows these views after the
 * parent binds the invoice, and onCreate replaces printHelper with a ServiceInvoiceSubmitCallback.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;

import app.launch.UiUtils;
import app.listeners.InvoiceDetailActivity;
import app.listeners.ServiceInvoiceSubmitCallback;

public class BaseServiceShowAndSubmitInvoiceActivity extends InvoiceDetailActivity {
    public LinearLayout necessaryInfoLayout;
    public TextView necessaryQuestionText, necessaryAnswerText;
    public FrameLayout receiverFrame;

    @Override
    public void bindViews() {
        // The parent's views are bound first, before the service-only views are looked up.
        super.bindViews();
        receiverFrame = findViewById(R.id.frm_service_receiver_data);
        necessaryInfoLayout = findViewById(R.id.li_necessary_information);
        necessaryQuestionText = findViewById(R.id.txt_necessary_information_question);
        necessaryAnswerText = findViewById(R.id.txt_necessary_information_answer);
    }

    @Override
    public void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        // The question and answer are copied onto this.invoice only when a question is present;
        // otherwise the section is hidden.
        if (UiUtils.isNotEmpty(invoice.getServiceNecessaryInformation())) {
            this.invoice.setServiceNecessaryInformation(invoice.getServiceNecessaryInformation());
            this.invoice.setServiceNecessaryInformationAnswer(invoice.getServiceNecessaryInformationAnswer());
            UiUtils.setTextIfPresent(necessaryAnswerText, invoice.getServiceNecessaryInformationAnswer());
            UiUtils.setTextIfPresent(necessaryQuestionText, invoice.getServiceNecessaryInformation());
            necessaryInfoLayout.setVisibility(View.VISIBLE);
        } else {
            necessaryInfoLayout.setVisibility(View.GONE);
        }
        // The receiver frame appears when a question is present or the invoice has receipts.
        if (UiUtils.isNotEmpty(this.invoice.getServiceNecessaryInformation()) || UiUtils.isNotEmptyList(this.invoice.getReceiptMedias())) {
            receiverFrame.setVisibility(View.VISIBLE);
        } else {
            receiverFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so it overrides the value the parent set up.
        printHelper = new ServiceInvoiceSubmitCallback(this, activity);
    }
}
