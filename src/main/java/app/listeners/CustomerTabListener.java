package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.CustomerActivity;
import com.google.android.material.tabs.TabLayout;
import app.launch.UiUtils;

/**
 * Records the selected tab position on the customer screen and refreshes the invoice fragments
 * when the invoices tab is selected.
 */
public final class CustomerTabListener implements TabLayout.OnTabSelectedListener {

	public final CustomerActivity activity;

	public CustomerTabListener(CustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		activity.currentTab = tab.getPosition();
		// The tab is matched by its visible text against the invoices string resource, not by its
		// position.
		if (tab.getText().equals(UiUtils.getString(R.string.invoices))) {
			if (tab.parent != null) {
				int currentItem = tab.parent.getSelectedTabPosition();
				// Refreshes only when the tab is still the one its layout reports as selected; -1
				// means that no tab is selected.
				if ((currentItem != -1) && (currentItem == tab.getPosition())) {
					activity.refreshFactorsFragments();
				}
			} else {
				throw new IllegalArgumentException("Tab not attached to a TabLayout");
			}
		}
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {

	}
}
