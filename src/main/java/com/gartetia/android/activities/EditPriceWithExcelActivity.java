/*
 * Lets the user pick an Excel file, shows it as attached and sends it through a bottom send
 * button, with the box switching between select-file, attached-file and uploading layouts.
 * showSelectFile, showAttachedFile and showError set which layout shows and the box background.
 * Each of them also stops progressDelayer, so a task queued on its handler earlier does not run
 * later. setUploading toggles the progress indicator and the send frame. onDestroy marks the
 * activity destroyed, cancels currentCall and stops the delayer the same way. The helpers built in
 * onCreate are each given this activity or a callback bound to it.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.AttachedFile;
import com.gartetia.android.webservice.apiresponse.ExcelUploadResponse;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;

import helpers.ActivityUtils;
import helpers.DelayedHideTask;
import helpers.ExcelUploader;
import helpers.ProgressDelayer;
import helpers.TooltipHelper;

import ui.ExcelUploadCallback;
import ui.FilePickerHelper;
import ui.ProgressDelayCallback;
import ui.SendClickListener;
import ui.TemplateDownloader;

public class EditPriceWithExcelActivity extends AppCompatActivity implements View.OnClickListener {

    public EditPriceWithExcelActivity activity;

    public FrameLayout parentBoxesFrame, submitFrame;
    public AVLoadingIndicatorView uploadProgress;
    public TextView titleText, errorText, fileNameText, uploadingText;
    public LinearLayout selectFileLayout, uploadingLayout, attachedFileLayout;

    public AttachedFile selectedFile;
    /**
     * Set to true in onDestroy and nowhere else in this class.
     */
    public boolean isDestroyed;
    public ProgressDelayer progressDelayer;
    public ExcelUploader excelUploader;
    public FilePickerHelper filePickerHelper;
    /**
     * The request held here is cancelled in onDestroy.
     */
    public Call<ApiResponse<ExcelUploadResponse>> currentCall;
    public TemplateDownloader templateDownloader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_price_with_excel);
        activity = this;

        ActivityUtils.setupToolbar(this, ActivityUtils.getRootView(this),
                ActivityUtils.getString(R.string.edit_group_prices_with_excel), 0, true);

        parentBoxesFrame = findViewById(R.id.frm_parentBoxes);
        submitFrame = findViewById(R.id.frm_submit);
        uploadProgress = findViewById(R.id.prg_buttons);
        titleText = findViewById(R.id.txt_title);
        errorText = findViewById(R.id.txt_error);
        fileNameText = findViewById(R.id.txt_filename);
        uploadingText = findViewById(R.id.txt_uploading);
        selectFileLayout = findViewById(R.id.ll_selectFile);
        uploadingLayout = findViewById(R.id.ll_uploading);
        attachedFileLayout = findViewById(R.id.ll_attachedFile);

        findViewById(R.id.img_removeAttachment).setOnClickListener(this);
        selectFileLayout.setOnClickListener(this);
        ActivityUtils.setupBottomButton(ActivityUtils.getString(R.string.send), activity, ActivityUtils.getRootView(activity), R.drawable.ripple_primary_r10, new SendClickListener(this));
        // The uploader gets the root view and an ExcelUploadCallback bound to this activity, plus
        // the tooltip looked up by its key.
        excelUploader = new ExcelUploader(ActivityUtils.getRootView(activity), new ExcelUploadCallback(this));
        excelUploader.setTooltip(TooltipHelper.getTooltip("tooltip-bulk-product-price-update-import-green"));

        filePickerHelper = new FilePickerHelper(this, activity);
        progressDelayer = new ProgressDelayer(new ProgressDelayCallback(this));
        templateDownloader = new TemplateDownloader(this, activity);
        // Starts in the select-file state with no error shown and the upload controls reset.
        showSelectFile();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the pending request, then stops the delayer: its running flag is cleared and its
        // pending task is removed from the handler and dropped, so that task no longer runs.
        isDestroyed = true;
        ActivityUtils.cancelCall(currentCall);
        final ProgressDelayer delayer = progressDelayer;
        delayer.isRunning = false;
        final DelayedHideTask task = delayer.pendingTask;
        if (task != null) {
            delayer.handler.removeCallbacks(task);
        }
        delayer.pendingTask = null;
    }

    public final void showError(String errorMessage) {
        // A non-empty message gives the box a red outline and shows the text; a null or empty
        // message restores the plain white box and hides the text.
        if (ActivityUtils.isNotEmpty(errorMessage)) {
            parentBoxesFrame.setBackground(ActivityUtils.getDrawable(R.drawable.ripple_white_with_stroke_red_r10));
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorMessage);
        } else {
            parentBoxesFrame.setBackground(ActivityUtils.getDrawable(R.drawable.ripple_white_r10));
            errorText.setVisibility(View.GONE);
        }
        // Any error or clear also ends progress: the delayer's task is removed and uploading is
        // switched off, which re-enables the send frame.
        final ProgressDelayer delayer = progressDelayer;
        delayer.isRunning = false;
        final DelayedHideTask task = delayer.pendingTask;
        if (task != null) {
            delayer.handler.removeCallbacks(task);
        }
        delayer.pendingTask = null;
        setUploading(false);
    }

    public final void showSelectFile() {
        parentBoxesFrame.setBackground(ActivityUtils.getDrawable(R.drawable.round_white_r10));
        // Forgets the chosen file; showError(null) at the end clears the error, stops the delayer
        // and leaves uploading off.
        selectedFile = null;
        selectFileLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden layouts' space in the box.
        attachedFileLayout.setVisibility(View.INVISIBLE);
        uploadingLayout.setVisibility(View.INVISIBLE);
        showError(null);
    }

    public final void showAttachedFile(AttachedFile file) {
        parentBoxesFrame.setBackground(ActivityUtils.getDrawable(R.drawable.round_white_r10));
        // Stores the file for sending and shows its name. The error text is left as it was, but
        // any pending delayed task is cancelled.
        selectedFile = file;
        selectFileLayout.setVisibility(View.INVISIBLE);
        attachedFileLayout.setVisibility(View.VISIBLE);
        uploadingLayout.setVisibility(View.INVISIBLE);
        ActivityUtils.setText(fileNameText, file.getName());
        final ProgressDelayer delayer = progressDelayer;
        delayer.isRunning = false;
        final DelayedHideTask task = delayer.pendingTask;
        if (task != null) {
            delayer.handler.removeCallbacks(task);
        }
        delayer.pendingTask = null;
    }

    public final void setUploading(boolean uploading) {
        if (uploading) {
            uploadProgress.setVisibility(View.VISIBLE);
            // While uploading, the send frame is disabled and its title hidden while the progress
            // indicator shows.
            submitFrame.setEnabled(false);
            titleText.setVisibility(View.INVISIBLE);
        } else {
            uploadProgress.setVisibility(View.INVISIBLE);
            submitFrame.setEnabled(true);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_removeAttachment:
                // Removing the attachment returns to the select-file state.
                showSelectFile();
                break;
            case R.id.ll_selectFile:
                filePickerHelper.pickFile();
                break;
        }
    }
}
