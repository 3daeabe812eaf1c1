/*
 * Sort-option list built on BaseItemAdapter. The shared bindItem step runs first, and then the row
 * title is replaced by the SortEntity's title.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.SortSelectListener;

import app.entity.SortEntity;

import java.util.ArrayList;

public final class ValueOptionAdapter extends BaseItemAdapter {
    public ValueOptionAdapter(FragmentActivity activity, ArrayList<?> categories, SortSelectListener listener) {
        super(activity, categories, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseProductViewHolder holder, int index) {

        bindItem(holder, index);

        // Null entries keep what bindItem set. Non-null entries must be SortEntity, or the cast
        // throws ClassCastException.
        if (items.get(index) != null) {
            String title = ((SortEntity) items.get(index)).title;
            holder.title.setText(title);

        }

    }

}
