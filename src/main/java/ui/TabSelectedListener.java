package ui;

import com.gartetia.android.R;
import com.gartetia.android.activities.AccountingActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps AccountingActivity's two tab background views matched to the chosen tab, as
 * TabBackgroundListener does for ParentAccountingFragment: 0 shows only the right background, 1 only
 * the left.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final AccountingActivity activity;

    public TabSelectedListener(AccountingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            activity.leftTabBackground.setBackgroundResource(0);
            activity.rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
        } else if (tab.getPosition() == 1) {
            activity.rightTabBackground.setBackgroundResource(0);
            activity.leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
