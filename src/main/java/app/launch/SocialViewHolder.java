/*
 * Shows the currently chosen social option in the activity's layout and opens a
 * SocialConnectBottomSheet when the row is tapped. The sheet gets the current socialId and a title
 * as arguments, and its choice comes back through SocialSelectListener into bind. bind then
 * updates the title, icon and socialId.
 */
package app.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.SocialConnectBottomSheet;

import com.gartetia.android.R;
import com.gartetia.android.model.CategoryItem;

/** Holds the social selection views and opens the social chooser on click. */
public final class SocialViewHolder implements View.OnClickListener {

    /**
     * Holds 0 until the first bind, and that value is what the chooser receives.
     */
    public int       socialId;
    public final FragmentActivity activity;
    public ImageView iconView;
    public TextView  titleView;

    public SocialViewHolder(final FragmentActivity activity) {
        this.activity = activity;
        // The views are looked up on the whole activity, so the activity layout must contain
        // img_social, txt_social and li_social.
        this.iconView  = activity.findViewById(R.id.img_social);
        this.titleView = activity.findViewById(R.id.txt_social);

        final LinearLayout container = activity.findViewById(R.id.li_social);
        container.setOnClickListener(this);
    }

    public void bind(final CategoryItem item) {
        if (item == null) return;

        titleView.setText(item.getTitle());
        // The item's label field is used as the icon image URL. An empty label clears the icon so
        // a previous logo is not left showing.
        final String logoUrl = item.label;
        if (UiUtils.isNotEmpty(logoUrl)) {
            ImageLoader.loadImage(activity, logoUrl, iconView, null);
        } else {
            iconView.setImageDrawable(null);
        }
        this.socialId = item.getId();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.li_social) return;

        final int socialId = this.socialId;
        // Each tap creates a new sheet and listener. The listener is assigned to the field
        // directly, after the arguments are set.
        final SocialSelectListener listener = new SocialSelectListener(this);
        SocialConnectBottomSheet bottomSheet = new SocialConnectBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("title", UiUtils.getString(R.string.socialOfConnectToCustmerWithoutQuotation));
        bundle.putInt("socialId", socialId);
        bottomSheet.setArguments(bundle);
        bottomSheet.listener = listener;
        bottomSheet.show(activity.getSupportFragmentManager(), bottomSheet.getTag());
    }
}
