package adapters;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.OutOfStockProduct;

import java.util.ArrayList;

import app.ui.adapter.ProductImageAdapter;

/**
 * Posted to the invoice item list after a stock error: every row whose product model the server
 * reported as out of stock is marked, so the next submit asks to change it.
 */
public final class MarkOutOfStockTask implements Runnable {
    public final ProductImageAdapter adapter;
    public final ArrayList<OutOfStockProduct> outOfStockProducts;

    public MarkOutOfStockTask(ProductImageAdapter adapter, ArrayList<OutOfStockProduct> outOfStockProducts) {
        this.adapter = adapter;
        this.outOfStockProducts = outOfStockProducts;
    }

    @Override
    public void run() {
        for (CartItem item : adapter.items) {
            for (OutOfStockProduct product : outOfStockProducts) {
                if (item.getProductModel().getId() == product.getProductModelId()) {
                    item.setShouldRemove(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
