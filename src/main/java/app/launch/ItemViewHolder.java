package app.launch;

import android.view.View;

/**
 * The name the invoice item rows (ListViewHolder, RowViewHolder) give ProductPriceViewHolder.
 */
public class ItemViewHolder extends ProductPriceViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }
}
