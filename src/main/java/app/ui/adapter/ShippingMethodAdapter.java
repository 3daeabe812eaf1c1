/*
 * Binds shipping offers into post_method_item rows. Each row shows an enabled or disabled status,
 * a price or carriage-forward label, the title and description, and the area the offer covers.
 * Countrywide offers show a single cities text; other offers fill up to three city slots and add a
 * "+N" label for the rest. Taps go to ShippingMethodClickListener with the adapter and the offer,
 * and the constructor's callback is stored under the ShippingMethodSelectListener type.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Offer;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.launch.UiUtils;
import app.listeners.ShippingMethodsCallback;

public final class ShippingMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Offer> items;
    public final Context context;
    public final ShippingMethodSelectListener listener;


    public ShippingMethodAdapter(FragmentActivity _context, ArrayList<Offer> _items,
        ShippingMethodsCallback _listener) {
        items = _items;
        context = _context;
        listener = _listener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_method_item, parent, false);

        return new PostMethodViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        PostMethodViewHolder holder = (PostMethodViewHolder) holder_;
        Offer item = items.get(position);

        // Published offers read as enabled in colorTypicalGreen; all others read as disabled in
        // colorOrange.
        if (item.isPublished()) {
            holder.activationText.setText(UiUtils.getString(R.string.enable));
            holder.activationText.setTextColor(ContextCompat.getColor(context, R.color.colorTypicalGreen));
        } else {
            holder.activationText.setText(UiUtils.getString(R.string.disable));
            holder.activationText.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
        }

        // Carriage-forward offers show only that string. Other offers join the price and currency
        // with two spaces, so a price of 25000 gives "25000  " followed by the currency name.
        String price = (item.getCarriageForward()) ?
            UiUtils.getString(R.string.carriage_forward) : item.getPrice() + "  " + UiUtils.getCurrencyName();

        holder.priceText.setText(price);
        holder.methodText.setText(item.getTitle());
        holder.descriptionText.setText(item.getDescription());

        // A new listener on each bind ties the tap to the offer now in this row.
        holder.itemView.setOnClickListener(
            new ShippingMethodClickListener(this, item));

        // Show cities:
        if (!item.getCountrywideSupport()) {

            // Unused slots are set to INVISIBLE, so they keep their space in the layout, and their
            // text is cleared so a recycled row shows no name from an earlier offer.
            if (item.getCities().size() == 1) {

                holder.cityOneText.setVisibility(View.VISIBLE);
                holder.cityTwoText.setVisibility(View.INVISIBLE);
                holder.cityThreeText.setVisibility(View.INVISIBLE);
                holder.otherCitiesLayout.setVisibility(View.GONE);

                holder.cityOneText.setText(item.getCities().get(0).getName());
                holder.cityTwoText.setText(null);
                holder.cityThreeText.setText(null);
            }
            else if (item.getCities().size() == 2) {

                holder.cityOneText.setVisibility(View.VISIBLE);
                holder.cityTwoText.setVisibility(View.VISIBLE);
                holder.cityThreeText.setVisibility(View.INVISIBLE);
                holder.otherCitiesLayout.setVisibility(View.GONE);

                String cityOne = item.getCities().get(0).getName();
                String cityTwo = item.getCities().get(1).getName();

                holder.cityOneText.setText(cityOne);
                holder.cityTwoText.setText(cityTwo);

                holder.cityThreeText.setText(null);
            }
            else if (item.getCities().size() == 3) {

                bindCities(holder, item);
            }
            else {
                // bindCities hides otherCitiesLayout, so it must run before this branch shows the
                // layout again. With 5 cities the label reads "+2" followed by the otherCities
                // string.
                bindCities(holder, item);
                String citiesCount = "+" + (item.getCities().size() - 3) + " " +
                    UiUtils.getString(R.string.otherCities);

                holder.otherCitiesText.setText(citiesCount);

                holder.otherCitiesLayout.setVisibility(View.VISIBLE);
            }
        }

        // Show countrywide or specific cities:
        if (item.getCountrywideSupport()) {

            // Each branch sets both views, so a recycled row never shows the countrywide text and
            // the city slots together.
            holder.citiesText.setVisibility(View.VISIBLE);
            holder.specificCitiesLayout.setVisibility(View.GONE);
        }
        else {
            holder.specificCitiesLayout.setVisibility(View.VISIBLE);
            holder.citiesText.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Fills all three city slots from the offer's first three cities and hides the "+N" layout. It
     * reads indexes 0 to 2, so the offer needs at least three cities.
     */
    public static void bindCities(PostMethodViewHolder holder, Offer item) {

        holder.cityOneText.setVisibility(View.VISIBLE);
        holder.cityTwoText.setVisibility(View.VISIBLE);
        holder.cityThreeText.setVisibility(View.VISIBLE);
        holder.cityThreeText.setVisibility(View.VISIBLE);
        holder.otherCitiesLayout.setVisibility(View.GONE);

        String cityOne = item.getCities().get(0).getName();
        String cityTwo = item.getCities().get(1).getName();
        String cityThree = item.getCities().get(2).getName();

        holder.cityOneText.setText(cityOne);
        holder.cityTwoText.setText(cityTwo);
        holder.cityThreeText.setText(cityThree);
    }


    /**
     * Empty marker type under which the adapter keeps the ShippingMethodsCallback given to its
     * constructor.
     */
    public interface ShippingMethodSelectListener {
    }

    /**
     * Finds every view once, when the row is created, so each bind only sets text, color and
     * visibility.
     */
    public final class PostMethodViewHolder extends RecyclerView.ViewHolder {

        public final TextView activationText,
            descriptionText, methodText, citiesText,
            cityOneText, cityTwoText, cityThreeText, otherCitiesText;

        public final TextViewWithDecimalPoint priceText;

        public final LinearLayout specificCitiesLayout, otherCitiesLayout;

        public PostMethodViewHolder(View itemView) {
            super(itemView);
            specificCitiesLayout = itemView.findViewById(R.id.li_specificCities);
            otherCitiesLayout = itemView.findViewById(R.id.li_otherCities);

            otherCitiesText = itemView.findViewById(R.id.txt_otherCities);
            cityOneText = itemView.findViewById(R.id.txt_cityOneTitle);
            cityTwoText = itemView.findViewById(R.id.txt_cityTwoTitle);
            cityThreeText = itemView.findViewById(R.id.txt_cityThreeTitle);
            citiesText = itemView.findViewById(R.id.txt_cities);

            activationText = itemView.findViewById(R.id.txt_activation);
            descriptionText = itemView.findViewById(R.id.txt_description);
            TextView editText = itemView.findViewById(R.id.txt_edit);

            priceText = itemView.findViewById(R.id.txt_postPrice);
            methodText = itemView.findViewById(R.id.txt_method);

            LinearLayout parentLayout = itemView.findViewById(R.id.ll_parent);
        }
    }
}
