package app.launch;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.app.launch.AttachmentManager;

/**
 * Attachment queue of the ticket reply form, under the names the reply screen uses:
 * attachmentViews is the queue's count alert (limitView).
 */
public final class ReplyFormManager extends AttachmentManager {

    public final MediaCountErrorView attachmentViews;

    public ReplyFormManager(FragmentActivity activity, RecyclerView recyclerView, UploadListener listener) {
        super(activity, recyclerView, listener);
        attachmentViews = limitView;
    }

    public static String validateLength(int length, String field) {
        return validateInput(length, field);
    }

    public final boolean hasAttachmentError() {
        return hasInvalidFiles();
    }
}
