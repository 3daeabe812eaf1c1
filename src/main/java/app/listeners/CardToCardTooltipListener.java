/*
 * When the card-to-card tooltip is dismissed, its code is handed to the tooltip helper's
 * saveCodeIfMissing.
 */
package app.listeners;

import app.launch.ItemHolder;
import com.gartetia.android.activities.CardToCardActivity;

public final class CardToCardTooltipListener implements ItemHolder.DismissListener {
    public final CardToCardActivity activity;

    public CardToCardTooltipListener(CardToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.tooltipHelper.saveCodeIfMissing("tooltip-card-to-card");
    }
}
