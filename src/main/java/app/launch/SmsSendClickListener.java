/*
 * On click, opens the FAQ detail for the SmsActivity reached through the holder's tooltip owner;
 * with no owner it does nothing.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.activities.SmsActivity;
import app.listeners.SmsCallback;
import com.gartetia.android.model.Faq;

public final class SmsSendClickListener implements View.OnClickListener {

    public final FaqTooltipHolder handler;

    public SmsSendClickListener(FaqTooltipHolder handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        if (handler.tooltipOwner != null) {
            // The cast assumes tooltipOwner is an SmsCallback; only question and answer are copied
            // into the Faq passed on.
            final SmsActivity activity = ((SmsCallback)handler.tooltipOwner).activity;
            final Faq faq = new Faq(activity.faq.getQuestion(), activity.faq.getAnswer());
            IntentLauncher.openFaqDetail(activity, faq);
        }
    }
}
