/*
 * Loads the next page of employees as scrolling nears the end of the list, using the count already
 * loaded as the offset.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.EmployeesActivity;

public final class EmployeesScrollListener extends RecyclerView.OnScrollListener {

    public final EmployeesActivity activity;

    public EmployeesScrollListener(EmployeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While loading is set, scroll events start no new request, so loads do not overlap.
        if (!activity.loading) {
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Example: 20 employees and last visible position 15 leave 5, so loading starts at
            // offset 20.
            if(activity.employees.size() - lastVisibleItem <= 5){
                activity.loadEmployees(activity.employees.size(), true, false);
            }
        }
    }
}
