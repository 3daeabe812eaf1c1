/*
 * Binds each ChangeLog of the owner's list to a change_log_item row with its version and its
 * description. Rows have no click handling.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ChangeLog;

import java.util.ArrayList;

/**
 * Rows of the change-log screen: a version and its description. Holds the activity's own list.
 */
public final class ChangeLogAdapter extends RecyclerView.Adapter<ChangeLogAdapter.ChangeLogHolder> {

    public final FragmentActivity context;
    /**
     * The owner's list, not a copy, so its changes show only after the owner notifies this
     * adapter.
     */
    public final ArrayList<ChangeLog> items;

    public ChangeLogAdapter(FragmentActivity context, ArrayList<ChangeLog> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ChangeLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeLogHolder(LayoutInflater.from(context).inflate(R.layout.change_log_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChangeLogHolder holder, int position) {
        ChangeLog changeLog = items.get(position);
        // Both fields are set on each bind, so a recycled row keeps no text from its previous
        // entry.
        holder.versionText.setText(changeLog.getVersion());
        holder.descriptionText.setText(changeLog.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChangeLogHolder extends RecyclerView.ViewHolder {

        public final TextView versionText, descriptionText;

        /**
         * Looks up the two text views once per inflated row.
         */
        public ChangeLogHolder(View view) {
            super(view);
            versionText = view.findViewById(R.id.txt_version);
            descriptionText = view.findViewById(R.id.txt_description);
        }
    }
}
