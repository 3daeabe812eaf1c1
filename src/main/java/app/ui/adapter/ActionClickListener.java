/*
 * Forwards every click on the view it is attached to as an action click on the owning adapter's
 * listener, whichever view was clicked.
 */
package app.ui.adapter;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private final ProductManagerAdapter presenter;

    ActionClickListener(ProductManagerAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.listener.onActionClicked();
    }
}
