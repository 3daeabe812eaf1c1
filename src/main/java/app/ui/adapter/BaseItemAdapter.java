/*
 * Shows a list of mixed model objects in one row layout and lets the user pick one, marking the
 * picked row with a tick and a green-bordered background. Binding goes through bindItem, which
 * wires a click that reports the raw item to OnObjectClickListener. When selectionEnabled is set,
 * the click also moves selectedPosition to that row and rebinds the whole list. selectById sets
 * the same selectedPosition from outside by matching an id read per model type. Row text is not
 * filled here; TitledSelectableAdapter sets it after calling bindItem.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.AccountingTimePeriod;
import com.gartetia.android.model.Category;
import com.gartetia.android.model.Category2;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.City;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.Province;
import com.gartetia.android.model.StoreTemplate;
import com.gartetia.android.model.Unit;

import java.util.ArrayList;
import java.util.List;

import app.entity.SortEntity;

public class BaseItemAdapter extends RecyclerView.Adapter<BaseItemAdapter.BaseProductViewHolder> {

    public final Context context;
    /**
     * The constructor only casts the caller's list, so this is that same list and every bound
     * position indexes straight into it.
     */
    public final List<Object> items;
    public final OnObjectClickListener listener;
    /**
     * Off by default, so until a caller sets it, clicks only report items and no tick is drawn.
     */
    public boolean selectionEnabled;
    /**
     * Null means nothing is selected; otherwise it holds an adapter position that each row is
     * compared against at bind time.
     */
    public Integer selectedPosition = null;

    public BaseItemAdapter(FragmentActivity context, ArrayList<?> items, OnObjectClickListener listener) {
        this.context = context;
        this.items = (List<Object>) items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.item_by_place_holder_with_tick, parent, false);
        return new BaseProductViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseProductViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(BaseProductViewHolder holder, int i) {
        // The item is captured at bind, so a click reports the object that was bound, while the
        // row index for selection is read from the holder at click time.
        Object item = items.get(i);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
                if (selectionEnabled) {
                    selectedPosition = holder.getAdapterPosition();
                    // A full rebind is needed so the previously ticked row loses its tick as well.
                    notifyDataSetChanged();
                }
            }
        });

        // Example: with selectionEnabled true and selectedPosition 2, only the row at position 2
        // gets the tick and border, and every other row resets to the plain ripple, which matters
        // because holders are recycled.
        int position = holder.getAdapterPosition();
        int showTick = View.GONE;
        int backgroundResID = R.drawable.ripple_white_r10;

        // The null check comes first because comparing a null Integer with an int would throw on
        // unboxing.
        if (selectionEnabled && selectedPosition != null && selectedPosition == position) {
            showTick = View.VISIBLE;
            backgroundResID = R.drawable.ripple_white_r10_with_typical_green_border;
        }

        holder.selectedIcon.setVisibility(showTick);
        holder.parent.setBackgroundResource(backgroundResID);
    }

    /**
     * Scans in list order, selects the first item whose id equals id, then rebinds. With no match
     * the selection is left as it was. Types not listed keep itemId 0, so selectById(0) can select
     * such an item.
     */
    public final void selectById(int id) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            int itemId = 0;

            if (item instanceof Province) {
                itemId = ((Province) item).getId();
            } else if (item instanceof Unit) {
                itemId = ((Unit) item).getId();
            } else if (item instanceof Category) {
                itemId = ((Category) item).getCategoryId();
            } else if (item instanceof City) {
                itemId = ((City) item).getCityId();
            } else if (item instanceof SortEntity) {
                itemId = ((SortEntity) item).getId();
            } else if (item instanceof AccountingTimePeriod) {
                itemId = ((AccountingTimePeriod) item).getId();
            } else if (item instanceof CategoryItem) {
                itemId = ((CategoryItem) item).getId();
            } else if (item instanceof Category2) {
                itemId = ((Category2) item).getCategoryId();
            } else if (item instanceof Offer) {
                itemId = ((Offer) item).getOfferId();
            } else if (item instanceof StoreTemplate) {
                itemId = ((StoreTemplate) item).getId();
            }

            if (id == itemId) {
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnObjectClickListener {

        void onItemClick(Object item);
    }

    /**
     * Looks up the four row views once per holder; bindItem touches only the tick and the
     * background.
     */
    public final class BaseProductViewHolder extends RecyclerView.ViewHolder {

        public final TextView subtitle;
        public final ImageView selectedIcon;
        public final TextView title;
        public final LinearLayout parent;

        public BaseProductViewHolder(@NonNull View itemView) {
            super(itemView);
            subtitle = itemView.findViewById(R.id.txt_subtitle);
            selectedIcon = itemView.findViewById(R.id.img_selected);
            title = itemView.findViewById(R.id.txt_title);
            parent = itemView.findViewById(R.id.li_parent);
        }
    }
}
