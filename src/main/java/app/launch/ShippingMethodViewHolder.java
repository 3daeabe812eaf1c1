/*
 * Keeps the label for the chosen shipping offer and the offer itself, which
 * ShippingMethodSelectListener sets.
 */
package app.launch;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Offer;

public final class ShippingMethodViewHolder {

    public Offer selectedMethod;
    public TextView selectedMethodView;
    public final FragmentActivity activity;

    public ShippingMethodViewHolder(View view, FragmentActivity activity) {
        this.activity = activity;
        this.selectedMethodView = view.findViewById(R.id.txt_selectedShippingMethod);
    }

    /**
     * Returns the chosen offer's id, or 0 when nothing has been chosen or the choice was cleared
     * with null.
     */
    public int getSelectedMethodId() {
        return selectedMethod != null ? selectedMethod.getOfferId() : 0;
    }
}
