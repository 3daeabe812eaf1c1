/*
 * Shows a physical-goods invoice with shipping details, on top of ShippingInfoFragment. onCreate
 * reads any invoice passed in the intent and builds the card holder. bindViews finds the tracking
 * and postage views and routes their clicks to onClick. Each onResume reloads the invoice by id.
 * bindInvoice rebuilds the tracking-status helper and shows or hides the tracking, packed and
 * post-code views from the invoice's tracking status and post code. onClick then opens the status
 * picker or the post-code dialog, or copies the shown code.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.TrackingStatus;

import app.launch.ImageRequest;
import app.launch.InvoiceCardHolder;
import app.launch.FragmentLauncher;
import app.launch.UiUtils;

import app.listeners.ShippingInfoFragment;
import app.listeners.ShowStuffInvoiceCallback;
import listeners.StuffInvoiceChangeListener;
import app.listeners.StuffInvoiceLoadingCallback;
import app.listeners.InvoiceDetailActivity;

public class ShowStuffInvoiceActivity extends ShippingInfoFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Card holder for the common invoice details. It is created in onCreate and rebound at the end
     * of every bindInvoice.
     */
    public InvoiceCardHolder invoiceHelper;
    public LinearLayout trackingStatusLayout;
    public LinearLayout postageCodeLayout;
    public LinearLayout addPostageCodeLayout;
    public LinearLayout successPostageCodeLayout;
    public TextView trackingStatusText;
    public TextView shippingCodeText;
    /**
     * Null until an invoice with a tracking status is bound. It carries that invoice's id and
     * status id, which the status picker uses.
     */
    public ImageRequest trackingStatusHelper;
    public ImageView shippingCodeCopyImage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_stuff_invoice;
    }


    @Override
    public final int getInvoiceId() {
        // Before an invoice object exists, the id comes from the "invoiceId" extra, which defaults
        // to 0. After that, the invoice's own id is used.
        return invoice == null ? getIntent().getIntExtra("invoiceId", 0) : invoice.getInvoiceId();
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        trackingStatusLayout = (LinearLayout) findViewById(R.id.li_tracking_status);
        trackingStatusText = (TextView) findViewById(R.id.txt_tracking_status);
        shippingCodeText = (TextView) findViewById(R.id.txt_shipping_code);
        postageCodeLayout = (LinearLayout) findViewById(R.id.li_postage_code);
        successPostageCodeLayout = (LinearLayout) findViewById(R.id.li_success_postage_code);
        addPostageCodeLayout = (LinearLayout) findViewById(R.id.li_add_postage_code);
        shippingCodeCopyImage = (ImageView) findViewById(R.id.img_shipping_code_copy);
        // The activity is the click listener for all four views. onClick lets super.onClick run
        // first and then dispatches on the view id.
        addPostageCodeLayout.setOnClickListener(this);
        trackingStatusLayout.setOnClickListener(this);
        successPostageCodeLayout.setOnClickListener(this);
        shippingCodeCopyImage.setOnClickListener(this);
    }

    @Override
    public final void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        if (this.invoice.getTrackingStatus() != null) {
            // A new helper is made on each bind so the ids it carries match the latest invoice. If
            // the status is null, any earlier helper is kept unchanged.
            this.trackingStatusHelper = new ImageRequest(getProgressView(), this.activity, false, this.invoice.getInvoiceId(), this.invoice.getTrackingStatus().getId());
            trackingStatusHelper.postageListener = new ShowStuffInvoiceCallback(this);
        }

        // The tracking row requires both a tracking status and a shipping offer id of 1. For
        // example, a status with offer id 2 leaves the row hidden.
        boolean isTrackingStatusVisible = (this.invoice.getTrackingStatus() != null && this.invoice.getShippingMethod().getOfferId() == 1);
        if (isTrackingStatusVisible) {
            TrackingStatus trackingStatus = this.invoice.getTrackingStatus();
            if (trackingStatus != null)
                trackingStatusText.setText(trackingStatus.getTitle());
        }

        boolean showTrackingDesc = (this.invoice.getTrackingStatus() != null && this.invoice.getShippingMethod().getOfferId() == 1);
        if (showTrackingDesc)
            trackingStatusLayout.setVisibility(View.VISIBLE);
        else trackingStatusLayout.setVisibility(View.GONE);

        shippingCodeText.setText(this.invoice.getTrackingPostCode());
        // A status id of 3 shows the postage-code block. Any other id, or a null status, hides it.
        boolean isPackedInvoice = (this.invoice.getTrackingStatus() != null && this.invoice.getTrackingStatus().getId() == 3);
        if (isPackedInvoice) {
            postageCodeLayout.setVisibility(View.VISIBLE);
        } else {
            postageCodeLayout.setVisibility(View.GONE);
        }

        // A non-empty post code shows the saved-code row and hides the add row. An empty or
        // missing code does the reverse, so only one of the two is visible.
        if (UiUtils.isNotEmpty(this.invoice.getTrackingPostCode())) {
            successPostageCodeLayout.setVisibility(View.VISIBLE);
            addPostageCodeLayout.setVisibility(View.GONE);
        } else {
            addPostageCodeLayout.setVisibility(View.VISIBLE);
            successPostageCodeLayout.setVisibility(View.GONE);
        }
        InvoiceDetailActivity.refreshInvoicesFragment(invoice);
        // The helper keeps the bound invoice so later status-picker actions refer to it.
        if (trackingStatusHelper != null)
            trackingStatusHelper.postage = this.invoice;
        invoiceHelper.bindInvoice(invoice);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.li_tracking_status:
                trackingStatusHelper.showStatusPicker();
                break;
            case R.id.li_add_postage_code:
            // Both rows open the same dialog, prefilled with the current post code, which is empty
            // when nothing has been added yet.
            case R.id.li_success_postage_code:
                FragmentLauncher.showPostageCodeDialog(activity, invoice.getTrackingPostCode(), true,
                        new StuffInvoiceLoadingCallback(this));
                break;
            case R.id.img_shipping_code_copy:
                // Copies whatever the code view shows, which bindInvoice set from the tracking
                // post code.
                String copyText = shippingCodeText.getText().toString();
                UiUtils.copyText(activity, copyText);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(activity, null, getString(R.string.showInvoiceTitle), 0, true);
        invoice = getIntent().getParcelableExtra("invoice");
        invoiceHelper = new InvoiceCardHolder(activity, getProgressView(), new StuffInvoiceChangeListener(this));
        invoiceHelper.showDatePicker = activity.getIntent().getBooleanExtra("isRecentlyAdded", false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because the reload runs on every resume, including the first, the invoice is fetched
        // again each time the screen returns to the foreground.
        loadInvoice(getInvoiceId());
    }
}
