/*
 * Finds the FAQ tooltip frame and its title text in the given view and makes the frame clickable
 * through SmsSendClickListener, which receives this holder. The SmsCallback passed in is kept as
 * the tooltip owner.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listeners.SmsCallback;

import com.gartetia.android.R;

public final class FaqTooltipHolder {
    public final TooltipOwner tooltipOwner;
    public FrameLayout tooltipFrame;
    public TextView tooltipTitle;

    public FaqTooltipHolder(View view, SmsCallback callback) {
        this.tooltipOwner = callback;
        this.tooltipFrame = (FrameLayout) view.findViewById(R.id.frm_tooltip_faq);
        this.tooltipTitle = (TextView) view.findViewById(R.id.txt_tooltip_faq_title);
        this.tooltipFrame.setOnClickListener(new SmsSendClickListener(this));
    }

    public interface TooltipOwner {
    }
}
