package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.ActivityStat;

import java.util.ArrayList;

/**
 * The profile screens' statistics list: StatisticsAdapter's rows, redrawn by refresh() after the
 * fragment refills its list.
 */
public final class ActivityStatAdapter extends StatisticsAdapter {

    public ActivityStatAdapter(FragmentActivity context, ArrayList<ActivityStat> items) {
        super(context, items);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
