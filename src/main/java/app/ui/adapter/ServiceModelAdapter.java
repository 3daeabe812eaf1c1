/*
 * Binds invoice products into rows for the add or edit product screen, inflating
 * service_model_item for each row. Each holder gets a PriceFieldsBinder as its detail view when it
 * is created. On bind, the row's card holder receives the position and then the product, and the
 * detail view receives the same product.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.InvoiceProduct;

import java.util.ArrayList;

import app.launch.PriceFieldsBinder;

public final class ServiceModelAdapter extends BaseServiceAdapter {

    public ServiceModelAdapter(BaseAddOrEditProductActivity baseAddOrEditProductActivity, ArrayList<InvoiceProduct> items) {
        super(baseAddOrEditProductActivity, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_model_item, parent, false);
        return new ServiceModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseServiceViewHolder viewHolder = (BaseServiceViewHolder) holder;
        InvoiceProduct product = items.get(position);
        // The card holder gets the row index before the product is bound.
        viewHolder.cardHolder.setPosition(position);
        viewHolder.cardHolder.bindProduct(product);
        viewHolder.detailView.bindProduct(product);
    }

    public final class ServiceModelViewHolder extends BaseServiceViewHolder {

        public ServiceModelViewHolder(View view) {
            super(view);
            // As an inner class, the holder reads the adapter's context, which must be a
            // FragmentActivity for this cast; the binder is created once per holder, not per bind.
            detailView = new PriceFieldsBinder(view, (FragmentActivity) context);
        }
    }
}
