/*
 * Lists invoice item types with a title, a subtitle and an icon chosen by isService. Each bind
 * attaches an InvoiceTypeClickListener holding this adapter and the row's item. On tap, that
 * listener calls onItemSelected on the listener given here, so selection is handled entirely by
 * the caller.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

import java.util.List;

import app.entity.InvoiceItem;
import app.launch.UiUtils;

public final class InvoiceTypeAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The list is kept by reference; getItemCount and binding read it live.
     */
    public final List<InvoiceItem> items;
    /**
     * The listener must not be null, because a tap calls onItemSelected on it with no check.
     */
    public final InvoiceTypeItemListener listener;

    public InvoiceTypeAdapter(FragmentActivity context, List<InvoiceItem> items, InvoiceTypeItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_invoice_or_product_type_item, parent, false);
        return new InvoiceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvoiceTypeViewHolder viewHolder = (InvoiceTypeViewHolder) holder;
        InvoiceItem item = items.get(position);
        viewHolder.titleText.setText(item.getTitle());
        viewHolder.subtitleText.setText(item.getSubtitle());
        setupIcon(viewHolder, item);
        setupClickListener(viewHolder, item);
    }

    private void setupIcon(InvoiceTypeViewHolder viewHolder, InvoiceItem item) {
        // Only items where isService is true get the service icon; every other item shows
        // ic_stuff.
        int res = item.isService() ? R.drawable.ic_service : R.drawable.ic_stuff;
        viewHolder.icon.setImageDrawable(UiUtils.getDrawable(res));
    }

    private void setupClickListener(InvoiceTypeViewHolder viewHolder, InvoiceItem item) {
        // A new click listener per bind replaces the old one, so a recycled row reports its
        // current item.
        InvoiceTypeClickListener clickListener = new InvoiceTypeClickListener(this, item);
        viewHolder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class InvoiceTypeViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView titleText;
        public final TextView subtitleText;

        public InvoiceTypeViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_invoice_type);
            titleText = view.findViewById(R.id.txt_title);
            subtitleText = view.findViewById(R.id.txt_subtitle);
        }
    }

    /**
     * This is the callback for a chosen invoice type, receiving the InvoiceItem of the tapped row.
     */
    public interface InvoiceTypeItemListener {
        void onItemSelected(InvoiceItem invoiceItem);
    }
}
