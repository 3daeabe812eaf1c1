package adapters;

import android.view.View;

import app.ui.adapter.ProductImageAdapter;

/**
 * Posted to the invoice item list: takes the focus away from whichever row holds it.
 */
public final class ClearFocusTask implements Runnable {
    public final ProductImageAdapter adapter;

    public ClearFocusTask(ProductImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        View focused = adapter.recyclerView.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
