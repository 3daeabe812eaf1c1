/*
 * Opens a social link in response to a tap on its icon.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import app.launch.UiUtils;

import com.gartetia.android.model.SocialLink;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final SocialLinksAdapter adapter;
    public final SocialLink socialItem;


    public SocialLinkClickListener(SocialLinksAdapter adapter, SocialLink socialItem) {

        this.adapter = adapter;
        this.socialItem = socialItem;
    }

    @Override
    public void onClick(View v) {

        // The link is read at click time, and adapter.context is cast to Activity, so
        // SocialLinksAdapter must be built with an Activity context.
        String link = socialItem.getLink();
        UiUtils.openLink((Activity) adapter.context, link);
    }


}
