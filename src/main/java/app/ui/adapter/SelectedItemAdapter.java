/*
 * Single-choice list of strings shown as selected_item rows. Each row reports its value to the
 * SelectionListener on click, and the row whose value equals selectedValue shows a check icon and
 * a bordered background. The adapter does not change selectedValue itself, so after a selection
 * the owner must set it and rebind for the marks to move. Subclasses supply onBindViewHolder and
 * can call bindSelected from it.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectedItemAdapter extends RecyclerView.Adapter {

    public final SelectionListener listener;
    public final List<String> items;
    public final Context context;

    /**
     * Null means no row is marked. Values are compared with equals, so duplicate strings are all
     * marked together.
     */
    public String selectedValue;

    public SelectedItemAdapter(Context context, ArrayList<String> items, SelectionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    public interface SelectionListener {
        void onSelected(String value);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final SelectedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.selected_item, parent, false);
        return new SelectedItemViewHolder(view);
    }
    /**
     * Sets the title and click action first, then the selected look, which depends on
     * selectedValue.
     */
    public void bindSelected(SelectedItemViewHolder holder, int position) {
        String value = items.get(position);
        holder.titleText.setText(value);

        // The lambda captures this row's value, so a click reports that string whatever
        // selectedValue currently holds.
        holder.itemView.setOnClickListener(v -> {
            listener.onSelected(value);
        });

        // With no selection, the check icon and background are left as they are, so rows keep
        // their layout defaults or whatever an earlier bind set.
        if (selectedValue == null) return;

        // Rows that do not match are reset to a hidden icon and a plain background, which clears a
        // mark left on a recycled row.
        if (value.equals(selectedValue)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.rowLayout.setBackground(
                    ContextCompat.getDrawable(
                            MyApplication.appContext,
                            R.drawable.ripple_gray9_with_stroke_primary_r10
                    )
            );
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.rowLayout.setBackground(
                    ContextCompat.getDrawable(
                            MyApplication.appContext,
                            R.drawable.ripple_white_r10
                    )
            );
        }
    }


    public final class SelectedItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkIcon;
        public final TextView titleText;
        public final LinearLayout rowLayout;

        public SelectedItemViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.li_parent);
            checkIcon = itemView.findViewById(R.id.img_selected);
            titleText = itemView.findViewById(R.id.txt_title);
        }
    }

}
