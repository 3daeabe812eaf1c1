/*
 * Shows the title of each DomainFeature in the owner's list as one domain_feature_item row; the
 * rows are text only, with no clicks.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.DomainFeature;

import java.util.ArrayList;

/**
 * Rows of the features a store's own domain offers. Holds the activity's own list.
 */
public final class DomainFeatureAdapter extends RecyclerView.Adapter<DomainFeatureAdapter.FeatureHolder> {

    public final FragmentActivity context;
    /**
     * The owner's list, not a copy, so its changes show only after the owner notifies this
     * adapter.
     */
    public final ArrayList<DomainFeature> items;

    public DomainFeatureAdapter(FragmentActivity context, ArrayList<DomainFeature> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureHolder(LayoutInflater.from(context).inflate(R.layout.domain_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        // Only the title is used; any other DomainFeature data is not shown.
        holder.titleText.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FeatureHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;

        public FeatureHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
        }
    }
}
