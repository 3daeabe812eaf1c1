/*
 * Shows profile statistics as a list of key and value rows. The first row gets a background
 * rounded at the top, and every later row gets a background with square corners.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ActivityStat;

import java.util.ArrayList;

public class StatisticsAdapter extends RecyclerView.Adapter {

    public final ArrayList<ActivityStat> items;
    public final FragmentActivity context;

    public StatisticsAdapter(FragmentActivity context, ArrayList<ActivityStat> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StatisticsViewHolder holder = (StatisticsViewHolder) viewHolder;

        ActivityStat m = items.get(position);

        String text = m.getKey();
        holder.titleText.setText(text);

        text = m.getValue();
        holder.countText.setText(text);

        View view = holder.itemView;
        // The background is set in both branches because holders are recycled. A holder that once
        // showed row 0 must lose its rounded top when it is reused lower down.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.round_white_r10_top_radius);
        } else {
            view.setBackgroundResource(R.drawable.round_white_r0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity context and attachToRoot false, so the RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_statistics_item, parent, false);
        return new StatisticsViewHolder(view);
    }

    public final class StatisticsViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView countText;

        public StatisticsViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            countText = view.findViewById(R.id.txt_count);
        }
    }
}
