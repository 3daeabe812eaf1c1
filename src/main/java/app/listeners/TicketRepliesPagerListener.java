package app.listeners;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.TicketRepliesActivity;

import app.launch.MediaPermissionHandler;

/**
 * Attach button of the reply form: asks for the media permission, then opens the file picker of
 * the form's attachment queue.
 */
public final class TicketRepliesPagerListener extends MediaPermissionHandler {

    public final TicketRepliesActivity owner;

    public TicketRepliesPagerListener(TicketRepliesActivity owner, FragmentActivity activity) {
        super(activity);
        this.owner = owner;
    }

    public final void showOptions() {
        checkPermission();
    }

    @Override
    public void onPermissionGranted() {
        owner.attachmentManager.showPickerDialog();
    }
}
