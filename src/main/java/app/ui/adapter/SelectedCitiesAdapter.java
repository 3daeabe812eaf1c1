/*
 * Lists the chosen cities by name, each row with a delete icon. A fresh CityDeleteClickListener on
 * each bind removes the city from the shared cities list and updates the owning screen. The
 * adapter itself only reads the list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseAddOrEditPostListener;

import com.gartetia.android.R;
import com.gartetia.android.model.City;

import java.util.ArrayList;

public final class SelectedCitiesAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, edited in place by CityDeleteClickListener, so the item count
     * follows those removals.
     */
    public final ArrayList<City> cities;
    public final SelectedCitiesListener listener;

    /**
     * Takes the concrete BaseAddOrEditPostListener, which CityDeleteClickListener relies on when
     * it casts the stored listener back to reach the activity.
     */
    public SelectedCitiesAdapter(ArrayList<City> cities, BaseAddOrEditPostListener listener) {
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public SelectedCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView;
        // Uses the parent's context, since this adapter holds no Context of its own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        rowView = inflater.inflate(R.layout.selected_cities_item, parent, false);
        return new SelectedCityViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedCityViewHolder h = (SelectedCityViewHolder) holder;
        City city = cities.get(position);
        String name = city.getName();
        h.title.setText(name);

        CityDeleteClickListener listener = new CityDeleteClickListener(this, h);
        h.deleteIcon.setOnClickListener(listener);
    }

    /**
     * Declares no methods; it serves only as the type of the stored listener.
     */
    public interface SelectedCitiesListener {

    }

    public final class SelectedCityViewHolder extends RecyclerView.ViewHolder {

        public final ImageView deleteIcon;
        public final TextView title;

        public SelectedCityViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            title = itemView.findViewById(R.id.txt_title);
        }
    }
}
