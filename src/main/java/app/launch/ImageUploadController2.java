/*
 * Keeps a list of media attachments shown in a RecyclerView, enforces a maximum count and uploads
 * pending files one by one as multipart requests of type "tickets". addImages appends a whole
 * batch only if the new total fits the limit. uploadNext walks the list through currentIndex,
 * skips uploaded or busy files, and continues from each request's success or error callback, so
 * one file's upload is started at a time. The cancelled flag is checked at every step and stops
 * the chain, and once the index passes the end the listener hears whether every file is uploaded.
 * Static helpers check input length per field type and switch error backgrounds and button or
 * loader states.
 */
package app.launch;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.Ticket;
import com.wang.avi.AVLoadingIndicatorView;

import app.bottomsheet.FilePickerBottomSheet;
import app.dto.MediaParcel;
import app.dto.TicketHolder;
import app.network.ApiResponse;
import app.network.ApiFactory;
import app.network.BaseCallback;
import app.network.ErrorResponse;
import app.ui.adapter.AttachmentAdapter;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import java.util.ArrayList;
import java.util.Iterator;

public class ImageUploadController2 {
    /**
     * Positions here match adapter positions: items are only appended, and uploadNext uses the
     * same index for the list and for the row it updates.
     */
    public final ArrayList<MediaFile> images = new ArrayList<MediaFile>();
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final RecyclerView recyclerView;
    public final UploadListener listener;
    public retrofit2.Call<ApiResponse<MediaParcel>> uploadCall;
    public retrofit2.Call<ApiResponse<TicketHolder>> retryCall;
    public ProductImageCallback presenter;
    public MediaCountErrorView limitView;
    /**
     * Position of the file being processed; it moves to index + 1 after each file, whether it was
     * skipped, uploaded or failed, and goes back to 0 when a pass completes.
     */
    public int currentIndex;
    /**
     * Once true, callbacks ignore their results, no further file is started and the listener is
     * not called at the end of the pass.
     */
    public boolean cancelled;
    public boolean finished;

    public interface UploadListener {
        void onUploadIncomplete();

        void onAllUploaded();

        void onFileSelected(Ticket ticket);

        // The completion callback's names (ItemsLoadCallback): the ticket came back, or it did not.
        default void onTicketLoaded(Ticket ticket) {
            onFileSelected(ticket);
        }

        default void onLoadError() {
            onUploadIncomplete();
        }
    }

    public ImageUploadController2(FragmentActivity act,
                                  RecyclerView rv,
                                  UploadListener cb) {
        // fragment is null here, so context lookups that prefer the fragment fall back to
        // activity.
        listener = cb;
        fragment = null;
        recyclerView = rv;
        activity = act;
        finished = true;

        // The presenter is built before the limit view because the limit value is read through the
        // presenter's provider.
        presenter = new ProductImageCallback(this, act, null);

        View root = UiUtils.getRootView(act);
        limitView = new MediaCountErrorView(root);
        int maxCount = presenter.getFileSizeLimitProvider().t();
        MediaCountErrorView limit = limitView;
        limit.maxCount = maxCount;
        // The message is formatted once with the limit set just above; a later change to maxCount
        // keeps the old text until showErrorMessage is called again.
        limit.showErrorMessage();
    }

    public static void addImages(ImageUploadController2 ctrl,
                                 ArrayList<MediaFile> newList) {
        // An empty batch returns before checkLimit, so the limit alert keeps its current
        // visibility.
        if (newList.isEmpty()) return;

        MediaCountErrorView limit = ctrl.limitView;
        ArrayList<MediaFile> list = ctrl.images;
        int size = list.size();
        // Whole batch or nothing: with 3 files present and maxCount 5, adding 3 gives 6 > 5, so
        // nothing is added and the alert shows; adding 2 gives 5, which passes.
        boolean ok = limit.checkLimit(size + newList.size());

        if (!ok) return;

        Iterator<MediaFile> it = newList.iterator();
        while (it.hasNext()) {
            MediaFile mf = it.next();
            RecyclerView.Adapter<?> adapter = ctrl.recyclerView.getAdapter();
            list.add(mf);
            int newSize = list.size();
            // One insertion is reported per file, at the last position, so the adapter stays in
            // step with the list after every append.
            adapter.notifyItemInserted(newSize - 1);
        }
        if (list.isEmpty()) return;
        RecyclerView rv = ctrl.recyclerView;
        ItemNumberUpdater r = new ItemNumberUpdater(ctrl);
        // Posted rather than run at once, so it runs on the UI thread after the inserts above have
        // been queued to the view.
        rv.post(r);
    }

    /**
     * Returns null when the length is acceptable, otherwise the error text. Length 0 always fails;
     * "add_ticket_desc_input_type" needs at least 15 (14 fails, 15 passes); the reply and subject
     * types need at least 3; any other field passes with any nonzero length.
     */
    public static String validateInput(int length, String field) {
        String err = null;
        if (length == 0) {
            err = UiUtils.getString(R.string.inputError);
        } else {
            switch (field) {
                case "add_ticket_desc_input_type":
                    if (length < 15) {
                        err = UiUtils.getString(R.string.minimumDescAddTicketLengthError);
                    }
                    break;
                case "add_reply_desc_input_type":
                    if (length < 3) {
                        err = UiUtils.getString(R.string.minimumSubjectAddTicketLengthError);
                    }
                    break;
                case "add_ticket_subject_input_type":
                    if (length < 3) {
                        err = UiUtils.getString(R.string.minimumSubjectAddTicketLengthError);
                    }
                    break;
                default:
            }
        }
        return err;
    }

