package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.launch.UiUtils;

/**
 * Editable rows of the edit-invoice screen: each item's title, model, unit price and an editable
 * quantity. The typed quantity is written back to the item, and
 * each row's validator and checkStock flag are read by the screen's checks before submit.
 */
public final class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder> {

    public final Context context;
    public final ArrayList<CartItem> items;
    public RecyclerView recyclerView;
    public Invoice invoice;
    /** A service invoice row holds one service, so its quantity is not edited. */
    public boolean serviceMode;

    public ProductImageAdapter(FragmentActivity context, ArrayList<CartItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public final ArrayList<CartItem> getItems() {
        return items;
    }

    /** The holder of the row at the position, or null while that row is not laid out. */
    public final ImageViewHolder getViewHolder(int position) {
        return (ImageViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The stock the item may take: what is in stock plus what this invoice already holds. */
    public final double getStock(CartItem item) {
        double inInvoice = 0;
        if (invoice != null && invoice.getInvoiceItems() != null) {
            for (CartItem original : invoice.getInvoiceItems()) {
                if (original.getProductModel().getId().equals(item.getProductModel().getId())) {
                    inInvoice += original.getQuantity();
                }
            }
        }
        return item.getProductModel().getStock() + inInvoice;
    }

    /** Sum of quantity times unit price over all rows. */
    public final long getTotalPrice() {
        long total = 0;
        for (CartItem item : items) {
            total += Math.round(item.getQuantity() * InvoiceProduct.effectivePrice(item.getProductModel()));
        }
        return total;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.edit_invoice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        CartItem item = items.get(position);
        Binding binding = holder.binding;
        binding.titleText.setText(item.getProductTitle());
        UiUtils.setTextOrHide(binding.modelText, item.getProductModelTitle());
        binding.priceText.setText(UiUtils.formatPrice(InvoiceProduct.effectivePrice(item.getProductModel())));
        // Only products with limited stock are checked against their stock.
        binding.checkStock = !serviceMode && item.getProductModel().isLimited();
        binding.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
        binding.quantityEdit.setText(new DecimalFormat("#.##").format(item.getQuantity()));
        binding.quantityEdit.setEnabled(!serviceMode);
        holder.item = item;
        binding.quantityEdit.addTextChangedListener(holder.quantityWatcher);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;
        public CartItem item;
        /** Writes a valid typed quantity back to the row's item. */
        public final TextWatcher quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.quantityValidator.setValue(binding.quantityEdit.getTextWithoutDecimalFormats());
                if (item != null && binding.quantityValidator.isValid()) {
                    item.setQuantity(Double.parseDouble(binding.quantityValidator.value));
                }
            }
        };

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }

    /** The views of one row, its quantity check and whether its stock is checked. */
    public static final class Binding {
        public final TextView titleText;
        public final TextView modelText;
        public final TextView priceText;
        public final EditTextWithDecimalPoint quantityEdit;
        public final QuantityValidator quantityValidator = new QuantityValidator();
        public boolean checkStock;

        public Binding(View view) {
            titleText = view.findViewById(R.id.txt_title);
            modelText = view.findViewById(R.id.txt_model);
            priceText = view.findViewById(R.id.txt_price);
            quantityEdit = view.findViewById(R.id.edt_quantity);
        }
    }

    /** A quantity is valid when it is a number greater than zero. */
    public static final class QuantityValidator {
        public String value;

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isValid() {
            try {
                return value != null && Double.parseDouble(value) > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
