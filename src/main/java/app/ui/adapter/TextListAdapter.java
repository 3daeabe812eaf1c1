/*
 * Binds accounting time periods as plain text rows on top of BaseItemAdapter. After the base class
 * binds the row, each non-null item is cast to AccountingTimePeriod and its title is shown.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.AccountingTimePeriod;

import java.util.ArrayList;



public final class TextListAdapter extends BaseItemAdapter {

    public TextListAdapter(FragmentActivity fragment, ArrayList<Object> timePeriods,
                           OnObjectClickListener listener) {
        // The click listener goes to the base adapter, which handles row clicks.
        super(fragment, timePeriods, listener);
    }


    @Override
    public final void onBindViewHolder(@NonNull BaseProductViewHolder holder, int position) {
        BaseProductViewHolder viewHolder = (BaseProductViewHolder) holder;

        super.bindItem(viewHolder, position);

        // check for model != null
        if (items.get(position) != null) {

            // The cast assumes every non-null item in the list is an AccountingTimePeriod.
            AccountingTimePeriod model = (AccountingTimePeriod) items.get(position);

            // set title
            String title = model.getTitle();
            viewHolder.title.setText(title);
        }
    }
}
