/*
 * Once the domain input holds text, it calls showFieldError with a null message for that input and
 * its label. Going empty does nothing.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.TextView;

import com.gartetia.android.activities.WebsiteDomainActivity;
import app.callbacks.TextStateListener;

public final class WebsiteDomainCallback2 implements TextStateListener {

    private final WebsiteDomainActivity activity;
    private final EditText domainInput;
    private final TextView domainLabel;

    public WebsiteDomainCallback2(WebsiteDomainActivity activity, EditText domainInput, TextView domainLabel) {
        this.activity = activity;
        this.domainInput = domainInput;
        this.domainLabel = domainLabel;
    }

    @Override
    public void onNotEmpty() {
        WebsiteDomainActivity.showFieldError(this.domainInput, this.domainLabel, null);
    }

    @Override
    public void isEmpty() {

    }
}
