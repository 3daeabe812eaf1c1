package controls;

import android.view.View;

import com.gartetia.android.model.InvoiceProduct;

import app.card.ProductCard;

/**
 * The model title of a row in the product screens' model lists (app.card.ProductCard: the model's
 * title, else "model N" by the row's position).
 */
public final class ItemActions extends ProductCard {

    public ItemActions(View itemView) {
        super(itemView);
    }

    public final void bind(InvoiceProduct product) {
        bindProduct(product);
    }
}
