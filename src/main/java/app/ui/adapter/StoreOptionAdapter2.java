/*
 * Lists a store option's values, as colour swatches with titles for "COLOR_PICKER_WITH_INPUT" or
 * as plain titles for "INPUT". onCreateViewHolder and onBindViewHolder branch on the same
 * optionType string. Each title except the last one gets a "  _  " suffix, so consecutive values
 * appear separated.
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

import com.gartetia.android.R;
import com.gartetia.android.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

import app.launch.UiUtils;

public final class StoreOptionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed; both the item count and the last-item check read this list's current size.
     */
    public final List<OptionItem> options;

    /**
     * Only "COLOR_PICKER_WITH_INPUT" and "INPUT" build rows; any other value makes
     * onCreateViewHolder return null.
     */
    public final String optionType;

    public final FragmentActivity fragment;


    public StoreOptionAdapter2(FragmentActivity fragment, String optionType, ArrayList<OptionItem> options) {
        this.fragment = fragment;
        this.options = options;
        this.optionType = optionType;
    }


    @Override
    public final int getItemCount() {
        return options.size();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        OptionItem optionItem = options.get(position);

        // type checker!
        if (optionType.equals("COLOR_PICKER_WITH_INPUT")) {
            // bind color view
            UiUtils.setColor(viewHolder.colorView, optionItem.getValue());
        }

        String title;
        // For titles A, B and C the rows read "A  _  ", "B  _  " and "C". A single-item list shows
        // its title with no suffix.
        if (position == options.size() - 1) {
            // this is last one, u dont want to put _ after the title!
            title = optionItem.getTitle();
        } else {
            // this is not last one! we have to put _ after the title
            title = optionItem.getTitle() + "  _  ";
        }

        viewHolder.title.setText(title);
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // type checker!
        if (optionType.equals("COLOR_PICKER_WITH_INPUT")) {
            // create color item
            View colorItem = LayoutInflater.from(fragment).inflate(R.layout.color_edit_product_store_option_item, parent, false);
            return new OptionViewHolder(colorItem);
        }

        // type checker!
        if (optionType.equals("INPUT")) {
            // create normal
            View generalItem = LayoutInflater.from(fragment).inflate(R.layout.general_edit_product_store_option_item, parent, false);
            return new OptionViewHolder(generalItem);
        }

        // Reached for any optionType other than the two handled above.
        return null;
    }


    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        /**
         * Used only for colour options; for the general layout it is whatever findViewById returns
         * for crd_color there.
         */
        public final CardView colorView;


        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_title);
            ImageView removeIcon = itemView.findViewById(R.id.img_remove);
            colorView = itemView.findViewById(R.id.crd_color);
        }

    }

}
