package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.OptionItem;

import java.util.ArrayList;

/**
 * The colour store option's values grid as ColorOptionSheet names it: ColorOptionAdapter's swatches
 * (its ColorViewHolder is the one CheckToggleListener updates).
 */
public final class ColorAdapter extends ColorOptionAdapter {

    public ColorAdapter(FragmentActivity activity, ArrayList<OptionItem> colors) {
        super(activity, colors);
    }
}
