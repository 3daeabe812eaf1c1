package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The demo process steps list: a DescriptionAdapter that redraws one step after its flags change.
 */
public class StepsAdapter extends DescriptionAdapter {

    public StepsAdapter(FragmentActivity context, ArrayList<?> items) {
        super(context, items);
    }

    public final void refreshStep(int position) {
        notifyItemChanged(position);
    }
}
