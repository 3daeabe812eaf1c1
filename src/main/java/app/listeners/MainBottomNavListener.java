/*
 * Maps a bottom-navigation selection on the main screen to a fragment tag and a tab index. It then
 * asks the activity's navigation helper to switch to that tab using the support fragment manager.
 * Returning true tells the view to show the item as selected.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Customers, product manager, invoices and accounting take slots 0 to 3, in that order.
        int id = item.getItemId();
        String tag;
        int position;
        if (id == R.id.clientele) {
            tag = "customers";
            position = 0;
        } else if (id == R.id.product_manager) {
            tag = "productManager";
            position = 1;
        } else if (id == R.id.factors) {
            tag = "invoices";
            position = 2;
        } else if (id == R.id.accounting) {
            tag = "accounting";
            position = 3;
        } else {
            // The last slot holds the profile for sellers and the settings otherwise.
            tag = UiUtils.isSeller() ? "profile" : "setting";
            // Every id not matched above falls into slot 4, not only the last menu item.
            position = 4;
        }
        activity.navigationHelper.switchTab(tag, position, activity.getSupportFragmentManager());
        return true;
    }
}
