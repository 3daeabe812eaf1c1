/*
 * Extends the invoice detail screen with shipping details: the shipping method title, the sender
 * and receiver information block, the packing cost and the shipping price. onCreate builds the
 * print helper and the receiver info holder. bindViews finds the extra views after the base ones,
 * and bindInvoice fills them after the base class has bound the invoice. updateSendInfo stores the
 * address on the invoice and sets which blocks are visible, and a click on the print block opens
 * the print sender dialog.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.InvoiceAddress;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.TextStyle;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import app.launch.ReceiverInfoViewHolder;
import app.launch.UiUtils;
import app.util.SpanPair;
import ui.dialog.PrintSenderDialog;

public class ShippingInfoFragment extends InvoiceDetailActivity {

    public TextViewWithDecimalPoint packingCostView;
    public LinearLayout packingCostLayout;
    public TextView shippingMethodTitle;

    public FrameLayout printSendInfoLayout;
    public LinearLayout shippingMethodLayout;

    public ReceiverInfoViewHolder sendInfoAdapter;

    public FrameLayout sendInfoParent;
    public TextViewWithDecimalPoint shippingPriceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printHelper = new InvoiceIntentReceiver(this, activity);
        sendInfoAdapter = new ReceiverInfoViewHolder(getProgressView(), new InvoiceFillReceiverListener(this));
    }

    @Override
    public void bindViews() {
        super.bindViews();
        shippingMethodLayout = findViewById(R.id.ll_shippingMethod);
        shippingMethodTitle = findViewById(R.id.txt_shippingMethodTitle);
        sendInfoParent = findViewById(R.id.frm_send_information_parent);
        packingCostView = findViewById(R.id.txt_packing_cost);
        shippingPriceView = findViewById(R.id.txt_shippingPrice);
        packingCostLayout = findViewById(R.id.li_packing_cost);
        printSendInfoLayout = findViewById(R.id.frm_printSendInformation);
        // Clicks on the print block come back to this class's onClick.
        printSendInfoLayout.setOnClickListener(this);
    }

    @Override
    public void bindInvoice(Invoice newInvoice) {
        super.bindInvoice(newInvoice);

        Offer shippingMethod = newInvoice.getShippingMethod();

        if (shippingMethod != null) {
            // The title is wrapped in parentheses, so "Express" becomes "(Express)", and the style
            // below targets that same string.
            String shippingMethodName = "(" + shippingMethod.getTitle() + ")";

            String shippingMethodTitleString = UiUtils.getString(R.string.shipping_method) + " " + shippingMethodName;

            SpanPair pair = new SpanPair(shippingMethodTitleString);
            // The style carries the parenthesised name, a grey colour and size 1.0, and is applied
            // to the title view through the pair built from the full text.
            TextStyle style = new TextStyle();
            style.setText(shippingMethodName);
            style.setColor("#828282");
            style.setFontSize(1.0F);
            pair.applyStyle(shippingMethodTitle, style);

            shippingMethodLayout.setVisibility(View.VISIBLE);
        } else {
            shippingMethodLayout.setVisibility(View.GONE);
        }
        updateSendInfo(newInvoice.getInvoiceAddress());

        // A packing price of exactly 0 hides the row; any other value shows it.
        if (newInvoice.getPackingPrice() == 0) {
            packingCostLayout.setVisibility(View.GONE);
        } else {
            packingCostLayout.setVisibility(View.VISIBLE);
        }

        // The shipping price reads the invoice field. It shows the carriage-forward label when the
        // method is marked carriage forward, and otherwise the price, two spaces and the currency
        // unit.
        String shippingPrice = (invoice.getShippingMethod() != null && invoice.getShippingMethod().getCarriageForward()) ? UiUtils.getString(R.string.carriage_forward) :
                invoice.getShippingPrice() + "  " + UiUtils.getCurrencyUnit();
        shippingPriceView.setText(shippingPrice);

        packingCostView.setText(newInvoice.getPackingPrice() + "  " + UiUtils.getCurrencyUnit());
    }

    public final void updateSendInfo(InvoiceAddress invoiceAddress) {
        invoice.setInvoiceAddress(invoiceAddress);

        // The print block shows only for a completed invoice with an address; a null address hides
        // it even when the invoice is completed.
        if (invoice.isCompleted() && invoiceAddress != null) {
            printSendInfoLayout.setVisibility(View.VISIBLE);
        } else {
            printSendInfoLayout.setVisibility(View.GONE);
        }

        sendInfoAdapter.bind(invoiceAddress);
        // The information block stays visible without an address as long as the invoice has
        // receipt media.
        if (invoiceAddress != null || UiUtils.isNotEmpty(invoice.getReceiptMedias())) {
            sendInfoParent.setVisibility(View.VISIBLE);
        } else {
            sendInfoParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base onClick runs for every click before this class checks for the print block.
        super.onClick(v);
        if (v.getId() == R.id.frm_printSendInformation) {
            new PrintSenderDialog(activity, new InvoicePageListener(this)).show();
        }
    }
}
