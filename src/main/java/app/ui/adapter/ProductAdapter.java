/*
 * Shows products in one of two row styles chosen by the integer mode. Mode 100 builds checkable
 * rows whose check state comes from the product and the type string. Mode 200 builds rows with a
 * delete icon that reports the product and its position to the ProductActionListener.
 * onCreateViewHolder and the first part of onBindViewHolder switch on the same mode. The shared
 * ProductViewHolder part then fills the title, model count, code, service icon, placeholder and
 * cover thumbnail. Click listeners are created afresh on each bind with the adapter, holder, item
 * or position they need.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.Product;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

import app.launch.ImageLoader;
import app.launch.UiUtils;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed, so the caller and this adapter work on the same list; getItemCount reads
     * its size directly.
     */
    public final ArrayList<Product> items;
    public final ProductActionListener listener;
    /**
     * Only "specialSaleProduct" and "trendingProduct" change how checkable rows are drawn; other
     * values leave the check state from item.selected.
     */
    public final String type;

    /**
     * Only 100 (checkable) and 200 (deletable) are handled; any other value makes
     * onCreateViewHolder return null.
     */
    public final int mode;
    public final Context context;


    public ProductAdapter(String type, int mode, ArrayList<Product> items, FragmentActivity fragment,
                          ProductActionListener listener) {
        this.type = type;
        this.mode = mode;
        this.items = items;
        this.context = fragment;
        this.listener = listener;
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // create model and get position data
        Product item = items.get(position);

        //mode checker
        switch (mode) {
            case 100: {
                // cast holder to model holder
                CheckableProductViewHolder checkableProductViewHolder = (CheckableProductViewHolder) holder;

                // set status of item
                checkableProductViewHolder.checkBox.setChecked(item.selected);

                // The toggle listener sits on the whole row layout, so the product and holder it
                // gets are those of the current bind.
                FilterToggleListener toggleListener = new FilterToggleListener(this, checkableProductViewHolder, item);
                checkableProductViewHolder.parent.setOnClickListener(toggleListener);

                // check for status mode of item
                switch (type) {
                    // For example, a product whose isExistsInSpecialSale is true shows a checked
                    // box and a visible checkedItem label. When it is false, the label is set to
                    // GONE and takes no space in the row.
                    case "specialSaleProduct": {
                        if (item.isExistsInSpecialSale()) {
                            checkableProductViewHolder.checkBox.setChecked(true);
                            checkableProductViewHolder.checkedItem.setVisibility(View.VISIBLE);

                        } else {
                            checkableProductViewHolder.checkBox.setChecked(false);
                            checkableProductViewHolder.checkedItem.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case "trendingProduct": {
                        if (item.isFavouriteInWebsite()) {
                            checkableProductViewHolder.checkBox.setChecked(true);
                            checkableProductViewHolder.checkedItem.setVisibility(View.VISIBLE);

                        } else {
                            checkableProductViewHolder.checkBox.setChecked(false);
                            checkableProductViewHolder.checkedItem.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                break;
            }
            case 200: {
                // cast holder to model holder
                DeletableProductViewHolder deletableProductViewHolder = (DeletableProductViewHolder) holder;

                // The listener keeps the index from bind time, so it matches the item only until
                // the list changes and the row is bound again.
                ProductDeleteClickListener deleteClickListener = new ProductDeleteClickListener(ProductAdapter.this,
                        item, position);

                // listen to click of item to remove
                deletableProductViewHolder.deleteIcon.setOnClickListener(deleteClickListener);
                break;
            }
        }

        // cast holder to model holder
        ProductViewHolder viewHolder = (ProductViewHolder) holder;

        // create model data string
        String modelCount = "(" + item.getProductModelsCount() + " " + UiUtils.getString(R.string.modelTitle) + ")";

        // get product name
        String name = item.getTitle();

        // set values
        viewHolder.modelCount.setText(modelCount);


        viewHolder.title.setText(name);

        //show serviceIcon
        boolean iconId = item.isService();

        // format url
        String iconUrl = UiUtils.getPlaceholderUrl(true, iconId);

        // The context comes from the FragmentActivity given to the constructor, so this cast
        // always matches.
        FragmentActivity activity = (FragmentActivity) context;

        // load image in imageView
        ImageLoader.loadImage(activity, iconUrl,
                viewHolder.serviceIcon, null);

        // update placeholder
        UiUtils.showPlaceholder(viewHolder.placeholder, iconId);

        // get product image
        MediaFile thumbImage = item.getCoverMedia();

        // The bitmap is cleared first so that a recycled row does not keep the previous product's
        // picture when this product has no cover media.
        viewHolder.image.setImageBitmap(null);

        // check for null data in image field
        if (thumbImage != null) {
            // non-null, show thumbImage to imageView
            ImageLoader.loadImage(activity, thumbImage.getThumb250Url(),
                    viewHolder.image, null);
        }

        // create model code string
        String modelCode = UiUtils.getString(R.string.codeWithColon) + " " + item.getCode();

        // The code is shown after the codeWithColon string and a space.
        viewHolder.modelCode.setText(modelCode);

    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (mode) {
            case 100: {
                // inflate view on list
                View productWithCheckbox = LayoutInflater.from(context)
                        .inflate(R.layout.product_with_checkbox_item, parent, false);

                return new ProductAdapter.CheckableProductViewHolder(productWithCheckbox);
            }
            case 200: {
                // inflate view on list
                View productWithDelete = LayoutInflater.from(context)
                        .inflate(R.layout.product_with_delete_item, parent, false);

                return new ProductAdapter.DeletableProductViewHolder(productWithDelete);
            }
            default:
                return null;
        }
    }


    /**
     * Views shared by both row layouts; each layout inflated here must contain all of these ids,
     * because every one is used in binding.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView modelCode;
        public final TextView modelCount;

        public final ImageView serviceIcon;
        public final ImageView placeholder;
        public final ImageView image;

        public final LinearLayout parent;


        public ProductViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_productTitle);
            modelCode = itemView.findViewById(R.id.txt_productModelCode);
            modelCount = itemView.findViewById(R.id.txt_modelCount);
            serviceIcon = itemView.findViewById(R.id.img_isServiceProduct);
            placeholder = itemView.findViewById(R.id.img_productImagePlaceholder);
            image = itemView.findViewById(R.id.img_productImage);
            CardView crdProductImage = itemView.findViewById(R.id.crd_productImage);
            parent = itemView.findViewById(R.id.ll_parent);

            // The image card is sized to a square of screen width divided by 7.2. A 1080 px wide
            // screen gives (int)(1080 / 7.2f) = 150 px for each side.
            crdProductImage.getLayoutParams().height = (int) (MyApplication.instance.getResources().getDisplayMetrics().widthPixels / 7.2f);
            crdProductImage.getLayoutParams().width = (int) (MyApplication.instance.getResources().getDisplayMetrics().widthPixels / 7.2f);
        }
    }


    /**
     * Row holder for mode 100, adding the selection checkbox and the checkedItem label that
     * appears when the product is selected.
     */
    public final class CheckableProductViewHolder extends ProductViewHolder {

        public final CheckBox checkBox;
        public final TextView checkedItem;


        public CheckableProductViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cb_chooseProduct);
            checkedItem = itemView.findViewById(R.id.txt_checkedItem);
        }
    }


    /**
     * Row holder for mode 200, adding the icon that triggers ProductDeleteClickListener.
     */
    public final class DeletableProductViewHolder extends ProductViewHolder {

        public final ImageView deleteIcon;


        public DeletableProductViewHolder(@NonNull View itemView) {
            super(itemView);

            deleteIcon = itemView.findViewById(R.id.img_delete);
        }

    }


    /**
     * Callback to the screen that owns the list. onDeleteClick receives the product together with
     * its bind-time position.
     */
    public interface ProductActionListener {

        void onDeleteClick(Product product, int position);

        void onItemEdited(Product product);

        void onItemChecked(Product product);

    }

}
