/*
 * When the add-banner tooltip is dismissed, records it as shown in the activity's tooltip view
 * under the key "tooltip-add-banner".
 */
package app.listeners;

import app.launch.ItemHolder;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;

public final class AddBannerTooltipDismissListener implements ItemHolder.DismissListener {

	public final BaseAddOrEditBannerActivity activity;

	public AddBannerTooltipDismissListener(BaseAddOrEditBannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.tooltipView.markShown("tooltip-add-banner");
	}
}
