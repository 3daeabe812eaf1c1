/*
 * Lists AttributeType options, each with its icon, plural title, an add button and a nested
 * two-column grid of its enabled option values. Each bind builds a new StoreOptionAdapter for that
 * option's input type and values, wired to an OptionValueListener pointing back here. The values
 * block is hidden when there are none. The add button passes the option to
 * StoreOptionClickListener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.listeners.StoreOptionListHolder;

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;

import java.util.ArrayList;
import java.util.List;

public final class StoreOptionAdapter3 extends RecyclerView.Adapter {

    public final List<AttributeType> options;
    public final StoreOptionListener listener;
    public final FragmentActivity context;

    /**
     * Stores the caller's list through an unchecked cast; every element must be an AttributeType
     * or binding throws ClassCastException.
     */
    public StoreOptionAdapter3(FragmentActivity context, ArrayList<?> options, StoreOptionListHolder listener) {
        this.listener = listener;
        this.context = context;
        this.options = (List<AttributeType>) options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public StoreOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.store_option_item, parent, false);
        return new StoreOptionViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreOptionViewHolder h = (StoreOptionViewHolder) holder;
        AttributeType option = options.get(position);
        // getIconMedia() must be non-null here, and no load callback is given.
        ImageLoader.loadImage(context, option.getIconMedia().getUrl(), h.icon, null);
        String title;

        // Example: with no enabled values the button reads the create title alone; with some, it
        // reads the create title, a space and the new_title string.
        if (option.getEnabledOptionValues().isEmpty()) {
            title = option.getCreateButtonTitle();
        } else {
            title = option.getCreateButtonTitle() + " " + UiUtils.getString(R.string.new_title);
        }

        h.button.setText(title);
        h.addButton.setOnClickListener(new StoreOptionClickListener(this, option));
        h.title.setText(option.getPluralTitle());
        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // shows another option's values.
        StoreOptionAdapter adapter = new StoreOptionAdapter(context, option.getInputType(), option.getEnabledOptionValues(), new OptionValueListener(this));
        h.valuesList.setLayoutManager(new GridLayoutManager(context, 2));
        h.valuesList.setAdapter(adapter);

        // Kept in step with the title choice above, since both test whether
        // getEnabledOptionValues() is empty.
        if (option.getEnabledOptionValues().isEmpty()) {
            h.optionValue.setVisibility(View.GONE);
        } else {
            h.optionValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Declares no methods; the constructor accepts a StoreOptionListHolder as this type.
     */
    public interface StoreOptionListener {

    }

    public final class StoreOptionViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView title;
        public final LinearLayout addButton;
        public final LinearLayout optionValue;
        public final RecyclerView valuesList;
        public final TextView button;

        public StoreOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            title = itemView.findViewById(R.id.txt_title);
            addButton = itemView.findViewById(R.id.ll_addButton);
            optionValue = itemView.findViewById(R.id.ll_optionValue);
            valuesList = itemView.findViewById(R.id.rec_values);
            button = itemView.findViewById(R.id.txt_button);
        }
    }
}
