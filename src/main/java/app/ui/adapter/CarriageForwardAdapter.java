/*
 * Binds offer rows on top of BaseItemAdapter. After the shared base binding, each non-null offer
 * shows its title. Its subtitle shows either a fixed carriage-forward label or the formatted price
 * followed by a space and the currency. A SpanPair style is then applied that carries the currency
 * text and a font size of 0.77f.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.TextStyle;

import java.util.ArrayList;

import app.bottomsheet.ShippingMethodCallback;
import app.launch.UiUtils;
import app.util.SpanPair;

public final class CarriageForwardAdapter extends BaseItemAdapter {

    public CarriageForwardAdapter(FragmentActivity fragment, ArrayList<Object> offers, ShippingMethodCallback listener) {
        super(fragment, offers, listener);
    }


    @Override
    public final void onBindViewHolder(@NonNull BaseProductViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);

        // The cast assumes every entry in the shared item list is an Offer; a null entry passes
        // the cast and is skipped by the check below.
        Offer offer = (Offer) items.get(position);

        // check for model != null
        if (offer != null) {

            // get title
            String title = offer.getTitle();

            // set value
            viewHolder.title.setText(title);

            // Carriage-forward offers show the label in place of any price, so their price is
            // never read.
            if (offer.getCarriageForward()) {
                viewHolder.subtitle.setText(UiUtils.getString(R.string.carriage_forward));

            } else {
                // offer price
                long offerPrice = offer.getPrice();

                // currency type
                String type = UiUtils.getCurrency();

                // price with type
                String price = UiUtils.formatPrice(offerPrice) + " " + type;

                // The SpanPair gets the whole price string, and the style below names only the
                // currency part of it to restyle.
                SpanPair sp = new SpanPair(price);

                // define type style
                TextStyle typeStyle = new TextStyle();
                typeStyle.setText(type);
                typeStyle.setFontSize(0.77f);

                sp.applyStyle(viewHolder.subtitle, typeStyle);
            }
        }
    }

}
