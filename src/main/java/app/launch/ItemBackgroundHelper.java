/*
 * Gives each note row corner shapes so the rows read as one rounded card. A lone row is rounded
 * all round, the first row at the top, the last row at the bottom, and the rows between are
 * square. setBackgrounds applies a shadow drawable and a note drawable as a matched pair.
 */
package app.launch;

import android.graphics.drawable.Drawable;

import app.ui.adapter.ProductImageAdapter;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

public final class ItemBackgroundHelper {

    /**
     * itemCount is the list size; the row's place is the value from holder.c(), compared with 0
     * and itemCount - 1.
     */
    public static void applyItemBackground(int itemCount, ProductImageAdapter.ItemViewHolder holder) {
        switch (itemCount) {
            case 1:
                setBackgrounds(holder,
                        R.drawable.container_shadow_r20,
                        R.drawable.round_white_r20);
                break;
            // With two rows, only the values 0 and 1 change anything; any other value leaves the
            // existing backgrounds in place.
            case 2: {
                final int pos = holder.c();
                boolean isFirst = (pos == 0);
                if (isFirst) {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_top_radius, R.drawable.round_white_r20_top_radius);
                } else if (pos == 1) {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_bottom_radius, R.drawable.round_white_r20_bottom_radius);
                }
                break;
            }
            // For example, with itemCount 4 the value 0 gets top corners, 3 gets bottom corners,
            // and 1 and 2 get square corners.
            default: {
                final int pos = holder.c();
                boolean isFirst = (pos == 0);
                boolean isLast = (pos == itemCount - 1);
                if (isFirst) {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_top_radius, R.drawable.round_white_r20_top_radius);
                } else if (isLast) {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_bottom_radius, R.drawable.round_white_r20_bottom_radius);
                } else {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r0, R.drawable.round_white_r0);
                }
                break;
            }
        }
    }

    public static void setBackgrounds(ProductImageAdapter.ItemViewHolder holder,
                                       int shadowBackground,
                                       int noteBackground) {
        // The note drawable goes on noteContainer and the shadow drawable on shadowContainer; both
        // are loaded from the application context, not the activity.
        Drawable noteDrawable = MyApplication.appContext.getDrawable(noteBackground);
        holder.noteContainer.setBackground(noteDrawable);
        Drawable shadowDrawable = MyApplication.appContext.getDrawable(shadowBackground);
        holder.shadowContainer.setBackground(shadowDrawable);
    }
}
