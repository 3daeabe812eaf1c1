/*
 * Reacts to the choice made in a selector on the shipping-method form. The cities label is
 * refreshed first, whatever the choice. The first known label then shows the specific-city area
 * and opens the province dialog. The second known label clears the chosen cities. Any other value
 * only refreshes the label.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;

import app.ui.adapter.SelectedItemAdapter;

public final class BaseAddOrEditPostMethodListener implements SelectedItemAdapter.SelectionListener {

    public final BaseAddOrEditPostMethodActivity activity;

    public BaseAddOrEditPostMethodListener(BaseAddOrEditPostMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String period) {
        this.activity.updateCitiesLabel();
        // Matching uses exact string equality, so a null period throws a NullPointerException
        // here, after the label has already been refreshed.
        switch (period) {
            case "\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635":
                this.activity.showSpecificCities();
                this.activity.showProvinceDialog();
                break;
            case "\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627":
                this.activity.resetCities();
                break;
        }
    }
}
