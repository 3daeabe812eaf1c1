/*
 * Runs the new-ticket form: a subject prefilled from the launching intent's "subject" extra, a
 * description, and image attachments managed by an ImageUploadController2 whose image list also
 * backs the attachment RecyclerView. The bottom button checks both text fields and shows an error
 * for each one that fails. Only when all pass and no upload is running does it disable the buttons
 * and start the helper's upload chain. Back presses ask for confirmation once anything was
 * entered, and onDestroy cancels the pending request and the helper's calls.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import app.ui.adapter.AttachmentAdapter;
import retrofit2.Call;
import app.listeners.AddTicketCallback;
import callbacks.AddTicketExitCallback;
import app.listeners.AddTicketItemRemovedListener;
import app.listeners.AddTicketRefreshTask;
import app.listeners.AddTicketTextWatcher;
import app.dialog.ConfirmationDialog;
import app.dto.TicketReplyHolder;
import app.launch.ImageUploadController2;
import app.launch.UiUtils;
import app.network.ApiResponse;

public class AddTicketActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Cancelled in onDestroy; nothing in this class assigns it, so it stays null unless it is set
     * from outside.
     */
    public Call<ApiResponse<TicketReplyHolder>> pendingRequest;
    public AddTicketRefreshTask attachHelper;
    public ImageUploadController2 formHelper;
    public EditText ticketTextInput, subjectInput;
    public FrameLayout attachFrame, submitFrame;
    public RecyclerView attachList;
    public AttachmentAdapter attachAdapter;
    public TextView titleView;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Reference to this activity, set in onCreate and passed to the exit dialog and the attachment
     * task as their context.
     */
    public AddTicketActivity host;
    public LinearLayout descContainer;
    public TextView subjectErrorView, descErrorView;
    public static final int MAX_ATTACHMENTS = 0;

    /**
     * Error path for a failed submission; it only restores the retry state.
     */
    public static void handleSubmitError(AddTicketActivity activity) {
        showRetryState(activity);
    }

    /**
     * Relabels the submit title as retry and passes true to re-enable the same button group that
     * submit disabled.
     */
    public static void showRetryState(AddTicketActivity activity) {
        activity.titleView.setText(UiUtils.getStr(R.string.retry));
        ImageUploadController2.setButtonsEnabled(true, activity.attachFrame, activity.loadingIndicator, activity.submitFrame, activity.titleView);
    }

    @Override
    public final void onBackPressed() {
        // The form counts as filled when the trimmed subject differs from the prefilled extra, the
        // description has non-blank text, or any image was picked. For example, the prefilled
        // subject left as is, with an empty description and no images, lets back close directly.
        // The intent must carry an extras bundle.
        boolean hasData = !getIntent().getExtras().getString("subject", "").equals(subjectInput.getText().toString().trim()) || !ticketTextInput.getText().toString().trim().isEmpty() || !formHelper.images.isEmpty();
        if (hasData) {
            new ConfirmationDialog(host, DialogUtils.exitModel(R.string.addTicketExitDialogDescription), new AddTicketExitCallback(this)).show();
        } else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the attach frame is registered with this listener, and a tap asks the attachment
        // task to refresh.
        if (v.getId() == R.id.frm_attach) attachHelper.refresh();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket);
        subjectErrorView = findViewById(R.id.txt_subjectError);
        descErrorView = findViewById(R.id.txt_descError);
        descContainer = findViewById(R.id.li_ticket_desc);
        attachFrame = findViewById(R.id.frm_attach);
        ticketTextInput = findViewById(R.id.edt_ticket_text);
        subjectInput = findViewById(R.id.edt_ticket_subject);
        attachList = findViewById(R.id.rec_attach);
        titleView = findViewById(R.id.txt_title);
        loadingIndicator = findViewById(R.id.prg_buttons);
        submitFrame = findViewById(R.id.frm_submit);
        attachFrame.setOnClickListener(this);
        host = this;
        // Built before the attachment adapter, which wraps this helper's images list, the same
        // list onBackPressed inspects.
        formHelper = new ImageUploadController2(this, attachList, new AddTicketCallback(this));
        subjectInput.setText(getIntent().getExtras().getString("subject", ""));
        UiUtils.setupToolbar(this, null, getString(R.string.sendRequestTitle), 0, true);
        UiUtils.setupBottomButton(getString(R.string.sendRequestTitle), this, null, R.drawable.ripple_primary_r10, () -> {
            HashMap<String, EditText> fields = new HashMap<>();
            fields.put("add_ticket_subject_input_type", subjectInput);
            fields.put("add_ticket_desc_input_type", ticketTextInput);
            HashMap<String, TextView> errors = new HashMap<>();
            errors.put("add_ticket_subject_input_type", subjectErrorView);
            errors.put("add_ticket_desc_input_type", descErrorView);
            // Hides error text left from an earlier press before validating again, so only current
            // failures show.
            for (Map.Entry entry : errors.entrySet()) ((TextView) entry.getValue()).setVisibility(View.GONE);
            HashMap<String, View> containers = new HashMap<>();
            containers.put("add_ticket_subject_input_type", subjectInput);
            containers.put("add_ticket_desc_input_type", descContainer);
            // Resets both error backgrounds to the normal look for the same reason; the
            // description's background lives on its container.
            for (Map.Entry entry : containers.entrySet()) formHelper.setErrorBackground((View) entry.getValue(), false);
            boolean isValid = true;
            // Every field is checked rather than stopping at the first failure, so both errors can
            // show at once. The helper decides from the trimmed length and the type key; a subject
            // of three spaces is passed as length 0.
            for (Map.Entry entry : fields.entrySet()) {
                EditText et = (EditText) entry.getValue();
                String type = (String) entry.getKey();
                int len = et.getText().toString().trim().length();
                String err = formHelper.validateInput(len, type);
                if (err != null) {
                    // Maps the failing field's type key back to its error label and to the view
                    // whose background marks the error.
                    HashMap<String, TextView> errs = new HashMap<>();
                    errs.put("add_ticket_subject_input_type", subjectErrorView);
                    errs.put("add_ticket_desc_input_type", descErrorView);
                    TextView tv = (TextView) errs.get(type);
                    HashMap<String, View> vws = new HashMap<>();
                    vws.put("add_ticket_subject_input_type", subjectInput);
                    vws.put("add_ticket_desc_input_type", descContainer);
                    View v = (View) vws.get(type);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(err);
                    formHelper.setErrorBackground(v, true);
                    isValid = false;
                }
            }
            // Submission needs every field valid and no upload already in flight; a press during
            // an upload does nothing.
            if (isValid && !formHelper.isUploading()) {
                // The buttons are disabled and the limit error hidden before uploading. The
                // finished flag is reset, and the chain starts at the helper's current index
                // rather than at zero.
                ImageUploadController2.setButtonsEnabled(false, attachFrame, loadingIndicator, submitFrame, titleView);
                formHelper.limitView.errorText.setVisibility(View.GONE);
                formHelper.finished = false;
                formHelper.uploadNext(formHelper.currentIndex);
            }
        });
        attachAdapter = new AttachmentAdapter(formHelper.images, new AddTicketItemRemovedListener(this));
        UiUtils.setLinearLayout(1, attachList);
        attachList.setAdapter(attachAdapter);
        // The subject watcher gets no container (null) because the subject's error background is
        // on the EditText itself, while the description's is on its container.
        subjectInput.addTextChangedListener(new AddTicketTextWatcher(this, subjectErrorView, null, subjectInput));
        ticketTextInput.addTextChangedListener(new AddTicketTextWatcher(this, descErrorView, descContainer, ticketTextInput));
        attachHelper = new AddTicketRefreshTask(this, host);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UiUtils.cancel(pendingRequest);
        // Marks the helper cancelled, then cancels its upload and retry calls along with
        // pendingRequest.
        formHelper.cancelled = true;
        UiUtils.cancel(formHelper.uploadCall, formHelper.retryCall);
    }
}
