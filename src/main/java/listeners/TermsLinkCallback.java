package listeners;

import android.content.Context;

import app.launch.TermsTextHelper;

/** The terms link of the login text (TermsTextBinder). */
public abstract class TermsLinkCallback extends TermsTextHelper.TermsLink {
    public TermsLinkCallback(Context context, String refType) {
        super(context, refType);
    }
}
