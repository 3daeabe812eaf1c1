/*
 * Shows a list of strings through SelectedItemAdapter, whose bindSelected fills each row. This
 * subclass adds only a click handler that reports the row's string to the
 * BaseAddOrEditProductCallback2 passed in.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners.BaseAddOrEditProductCallback2;

public final class StringListAdapter extends SelectedItemAdapter {


    public StringListAdapter(FragmentActivity _context,
        ArrayList<String> _items, BaseAddOrEditProductCallback2 _listener) {
        super(_context, _items, _listener);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        SelectedItemViewHolder holder = (SelectedItemViewHolder) holder_;
        super.bindSelected(holder, position);

        String item = items.get(position);

        holder.itemView.setOnClickListener(
            new StringClickListener(this, item));
    }
}
