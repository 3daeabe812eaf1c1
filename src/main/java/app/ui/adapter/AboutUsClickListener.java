package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import app.launch.UiUtils;

import com.gartetia.android.model.AboutUs;

/**
 * Opens the about-us entry's link on tap. The adapter's context must be an Activity.
 */
public final class AboutUsClickListener implements View.OnClickListener {

    public final SocialAdapter adapter;
    public final AboutUs item;

    public AboutUsClickListener(SocialAdapter adapter, AboutUs item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UiUtils.openLink((Activity) adapter.context, item.getLink());
    }
}
