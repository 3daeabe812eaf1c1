/*
 * Click handler that keeps one product from its construction and, on each click, passes that same
 * product to the owning adapter's listener as a product click.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Product;

 final class CategoryClickListener implements View.OnClickListener {
    private final Product category;
    private final ProductManagerAdapter presenter;

    CategoryClickListener(ProductManagerAdapter presenter, Product category) {
        this.presenter = presenter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        presenter.listener.onProductClicked(category);
    }
}
