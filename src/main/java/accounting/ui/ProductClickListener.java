/*
 * Handles taps in the product manager list. A tapped product opens ShowServiceActivity when it is
 * a service and ShowStuffActivity otherwise, passing its id as "productId". The add tap does
 * nothing.
 */
package accounting.ui;

import android.content.Intent;

import com.gartetia.android.activities.ShowServiceActivity;
import com.gartetia.android.activities.ShowStuffActivity;
import com.gartetia.android.model.Product;

import app.ui.adapter.ProductManagerAdapter;

public final class ProductClickListener implements ProductManagerAdapter.ProductActionListener {

    public final ProductListFragment fragment;

    public ProductClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddClick() {
    }

    @Override
    public final void onProductClick(Product product) {
        Intent intent;
        if (product.isService()) {
            intent = new Intent(fragment.hostActivity, ShowServiceActivity.class);
        } else {
            intent = new Intent(fragment.hostActivity, ShowStuffActivity.class);
        }
        // The detail screen identifies the product only by this id extra.
        intent.putExtra("productId", product.getId());
        fragment.startActivity(intent);
    }
}
