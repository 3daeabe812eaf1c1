/*
 * Binds each InvoiceProduct to a row made of a card holder and a PriceFieldsBinder detail view.
 * Each holder builds its own PriceFieldsBinder from the row view and the adapter's context, which
 * must be a FragmentActivity for the cast to succeed. selectedCategory is a Unit handed to the
 * detail view on every bind, so changing it only affects rows bound afterwards.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Unit;

import app.launch.PriceFieldsBinder;

import java.util.ArrayList;

public final class StuffModelAdapter extends BaseServiceAdapter {

    public Unit selectedCategory;

    public StuffModelAdapter(BaseAddOrEditProductActivity activity, ArrayList<InvoiceProduct> items) {
        super(activity, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View emp = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stuff_model_item, parent, false);
        return new StuffModelViewHolder(emp);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseServiceViewHolder viewHolder = (BaseServiceViewHolder) holder;

        InvoiceProduct item = items.get(position);
        // The card holder receives the row position before the product is bound.
        viewHolder.cardHolder.setPosition(position);
        viewHolder.cardHolder.bindProduct(item);

        viewHolder.detailView.bindProduct(item);

        // Assigned after bindProduct, so during that call the field still holds the value from
        // this holder's previous bind, or its initial value on first use.
        viewHolder.detailView.unit = selectedCategory;
    }


    public final class StuffModelViewHolder extends BaseServiceViewHolder {

        public StuffModelViewHolder(View itemView) {
            super(itemView);
            detailView = new PriceFieldsBinder(itemView, (FragmentActivity) StuffModelAdapter.this.context);
        }
    }

}
