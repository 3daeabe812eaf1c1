/*
 * Binds a list of Province entries over the shared base item adapter, putting each province name
 * into the row title after the base binding.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.Province;

import java.util.ArrayList;

public final class SummaryAdapter extends BaseItemAdapter {

    public SummaryAdapter(FragmentActivity context, ArrayList<Object> items, OnObjectClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(BaseProductViewHolder viewHolder, int position) {

        BaseProductViewHolder holder = (BaseProductViewHolder) viewHolder;
        super.bindItem(holder, position);

        Object object = items.get(position);

        // Null entries keep the base binding's state; non-null ones must be Province, or the cast
        // throws.
        if (object != null) {
            String title = ((Province) items.get(position)).getName();
            holder.title.setText(title);
        }
    }
}
