/*
 * Bottom sheet for choosing the tracking status of an invoice. It lists the statuses from
 * UiUtils.getTrackingStatuses() and highlights the one whose id matches the "trackingStatusId"
 * argument. The invoice card shows the label, customer, code and payment price taken from the
 * "invoice" argument. Saving hands the status looked up from the same id to presenter and then
 * dismisses the sheet.
 */
package app.bottomsheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FilterChildAdapter;
import app.callbacks.ItemSelectCallback;
import app.launch.UiUtils;

import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.Label;
import com.gartetia.android.model.TrackingStatus;

import java.util.ArrayList;

public class InvoiceStatusSheet
  extends BaseValueSheet
  implements FilterChildAdapter.FilterChildListener
{
  /**
   * Holds a TrackingStatus, the one looked up from trackingStatusId, which onSave passes to
   * presenter.
   */
  public TrackingStatus invoice;
  public ItemSelectCallback presenter;
  
  /**
   * Returns null when there are no arguments. onViewCreated dereferences the result directly, so
   * the "invoice" argument is required there.
   */
  public final Invoice getInvoiceArgument() {
    Bundle params = getArguments();
    if (params != null) {
      return (Invoice)params.getParcelable("invoice");
    }
    return null;
  }


  @Override
  public final void onSave() {
    // presenter must be set before the save button is pressed.
    presenter.onItemSelected(invoice);

    dismiss();
  }
  

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = getActivity();
    // The cast needs getTrackingStatuses to return an ArrayList at runtime; any other List type
    // throws ClassCastException.
    ArrayList<TrackingStatus> list = (ArrayList<TrackingStatus>) UiUtils.getTrackingStatuses();

    FilterChildAdapter adapter = new FilterChildAdapter(activity, list, this);

    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    recycler.setAdapter(adapter);

    Bundle args = getArguments();
    int selectedId = 0;
    if(args!=null)
    {
      selectedId = args.getInt("trackingStatusId");
    }

    // selectedId defaults to 0 without arguments. If no status has that id, selectedPosition keeps
    // the adapter's own value.
    for (int i = 0; i < adapter.items.size(); i++) {
        if (selectedId == ((TrackingStatus) adapter.items.get(i)).getId()) {
            adapter.selectedPosition = i;
            adapter.notifyDataSetChanged();
            break;
        }
    }

    args = getArguments();
    int trackingId = 0;
    if(args!=null)
    {
      trackingId = args.getInt("trackingStatusId");
    }

    // Resolved from the same id that drove the highlight above.
    invoice = UiUtils.getTrackingStatus(trackingId);
    Label label = UiUtils.getInvoiceLabel(getInvoiceArgument());
    if (label != null) {
      // Color.parseColor throws IllegalArgumentException when the label color cannot be parsed.
      descriptionText.setTextColor(Color.parseColor(label.getColor()));
      descriptionText.setText(label.getTitle());
      factorNumberText.setTextColor(Color.parseColor(label.getColor()));

      statusCard.setCardBackgroundColor(Color.parseColor(label.getColor()));
    }

    invoiceCard.setVisibility(View.VISIBLE);
    customerNameText.setText(getInvoiceArgument().getCustomer().getName());


    // For example, invoice code 1024 is shown as "#1024".
    factorNumberText.setText("#" + getInvoiceArgument().getInvoiceCode());
    totalPriceText.setText(getInvoiceArgument().getPaymentPrice() + " " + UiUtils.getCurrency());
  }
}
