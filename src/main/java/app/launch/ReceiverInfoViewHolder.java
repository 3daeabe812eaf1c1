/*
 * Displays an invoice's receiver address in a details section and reports taps on its edit text to
 * a ReceiverInfoListener. The constructor looks up all rows and text views in the given root once
 * and registers this object as the edit view's click listener. bind either hides the whole section
 * or fills in the texts and shows only the rows whose value is non-empty. Province and city have
 * text views but no rows of their own, so they are never hidden separately.
 */
package app.launch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceAddress;

/** Receiver-info section: shows the address, phone and postal code of an invoice address and forwards edit clicks. */
public final class ReceiverInfoViewHolder implements View.OnClickListener {

    /**
     * Row containers whose visibility bind controls, one per optional field, plus sendInfoRow for
     * the whole section.
     */
    public LinearLayout descriptionRow;
    public LinearLayout receiverTelRow;
    public LinearLayout sendInfoRow;
    public LinearLayout postalCodeRow;
    public LinearLayout nameRow;
    public LinearLayout phoneRow;
    public LinearLayout addressRow;

    public TextView nameView;
    public TextView addressView;
    /**
     * receiverTelView shows getReceiverTel and sits in li_receiver_phone_number. receiverPhoneView
     * shows getReceiverPhone and sits in txt_receiver_number, inside phoneRow.
     */
    public TextView receiverTelView;
    public TextView receiverPhoneView;
    public TextView postalCodeView;
    public TextView descriptionView;
    public TextView provinceView;
    public TextView cityView;
    public TextView editView;

    /** Invoked when the edit receiver info button is clicked. */
    public interface ReceiverInfoListener {
        void onEditReceiverInfo();
    }

    /**
     * Called on every edit tap. It must not be null, because onClick calls it without a check.
     */
    public final ReceiverInfoListener listener;

    public ReceiverInfoViewHolder(final View root, final ReceiverInfoListener listener) {
        this.listener = listener;

        this.addressRow        = root.findViewById(R.id.li_receiver_address);
        this.postalCodeRow     = root.findViewById(R.id.li_receiver_postage_code);
        this.phoneRow          = root.findViewById(R.id.li_receiver_phone);
        this.nameRow           = root.findViewById(R.id.li_receiver_name);
        this.descriptionRow    = root.findViewById(R.id.li_receiver_description);
        this.receiverTelView   = root.findViewById(R.id.txt_receiver_phone_number);
        this.cityView          = root.findViewById(R.id.txt_city_title);
        this.provinceView      = root.findViewById(R.id.txt_province_title);
        this.descriptionView   = root.findViewById(R.id.txt_receiver_description);
        this.addressView       = root.findViewById(R.id.txt_receiver_address);
        this.postalCodeView    = root.findViewById(R.id.txt_receiver_postal_code);
        this.receiverPhoneView = root.findViewById(R.id.txt_receiver_number);
        this.nameView          = root.findViewById(R.id.txt_receiver_name);
        this.editView          = root.findViewById(R.id.txt_edit_receiver_info);
        this.sendInfoRow       = root.findViewById(R.id.li_send_information);
        this.receiverTelRow    = root.findViewById(R.id.li_receiver_phone_number);

        this.editView.setOnClickListener(this);
    }

    /** Renders the given invoice address into the row views, or hides the section when it is null. */
    public void bind(final InvoiceAddress invoiceAddress) {
        if (invoiceAddress == null) {
            // A null address hides the whole section and leaves the earlier texts in place.
            sendInfoRow.setVisibility(View.GONE);
            return;
        }

        // The section is made visible again first, so a holder that was hidden by a null bind can
        // be reused.
        sendInfoRow.setVisibility(View.VISIBLE);
        nameView.setText(invoiceAddress.getReceiverName());
        receiverPhoneView.setText(invoiceAddress.getReceiverPhone());
        postalCodeView.setText(invoiceAddress.getPostalCode());
        receiverTelView.setText(invoiceAddress.getReceiverTel());
        addressView.setText(invoiceAddress.getAddress());
        descriptionView.setText(invoiceAddress.getDescription());
        // When province or city is null, its text view keeps whatever text it had before,
        // including text from an earlier bind.
        if (invoiceAddress.getProvince() != null) {
            provinceView.setText(invoiceAddress.getProvince().getName());
        }
        if (invoiceAddress.getCity() != null) {
            cityView.setText(invoiceAddress.getCity().getName());
        }

        // The rows are shown or hidden after the texts are set. The background choice below reads
        // the description row's visibility, so it has to run after these calls.
        UiUtils.setVisibleIfNotEmpty(descriptionRow  , invoiceAddress.getDescription());
        UiUtils.setVisibleIfNotEmpty(receiverTelRow  , invoiceAddress.getReceiverTel());
        UiUtils.setVisibleIfNotEmpty(addressRow      , invoiceAddress.getAddress());
        UiUtils.setVisibleIfNotEmpty(phoneRow        , invoiceAddress.getReceiverPhone());
        UiUtils.setVisibleIfNotEmpty(postalCodeRow   , invoiceAddress.getPostalCode());
        UiUtils.setVisibleIfNotEmpty(nameRow         , invoiceAddress.getReceiverName());

        // With a description shown, the address row gets the r0 drawable. Otherwise it gets the
        // bottom_r10 drawable.
        if (this.descriptionRow.getVisibility() == View.VISIBLE) {
            this.addressRow.setBackground(UiUtils.getDrawable(R.drawable.round_primary_ultra_light_r0));
        } else {
            this.addressRow.setBackground(UiUtils.getDrawable(R.drawable.round_primary_ultra_light_bottom_r10));
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than txt_edit_receiver_info is ignored.
        if (view.getId() != R.id.txt_edit_receiver_info) return;

        listener.onEditReceiverInfo();
    }
}
