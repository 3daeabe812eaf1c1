/*
 * Appends a terms notice to the txt_terms view: a spanned phrase bound to a callback that receives
 * the terms value, followed by the agreement text.
 */
package app.launch;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import listeners.TermsLinkCallback;

public final class TermsTextBinder {
    public static void bindTermsText(FragmentActivity activity, View root, String terms) {
        TextView tv = (TextView) root.findViewById(R.id.txt_terms);

        String prefix = UiUtils.getString(R.string.terms_and_rules) + " ";
        String clickable = prefix + UiUtils.getString(R.string.use);

        String agree = UiUtils.getString(R.string.gartetia_agree);

        TermsLinkCallback cb = new TermsLinkCallback(activity, terms) {
        };

        SpannableString span = new SpannableString(clickable);
        // The span covers the whole prefix-plus-"use" phrase, so all of it reacts to taps and the
        // trailing agreement text does not.
        span.setSpan(new TermsSpan(cb), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Text is appended to what the view already holds, so calling this twice on the same view
        // repeats the notice.
        tv.append(span);
        tv.append(" ");

        tv.append(agree);

        // LinkMovementMethod passes taps on the text view to clickable spans in it.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
