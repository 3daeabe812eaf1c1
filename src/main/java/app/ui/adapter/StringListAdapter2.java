/*
 * Binds string rows through SelectedItemAdapter's shared selected-state drawing, then attaches a
 * SelectionListener holding the row's string. refresh redraws all rows once the selection has
 * changed.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseAddOrEditPostMethodListener;

import java.util.ArrayList;

public final class StringListAdapter2 extends SelectedItemAdapter {

    public StringListAdapter2(Context context, ArrayList<String> items, BaseAddOrEditPostMethodListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SelectedItemViewHolder viewHolder = (SelectedItemViewHolder) holder;

        // The base class draws the row's selected state first; this method adds only the click
        // handling.
        super.bindSelected(viewHolder, position);

        final String s = items.get(position);
        // The listener gets the string value rather than the position, so it is not tied to the
        // row's bind-time index.
        viewHolder.itemView.setOnClickListener(new app.ui.adapter.SelectionListener(this, s));

    }

    // Redraws the rows after the selection changed (SelectionListener).
    public final void refresh() {
        notifyDataSetChanged();
    }
}
