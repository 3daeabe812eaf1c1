/*
 * Binds a list of Category2 entries over the shared base item adapter, setting each row title from
 * getTitleFa after the base binding.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.Category2;

import java.util.ArrayList;

public final class RecordAdapter extends BaseItemAdapter {

    public RecordAdapter(FragmentActivity context, ArrayList<Object> items, OnObjectClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(BaseProductViewHolder viewHolder, int position) {

        BaseProductViewHolder holder = (BaseProductViewHolder) viewHolder;
        super.bindItem(holder, position);

        Object object = items.get(position);

        // Null entries are left as the base binding set them; non-null ones must be Category2, or
        // the cast throws.
        if (object != null) {
            String title = ((Category2) items.get(position)).getTitleFa();
            holder.title.setText(title);
        }
    }
}
