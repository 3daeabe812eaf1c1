/*
 * Handles actions on items of the trending products list. Check and edit events are ignored, and a
 * delete click asks for confirmation first. The confirmation dialog has delete and cancel buttons
 * and a red delete icon. Confirming is handled by a TrendingProductRemoveConfirmListener that
 * receives the host, the product and its list position.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.TrendingProductsActivity;
import app.dialog.DialogModel;
import com.gartetia.android.model.Product;
import app.launch.UiUtils;
import app.dialog.ConfirmationDialog;
import app.ui.adapter.ProductAdapter;

public final class TrendingProductsItemListener implements ProductAdapter.ProductActionListener {
    public final TrendingProductsActivity activity;

    public TrendingProductsItemListener(TrendingProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChecked(Product product) {
    }

    @Override
    public final void onItemEdited(Product product) {
    }

    @Override
    public final void onDeleteClick(Product product, int position) {
        TrendingProductsActivity host = this.activity;
        // The dialog is built on host.activity, while the confirm listener receives host itself.
        TrendingProductsActivity activity = host.activity;

        String productName = product.getTitle();
        // The product title is put in parentheses between two strings. For a product titled X the
        // title reads the isProduct string, then " (X) ", then the removeFromTrendingList string.
        String dialogTitle = UiUtils.getString(R.string.isProduct) + " (" + productName + ") "
                + UiUtils.getString(R.string.removeFromTrendingList);
        DialogModel config = new DialogModel(dialogTitle, UiUtils.getString(R.string.delete),
                UiUtils.getString(R.string.cancelTitle), R.drawable.ic_delete_red, null);
        ConfirmationDialog dialog = new ConfirmationDialog(activity, config, new TrendingProductRemoveConfirmListener(host, product, position));
        dialog.show();
    }
}
