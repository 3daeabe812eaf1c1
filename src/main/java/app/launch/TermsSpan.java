/*
 * Clickable, underlined text span that opens TermsAndUseActivity. On click it reads the context
 * and reference type from the TermsLink it was built with. It then starts the activity with the
 * extras value "terms" and refType. With a null context the click does nothing.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.gartetia.android.activities.TermsAndUseActivity;

import app.callbacks.LinkClickCallback;

public final class TermsSpan extends ClickableSpan {
    public final LinkClickCallback link;

    public TermsSpan(TermsTextHelper.TermsLink termsLink) {
        this.link = termsLink;
    }

    @Override
    public final void onClick(View view) {
        // The cast always holds, because the constructor accepts only a TermsLink.
        TermsTextHelper.TermsLink termsLink = (TermsTextHelper.TermsLink) this.link;
        String refType = termsLink.refType;
        Context context = termsLink.context;
        if (context != null) {
            Intent intent = new Intent(context, TermsAndUseActivity.class);
            intent.putExtra("value", "terms");
            intent.putExtra("refType", refType);
            context.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
    }
}
