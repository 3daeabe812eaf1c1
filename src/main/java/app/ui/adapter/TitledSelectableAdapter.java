/*
 * Selectable list of StoreTemplate items that reuses BaseItemAdapter's tick and click handling and
 * sets each row's title to the template name.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.StoreTemplateSelectListener;

import com.gartetia.android.model.StoreTemplate;

import java.util.ArrayList;

// Views : Title - Selectable
public final class TitledSelectableAdapter extends BaseItemAdapter {

    public TitledSelectableAdapter(FragmentActivity context, ArrayList<?> items, StoreTemplateSelectListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseProductViewHolder h, int position) {
        super.bindItem(h, position);

        // A null entry gets only the base binding and keeps the title its recycled row last had;
        // any non-null entry must be a StoreTemplate.
        if (items.get(position) != null) {
            String temp = ((StoreTemplate) items.get(position)).getName();
            h.title.setText(temp);
        }
    }
}
