/*
 * Watches global layouts of the activity's content view to tell when the soft keyboard opens or
 * closes. When it closes, a scroll-down runnable is posted for the add-or-edit-product activity.
 * The constructor registers the listener itself, and only changes of state are acted on.
 */
package app.launch;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import app.listeners.BaseAddOrEditProductHolder;
import app.listeners.BaseAddOrEditProductRunnable;

import java.util.HashMap;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final HashMap<Owner, KeyboardVisibilityListener> instances = new HashMap<>();

    public final View contentView;
    /**
     * Screen density, used to convert the hidden height from pixels to dp.
     */
    public final float density;

    public Owner owner;
    public Boolean lastKeyboardState = null;

    public interface Owner {
    }

    public KeyboardVisibilityListener(FragmentActivity activity, BaseAddOrEditProductHolder owner) {
        ViewGroup decorView = activity.findViewById(android.R.id.content);

        contentView = decorView.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        density = activity.getResources().getDisplayMetrics().density;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        Rect visibleBounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleBounds);
        // The hidden height is the root height minus the visible frame. For example, a root of
        // 2400 px, a visible frame of 1500 px and density 3 give 900 / 3 = 300 dp, which counts as
        // open.
        int keyboardHeight = contentView.getRootView().getHeight() - (visibleBounds.bottom - visibleBounds.top);
        // A hidden area taller than 200dp is treated as an open keyboard
        boolean isKeyboardOpen = (keyboardHeight / density) > 200;
        if (owner != null) {
            // A null lastKeyboardState makes the first layout always record a state; after that,
            // only a change acts. With no owner, the state is not tracked at all.
            if (lastKeyboardState == null || isKeyboardOpen != lastKeyboardState) {
                lastKeyboardState = isKeyboardOpen;
                BaseAddOrEditProductHolder holder = (BaseAddOrEditProductHolder) owner;
                if (!isKeyboardOpen) {
                    BaseAddOrEditProductActivity activity = holder.activity;
                    Runnable scrollDown = new BaseAddOrEditProductRunnable(activity);
                    // Handler() binds to the current thread's looper, so the runnable runs there
                    // 100 ms later.
                    new Handler().postDelayed(scrollDown, 100);
                }
            }
        }
    }
}
