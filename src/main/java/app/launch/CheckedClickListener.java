/*
 * Click handler that calls the item's onChecked only when its checkbox is checked at the moment of
 * the click; an unchecked box makes the click do nothing.
 */
package app.launch;

import android.view.View;

public final class CheckedClickListener implements View.OnClickListener {
    public final CheckableItem host;

    public CheckedClickListener(CheckableItem checkableItem) {
        this.host = checkableItem;
    }

    @Override
    public final void onClick(View view) {
        CheckableItem checkableItem = this.host;
        if (checkableItem.checkBox.isChecked()) {
            checkableItem.onChecked();
        }
    }
}
