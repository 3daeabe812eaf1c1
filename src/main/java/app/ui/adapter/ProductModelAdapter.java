/*
 * Lists product models as selectable chips, each with a title, an optional color swatch and an
 * optional plus icon. selectedIndex marks the highlighted row, and showRemove toggles the plus
 * icon for every row at once. getSelectedModel returns the selected model after passing it through
 * UiUtils.deepCopy. Clicks on a chip go to a SearchController built with this adapter, the holder
 * and the model.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.StoreOptionCallback;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.utils.MyApplication;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public final class ProductModelAdapter extends RecyclerView.Adapter<ProductModelAdapter.ProductModelHolder> {

    public final ArrayList<InvoiceProduct> models;
    /**
     * The constructor stores a StoreOptionCallback here, so that type must be a
     * ProductModelListener.
     */
    public final ProductModelListener listener;

    /**
     * Index of the highlighted row. It defaults to 0, so the first model starts selected, and null
     * means that no row is selected.
     */
    public Integer selectedIndex = 0;

    public boolean showRemove;

    public interface ProductModelListener {

        void onModelSelected(InvoiceProduct model);

    }

    public ProductModelAdapter(ArrayList<InvoiceProduct> models, StoreOptionCallback listener) {

        this.listener = listener;
        this.models = models;
    }

    @NonNull
    @Override
    public ProductModelAdapter.ProductModelHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                     int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_product_model_item, parent, false);
        return new ProductModelHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductModelAdapter.ProductModelHolder holder, int position) {

        InvoiceProduct item = models.get(position);


        String title = item.getTitle();
        holder.titleView.setText(title);


        SearchController clickListener = new SearchController(this, holder, item);
        holder.flexLayout.setOnClickListener(clickListener);

        // The null check comes first because comparing a null Integer with an int would unbox it
        // and throw NullPointerException. The selected row gets the gray stroked background and
        // every other row gets the plain white one. Both are set on each bind, so a recycled row
        // loses an old highlight.
        if (selectedIndex != null && position == selectedIndex) {
            holder.titleLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ripple_gray9_with_stroke_r10));


        } else {
            holder.titleLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ripple_white_r10));
        }


        // This flag applies to all rows alike, so changing it needs a full rebind to show.
        if (showRemove) {

            holder.plusIcon.setVisibility(View.VISIBLE);

        } else
            holder.plusIcon.setVisibility(View.GONE);

        String colorCode = item.getColor();
        // A model without color text hides the swatch instead of showing an old color.
        if (UiUtils.hasText(colorCode)) {

            UiUtils.setCardColor(holder.colorCard, colorCode);
            holder.colorCard.setVisibility(View.VISIBLE);

        } else
            holder.colorCard.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    public final class ProductModelHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final CardView colorCard;
        public final FlexboxLayout flexLayout;
        public final ImageView plusIcon;

        public final LinearLayout titleLayout;

        public ProductModelHolder(View v) {
            super(v);
            colorCard = v.findViewById(R.id.crd_color);

            plusIcon = v.findViewById(R.id.img_plus);

            titleLayout = v.findViewById(R.id.li_title_parent);

            flexLayout = v.findViewById(R.id.flex_parent);

            titleView = v.findViewById(R.id.txt_title);

        }


    }


    /**
     * Returns null when selectedIndex is null or outside the list, for example selectedIndex 3
     * with three models. Otherwise it returns the entry at selectedIndex, passed through
     * UiUtils.deepCopy and cast back to InvoiceProduct.
     */
    public InvoiceProduct getSelectedModel() {

        for (int i = 0; i < models.size(); i++) {
            if (selectedIndex != null && selectedIndex == i) {
                return (InvoiceProduct) UiUtils.deepCopy(models.get(i));
            }
        }

        return null;
    }


}
