package com.gartetia.android.app.adapters;

/**
 * Holder of the ticket reply form's attachment remove listener type; the list itself is
 * app.ui.adapter.AttachmentAdapter.
 */
public final class AttachmentAdapter {

    private AttachmentAdapter() {
    }

    /**
     * app.ui.adapter.AttachmentAdapter.AttachmentCallback under the name onRemoveClicked.
     */
    public interface Listener extends app.ui.adapter.AttachmentAdapter.AttachmentCallback {
        void onRemoveClicked(int position);

        @Override
        default void onRemove(int position) {
            onRemoveClicked(position);
        }
    }
}
