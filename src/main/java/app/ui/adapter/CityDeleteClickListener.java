/*
 * Removes a city row from SelectedCitiesAdapter when its delete icon is tapped. It then asks the
 * owning add-or-edit activity to reset its cities when its selection is empty, or to show the
 * specific cities otherwise.
 */
package app.ui.adapter;

import android.view.View;

import app.listeners.BaseAddOrEditPostListener;

import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import com.gartetia.android.model.City;

import java.util.ArrayList;

public final class CityDeleteClickListener implements View.OnClickListener {

    public final SelectedCitiesAdapter adapter;
    public final SelectedCitiesAdapter.SelectedCityViewHolder holder;

    public CityDeleteClickListener(SelectedCitiesAdapter adapter, SelectedCitiesAdapter.SelectedCityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so the index reflects rows removed earlier.
        int position = holder.getAdapterPosition();
        ArrayList<City> cities = adapter.cities;

        cities.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, cities.size());

        SelectedCitiesAdapter.SelectedCitiesListener listener = adapter.listener;
        // The cast holds because SelectedCitiesAdapter's only constructor takes a
        // BaseAddOrEditPostListener.
        BaseAddOrEditPostMethodActivity activity = ((BaseAddOrEditPostListener) listener).activity;

        if (activity.selectedCities.isEmpty()) {
            activity.resetCities();
        } else {
            activity.showSpecificCities();
        }
    }
}
