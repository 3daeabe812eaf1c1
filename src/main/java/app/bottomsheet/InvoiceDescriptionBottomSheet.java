/*
 * Edits an invoice's notes. The text field is prefilled from the "lastDescription" argument and
 * the keyboard is shown. On confirm the sheet shows its loading state and sends updateInvoiceNotes
 * with the "invoiceId" argument and the entered text. InvoiceDescriptionSaveCallback handles the
 * reply, ending the loading state or updating the invoice screen and closing the sheet.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.launch.UiUtils;
import app.network.ApiFactory;

public class InvoiceDescriptionBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    /**
     * Sent as the invoice id when the sheet has no arguments. Bundle.getInt also returns 0 when
     * the "invoiceId" key is missing, so both cases send 0.
     */
    public static final int NO_ID = 0;

    public View rootView;
    public EditText descriptionEdit;
    public ImageView closeButton;
    public FragmentActivity activity;
    public DescriptionListener listener;

    public interface DescriptionListener {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.invoice_description_bottomsheet,container,false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton = rootView.findViewById(R.id.img_close);
        descriptionEdit = rootView.findViewById(R.id.edt_description);

        closeButton.setOnClickListener(this);

        // Kept on the sheet because the save callback reads sheet.activity, both for the toast and
        // to reach the invoice screen.
        activity = getActivity();

        if (getArguments() != null) {
            descriptionEdit.setText(getArguments().getString("lastDescription"));
        }

        UiUtils.setupConfirmButton(getString(R.string.confirm), activity, view,R.drawable.ripple_primary_r10, new UiUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                UiUtils.setLoading(getView(), true);

                // For example, arguments holding invoiceId 42 and the text "deliver before noon"
                // send updateInvoiceNotes(42, "deliver before noon").
                int invoiceId = getArguments() != null ? getArguments().getInt("invoiceId") : NO_ID;
                String description = UiUtils.getText(descriptionEdit);
                UiUtils.request(activity,new InvoiceDescriptionSaveCallback(InvoiceDescriptionBottomSheet.this), ApiFactory.getApi().updateInvoiceNotes(invoiceId, description), false);
            }
        });
        UiUtils.showKeyboard(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }
}
