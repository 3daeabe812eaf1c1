package app.launch;

import android.content.Context;

import app.callbacks.LinkClickCallback;

/** Pieces of the terms text (TermsTextBinder). */
public final class TermsTextHelper {
    private TermsTextHelper() {
    }

    /** What a tap on the terms link opens: the terms screen from this context, with this refType. */
    public static class TermsLink implements LinkClickCallback {
        public final Context context;
        public final String refType;

        public TermsLink(Context context, String refType) {
            this.context = context;
            this.refType = refType;
        }
    }
}
