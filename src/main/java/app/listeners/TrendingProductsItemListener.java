package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.TrendingProductsActivity;
import com.gartetia.android.model.ConfirmDialogConfig;
import com.gartetia.android.model.Product;
import app.launch.UiUtils;
import ui.dialog.ConfirmDialog;
import app.ui.adapter.ProductAdapter;

public final class TrendingProductsItemListener implements ProductAdapter.ProductActionListener {
    public final TrendingProductsActivity activity;

    public TrendingProductsItemListener(TrendingProductsActivity activity) {
        this.activity = activity;
    }

    /**
     * Checking and editing an item do nothing on this screen.
     */
    @Override
    public final void onItemChecked(Product product) {
    }

    @Override
    public final void onItemEdited(Product product) {
    }

    @Override
    public final void onDeleteClick(Product product, int position) {
        TrendingProductsActivity host = this.activity;
        TrendingProductsActivity activity = host.self;

        String productName = product.getName();
        // For example, the name "Tea" gives the isProduct text, then "(Tea)", then the
        // removeFromTrendingList text.
        String dialogTitle = UiUtils.getString(R.string.isProduct) + " (" + productName + ") "
                + UiUtils.getString(R.string.removeFromTrendingList);
        ConfirmDialogConfig config = new ConfirmDialogConfig(dialogTitle, UiUtils.getString(R.string.delete),
                UiUtils.getString(R.string.cancelTitle), R.drawable.ic_delete_red, null);
        // Removal happens only on confirm, through a listener that keeps the product and its
        // position.
        ConfirmDialog dialog = new ConfirmDialog(activity, config, new TrendingProductRemoveConfirmListener(host, product, position));
        dialog.show();
    }
}
