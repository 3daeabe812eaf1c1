/*
 * Shows city names in a list by reusing BaseItemAdapter's row binding and then writing the city's
 * name into the row title.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.City;

import java.util.ArrayList;

import app.bottomsheet.CityPickCallback;

public final class ProductTitleAdapter extends BaseItemAdapter {

    public ProductTitleAdapter(FragmentActivity context, ArrayList<City> products, CityPickCallback listener) {
        super(context, products, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseProductViewHolder holder, int position) {

        BaseProductViewHolder viewHolder = (BaseProductViewHolder) holder;

        // The base binding runs first, so the name set below is applied after whatever it did to
        // the row. A null entry leaves the title untouched.
        super.bindItem(viewHolder, position);

        // Show the product's name
        if (items.get(position) != null) {
            String name = ((City) items.get(position)).getName();
            viewHolder.title.setText(name);
        }
    }

}
