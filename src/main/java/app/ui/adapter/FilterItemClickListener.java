/*
 * Updates a ChoiceItem's selected flag when its row is tapped, in one of two modes chosen by the
 * adapter's allSelected flag.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.ChoiceItem;

import java.util.ArrayList;

final class FilterItemClickListener implements View.OnClickListener {
    private final ChoiceItem option;
    private final FilterAdapter.FilterViewHolder holder;
    private final FilterAdapter adapter;

    FilterItemClickListener(FilterAdapter adapter, ChoiceItem option, FilterAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.allSelected) {
            // The tapped row's current position is read so the loop below can skip it. For
            // example, with A selected and C tapped at position 2, C becomes selected, A and B are
            // cleared, and the list redraws.
            int position = holder.getAdapterPosition();
            // Single choice: selecting this item clears every other one
            if (!option.selected) {
                option.selected = true;
                for (int i = 0; i < adapter.items.size(); i++) {
                    ArrayList<ChoiceItem> options = adapter.items;
                    if (i != position) {
                        options.get(i).selected = false;
                    }
                }
            } else {
                // Tapping the item that is already selected clears it, so single-choice mode can
                // end with no item selected.
                option.selected = false;
            }
            // A full redraw is needed because rows other than the tapped one may have changed.
            adapter.notifyDataSetChanged();
            return;
        }

        // In toggle mode only this row changes, so its checkbox is updated directly and no redraw
        // is requested.
        if (option.selected) {
            holder.checkBox.setChecked(false);
            option.selected = false;
        } else {
            holder.checkBox.setChecked(true);
            option.selected = true;
        }
    }
}