    public static void setErrorBackground(View v, boolean hasError) {
        Drawable drawable;
        if (hasError) {
            drawable = UiUtils.getDrawable(R.drawable.round_input_error_r15);
        } else {
            drawable = UiUtils.getDrawable(R.drawable.round_input_r15);
        }
        v.setBackground(drawable);
    }

    /**
     * Both states use INVISIBLE rather than GONE, so loader and label swap in place without
     * shifting the layout.
     */
    public static void setButtonsEnabled(boolean enable,
                                         FrameLayout btn,
                                         AVLoadingIndicatorView loader,
                                         FrameLayout btn2,
                                         TextView label) {
        if (enable) {
            btn.setEnabled(true);
            loader.setVisibility(View.INVISIBLE);
            btn2.setEnabled(true);
            label.setVisibility(View.VISIBLE);
        } else {
            btn.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
            btn2.setEnabled(false);
            label.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks the row as failed and moves on to the next file, so one failure does not stop the
     * pass; a null error shows the generic upload-failed text.
     */
    public final void showUploadError(int index,
                                      AttachmentAdapter.AttachmentViewHolder holder,
                                      ErrorResponse err) {
        String msg = (err == null) ? UiUtils.getString(R.string.errorInUploadFileProgress) : err.getMessage();

        holder.errorText.setText(msg);
        holder.errorText.setVisibility(View.VISIBLE);
        holder.sizeProgressLayout.setVisibility(View.GONE);

        Drawable bg = UiUtils.getDrawable(R.drawable.round_gray4_r10_with_red_stroke);
        holder.fileDataLayout.setBackground(bg);
        holder.uploadProgress.setVisibility(View.GONE);

        currentIndex = index + 1;
        uploadNext(currentIndex);
    }

    /**
     * Collects the server uuid of each file marked uploaded, in list order; files not yet uploaded
     * are left out.
     */
    public final ArrayList<String> getImagePaths() {
        ArrayList<String> out = new ArrayList<String>();
        ArrayList<MediaFile> list = images;
        Iterator<MediaFile> it = list.iterator();
        while (true) {
            if (!it.hasNext()) break;
            MediaFile mf = it.next();
            if (mf.uploaded) {
                String uuid = mf.getUuid();
                out.add(uuid);
            }
        }
        return out;
    }

    /**
     * True while an upload pass runs (finished is cleared when a pass starts).
     */
    public final boolean isUploading() {
        return !finished;
    }

    public final ArrayList<String> getAttachments() {
        return getImagePaths();
    }

    /**
     * Stops at the first busy file: one toast is shown and true is returned; false means no file
     * in the list is busy.
     */
    public final boolean hasInvalidFiles() {
        ArrayList<MediaFile> list = images;
        Iterator<MediaFile> it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) break;
            MediaFile mf = it.next();
            boolean busy = mf.isBusy();
            if (busy) {
                String msg = UiUtils.getString(R.string.invalidFilesTicketErrorToast);
                Fragment f = fragment;
                FragmentActivity act = (f == null) ? activity : f.getActivity();
                UiUtils.showToast(act, msg);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the presenter's fragment if it has one, otherwise its activity, to reach the fragment
     * manager that shows the sheet; choices come back through an OwnerCallback on the presenter.
     */
    public final void showPickerDialog() {
        ProductImageCallback ctrl = presenter;
        Fragment frag = ctrl.fragment;
        FragmentActivity act = (frag == null) ? ctrl.activity : frag.getActivity();

        OwnerCallback cb = new OwnerCallback(ctrl);
        FilePickerBottomSheet sheet = new FilePickerBottomSheet();
        sheet.listener = cb;
        String tag = sheet.getTag();
        sheet.show(act.getSupportFragmentManager(), tag);
    }

    public final void uploadNext(int index) {
        ArrayList<MediaFile> list = images;
        // An index inside the list handles one file and returns; an index at or past the end falls
        // through to finish the pass.
        if (index < list.size()) {
            if (cancelled) return;

            int current = currentIndex;
            MediaFile mf = list.get(current);
            // Already uploaded and busy files are skipped without a request: with [uploaded, new]
            // starting at 0, the first is skipped and the second is sent.
            boolean toSkip = mf.uploaded || mf.isBusy();
            if (toSkip) {
                currentIndex = index + 1;
                uploadNext(currentIndex);
                return;
            }

            int pos = currentIndex;
            RecyclerView rv = recyclerView;
            View item = rv.getChildAt(pos);
            AttachmentAdapter.AttachmentViewHolder holder = (AttachmentAdapter.AttachmentViewHolder) rv.getChildViewHolder(item);

            // Resets the row to its in-progress look and clears any earlier error text, so a file
            // sent again does not keep a stale failure.
            Drawable bg = UiUtils.getDrawable(R.drawable.round_gray4_r10);
            holder.fileDataLayout.setBackground(bg);
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.uploadProgress.setVisibility(View.VISIBLE);
            holder.sizeProgressLayout.setVisibility(View.VISIBLE);
            TextView errView = holder.errorText;
            errView.setVisibility(View.GONE);
            TextView totalSize = holder.totalSizeText;
            totalSize.setVisibility(View.GONE);
            String empty = "";
            errView.setText(empty);

            String path = mf.localPath;
            String size = UiUtils.fileSizeText(path);
            holder.totalUploadText.setText(size);

            File file = new File(mf.localPath);
            // A local file that no longer exists is reported as failed without a network call, and
            // the pass goes on.
            if (file.exists()) {
                ProgressFileRequestBody body = new ProgressFileRequestBody(
                        file, "*/*", new FileSizeProgressListener(this, holder, mf));
                String fileName = file.getName();
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, body);
                String typeStr = "tickets";
                RequestBody type = RequestBody.create(MultipartBody.FORM, typeStr);
                uploadCall = ApiFactory.getApi().uploadImage(part, type);
                BaseCallback<ApiResponse<MediaParcel>> cb = new BaseCallback<ApiResponse<MediaParcel>>() {
                    @Override
                    public final void onFailure(retrofit2.Call<ApiResponse<MediaParcel>> call, Throwable t) {
                        if (!cancelled) {
                            super.onFailure(call, t);
                        }
                    }

                    @Override
                    public final void onSuccess(retrofit2.Response resp) {
                        // The body is read before the cancellation check; after a cancel nothing
                        // on the file or row changes.
                        MediaParcel result = (MediaParcel) ((ApiResponse) resp.body()).getResult();
                        if (cancelled) return;

                        // Setting uploaded and the uuid here is what getImagePaths later returns,
                        // and what makes a later pass skip this file.
                        mf.uploaded = true;
                        String uuid = result.getMedia().getUuid();
                        mf.setUuid(uuid);

                        String uploadedPath = mf.localPath;
                        String uploadedSize = UiUtils.fileSizeText(uploadedPath);
                        holder.totalUploadText.setText(uploadedSize);
                        holder.uploadedSizeText.setText(uploadedSize);
                        // The delete button is hidden once the file is on the server.
                        holder.deleteButton.setVisibility(View.INVISIBLE);

                        Drawable doneBg = UiUtils.getDrawable(R.drawable.round_gray4_r10);
                        holder.fileDataLayout.setBackground(doneBg);
                        holder.uploadProgress.setVisibility(View.GONE);
                        ImageView done = holder.doneIcon;
                        done.setVisibility(View.VISIBLE);

                        ViewGroup layout = holder.sizeProgressLayout;
                        // Only TextView children of the size row turn green; other children keep
                        // their look.
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            boolean isTextView = child instanceof TextView;
                            if (isTextView) {
                                int green = R.color.colorTypicalGreen;
                                int color = UiUtils.getColor(green);
                                ((TextView) child).setTextColor(color);
                            }
                        }
                        // Continues with the next position after this request is complete.
                        currentIndex = index + 1;
                        uploadNext(currentIndex);
                    }

                    @Override
                    public final void handleErrorBody(retrofit2.Call<ApiResponse<MediaParcel>> call,
                                                      retrofit2.Response<ApiResponse<MediaParcel>> resp) {
                        // Base handling runs first; the row is then marked with the error carried
                        // in the response body, unless the pass was cancelled.
                        super.handleErrorBody(call, resp);
                        if (cancelled) return;
                        ApiResponse<MediaParcel> responseBody = resp.body();
                        ErrorResponse err = responseBody.getError();
                        showUploadError(index, holder, err);
                    }

                    @Override
                    public final void onErrorMessage(String msg) {
                        // A plain error message has no error object, so the row gets the generic
                        // failure text.
                        if (cancelled) return;
                        showUploadError(index, holder, null);
                    }
                };
                UiUtils.enqueue(uploadCall, cb, activity, true);
            } else {
                if (cancelled) return;
                showUploadError(index, holder, null);
            }
            return;
        }

        // A cancelled pass ends here: finished and currentIndex keep their values and the listener
        // is not called.
        if (cancelled) return;
        finished = true;
        // Reset so the next pass starts again from the first file.
        currentIndex = 0;
        // An empty list counts as fully uploaded
        boolean allUploaded = true;
        int total = images.size();
        // Any file not marked uploaded, including busy files that were skipped and files that
        // failed, makes the pass count as incomplete.
        if (total != 0) {
            Iterator<MediaFile> it = images.iterator();
            while (it.hasNext()) {
                MediaFile mf = it.next();
                if (!mf.uploaded) {
                    allUploaded = false;
                    break;
                }
            }
        }
        UploadListener cb = listener;
        // Exactly one of the two listener methods is called per completed pass.
        if (allUploaded) {
            cb.onAllUploaded();
        } else {
            cb.onUploadIncomplete();
        }
    }
}
