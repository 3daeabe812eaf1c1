package com.gartetia.android.app.launch;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

import app.launch.TicketManager;

/**
 * The ticket reply form's attachment queue as its remove listener sees it: attachments is the
 * queue's own list (ImageUploadController2.images).
 */
public class AttachmentManager extends TicketManager {

    public final ArrayList<MediaFile> attachments;

    public AttachmentManager(FragmentActivity activity, RecyclerView recyclerView, UploadListener listener) {
        super(activity, recyclerView, listener);
        attachments = images;
    }
}
