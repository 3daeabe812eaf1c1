/*
 * Lists the goods lines of an invoice. Each row binds the invoice product into a ListViewHolder
 * for its display and into ItemActions for its controls. Rows are inflated without a parent, so
 * binding replaces each item view's layout parameters with full width and wrapped height. It then
 * passes the current position to the actions before binding them.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ListViewHolder;
import com.gartetia.android.R;
import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.model.InvoiceProduct;
import controls.ItemActions;

import java.util.ArrayList;

public class StuffAdapter extends RecyclerView.Adapter {

    public final ArrayList<InvoiceProduct> items;
    public final Context context;

    public StuffAdapter(BaseShowProductActivity context, ArrayList<InvoiceProduct> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StuffViewHolder holder = (StuffViewHolder) viewHolder;
        InvoiceProduct invoiceProduct = items.get(position);
        holder.listHolder.bind(invoiceProduct);

        View view = holder.itemView;
        if (view != null) {
            // Inflating with a null root drops the layout's own width and height, so they are
            // restored here on every bind.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Set on each bind since a recycled holder may now show a different row.
        holder.actions.setPosition(position);
        holder.actions.bind(invoiceProduct);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_stuff_item, null);
        return new StuffViewHolder(view);
    }

    public final class StuffViewHolder extends RecyclerView.ViewHolder {

        public final ListViewHolder listHolder;
        public final ItemActions actions;

        public StuffViewHolder(View view) {
            super(view);
            FragmentActivity activity = (FragmentActivity) context;
            listHolder = new ListViewHolder(view);
            actions = new ItemActions(view);
        }
    }
}
