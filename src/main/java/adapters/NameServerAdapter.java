/*
 * Shows each NameServer name in a name_server_item row and copies that name through
 * UiUtils.copyText when its text is tapped.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.NameServer;

import java.util.ArrayList;

import app.launch.UiUtils;

/**
 * Rows of the name servers the domain must point at; a tap copies one, as the DNS rows of
 * WebsiteDomainActivity do. Holds the activity's own list.
 */
public final class NameServerAdapter extends RecyclerView.Adapter<NameServerAdapter.NameServerHolder> {

    public final FragmentActivity context;
    /**
     * The owner's list, not a copy, so its changes show only after the owner notifies this
     * adapter.
     */
    public final ArrayList<NameServer> items;

    public NameServerAdapter(FragmentActivity context, ArrayList<NameServer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public NameServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameServerHolder(LayoutInflater.from(context).inflate(R.layout.name_server_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NameServerHolder holder, int position) {
        String name = items.get(position).getName();
        holder.nameText.setText(name);
        // The listener is set on the text view, not the whole row, and captures this bind's name,
        // so a recycled row copies the name it currently shows.
        holder.nameText.setOnClickListener(v -> UiUtils.copyText(context, name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class NameServerHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public NameServerHolder(View view) {
            super(view);
            // The name server row reuses the txt_title id for its only text view.
            nameText = view.findViewById(R.id.txt_title);
        }
    }
}
