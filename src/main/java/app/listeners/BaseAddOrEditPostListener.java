/*
 * Acts as the listener for the selected-cities list of the post-method add-or-edit screen; the
 * class body only stores that activity.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import app.ui.adapter.SelectedCitiesAdapter;

public final class BaseAddOrEditPostListener implements SelectedCitiesAdapter.SelectedCitiesListener {

    public final BaseAddOrEditPostMethodActivity activity;

    public BaseAddOrEditPostListener(BaseAddOrEditPostMethodActivity activity) {
        this.activity = activity;
    }
}
