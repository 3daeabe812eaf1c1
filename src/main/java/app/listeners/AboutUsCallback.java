/*
 * Listener for SocialAdapter that only keeps the AboutUsActivity passed to its constructor.
 */
package app.listeners;

import app.ui.adapter.SocialAdapter;
import com.gartetia.android.activities.AboutUsActivity;

public final class AboutUsCallback implements SocialAdapter.SocialListener
{
    public final AboutUsActivity activity;

    public AboutUsCallback(AboutUsActivity activity)
    {
        this.activity = activity;
    }
}
