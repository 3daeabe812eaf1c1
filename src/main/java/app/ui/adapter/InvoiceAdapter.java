/*
 * Binds a list of invoices, one row each, showing the customer, issue date, creator, code, payment
 * price with currency, an invoice-type icon, a colored status label, a payment status and, for
 * some invoices, a tracking status. A row click goes to an InvoiceItemClickListener holding this
 * adapter, the invoice and its position. A click on the tracking block goes to a
 * TrackingClickListener carrying an ImageRequest built from the invoice. The label, payment status
 * and customer text are either set or cleared on each bind, so recycled rows don't keep the
 * previous invoice's text.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;
import app.launch.ImageRequest;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.Label;
import com.gartetia.android.model.PaymentStatus;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;

public final class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceHolder> {

    public final ArrayList<Invoice> invoices;
    public final InvoiceClickListener listener;
    public final Context context;


    public InvoiceAdapter(FragmentActivity activity, ArrayList<Invoice> list, InvoiceClickListener listener) {
        context = activity;
        invoices = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public InvoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_item, parent, false);
        return new InvoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceHolder holder, int position) {

        Invoice invoice = invoices.get(position);

        // The block is hidden first so that a recycled row which showed tracking is reset. It is
        // shown again only when the checks below pass.
        holder.trackingLayout.setVisibility(View.GONE);

        // Tracking applies only to an invoice that is not a service, is neither removed nor
        // expired, and has a tracking status. For example, an expired invoice with a tracking
        // status still keeps the block hidden.
        boolean isTrackingLayoutVisible = !(invoice.isServiceType()
                || invoice.isRemoved()
                || invoice.isExpired()
                || invoice.getTrackingStatus() == null);

        // The block also needs the invoice status label id to be 1. Any other label id keeps it
        // hidden even when all four tracking checks pass.
        if (isTrackingLayoutVisible && invoice.getInvoiceStatus().getLabelId() == 1) {
            holder.trackingLayout.setVisibility(View.VISIBLE);

            // The first status whose id equals the invoice's tracking id supplies the title. With
            // no match, the text view stays empty.
            holder.trackingStatusView.setText("");
            for (TrackingStatus status : UiUtils.getTrackingStatuses()) {
                if (status.getId() == invoice.getTrackingStatus().getId()) {
                    holder.trackingStatusView.setText(status.getTitle());
                    break;
                }
            }
        }

        Label label = UiUtils.getInvoiceLabel(invoice);
        if (label != null) {

            UiUtils.setColoredText(holder.statusView, label.getTitle(), label.getColor());

            // The label's color string goes to Color.parseColor, which throws
            // IllegalArgumentException on a string it can't parse. The frame takes the same color
            // at alpha 25 out of 255, roughly a tenth of full opacity, as a faint tint behind the
            // colored text.
            holder.statusFrame.setBackgroundColor(Color.parseColor(label.getColor()));
            holder.statusFrame.getBackground().setAlpha(25);

        } else {
            holder.statusView.setText("");
            holder.statusFrame.setBackgroundColor(Color.TRANSPARENT);
        }

        // A missing customer shows as an empty name instead of failing.
        String customerDisplay = invoice.getCustomer() != null ? invoice.getCustomer().getName() : "";
        holder.customerName.setText(customerDisplay);

        // getIssuanceDate() is dereferenced without a check, so every invoice needs an issuance
        // date.
        String createdDate = invoice.getIssuanceDate().getJalaliIssuanceAt();
        holder.dateView.setText(createdDate);


        holder.createdByView.setText(invoice.getCreatedBy());

        // The code gets a leading "#", so code 1024 shows as "#1024". The currency title follows
        // the price after one space.
        String factorNumber = "#" + invoice.getInvoiceCode();
        holder.factorNumberView.setText(factorNumber);

        String price = invoice.getPaymentPrice() + " " + UiUtils.getCurrencyTitle();
        holder.priceView.setText(price);

        // The first argument is always false here, so the icon varies only with whether the
        // invoice is a service.
        String imageUrl = UiUtils.getInvoiceTypeIcon(false, invoice.isServiceType());
        ImageLoader.loadImage(context, imageUrl, holder.productTypeImage, null);

        // The tracking click is wired under the same four conditions as isTrackingLayoutVisible,
        // but without the label id check. The context cast to FragmentActivity holds because the
        // constructor only accepts a FragmentActivity. The request also carries the row view, the
        // invoice id and its tracking status id, with the invoice and an InvoiceTrackingCallback
        // attached as postage and postageListener.
        if (!(invoice.isServiceType()
                || invoice.isRemoved()
                || invoice.isExpired()
                || invoice.getTrackingStatus() == null)) {

            ImageRequest request = new ImageRequest(
                    holder.itemView, (FragmentActivity) context, true, invoice.getInvoiceId(), invoice.getTrackingStatus().getId());

            request.postage = invoice;
            request.postageListener = new InvoiceTrackingCallback(invoice);
            holder.trackingLayout.setOnClickListener(new TrackingClickListener(request));

        }

        // A null payment status clears the text, so a recycled row doesn't keep an old status.
        PaymentStatus paymentStatus = invoice.getPaymentStatus();
        if (paymentStatus != null)
            UiUtils.setColoredText(holder.paymentStatusView, paymentStatus.getTitle(), paymentStatus.getColor());
        else
            holder.paymentStatusView.setText("");

        InvoiceItemClickListener clickListener = new InvoiceItemClickListener(this, invoice, position);
        holder.itemView.setOnClickListener(clickListener);


    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public final class InvoiceHolder extends RecyclerView.ViewHolder {

        public final ImageView productTypeImage;
        public TextView customerName;
        public final TextView dateView;
        public final TextView factorNumberView;
        public final TextView createdByView;
        public final TextViewWithDecimalPoint priceView;

        public final TextView paymentStatusView;
        public final TextView statusView;
        public final TextView trackingStatusView;
        public final FrameLayout statusFrame;

        public final LinearLayout trackingLayout;


        /**
         * Looks up the row views once. The tracking block starts hidden, and onBindViewHolder
         * hides it again on every bind before deciding.
         */
        public InvoiceHolder(@NonNull View v) {
            super(v);

            productTypeImage = v.findViewById(R.id.img_productType);

            customerName = v.findViewById(R.id.txt_customer);
            customerName = v.findViewById(R.id.txt_customer);
            priceView = v.findViewById(R.id.txt_price);

            dateView = v.findViewById(R.id.txt_date);

            statusFrame = v.findViewById(R.id.frm_status);
            statusView = v.findViewById(R.id.txtStatus);

            factorNumberView = v.findViewById(R.id.txt_factor_number);

            trackingStatusView = v.findViewById(R.id.txt_tracking_status);

            createdByView = v.findViewById(R.id.txt_createBy);
            paymentStatusView = v.findViewById(R.id.txt_paymentStatus);
            LinearLayout parent = v.findViewById(R.id.li_parent);

            trackingLayout = v.findViewById(R.id.li_tracking_status);
            trackingLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Callback for invoice rows. Implementers supply onInvoiceClick, and onInvoiceSelected
     * forwards to it unless overridden.
     */
    public interface InvoiceClickListener {

        void onInvoiceClick(Invoice invoice);

        // The row click's other name (CallbackClickListener).
        default void onInvoiceSelected(Invoice invoice) {
            onInvoiceClick(invoice);
        }
    }

}
