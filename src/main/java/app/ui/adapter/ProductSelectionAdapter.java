/*
 * Lists City entries as checkable rows, each showing the name and a checkbox that mirrors the
 * city's isSelected flag. A tap anywhere on the row goes to CheckableProductClickListener, which
 * receives the adapter, the city and the holder. The constructor's OptionCallback is stored as
 * this adapter's FilterListener, so the click handling reaches it through the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.City;

import java.util.ArrayList;
import java.util.List;

import app.bottomsheet.OptionCallback;

public final class ProductSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FilterListener listener;
    public final List<City> items;
    public final Context context;


    public ProductSelectionAdapter(FragmentActivity _context, ArrayList<City> _items,
        OptionCallback _callback) {

        context = _context;
        items = _items;
        // This assignment compiles because OptionCallback is a FilterListener, and the field keeps
        // the callback under that marker type.
        listener = _callback;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_factor_child_filter, parent, false);

        return new ProductSelectionViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        ProductSelectionViewHolder holder = (ProductSelectionViewHolder) holder_;

        City item = items.get(position);

        String title = item.getName();
        holder.titleText.setText(title);

        // The checkbox is set from the model on every bind, so a recycled row never keeps the
        // previous city's checked state.
        boolean isSelected = item.isSelected;

        holder.selectedCheckBox.setChecked(isSelected);

        holder.itemView.setOnClickListener(
            new CheckableProductClickListener(this, item, holder));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Declares no methods and serves as the type under which the adapter stores its callback.
     */
    @SuppressWarnings("WeakerAccess")
    public interface FilterListener {
    }

    /**
     * The city sheet's name for FilterListener (OptionCallback implements it).
     */
    public interface SelectionListener extends FilterListener {
    }


    public final class ProductSelectionViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final CheckBox selectedCheckBox;

        public ProductSelectionViewHolder(View itemView) {
            super(itemView);

            selectedCheckBox = itemView.findViewById(R.id.img_selected);
            titleText = itemView.findViewById(R.id.txt_title);

            LinearLayout parentLayout = itemView.findViewById(R.id.li_parent);
        }
    }
}
