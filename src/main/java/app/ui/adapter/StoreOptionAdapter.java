/*
 * Shows the option values chosen for one store option type, each with a title, a remove icon and,
 * for color options, a color swatch. optionType, compared against "COLOR_PICKER_WITH_INPUT" and
 * "INPUT", picks both the row layout and whether the swatch is tinted. A removal goes through
 * ItemRemoveClickListener, which edits options in place and then refreshes the host adapter
 * reached through the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

public final class StoreOptionAdapter extends RecyclerView.Adapter<StoreOptionAdapter.StoreOptionHolder> {

    public interface StoreOptionListener {

    }

    public final List<OptionItem> options;
    public final FragmentActivity activity;
    public final StoreOptionListener listener;

    /**
     * This value is fixed for the adapter, so every row uses the same layout, and the viewType
     * argument is never consulted.
     */
    public final String optionType;

    /**
     * The listener must be an OptionValueListener, because ItemRemoveClickListener casts it back
     * to reach the host.
     */
    public StoreOptionAdapter(FragmentActivity activity, String optionType, ArrayList<OptionItem> options,
                              OptionValueListener listener) {

        this.activity = activity;
        this.options = options;
        this.optionType = optionType;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StoreOptionAdapter.StoreOptionHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {

        // equals is called on optionType, so optionType must not be null. The color type uses a
        // layout with a swatch, and "INPUT" uses the general layout.
        if (optionType.equals("COLOR_PICKER_WITH_INPUT")) {
            View v = LayoutInflater.from(activity).inflate(R.layout.color_selected_store_option_item, parent, false);
            return new StoreOptionHolder(v);
        } else if (optionType.equals("INPUT")) {
            View v = LayoutInflater.from(activity).inflate(R.layout.general_selected_store_option_item, parent, false);
            return new StoreOptionHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreOptionAdapter.StoreOptionHolder holder, int position) {

        OptionItem item = options.get(position);

        // For color options, the item's value, not its title, is handed to setCardColor as the
        // swatch color.
        if (optionType.equals("COLOR_PICKER_WITH_INPUT")) {
            UiUtils.setCardColor(holder.colorCard, item.getValue());
        }

        String title = item.getTitle();
        holder.titleView.setText(title);

        // The listener captures the bind-time position. After a removal, ItemRemoveClickListener
        // has the later rows rebound, so each of them receives its shifted position.
        ItemRemoveClickListener clickListener = new ItemRemoveClickListener(this, item, position);
        holder.removeIcon.setOnClickListener(clickListener);

    }


    @Override
    public int getItemCount() {
        return options.size();
    }

    public final class StoreOptionHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView removeIcon;
        public final CardView colorCard;

        public StoreOptionHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.txt_title);

            removeIcon = v.findViewById(R.id.img_remove);

            colorCard = v.findViewById(R.id.crd_color);

        }

    }


}
