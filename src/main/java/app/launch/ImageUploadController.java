/*
 * Drives a screen where the user arranges, uploads and submits a list of media items. startUploads
 * runs a one-second polling loop that picks compressed items one at a time, resizes them with
 * ImageResizer and hands them to UploadImageCallback. markUploadFailed and resetItem move items
 * between the failed and ready states, and finishUploads submits once every adapter image is
 * uploaded. The uploading flag blocks deletes, resubmits and a second loop, and drag handling is
 * detached while uploads run. Screen-specific data, requests and dialogs come from overridable
 * hooks.
 */
package app.launch;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.MediaParcel;
import app.network.ApiResponse;
import app.ui.adapter.BaseBannersAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.Tooltip;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ImageUploadController {
    public final FragmentActivity activity;
    public final View rootView;
    /**
     * Set by startUploads and cleared by finishUploads. While it is true, deletes are ignored,
     * submit shows a wait toast and back asks for confirmation.
     */
    public boolean uploading;
    /**
     * Drag and swipe handling for the list, built on ListReorderCallback. It is detached during
     * uploads and reattached afterwards.
     */
    public final ItemTouchHelper touchHelper;

    public final ArrayList<MediaFile> items = new ArrayList<>();
    public Call<ApiResponse<Object>> submitRequest;

    public LinearLayout emptyView;
    public AVLoadingIndicatorView progressView;
    public TextView titleView;
    /**
     * Checked on each polling tick and again before each resize; when it is set, the tick ends the
     * loop through finishUploads.
     */
    public boolean cancelled;
    public Call<ApiResponse<MediaParcel>> uploadCall;
    public HelpTooltipView bottomTooltip;
    public FrameLayout submitButtonParent;

    public ImageUploadController(View root, FragmentActivity activity) {
        this.activity = activity;
        this.rootView = root;
        this.touchHelper = new ItemTouchHelper(new SwipeCallback(new ListReorderCallback(this)));
        this.submitButtonParent = (FrameLayout) root.findViewById(R.id.frm_submit_button_parent);
        this.emptyView = (LinearLayout) root.findViewById(R.id.ll_empty);
        this.titleView = (TextView) root.findViewById(R.id.txt_title);
        this.progressView = (AVLoadingIndicatorView) root.findViewById(R.id.prg_buttons);
        // The tooltip is bound from the item found by this screen's entity id, so getEntityId must
        // already work while the constructor runs.
        this.bottomTooltip = new HelpTooltipView(root, new DismissRefreshListener(this));
        Tooltip tooltipItem = ItemHolder.findByCode(getEntityId());
        this.bottomTooltip.bindItemWithVisibility(tooltipItem);
    }

    public void onPrepare() {
    }

    // The following hooks are provided by subclasses.
    public String getStorageKey() {
        throw null;
    }



    public void onItemRemoved() {
    }

    public String getEntityId() {
        throw null;
    }

    public Call<ApiResponse<Object>> createUploadRequest() {
        throw null;
    }

    public DialogModel createDeleteDialog() {
        throw null;
    }

    public BaseBannersAdapter getAdapter() {
        throw null;
    }

    public BannerLayoutHelper getStatusPresenter() {
        throw null;
    }

    public Call<ApiResponse<MediaParcel>> createUpload(MediaFile media, File file) {
        throw null;
    }

    public boolean hasUnsavedChanges() {
        throw null;
    }

    /**
     * Setting compressed to true makes startUploads pick the item again. The other flags are
     * cleared, and the item's holder shows the completed state.
     */
    public final void resetItem(MediaFile item) {
        item.compressed = true;
        item.retryable = false;
        item.uploaded = false;
        item.paused = false;
        item.hidden = false;
        item.cancelled = false;
        final BannerLayoutHelper presenter = getStatusPresenter();
        final BaseBannersAdapter.BaseBannersViewHolder holder = getAdapter().findHolder(item);
        presenter.showCompleted(holder);
    }

    /**
     * Cancels both calls this controller holds: the upload call and the submit request.
     */
    public final void cancelRequests() {
        UiUtils.cancelRequest(this.uploadCall);
        UiUtils.cancelRequest(this.submitRequest);
    }

    /**
     * Removes the entry, then refreshes the positions of the remaining rows and clears the cached
     * holders so they are looked up afresh. Finally it runs the subclass hook and updates the
     * empty view and submit button.
     */
    public final void removeItem(int position) {
        int adjustedPosition = position;
        if (this.items.isEmpty()) {
            adjustedPosition = 0;
        }
        this.items.remove(adjustedPosition);
        getAdapter().notifyItemRemoved(adjustedPosition);
        getAdapter().holders.clear();
        getAdapter().notifyItemRangeChanged(0, this.items.size());
        onItemRemoved();
        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (this.items.isEmpty()) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
    }

    public void closeScreen() {
        this.activity.finish();
    }

    /**
     * Deletes are ignored while uploading. Busy items are removed at once; any other item is
     * removed only after the delete dialog is confirmed through RemoveItemCallback.
     */
    public final void onDeleteRequested(MediaFile candidate, int index) {
        if (!this.uploading) {
            if (candidate.isBusy()) {
                removeItem(index);
                return;
            }
            DialogFactory.showWebsiteDialog(this.activity, createDeleteDialog(), new RemoveItemCallback(this, index));
        }
    }

    /**
     * Runs four checks in order, and each failure shows its own toast and stops: not uploading,
     * adapter actions not shown, no cancelled item, no busy item. If all adapter items are
     * uploaded, it submits when there are unsaved changes and closes otherwise. If not, it readies
     * stalled items and starts the upload loop.
     */
    public final void onSubmit() {
        boolean validationPassed;
        boolean allImagesValidated;
        if (this.uploading) {
            UiUtils.showToast(this.activity, UiUtils.getString(R.string.pleaseWaitToUploadAllItems));
            validationPassed = false;
        } else {
            validationPassed = true;
        }
        if (validationPassed) {
            if (getAdapter().showActions) {
                UiUtils.showToast(this.activity, UiUtils.getString(R.string.dropTheImageToastError));
                validationPassed = false;
            } else {
                validationPassed = true;
            }
        }
        if (validationPassed) {
            boolean allNotCancelled = true;
            Iterator<MediaFile> iterator = this.items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                if (iterator.next().cancelled) {
                    allNotCancelled = false;
                    break;
                }
            }
            if (allNotCancelled) {
                allImagesValidated = true;
                for (MediaFile item : this.items) {
                    if (item.isBusy()) {
                        allImagesValidated = false;
                        break;
                    }
                }
                if (!allImagesValidated) {
                    UiUtils.showToast(this.activity, UiUtils.getString(R.string.imageFormatOrSizeError));
                }
            } else {
                UiUtils.showToast(this.activity, UiUtils.getString(R.string.image_dimension_invalid_toast_error));
                allImagesValidated = false;
            }
        } else {
            allImagesValidated = false;
        }
        if (!allImagesValidated) {
            return;
        }
        if (!this.uploading) {
            if (getAdapter().allUploaded()) {
                if (hasUnsavedChanges()) {
                    UiUtils.showLoading(this.rootView, true);
                    this.submitRequest = createUploadRequest();
                    UiUtils.enqueueRequest(this.submitRequest, new SubmitCallback(this), this.activity, true);
                } else {
                    this.activity.finish();
                }
            } else {
                for (MediaFile item : this.items) {
                    // An item with none of these flags set is never chosen by startUploads, which
                    // picks only compressed items; resetItem sets compressed so that it will be.
                    boolean needsRetry = (!item.uploaded && !item.compressed && !item.cancelled && !item.isBusy() && !item.retryable && !item.hidden);
                    if (needsRetry) {
                        resetItem(item);
                    }
                }
                // Dragging stays disabled while uploads run; finishUploads reattaches the helper.
                this.touchHelper.attachToRecyclerView(null);
                startUploads();
            }
        }
    }

    /**
     * Attaches drag handling and syncs the empty view. It then marks every adapter image that
     * already has an optimized URL as uploaded, so finishUploads counts it as done.
     */
    public final void onAttachedToView() {
        RecyclerView recyclerView = getAdapter().recyclerView;
        this.touchHelper.attachToRecyclerView(recyclerView);
        updateEmptyState();
        for (MediaFile item : getAdapter().images) {
            if (UiUtils.isNotEmpty(item.getOptimizedUrl())) {
                item.uploaded = true;
            }
        }
    }

    /**
     * While uploading, a stay-or-exit dialog appears, and only its negative action closes the
     * activity. With unsaved changes, an exit dialog appears whose text depends on whether all
     * items are uploaded. Otherwise the screen closes at once.
     */
    public final void onBackPressed() {
        if (this.uploading) {
            ConfirmationDialog.Listener listener = new ConfirmationDialog.Listener() {
                @Override
                public final void onDismissed() {}

                @Override
                public final void onPositiveClicked() {}

                @Override
                public final void onNegativeClicked() {
                    ImageUploadController.this.activity.finish();
                }
            };
            DialogModel dialogData = new DialogModel(0, UiUtils.getString(R.string.imagesUploadProgressNotEndedDialogDesc), UiUtils.getString(R.string.dialogExitButton), UiUtils.getString(R.string.stay), null, false);
            new ConfirmationDialog(this.activity, dialogData, listener).show();
        } else if (hasUnsavedChanges()) {
            DialogUtils.showExitDialog(this.activity, getAdapter().allUploaded() ? R.string.defaultExitDialogDescription : R.string.addImageExitDialogDescription, new listeners.ExitConfirmListener(this.activity));
        } else {
            this.activity.finish();
        }
    }

    /**
     * Starts a check that repeats on a Handler every 1000 ms. A second call while uploading does
     * nothing, so only one loop runs.
     */
    public final void startUploads() {
        if (!this.uploading) {
            this.uploading = true;
            this.progressView.setVisibility(0);
            this.titleView.setVisibility(4);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ImageUploadController.this.cancelled) {
                        finishUploads();
                        return;
                    }
                    BaseBannersAdapter adapter = getAdapter();
                    // The loop continues as long as the adapter reports hasErrors. It ends through
                    // finishUploads as soon as hasErrors is false or cancelled is set.
                    boolean allUploaded = adapter.hasErrors();
                    if (allUploaded) {
                        ImageUploadController.this.uploading = true;
                        if (!ImageUploadController.this.cancelled) {
                            // At most one image is optimized and uploaded at a time
                            int limit = 1;
                            // Items picked below get retryable set, so counting them gives the
                            // slots in use. Example: with no retryable image, remaining is 1 and
                            // the first compressed item starts; with one retryable image,
                            // remaining is 0 and this tick starts nothing.
                            int errorCount = 0;
                            for (MediaFile image : getAdapter().images) {
                                if (image.retryable) {
                                    errorCount++;
                                }
                            }
                            int remaining = limit - errorCount;
                            if (remaining >= 1) {
                                ArrayList<Integer> newIds = new ArrayList<>();
                                int i = 0;
                                for (MediaFile item : ImageUploadController.this.items) {
                                    // A picked item is marked optimized and retryable, so later
                                    // ticks count it against the limit until its flags change. Its
                                    // sizeBytes is the key used to find it in the adapter.
                                    if (item.compressed) {
                                        i++;
                                        item.optimized = true;
                                        item.retryable = true;
                                        newIds.add(item.sizeBytes);
                                    }
                                    if (i >= remaining) {
                                        break;
                                    }
                                }
                                for (Iterator<Integer> iterator = newIds.iterator(); iterator.hasNext(); ) {
                                    int sizeInBytes = iterator.next();
                                    if (!ImageUploadController.this.cancelled) {
                                        MediaFile targetItem = null;
                                        Iterator<MediaFile> it = getAdapter().images.iterator();
                                        while (it.hasNext()) {
                                            MediaFile current = it.next();
                                            // Items are matched by sizeBytes, so the first adapter
                                            // image with the same size is the one resized.
                                            if (current.sizeBytes == sizeInBytes) {
                                                targetItem = current;
                                                break;
                                            }
                                        }
                                        if (!ImageUploadController.this.cancelled) {
                                            // The local URI is preferred; the thumbnail URI is
                                            // used when no local one is set.
                                            Uri source = targetItem.localUri != null ? targetItem.localUri : targetItem.thumbUri;
                                            // The new ImageResizer is not stored; it is given an
                                            // UploadImageCallback bound to targetItem.
                                            new ImageResizer(getStorageKey(), source, new UploadImageCallback(ImageUploadController.this, targetItem));
                                        }
                                    }
                                }
                            }
                        }
                        // Re-posting this same Runnable is the only way another tick gets
                        // scheduled.
                        handler.postDelayed(this, 1000L);
                    } else {
                        finishUploads();
                    }
                }
            }, 1000L);
        }
    }

    public void showEmptyState() {
        this.emptyView.setVisibility(View.VISIBLE);
        updateSubmitVisibility();
    }

    public void hideEmptyState() {
        this.emptyView.setVisibility(View.GONE);
        updateSubmitVisibility();
    }

    /**
     * Clears every progress flag, including compressed, so startUploads skips the item; it also
     * sets hidden and stores the error text in mimeType. The retry button and error state are
     * shown only when a holder for the item is found.
     */
    public final void markUploadFailed(MediaFile failedItem, String errorMessage) {
        failedItem.compressed = false;
        failedItem.retryable = false;
        failedItem.uploaded = false;
        failedItem.paused = false;
        failedItem.optimized = false;
        failedItem.hidden = true;
        failedItem.cancelled = false;
        failedItem.mimeType = errorMessage;

        BannerLayoutHelper statusPresenter = getStatusPresenter();
        BaseBannersAdapter.BaseBannersViewHolder holder = getAdapter().findHolder(failedItem);
        if (holder != null) {
            holder.retryButton.setVisibility(View.VISIBLE);
            statusPresenter.showErrorState(holder, errorMessage);
        }
    }

    /**
     * The submit button is visible (0) only when there are unsaved changes, and gone (8)
     * otherwise.
     */
    public final void updateSubmitVisibility() {
        if (hasUnsavedChanges()) {
            this.submitButtonParent.setVisibility(0);
        } else {
            this.submitButtonParent.setVisibility(8);
        }
    }

    /**
     * Clears uploading, and sends the submit request when every adapter image is uploaded, which
     * is also true for an empty list. In every case it restores dragging, the title and the
     * progress indicator, and refreshes the list.
     */
    public final void finishUploads() {
        this.uploading = false;
        boolean allUploaded = true;

        for (MediaFile image : getAdapter().images) {
            if (!image.uploaded) {
                allUploaded = false;
                break;
            }
        }

        if (allUploaded) {
            UiUtils.showLoading(this.rootView, true);
            this.submitRequest = createUploadRequest();
            UiUtils.enqueueRequest(this.submitRequest, new SubmitCallback(this), this.activity, true);
        }
        RecyclerView recyclerView = getAdapter().recyclerView;
        this.touchHelper.attachToRecyclerView(recyclerView);
        this.progressView.setVisibility(View.INVISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        getAdapter().notifyDataSetChanged();
    }
}
