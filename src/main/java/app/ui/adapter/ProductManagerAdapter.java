/*
 * Lists products, with an optional add tile. Each item's listType picks the view type:
 * "add_product" maps to type 10 and the add layout, anything else to type 12 and the product
 * layout. Product rows show title, model count, code, a service icon and a cover thumbnail, and
 * route clicks through CategoryClickListener. The add tile routes through ActionClickListener. The
 * mode string also reshapes product holders when they are created.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.Product;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;
import java.util.List;

public final class ProductManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row and add-tile clicks; implementers supply only onProductClick and onAddClick,
     * and the default methods forward to them.
     */
    public interface ProductActionListener {
        void onProductClick(Product product);

        void onAddClick();

        // The row and add-button click listeners' names for the two callbacks.
        default void onProductClicked(Product product) {
            onProductClick(product);
        }

        default void onActionClicked() {
            onAddClick();
        }
    }

    /**
     * Read only in ProductViewHolder's constructor, so it shapes each product holder once, at
     * creation.
     */
    public final String mode;
    public final List<Product> items;
    public final Context context;
    public final ProductActionListener listener;

    public ProductManagerAdapter(String mode, ArrayList products, FragmentActivity context, ProductActionListener listener) {
        this.mode = mode;
        items = products;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // listType must not be null, since equals is called on it.
        String listType = items.get(position).listType;
        return listType.equals("add_product") ? 10 : 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Product m = items.get(position);
        // An item of type 12 whose listType is not "product_manager_list" gets no binding here.
        switch (m.listType) {
            case "add_product": {
                AddProductViewHolder holder = (AddProductViewHolder) viewHolder;
                ActionClickListener clickListener = new ActionClickListener(this);
                holder.itemView.setOnClickListener(clickListener);
                break;
            }
            case "product_manager_list": {

                ProductViewHolder holder = (ProductViewHolder) viewHolder;

                // For a product with 3 models the text is "(3 ", then the model title string, then
                // ")"; it is shown in the price view.
                String count = "(" + m.getProductModelsCount() + " " + UiUtils.getString(R.string.modelTitle) + ")";
                holder.priceText.setText(count);

                holder.titleText.setText(m.getTitle());

                // Both the small icon and the placeholder depend on isService, so they are
                // refreshed on each bind of a recycled row.
                String url = UiUtils.getPlaceholderUrl(true, m.isService());
                ImageLoader.loadImage((FragmentActivity) context, url, holder.serviceIcon, null);
                UiUtils.showPlaceholder(holder.placeholderImage, m.isService());

                MediaFile cover = m.getCoverMedia();
                // The old bitmap is cleared first so a recycled row does not keep the previous
                // product's picture; with no cover only the placeholder remains.
                holder.productImage.setImageBitmap(null);

                ImageView imageView = holder.productImage;
                if (cover != null) {
                    ImageLoader.loadImage((FragmentActivity) context, cover.getThumb250Url(), imageView, null);
                }

                String modelCode = UiUtils.getString(R.string.codeWithColon) + " " + m.getCode();
                holder.modelCodeText.setText(modelCode);

                CategoryClickListener clickListener = new CategoryClickListener(this, m);
                holder.itemView.setOnClickListener(clickListener);

                // After the count has been read above, a non-empty model list is cleared on the
                // unwrapped product.
                if (UiUtils.isNotEmpty(m.getProductModels())) {
                    ((Product) UiUtils.unwrap(m)).setProductModels(null);
                }

                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // getItemViewType returns only 10 or 12, so one of these two cases runs.
        switch (viewType) {
            case 10:
                view = inflater.inflate(R.layout.add_product_item, parent, false);
                viewHolder = new AddProductViewHolder(view);
                break;
            case 12:
                view = inflater.inflate(R.layout.product_manager_item, parent, false);
                viewHolder = new ProductViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * The add tile holds no views; its click is set on itemView at bind time.
     */
    public final class AddProductViewHolder extends RecyclerView.ViewHolder {

        public AddProductViewHolder(View view) {
            super(view);
        }
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        public final ImageView placeholderImage;
        public final TextView modelCodeText;
        public final TextView titleText;
        public final ImageView productImage;
        public final TextViewWithDecimalPoint priceText;
        public final ImageView serviceIcon;

        public ProductViewHolder(View view) {
            super(view);
            placeholderImage = view.findViewById(R.id.img_product_image_placeholder);
            priceText = view.findViewById(R.id.txt_product_price);
            serviceIcon = view.findViewById(R.id.img_is_service_product);
            titleText = view.findViewById(R.id.txt_product_title);
            ImageView add = view.findViewById(R.id.img_plus);
            CardView frame = view.findViewById(R.id.crd_product_image);
            productImage = view.findViewById(R.id.img_product_image);
            modelCodeText = view.findViewById(R.id.txt_product_model_code);

            // In "product_manager_list" mode the code line shows, the plus icon hides and the
            // image frame grows. In "add_product" mode the code hides and the plus shows. Any
            // other mode leaves the layout as inflated.
            switch (mode) {
                case "product_manager_list": {
                    modelCodeText.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    // Example: a width of 80 px gives a pad of 20, so the frame becomes 100 by
                    // 100. Integer division drops remainders, so 82 also gives a pad of 20. The
                    // width is reused for the height, so the frame ends up square.
                    int width = frame.getLayoutParams().width;
                    int pad = width / 4;
                    frame.getLayoutParams().width = width + pad;
                    frame.getLayoutParams().height = width + pad;
                    break;
                }
                case "add_product": {
                    modelCodeText.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
    }
}
