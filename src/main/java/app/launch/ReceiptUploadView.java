/*
 * Runs the receipt-image section of a form: it shows an empty placeholder or the image list, sends
 * add clicks to a permission check and opens an image viewer from the delete button. The images
 * list holds the current receipts; updateVisibility chooses the layout from it and getImagePaths
 * reads their uuids.
 */
package app.launch;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import app.ui.adapter.ImageUploadAdapter;
import app.listeners.BaseEditInvoiceImageListener;

import java.util.ArrayList;

public final class ReceiptUploadView implements View.OnClickListener {
    public final ArrayList<MediaFile> images = new ArrayList<MediaFile>();
    public final UploadPanel.UploadPanelCallback callbacks;
    public LottieAnimationView loader;
    public final FragmentActivity activity;
    public final View rootView;
    public LinearLayout loaderLayout;
    public ImageView deleteButton;
    public ImageView addButton;
    public RecyclerView recyclerView;
    public LinearLayout listLayout;
    public LinearLayout emptyLayout;
    public DataLoadTask adapterHelper;
    public ImageUploadAdapter fileUtils;
    public UriAttachmentHandler presenter;
    public UploadPanel uploadPanel;
    public ImageUploadResultHandler resultLauncher;

    public ReceiptUploadView(FragmentActivity act, View root, BaseEditInvoiceImageListener listener) {
        callbacks = listener;
        activity = act;
        rootView = root;

        loader = (LottieAnimationView) root.findViewById(R.id.lottie_addRecipientImageLoader);
        LinearLayout recipientLoaderLayout = (LinearLayout) root.findViewById(R.id.li_addRecipientImageLoader);
        loaderLayout = (LinearLayout) root.findViewById(R.id.li_addFirstReceiptUploadLoader);
        deleteButton = (ImageView) root.findViewById(R.id.img_delete_receipt);
        addButton = (ImageView) root.findViewById(R.id.img_add_receipt);
        recyclerView = (RecyclerView) root.findViewById(R.id.rec_receipt);
        listLayout = (LinearLayout) root.findViewById(R.id.li_receipt_list);
        emptyLayout = (LinearLayout) root.findViewById(R.id.li_add_first_receipt_upload);

        // This class is the click listener for the delete button, the add button and the empty
        // placeholder; onClick tells them apart by view id.
        deleteButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);

        // Created last, once the views and fields it may reach through this view are set.
        adapterHelper = new DataLoadTask(this, act);
    }

    /**
     * Takes the uuid of every image, with no check of upload state, in list order.
     */
    public final ArrayList getImagePaths() {
        ArrayList<String> paths = new ArrayList<String>();
        for (MediaFile mf : images) {
            String uuid = mf.getUuid();
            paths.add(uuid);
        }
        return paths;
    }

    public final void updateVisibility() {
        if (images.isEmpty()) {
            // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the placeholder and the list
            // is shown at a time.
            emptyLayout.setVisibility(0);
            listLayout.setVisibility(8);
        } else {
            emptyLayout.setVisibility(8);
            listLayout.setVisibility(0);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // The add button and the empty placeholder both start the same permission check before any
        // image is picked.
        if (id == R.id.img_add_receipt) {
            adapterHelper.checkPermission();
        } else if (id == R.id.img_delete_receipt) {
            boolean uploadEnabled = uploadPanel.uploadEnabled;
            // The viewer opens only while the upload panel allows uploads; otherwise the click
            // does nothing.
            if (uploadEnabled) {
                ArrayList<MediaFile> imgs = images;
                // The viewer gets the whole image list, starts at position 0 and carries a "type"
                // extra; its result returns through resultLauncher.
                Intent intent = IntentLauncher.createShowImagesIntent(activity, imgs, 0, true);
                intent.putExtra("type", 6);
                resultLauncher.launch(intent);
            }
        } else if (id == R.id.li_add_first_receipt_upload) {
            adapterHelper.checkPermission();
        }
    }
}
