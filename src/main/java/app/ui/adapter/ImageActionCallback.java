/*
 * Reacts to actions from an ImageActionSheet for one cart item row of a ProductImageAdapter. Each
 * method reads the row's current adapter position from the holder instead of a stored index,
 * changes the item or the adapter's list, and then asks the adapter to redraw. A removal is
 * followed by a delayed HolderRefreshTask that restyles the remaining rows.
 */
package app.ui.adapter;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.dto.StockChange;
import app.launch.ImageActionSheet;
import app.launch.UiUtils;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;

public final class ImageActionCallback implements ImageActionSheet.Callback {

    public final CartItem item;
    public final ProductImageAdapter.ImageViewHolder holder;
    public final ProductImageAdapter adapter;

    public ImageActionCallback(ProductImageAdapter adapter, ProductImageAdapter.ImageViewHolder holder, CartItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override public void onRemove() {
        int position = holder.getAdapterPosition();
        adapter.items.remove(position);
        adapter.notifyItemRemoved(holder.getAdapterPosition());
        // The Handler uses this thread's looper, so HolderRefreshTask runs about 20 ms later,
        // after the current callback has returned.
        new Handler().postDelayed(new HolderRefreshTask(adapter), 20L);
    }

    /**
     * Read-only items are left untouched. For any other item, the sheet's input view is enabled
     * and the row is refreshed through updateItem.
     */
    @Override public void onEnabled() {
        if (!item.isReadOnly()) {
            FragmentActivity activity = (FragmentActivity) adapter.context;
            UiUtils.setViewEnabled(activity, holder.sheet.inputView, true);
            adapter.updateItem(holder, item);
        }
    }

    /**
     * Same as onEnabled, but disables the input view.
     */
    @Override public void onDisabled() {
        if (!item.isReadOnly()) {
            FragmentActivity activity = (FragmentActivity) adapter.context;
            UiUtils.setViewEnabled(activity, holder.sheet.inputView, false);
            adapter.updateItem(holder, item);
        }
    }

    /**
     * Sends the sheet's key, the price field's raw text, the product and the model id. The price
     * text is passed exactly as typed, without parsing.
     */
    @Override public void onSubmit() {
        ImageActionSheet sheet = holder.sheet;
        String key = sheet.getKey();
        String priceAmount = holder.priceInput.getText().toString();
        sheet.submit(key, priceAmount, item.getProduct(), item.getProductModel().getId());
    }

    /**
     * The share text is built from the product title and model title, along with whether the
     * product has several models.
     */
    @Override public void onShareInvoice() {
        ImageActionSheet sheet = holder.sheet;
        CartItem invoice = item;
        String share = UiUtils.buildShareText(invoice.getProductTitle(), invoice.getProductModelTitle(), invoice.getProduct().hasMultipleModels());
        sheet.share(share);
    }

    /**
     * Copies the stock amount and the limited flag onto the item's model, then rebinds that row at
     * its current position.
     */
    @Override public void onPriceChanged(StockChange stockChange) {
        boolean limited = stockChange.isLimited();
        double stock = stockChange.getStock();
        InvoiceProduct p = item.getProductModel();
        p.setStock(stock);
        p.setLimited(limited);
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

    @Override public void onNoop() { }
}
