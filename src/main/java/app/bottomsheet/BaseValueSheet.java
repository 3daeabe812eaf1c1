/*
 * Base bottom sheet that shows a value list inside an invoice-style layout. onViewCreated binds
 * the shared views, sets the title from the "title" argument, hides the invoice card and wires a
 * close icon and a save button. The save button calls onSave, whose empty body subclasses such as
 * InvoiceStatusSheet override.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

public class BaseValueSheet extends BaseBottomSheet implements View.OnClickListener {
    public RecyclerView recycler;
    public CardView invoiceCard;
    public TextView descriptionText;
    public CardView statusCard;
    public TextViewWithDecimalPoint totalPriceText;
    public TextView customerNameText;
    public TextView factorNumberText;
    public TextView titleText;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.value_base_fragment, container, false);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout root = view.findViewById(R.id.li_submit_button_parent);
        statusCard = view.findViewById(R.id.crd_status_color);
        invoiceCard = view.findViewById(R.id.crd_invoice_data);
        customerNameText = view.findViewById(R.id.txt_invoice_customer_name);
        totalPriceText = view.findViewById(R.id.txt_total_price);
        descriptionText = view.findViewById(R.id.txt_dialogDescription);
        factorNumberText = view.findViewById(R.id.txt_factor_number);
        recycler = view.findViewById(R.id.rec_cities);
        titleText = view.findViewById(R.id.txt_product_title);
        // The fragment itself is the click listener, and onClick dismisses on this id.
        view.findViewById(R.id.img_close).setOnClickListener(this);


        Bundle args = getArguments();
        String title = null;
        // Without arguments the title stays null and the title text is set to null.
        if (args != null) {
            title = args.getString("title");
        }

        titleText.setText(title);
        // getView() returns the view produced by onCreateView, which is already assigned when
        // onViewCreated runs, so the button is looked up in this same layout.
        UiUtils.setupSubmitButton(
                getString(R.string.saveChanges),
                getActivity(),
                getView(),
                R.drawable.ripple_primary_r10,
                new UiUtils.SubmitCallback() {
                    @Override
                    public void onSubmit() {
                        onSave();
                    }
                });

        // Hidden by default. A subclass that shows invoice data makes it visible again after
        // calling super.
        invoiceCard.setVisibility(View.GONE);
    }

    /**
     * Runs when the save button is pressed. The base body does nothing, so the button has no
     * effect unless a subclass overrides this method.
     */
    public void onSave() {

    }
}
