/*
 * Shows filter sections as collapsible groups, each with a title bar and a nested vertical list of
 * that section's choices. Binding builds a fresh FilterAdapter for the section and stores it on
 * the FilterItem, so other code can refresh the section's choices through it. The section's
 * selected flag decides whether the nested list is open. A ToggleClickListener on the title bar
 * gets the item and the holder so it can change that state.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.model.FilterItem;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter {

    public final ArrayList<FilterItem> items;
    public final Context context;

    public ResultAdapter(FragmentActivity context, ArrayList<FilterItem> filters) {
        this.context = context;
        items = filters;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        FilterItem m = items.get(position);
        holder.titleText.setText(m.title);

        // A new inner adapter is made on every bind, replacing the one stored on the item. The
        // item's expanded flag is copied into its allSelected.
        FilterAdapter horizontalObjectAdapter = new FilterAdapter(context, m.items);
        horizontalObjectAdapter.allSelected = m.expanded;
        m.viewHolder = horizontalObjectAdapter;
        // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, 1, false);
        holder.optionsRecycler.setLayoutManager(mLayoutManager);
        holder.optionsRecycler.setAdapter(horizontalObjectAdapter);
        holder.optionsRecycler.setVisibility(m.selected ? View.VISIBLE : View.GONE);

        // Passes the inverse of the open flag together with the title and arrow views, so their
        // look follows the same state as the nested list.
        UiUtils.setVisibleStatus(context, !m.selected, holder.titleText, holder.arrowIcon);

        ToggleClickListener toggleListener = new ToggleClickListener(this, m, holder);
        holder.titleFrame.setOnClickListener(toggleListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView arrowIcon;
        public final TextView titleText;
        public final FrameLayout titleFrame;
        public final RecyclerView optionsRecycler;

        public FilterViewHolder(View view) {
            super(view);
            arrowIcon = view.findViewById(R.id.img_arrow);
            titleText = view.findViewById(R.id.txt_title);
            titleFrame = view.findViewById(R.id.frm_title);
            optionsRecycler = view.findViewById(R.id.recycler_titles);

            // Starts collapsed; each bind then sets visibility from the item's selected flag.
            optionsRecycler.setVisibility(View.GONE);
        }
    }
}
