/*
 * Dismiss listener for the shop settings tooltip on MyShopInformationActivity; dismissing it marks
 * the "tooltip-my-shop-setting" key as shown through the activity's tooltip controller.
 */
package app.listeners;

import com.gartetia.android.activities.MyShopInformationActivity;

import app.launch.ItemHolder;

public final class MyShopTooltipListener implements ItemHolder.DismissListener {

    public final MyShopInformationActivity activity;

    public MyShopTooltipListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.tooltipController.markShown("tooltip-my-shop-setting");
    }

}
