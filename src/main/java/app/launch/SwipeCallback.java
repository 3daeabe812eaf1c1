/*
 * Lets list items be dragged in any direction to reorder, and relays drag start, each move, each
 * auto-scroll step and the final reset to a TouchAdapter. Dragging past the list edge scrolls
 * faster the farther out the item is and the longer the drag lasts. The per-frame maximum is read
 * from resources once and cached in maxScrollSpeed.
 */
package app.launch;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

public final class SwipeCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

    public final TouchAdapter callback;
    /**
     * The value -1 means the maximum scroll per frame has not been read yet; the first auto-scroll
     * reads it from resources and stores it here.
     */
    public int maxScrollSpeed = -1;

    public SwipeCallback(TouchAdapter callback) {
        super();
        this.callback = callback;
    }

    /**
     * Handles the reset without calling super. It restores the elevation stored under the
     * item_touch_helper_previous_elevation tag if a Float is there, clears the tag and
     * translations, then notifies the adapter.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View item = viewHolder.itemView;
        Object previousElevation = item.getTag(R.id.item_touch_helper_previous_elevation);
        if (previousElevation instanceof Float) {
            androidx.core.view.ViewCompat.setElevation(item, (Float) previousElevation);
        }
        // Clearing the tag makes the next drag store a fresh elevation instead of reusing this
        // one.
        item.setTag(R.id.item_touch_helper_previous_elevation, null);
        // Zeroing the translation puts the dropped view back at its laid-out place.
        item.setTranslationX(0.0f);
        item.setTranslationY(0.0f);
        callback.onClear();
    }

    // Scroll speed grows with how far the item is dragged out of bounds and how long the drag has lasted.
    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // The adapter hears of every auto-scroll step, before the distance is computed.
        callback.onAutoScroll();
        int maxScrollPerFrame = maxScrollSpeed;
        if (maxScrollPerFrame == -1) {
            Resources resources = recyclerView.getResources();
            maxScrollPerFrame = resources.getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
            maxScrollSpeed = maxScrollPerFrame;
        }
        int signedVelocity = (int) (maxScrollPerFrame * Math.signum(viewSizeOutOfBounds));
        int outOfBoundsCallbackCount;
        final float dragCallbackCap = 2000.0f;

        // Example with a cap of 20 px per frame, viewSize 100 and 50 px out of bounds: the ratio
        // 0.5 gives clamped -0.5, and (-0.5)^5 + 1 = 0.96875, so 20 × 0.96875 truncates to 19.
        float clamped = Math.min(1.0f, Math.abs(viewSizeOutOfBounds) * 1.0f / viewSize) - 1.0f;
        outOfBoundsCallbackCount = (int) (signedVelocity * (clamped * clamped * clamped * clamped * clamped + 1.0f));
        // Elapsed time is capped at 2000 ms and raised to the fifth power. After 1000 ms, progress
        // is 0.03125, so 19 becomes 0; from 2000 ms on, progress is 1 and the full 19 applies.
        float progress = (msSinceStartScroll > dragCallbackCap ? dragCallbackCap : msSinceStartScroll) / dragCallbackCap;
        progress = progress * progress * progress * progress * progress;
        int outOfBoundsCallTime = (int) (progress * outOfBoundsCallbackCount);
        // A distance truncated to 0 still moves 1 px toward the positive side, or -1 px otherwise,
        // so the list keeps moving.
        if (outOfBoundsCallTime == 0) {
            return viewSizeOutOfBounds > 0 ? 1 : -1;
        }
        return outOfBoundsCallTime;
    }

    /** Items are dragged in every direction and never swiped away. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN
                | androidx.recyclerview.widget.ItemTouchHelper.LEFT | androidx.recyclerview.widget.ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the item now sits at the target position, so the
        // adapter's onMove has to move it for the drag to stay consistent.
        callback.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // super runs first so ItemTouchHelper's own selection handling happens before the adapter
        // is told; only entering the drag state notifies the adapter.
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG) {
            callback.onDragStart();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface TouchAdapter {
        void onSelect();

        void onMove(int i, int i1);

        void onDragStart();

        void onClear();

        void onAutoScroll();
    }


}
