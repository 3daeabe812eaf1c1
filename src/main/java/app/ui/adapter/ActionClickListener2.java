/*
 * Shares the link of one website row by reading the item's link on click and handing it to the
 * share helper.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import app.launch.UiUtils;
import com.gartetia.android.model.SampleWebsite;

public final class ActionClickListener2 implements View.OnClickListener {

    public final WebsiteAdapter adapter;
    public final SampleWebsite item;

    public ActionClickListener2(WebsiteAdapter adapter, SampleWebsite item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String url = item.getLink();
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // context or this throws.
        UiUtils.shareLink((Activity) adapter.context, url);
    }
}
