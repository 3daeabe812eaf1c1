/*
 * Click handler that forwards a click to its ItemHolder's dismiss listener, and does nothing when
 * the holder has no listener.
 */
package app.launch;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public final ItemHolder holder;

    public DismissClickListener(ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ItemHolder.DismissListener listener = holder.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
