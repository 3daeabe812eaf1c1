package app.listeners;

import com.gartetia.android.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the main activity for the bottom navigation view. Nothing is overridden here.
 */
public final class MainBottomNavListener implements BottomNavigationView.b_2 {

    public final MainActivity activity;

    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }
}
