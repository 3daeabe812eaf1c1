package app.listeners;

import app.ui.adapter.AboutUsAdapter;
import com.gartetia.android.activities.AboutUsActivity;

/**
 * Holds the AboutUsActivity for AboutUsAdapter events; this class overrides nothing.
 */
public final class AboutUsCallback implements AboutUsAdapter.AboutUsListener
{
    public final AboutUsActivity activity;

    public AboutUsCallback(AboutUsActivity activity)
    {
        this.activity = activity;
    }
}
