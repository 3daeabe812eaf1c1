/*
 * Passes the tapped string straight to the owning StringListAdapter's listener. Unlike
 * SelectionListener, it stores no selection and refreshes nothing.
 */
package app.ui.adapter;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {

    public final StringListAdapter owner;
    public final String value;


    public StringClickListener(StringListAdapter owner, String value) {
        this.owner = owner;
        this.value = value;
    }


    @Override
    public final void onClick(View v) {
        owner.listener.onSelected(value);
    }
}
