/*
 * Registers BaseAddOrEditProductActivity as the owner for KeyboardVisibilityListener and adds no
 * behaviour beyond holding the activity reference.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

import app.launch.KeyboardVisibilityListener;

public final class BaseAddOrEditProductHolder implements KeyboardVisibilityListener.Owner {

    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductHolder(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

}
