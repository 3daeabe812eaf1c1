package helpers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launch.EnableToggle;

/**
 * The shipping method screen's published yes/no row (app.launch.EnableToggle); setVisible shows or
 * hides the whole row.
 */
public class PriceToggleController extends EnableToggle {

    public PriceToggleController(View root, FragmentActivity context) {
        super(root, context);
    }

    public final void setVisible(boolean visible) {
        ((View) enableCard.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
