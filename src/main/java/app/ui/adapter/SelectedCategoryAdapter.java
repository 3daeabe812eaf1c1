/*
 * Shows each ProductCategory title with a remove button. The adapter keeps no copy, so
 * CategoryRemoveListener edits the very list passed in. Each bind creates a new remove listener
 * for that row's position. Removal notifies the RecyclerView, so later rows rebind and pick up
 * their new positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductCategory;

import java.util.ArrayList;

/**
 * Lists the selected product categories, each with a delete button.
 */
public final class SelectedCategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<ProductCategory> categories;
    public final Context context;

    public SelectedCategoryAdapter(FragmentActivity context, ArrayList<ProductCategory> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        ProductCategory category = categories.get(position);

        categoryHolder.titleText.setText(category.getTitle());

        //Removing a category
        CategoryRemoveListener removeListener = new CategoryRemoveListener(this, position);
        // The listener captures the position at bind time, so the list must only change together
        // with a notify call, or the index would point at a different category.
        categoryHolder.deleteButton.setOnClickListener(removeListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View emp =
                LayoutInflater.from(context).inflate(R.layout.selected_product_categories_item, parent, false);
        return new CategoryViewHolder(emp);
    }

    /**
     * Caches the title and delete views of one category row.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView deleteButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            deleteButton = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }
}
