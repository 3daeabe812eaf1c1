/*
 * Bottom sheet that shows a list of InvoiceItem rows and hands the tapped item to its listener
 * before closing. onViewCreated looks up the list and hides the divider. setItems then builds the
 * adapter, so it has to be called after the view exists.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

import app.launch.UiUtils;
import app.entity.InvoiceItem;
import app.ui.adapter.InvoiceTypeAdapter;

import java.util.List;

public class CityPickerSheet extends BaseBottomSheet {
    
    public InvoiceTypeAdapter.InvoiceTypeItemListener listener;
    public CardView divider;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    
    /**
     * When UiUtils.isNotEmpty rejects the list, the sheet closes instead of showing nothing.
     */
    public final void setItems(List<InvoiceItem> items) {
        if (!UiUtils.isNotEmpty(items)) {
            dismiss();
            return;
        } 
        FragmentActivity activity = this.activity;
        InvoiceTypeAdapter.InvoiceTypeItemListener itemListener = new InvoiceTypeAdapter.InvoiceTypeItemListener() {
            @Override
            public final void onItemSelected(InvoiceItem invoiceItem) {
                // Forwards the selection to listener, which must be set beforehand, and then
                // dismisses, so one tap both selects and closes.
                CityPickerSheet sheet = CityPickerSheet.this;
                sheet.listener.onItemSelected(invoiceItem);
                sheet.dismiss();
            }
        };
        InvoiceTypeAdapter adapter = new InvoiceTypeAdapter(activity, items, itemListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_product_or_invoice_type_bottom_sheet, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        divider = view.findViewById(R.id.crd_divider);
        recyclerView = view.findViewById(R.id.rec_cities);
        // Hides the divider that comes with the layout used by this sheet.
        divider.setVisibility(View.GONE);
    }
}
