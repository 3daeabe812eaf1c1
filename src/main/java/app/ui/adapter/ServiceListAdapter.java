/*
 * Lists the service lines of an invoice. Each row binds the invoice product into a RowViewHolder
 * for its text and into ItemActions for its controls, and the row position is given to the actions
 * first. Rows are inflated without a parent, so binding sets full-width, wrap-content layout
 * parameters on each item view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.RowViewHolder;
import com.gartetia.android.R;
import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.model.InvoiceProduct;
import controls.ItemActions;

import java.util.ArrayList;

public final class ServiceListAdapter extends RecyclerView.Adapter {

    public final ArrayList<InvoiceProduct> items;
    public final Context context;

    public ServiceListAdapter(BaseShowProductActivity context, ArrayList<InvoiceProduct> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ServiceViewHolder holder = (ServiceViewHolder) viewHolder;
        InvoiceProduct invoiceProduct = items.get(position);
        View view = holder.itemView;
        if (view != null) {
            // Inflating with a null parent drops the layout root's own width and height, so they
            // are supplied here on every bind.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        holder.rowHolder.bind(invoiceProduct);
        // The position is refreshed on every bind because holders are recycled across rows.
        holder.actions.setPosition(position);
        holder.actions.bind(invoiceProduct);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means no parent layout parameters are applied at inflate time;
        // onBindViewHolder sets them instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_service_item, null);
        return new ServiceViewHolder(view);
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {

        public final RowViewHolder rowHolder;
        public final ItemActions actions;

        public ServiceViewHolder(View view) {
            super(view);
            FragmentActivity activity = (FragmentActivity) context;
            rowHolder = new RowViewHolder(view);
            actions = new ItemActions(view);
        }
    }
}
