/*
 * Binds unit rows: the base adapter's bindItem runs first, and then the row title is set to the
 * unit's title.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.UnitSelectionListener;

import com.gartetia.android.model.Unit;

import java.util.ArrayList;

public final class ProductRowAdapter extends BaseItemAdapter {

    public ProductRowAdapter(FragmentActivity activity, ArrayList<Object> items, UnitSelectionListener listener) {
        super(activity, items, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemAdapter.BaseProductViewHolder holder, int position) {

        super.bindItem(holder, position);


        // A null entry keeps whatever bindItem set. Any non-null entry must be a Unit, because the
        // cast throws ClassCastException otherwise.
        if (items.get(position) != null) {

            String unitTitle = ((Unit) items.get(position)).getTitle();
            holder.title.setText(unitTitle);

        }
    }

}
