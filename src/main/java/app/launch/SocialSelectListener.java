/*
 * Forwards the category picked in the social chooser sheet to the SocialViewHolder that opened it.
 */
package app.launch;

import app.bottomsheet.SocialConnectBottomSheet;

import com.gartetia.android.model.CategoryItem;

public final class SocialSelectListener implements SocialConnectBottomSheet.SocialConnectListener {

    public final SocialViewHolder viewHolder;

    public SocialSelectListener(final SocialViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItemClick(final Object category) {
        // The cast assumes a CategoryItem. A null item passes the cast and is then ignored by
        // bind.
        viewHolder.bind((CategoryItem) category);
    }
}
