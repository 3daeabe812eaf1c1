package app.launch;

import accounting.ui.FilterCallback;
import android.view.View;

import androidx.core.view.GravityCompat;

public final class SubmitClickListener implements View.OnClickListener {
    public final FilterController owner;

    public SubmitClickListener(FilterController outer) {
        owner = outer;
    }

    @Override
    public final void onClick(View v) {
        FilterController controller = owner;
        // The keyboard is hidden before the drawer opens. The listener must be a FilterCallback or the cast
        // throws.
        UiUtils.hideKeyboard(controller.activity);
        ((FilterCallback) controller.listener).fragment.drawerLayout.openDrawer(GravityCompat.START);
    }
}
