package app.listeners;

import com.gartetia.android.activities.TicketRepliesActivity;
import com.gartetia.android.model.Ticket;

import app.launch.ImageUploadController2;
import app.launch.ReplyFormManager;
import app.launch.UiUtils;
import app.network.ApiFactory;

/**
 * Outcome of the reply form's attachment upload: once every file is up the reply is posted
 * (TicketRepliesCallback2, then the completion call); a failed file gives the buttons back for a
 * retry; a completed reply clears the form and reloads the conversation.
 */
public final class TicketReplyRetryCallback implements ImageUploadController2.UploadListener {

    public final TicketRepliesActivity activity;

    public TicketReplyRetryCallback(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadIncomplete() {
        TicketRepliesActivity.hideProgress(activity);
    }

    @Override
    public void onAllUploaded() {
        ReplyFormManager manager = activity.attachmentManager;
        int ticketId = activity.getIntent().getIntExtra("ticketId", 0);
        activity.ticketCall = ApiFactory.getApi().addTicketReply(ticketId,
                UiUtils.getText(activity.contentInput), manager.getImagePaths());
        UiUtils.enqueue(activity.ticketCall, new TicketRepliesCallback2(activity), activity.activityRef, false);
    }

    @Override
    public void onFileSelected(Ticket ticket) {
        TicketRepliesActivity.hideProgress(activity);
        if (!UiUtils.isAlive(activity.activityRef)) return;
        activity.contentInput.setText("");
        activity.attachmentManager.attachments.clear();
        activity.attachmentAdapter.notifyDataSetChanged();
        // The ticket changed, so the list behind this screen reloads when it closes.
        activity.openedFromList = true;
        activity.loadTicket(activity.getIntent().getIntExtra("ticketId", 0), false, true);
    }
}
