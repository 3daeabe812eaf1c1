/*
 * Checkable list of ProductCategory entries that reuses FilterAdapter's view holder. Each row
 * shows the category title followed by a colored enabled or disabled label, and its checkbox
 * mirrors the category's featured flag. FilterToggleListener2 flips that flag on click, and
 * getSelectedItems later collects every category whose flag is set, so the flag alone carries the
 * selection.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductCategory;

import app.launch.UiUtils;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter2 extends RecyclerView.Adapter {
    public final List<ProductCategory> items;
    public final Context context;

    public FilterAdapter2(FragmentActivity activity, ArrayList<ProductCategory> categories) {
        this.items = categories;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder returns FilterAdapter.FilterViewHolder.
        FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder) viewHolder;
        ProductCategory item = items.get(index);

        boolean isFeatured = item.featured;
        holder.checkBox.setChecked(isFeatured);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(item.getTitle());
        // The two spaces keep the state label apart from the title.
        builder.append("  ");

        // Published categories get the enable string, and all others get the disable string.
        String state = item.isPublished()
                ? UiUtils.getString(R.string.enableWithBraces)
                : UiUtils.getString(R.string.disableWithBraces);

        SpannableString span = new SpannableString(state);
        ForegroundColorSpan color = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.colorPrimaryLight)
        );
        // Colors the whole state label, from index 0 up to its length, and leaves the title in its
        // default color.
        span.setSpan(color, 0, state.length(), 33);

        builder.append(span);
        holder.titleView.setText(builder);

        holder.itemView.setOnClickListener(new FilterToggleListener2(holder, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
        return new FilterAdapter.FilterViewHolder(v);
    }

    /**
     * Scans all items in list order. For example, with A featured, B not featured and C featured,
     * it returns A and C. An empty list gives an empty result rather than null.
     */
    public final ArrayList<ProductCategory> getSelectedItems() {
        ArrayList<ProductCategory> selected = new ArrayList<>();

        for (ProductCategory item : items) {
            if (item.featured) {
                selected.add(item);
            }
        }

        return selected;
    }
}
