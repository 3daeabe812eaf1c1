/*
 * Category list built on BaseItemAdapter. The shared bindItem step runs first, and then the row
 * title is overwritten with the CategoryItem's title.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.CategoryItem;

import app.bottomsheet.ConnectCustomerCallback;

import java.util.ArrayList;

public final class FieldOptionAdapter extends BaseItemAdapter {

    public FieldOptionAdapter(FragmentActivity activity, ArrayList<Object> categories, ConnectCustomerCallback listener) {
        super(activity, categories, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseProductViewHolder holder, int index) {

        bindItem(holder, index);

        // Null entries keep whatever bindItem set. Any non-null entry must be a CategoryItem, or
        // the cast throws ClassCastException.
        if (items.get(index) != null) {
            String title = ((CategoryItem) items.get(index)).getTitle();
            holder.title.setText(title);

        }


    }


}
