package helpers;

import com.gartetia.android.model.Tooltip;

import app.launch.ItemHolder;

/** The tooltip look-up (app.launch.ItemHolder.getTooltip) under the name these files use. */
public final class TooltipHelper {

    public static Tooltip getTooltip(String code) {
        return ItemHolder.getTooltip(code);
    }
}
