/*
 * Common base for adapters whose items are InvoiceProduct entries shown as ProductCard rows. It
 * sizes itself from the items list and remembers the RecyclerView it gets attached to, so that
 * getViewHolder can reach a row that is currently laid out. Subclasses supply view creation and
 * binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.InvoiceProduct;

import app.card.ProductCard;
import app.launch.StockFormController;

import java.util.ArrayList;

public abstract class BaseServiceAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<InvoiceProduct> items;
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    public RecyclerView recyclerView;

    public BaseServiceAdapter(BaseAddOrEditProductActivity activity, ArrayList<InvoiceProduct> items) {
        this.items = items;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * i is a child index among the views currently laid out, not an adapter position, and the two
     * differ once the list is scrolled. Any exception, for example while recyclerView is still
     * null, is caught and reported as null, so callers must check the result.
     */
    public final BaseServiceViewHolder getViewHolder(int i) {
        try {
            return (BaseServiceViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
        } catch (Exception e) {
            return null;
        }
    }

    public static class BaseServiceViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        /**
         * Built from the whole row view in the constructor. detailView is left null here.
         */
        public ProductCard cardHolder;
        public StockFormController detailView;

        public BaseServiceViewHolder(View itemView) {
            super(itemView);
            frameParent=itemView.findViewById(R.id.frm_parent);
            cardHolder=new ProductCard(itemView);
        }
    }
}
