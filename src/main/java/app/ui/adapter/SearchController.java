package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.InvoiceProduct;

/**
 * A tap on a model row: the row becomes the selected model and the adapter's listener hears
 * which model it is.
 */
public final class SearchController implements View.OnClickListener {

    public final ProductModelAdapter adapter;
    public final ProductModelAdapter.ProductModelHolder holder;
    public final InvoiceProduct item;

    public SearchController(ProductModelAdapter adapter, ProductModelAdapter.ProductModelHolder holder, InvoiceProduct item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        adapter.listener.onModelSelected(item);
    }
}
