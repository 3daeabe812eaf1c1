/*
 * Bottom sheet offering invoice actions: reject, call the customer, edit, or close. Each action
 * row casts actions to ParentRefListener and works through its cardHolder. So actions must be set
 * to a ParentRefListener before any row is tapped, or the cast fails. Every action dismisses the
 * sheet after it runs.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;

import app.launch.ParentRefListener;
import app.launch.InvoiceCardHolder;
import app.launch.UiUtils;

public class RejectInvoiceSheet extends BaseBottomSheet implements View.OnClickListener {
    public RejectInvoiceActions actions;


    /**
     * Declares no methods; the click handler reaches the card holder by casting actions to
     * ParentRefListener.
     */
    public interface RejectInvoiceActions {
    }


    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_reject_invoice:
                ((ParentRefListener) actions).cardHolder.showArchiveDialog();
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.li_call_to_customer: {
                InvoiceCardHolder controller = ((ParentRefListener) actions).cardHolder;
                // The call uses the card holder's activity and the phone number of the invoice's
                // customer.
                UiUtils.callPhone(controller.fragmentActivity, controller.invoice.getCustomer().getPhone());
                dismiss();
                break;
            }
            case R.id.li_edit_invoice:
                ((ParentRefListener) actions).cardHolder.listener.onEditInvoice();
                dismiss();
                break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.reject_invoice_bottomsheet, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout callToCustomer = (LinearLayout) view.findViewById(R.id.li_call_to_customer);
        LinearLayout editInvoice = (LinearLayout) view.findViewById(R.id.li_edit_invoice);
        ImageView closeImage = view.findViewById(R.id.img_close);
        LinearLayout rejectInvoice = view.findViewById(R.id.li_reject_invoice);
        // All four rows share this sheet as their click listener, and onClick tells them apart by
        // view id.
        rejectInvoice.setOnClickListener(this);
        editInvoice.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        callToCustomer.setOnClickListener(this);
    }
}
