package adapters;

import com.gartetia.android.activities.BaseShowProductActivity;
import com.gartetia.android.model.InvoiceProduct;

import java.util.ArrayList;

import app.ui.adapter.StuffAdapter;

/**
 * The product screen's model list (app.ui.adapter.StuffAdapter) under the name ShowStuffActivity uses.
 */
public final class StuffListAdapter extends StuffAdapter {

    public StuffListAdapter(BaseShowProductActivity context, ArrayList<InvoiceProduct> items) {
        super(context, items);
    }
}
