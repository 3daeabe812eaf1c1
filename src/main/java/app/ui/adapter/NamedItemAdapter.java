/*
 * Binds a list of Category entries over the shared base item adapter. After the base binding runs,
 * it puts each category's name into the row title.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.BankSelectionListener;
import com.gartetia.android.model.Category;

import java.util.ArrayList;

public final class NamedItemAdapter extends BaseItemAdapter {

    public NamedItemAdapter(FragmentActivity context, ArrayList<Object> items, BankSelectionListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(BaseProductViewHolder viewHolder, int position) {

        BaseProductViewHolder holder = (BaseProductViewHolder) viewHolder;
        super.bindItem(holder, position);

        Object object = items.get(position);

        // Null entries keep whatever the base binding set; non-null entries must be Category, or
        // the cast throws.
        if (object != null) {
            String title = ((Category) items.get(position)).getName();
            holder.title.setText(title);
        }
    }
}
