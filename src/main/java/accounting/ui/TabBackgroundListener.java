/*
 * Repaints the two tab background views of a ParentAccountingFragment when a tab is selected or
 * reselected, so the highlight follows the current tab.
 */
package accounting.ui;

import com.gartetia.android.R;
import com.google.android.material.tabs.TabLayout;

public final class TabBackgroundListener implements TabLayout.OnTabSelectedListener {

    public final ParentAccountingFragment parentAccountingFragment;

    public TabBackgroundListener(ParentAccountingFragment parentAccountingFragment) {
        this.parentAccountingFragment = parentAccountingFragment;
    }

    /**
     * Nothing to clear here, because the selected tab's handler sets both backgrounds.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Position 0 clears the left view and draws the right background, and position 1 does the
        // reverse; any other position changes nothing. Both views must already be bound, which
        // onViewCreated does before the listener is added.
        switch (tab.getPosition()) {
            case 0: {
                parentAccountingFragment.leftTabBackground.setBackgroundResource(0);
                parentAccountingFragment.rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
            }
            break;
            case 1: {
                parentAccountingFragment.rightTabBackground.setBackgroundResource(0);
                parentAccountingFragment.leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reapplies the selection mapping, so a reselected tab shows the same backgrounds as when
        // it was selected.
        switch (tab.getPosition()) {
            case 0: {
                parentAccountingFragment.leftTabBackground.setBackgroundResource(0);
                parentAccountingFragment.rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
            }
            break;
            case 1: {
                parentAccountingFragment.rightTabBackground.setBackgroundResource(0);
                parentAccountingFragment.leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
            }
            break;
            default:
                break;
        }
    }


}
