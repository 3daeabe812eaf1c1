/*
 * Records the tapped string as the owning StringListAdapter2's selectedValue. It then reports that
 * value to the adapter's listener and refreshes the adapter, so both steps run after the new value
 * is stored.
 */
package app.ui.adapter;

import android.view.View;

public final class SelectionListener implements View.OnClickListener {

    public final StringListAdapter2 owner;
    public final String value;


    public SelectionListener(StringListAdapter2 owner, String value) {
        this.owner = owner;
        this.value = value;
    }


    @Override
    public final void onClick(View v) {

        owner.selectedValue = value;
        owner.listener.onSelected(owner.selectedValue);

        owner.refresh();
    }
}
