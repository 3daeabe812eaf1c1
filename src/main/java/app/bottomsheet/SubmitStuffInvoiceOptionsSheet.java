/*
 * Options sheet for a goods invoice that adds add-product, user-information, packing-cost and
 * discount-cost rows to the base rows. onViewCreated picks the user-information texts from the
 * "isInvoiceAddressCompleted" argument. onClick lets the base class handle its rows first.
 * Add-product and user-information go to the inherited listener. Packing and discount dismiss this
 * sheet and open PackingCostSheet or DiscountPriceSheet on the host activity, passing the invoice
 * and a new SubmitStuffInvoiceCallback as that sheet's listener.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.SubmitStuffInvoiceActivity;
import com.gartetia.android.model.Invoice;

import app.launch.UiUtils;

import app.listeners.SubmitStuffInvoiceCallback;

public class SubmitStuffInvoiceOptionsSheet extends FactorOptionsSheet {
    public LinearLayout addProductOption = null;
    public LinearLayout packingCostOption = null;
    public LinearLayout discountCostOption = null;
    public TextView userInfoTitle = null;
    public TextView userInfoDesc = null;
    /**
     * Separate from the inherited listener and used only by the packing and discount rows. Those
     * rows cast it to the app.listeners class that shares its simple name with the nested
     * interface.
     */
    public SubmitStuffInvoiceListener listener2 = null;

    public interface SubmitStuffInvoiceListener extends FactorOptionsListener {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i;
        int i2;
        // super.onViewCreated calls bindViews, so both text views are bound before their text is
        // set here.
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        boolean z = false;
        // A missing bundle or key counts as false, so the sheet shows the "complete" texts instead
        // of the "edit" texts.
        if (arguments != null ? arguments.getBoolean("isInvoiceAddressCompleted") : false) {
            z = true;
        }
        if (z) {
            i = R.string.editInvoiceFromSeller;
        } else {
            i = R.string.completeInvoiceFromSeller;
        }
        this.userInfoTitle.setText(UiUtils.getString(i));
        TextView textView = this.userInfoDesc;
        if (z) {
            i2 = R.string.editInvoiceReciverDataFromCustomer;
        } else {
            i2 = R.string.completeInvoiceReciverDataFromCustomer;
        }
        textView.setText(UiUtils.getString(i2));
    }

    @Override
    public final void bindViews() {
        // The base rows are bound first; the layout must also contain the five ids looked up here.
        super.bindViews();
        this.userInfoDesc = (TextView) this.rootView.findViewById(R.id.txt_userInformationDesc);
        this.userInfoTitle = (TextView) this.rootView.findViewById(R.id.txt_userInformationTitle);
        this.addProductOption = (LinearLayout) this.rootView.findViewById(R.id.li_add_product);
        this.discountCostOption = (LinearLayout) this.rootView.findViewById(R.id.li_discountCost);
        this.packingCostOption = (LinearLayout) this.rootView.findViewById(R.id.li_packingCost);
        ((LinearLayout) this.rootView.findViewById(R.id.li_completion_user_information)).setOnClickListener(this);
        this.discountCostOption.setOnClickListener(this);
        this.packingCostOption.setOnClickListener(this);
        this.addProductOption.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The base class handles close, edit and description; those ids match none of the branches
        // below and simply return.
        super.onClick(view);
        int id = view.getId();
        // Add-product falls through to the end of the method.
        if (id != R.id.li_add_product) {
            if (id == R.id.li_completion_user_information) {
                this.listener.onUserInfoClick();
                dismiss();
                return;
            } else if (id != R.id.li_discountCost) {
                if (id != R.id.li_packingCost) {
                    return;
                }
                // This sheet is dismissed before the next one is shown. The next sheet uses the
                // host activity's fragment manager because this sheet is going away.
                dismiss();
                app.listeners.SubmitStuffInvoiceListener callback = (app.listeners.SubmitStuffInvoiceListener) this.listener2;
                callback.getClass();
                int i = SubmitStuffInvoiceActivity.initialValue;
                SubmitStuffInvoiceActivity submitStuffInvoiceActivity = callback.activity;
                FragmentActivity hostActivity = submitStuffInvoiceActivity.activity;
                Invoice invoice = submitStuffInvoiceActivity.invoice;
                SubmitStuffInvoiceCallback packingCostResultListener = new SubmitStuffInvoiceCallback(submitStuffInvoiceActivity);
                PackingCostSheet packingCostSheet = new PackingCostSheet();
                Bundle bundle = new Bundle();
                // The invoice is passed under the "invoice" key, and the new sheet's listener is a
                // fresh SubmitStuffInvoiceCallback for the same activity.
                bundle.putParcelable("invoice", invoice);
                packingCostSheet.setArguments(bundle);
                packingCostSheet.listener = packingCostResultListener;
                packingCostSheet.show(hostActivity.getSupportFragmentManager(), (String) null);
                return;
            } else {
                // Same steps as the packing branch, but opening DiscountPriceSheet instead.
                dismiss();
                app.listeners.SubmitStuffInvoiceListener callback2 = (app.listeners.SubmitStuffInvoiceListener) this.listener2;
                callback2.getClass();
                int i2 = SubmitStuffInvoiceActivity.initialValue;
                SubmitStuffInvoiceActivity submitStuffInvoiceActivity2 = callback2.activity;
                FragmentActivity hostActivity2 = submitStuffInvoiceActivity2.activity;
                Invoice invoice2 = submitStuffInvoiceActivity2.invoice;
                SubmitStuffInvoiceCallback discountCostResultListener = new SubmitStuffInvoiceCallback(submitStuffInvoiceActivity2);
                DiscountPriceSheet dialog = new DiscountPriceSheet();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("invoice", invoice2);
                dialog.setArguments(bundle2);
                dialog.listener = discountCostResultListener;
                dialog.show(hostActivity2.getSupportFragmentManager(), (String) null);
                return;
            }
        }
        // The inherited listener handles add-product, and then the sheet closes.
        this.listener.onAddProductClick();
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.submit_stuff_invoice_options_bottomsheet;
    }
}
