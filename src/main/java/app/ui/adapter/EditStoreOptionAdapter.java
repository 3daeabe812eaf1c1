/*
 * Lists store attributes as rows, one per AttributeType, each showing the attribute's icon, its
 * title and a nested RecyclerView of that attribute's values. Each bind creates a new
 * StoreOptionAdapter2 from the attribute's input type and value list, together with a new
 * FlexboxLayoutManager. The values therefore wrap onto new lines, and a recycled row never keeps
 * the previous attribute's values.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class EditStoreOptionAdapter extends RecyclerView.Adapter<EditStoreOptionAdapter.EditStoreOptionHolder> {

    /**
     * This is the caller's list itself, not a copy, so later changes to it appear only after a
     * notify call on this adapter.
     */
    public final List<AttributeType> options;
    public final FragmentActivity activity;

    public EditStoreOptionAdapter(FragmentActivity activity, ArrayList<AttributeType> storeOptions) {

        this.activity = activity;
        options = storeOptions;
    }

    @NonNull
    @Override
    public EditStoreOptionAdapter.EditStoreOptionHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                           int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.edit_product_store_option_item, parent, false);
        return new EditStoreOptionHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EditStoreOptionAdapter.EditStoreOptionHolder holder, int position) {

        AttributeType item = options.get(position);

        // getIconMedia() is dereferenced without a check, so every attribute needs icon media.
        ImageLoader.loadImage(activity, item.getIconMedia().getUrl(), holder.iconView, null);

        holder.titleView.setText(item.getTitle());

        // The adapter and layout manager are replaced on every bind rather than reused, which ties
        // the nested list to the attribute at this position.
        StoreOptionAdapter2 adapter = new StoreOptionAdapter2(activity, item.getInputType(), item.getStoreOptionValues());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        holder.valuesRecycler.setLayoutManager(layoutManager);
        holder.valuesRecycler.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        return options.size();
    }

    public final class EditStoreOptionHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final TextView titleView;
        public final RecyclerView valuesRecycler;

        public EditStoreOptionHolder(View v) {
            super(v);

            iconView = v.findViewById(R.id.img_icon);
            titleView = v.findViewById(R.id.txt_title);

            valuesRecycler = v.findViewById(R.id.rec_values);
        }

    }


}
