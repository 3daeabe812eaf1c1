/*
 * Shows the replies of one ticket and lets the user write a reply with attachments. onCreate binds
 * the views and creates a ReplyFormManager over the attachments recycler. It then wires the submit
 * and attach buttons, sets up both adapters and requests the ticket given by the "ticketId" extra
 * through TicketRepliesCallback. Submitting validates the text length and the attachments, then
 * disables the buttons and starts the upload chain at the manager's currentIndex; hideProgress
 * re-enables the buttons. On close, closeScreen reloads TicketActivity's list when this screen was
 * opened from it, and onDestroy cancels the pending calls.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.TicketReply;
import com.gartetia.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.dialog.ConfirmationDialog;
import app.dto.TicketNavbarSettings;
import app.dto.TicketReplyHolder;
import app.launch.ReplyFormManager;
import app.launch.UiUtils;
import app.listeners.TicketExitDialogListener;
import app.listeners.TicketRepliesCallback;
import app.listeners.TicketRepliesCallback3;
import app.listeners.TicketRepliesPagerListener;
import app.listeners.TicketRepliesTextWatcher;
import app.listeners.TicketReplyRetryCallback;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.AttachmentAdapter;
import app.ui.adapter.TicketReplyAdapter;

public class TicketRepliesActivity extends AppCompatActivity {

    public final static int defaultValue = 0;
    public TicketRepliesActivity activityRef;

    public TextView subjectError;
    public NestedScrollView scrollView;
    public LinearLayout textBoxLayout;

    public AVLoadingIndicatorView loadingIndicator;

    public RecyclerView repliesRecycler;
    public AttachmentAdapter attachmentAdapter;
    public TicketReplyAdapter replyAdapter;
    public EditText contentInput;
    public RecyclerView attachmentsRecycler;

    public FrameLayout attachFrame,submitFrame;
    public TextView titleText;

    public ReplyFormManager attachmentManager;


    public final ArrayList<TicketReply> replies = new ArrayList<>();


    public Call<ApiResponse<TicketReplyHolder>> ticketCall;

    public boolean hasDraft, openedFromList;

    public TicketRepliesPagerListener attachClickHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind views
        setContentView(R.layout.activity_ticket_replies);

        subjectError = findViewById(R.id.txt_subjectError);
        textBoxLayout = findViewById(R.id.li_text_box);
        scrollView = findViewById(R.id.nested_scroll_view);
        repliesRecycler = findViewById(R.id.recycler_replies);
        titleText = findViewById(R.id.txt_title);
        submitFrame = findViewById(R.id.frm_submit);



        titleText.setText(getString(R.string.send));
        attachFrame = findViewById(R.id.frm_attach);
        attachmentsRecycler = findViewById(R.id.recycler_attachment);
        contentInput = findViewById(R.id.edt_content);

        loadingIndicator = findViewById(R.id.prg_buttons);

        // Assigned after the views are bound but before the toolbar setup, the manager and
        // loadTicket, which all read activityRef.
        activityRef = this;


        UiUtils.setupToolbar(activityRef,null,getIntent().getStringExtra("subject"),0,true);


        attachmentManager = new ReplyFormManager(
                activityRef,
                attachmentsRecycler,
                new TicketReplyRetryCallback(this)
        );

        // Each tap first clears the previous error state, so a message from an earlier failed tap
        // does not linger.
        submitFrame.setOnClickListener(v -> {

            // remove error of subject
            subjectError.setVisibility(View.GONE);
            setErrorBackground(textBoxLayout, false);


            // reset validation
            boolean lastValidation = true;


            // message validation
            String validationDescription = attachmentManager.validateLength(
                contentInput.getText().toString().trim().length(),
                "add_reply_desc_input_type"
            );
            if (validationDescription != null) {
                subjectError.setVisibility(View.VISIBLE);
                subjectError.setText(validationDescription);
                setErrorBackground(textBoxLayout, true);
                lastValidation = false;


            }


            // attachment validation
            if (lastValidation && attachmentManager.hasAttachmentError())
                lastValidation = false;


            // call api if the inputs are valid
            if (lastValidation) {

                // show loading view
                ReplyFormManager.setButtonsEnabled(false, attachFrame, loadingIndicator, submitFrame, titleText);

                // hide attachment error
                attachmentManager.attachmentViews.errorText.setVisibility(View.GONE);

                // clear is uploading attachment and start the upload
                attachmentManager.finished = false;
                attachmentManager.uploadNext(attachmentManager.currentIndex);
            }
        });



        attachFrame.setOnClickListener(v -> {

            // attachClickHandler is assigned at the end of onCreate; this lambda reads it only on
            // a tap, after onCreate has finished.
            attachClickHandler.showOptions();

        });

        replyAdapter = new TicketReplyAdapter(this, replies);
        repliesRecycler.setLayoutManager(new LinearLayoutManager(this));
        repliesRecycler.setAdapter(replyAdapter);
        repliesRecycler.setNestedScrollingEnabled(false);


        // The adapter is given the manager's own attachments list, so both work on the same
        // collection that onBackPressed also inspects.
        attachmentAdapter = new AttachmentAdapter(
            attachmentManager.attachments,
            new TicketRepliesCallback3(this)
        );
        attachmentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        attachmentsRecycler.setAdapter(attachmentAdapter);

        // call ticket
        loadTicket(getIntent().getIntExtra("ticketId", 0), false, true);


        // listen to content change
        contentInput.addTextChangedListener(new TicketRepliesTextWatcher(this));


        // handle attachment click
        attachClickHandler = new TicketRepliesPagerListener(this, activityRef);

    }


    /**
     * Swaps the text box between the error background and the normal rounded gray one.
     */
    public static void setErrorBackground(LinearLayout layout, boolean isVisible) {
        if (isVisible)
            layout.setBackground(UiUtils.getDrawable(R.drawable.round_gray5_error_r15));
        else
            layout.setBackground(UiUtils.getDrawable(R.drawable.round_gray5_r15));
    }


    /**
     * onCreate and isLoading independently select the progress view and the loading view; both can
     * be on at once.
     */
    public final void loadTicket(final int ticketId, final boolean onCreate, final boolean isLoading) {

        Call<ApiResponse<TicketNavbarSettings>> call = ApiFactory.getApi().showTicket(ticketId);
        if (onCreate)
            UiUtils.showProgress(UiUtils.getRootView(activityRef), true);
        if (isLoading)
            UiUtils.showLoading(UiUtils.getRootView(activityRef), true);
        UiUtils.enqueue(call, new TicketRepliesCallback(this), activityRef, true);
    }

    /*
    This method restores the submit and attach buttons and hides their loading indicator.
    * */
    public static void hideProgress(TicketRepliesActivity TicketRepliesActivity) {
        ReplyFormManager.setButtonsEnabled(true,TicketRepliesActivity.attachFrame,TicketRepliesActivity.loadingIndicator,TicketRepliesActivity.submitFrame,TicketRepliesActivity.titleText);
    }


    @Override
    public final void onBackPressed() {

        // The exit dialog appears only when there is trimmed text or at least one attachment, and
        // hasDraft is set. In every other case the screen closes directly.
        boolean writtenData = !contentInput.getText()
            .toString()
            .trim()
            .isEmpty();
        if (!attachmentManager.attachments.isEmpty())
            writtenData = true;

        if (!writtenData)
            closeScreen();
        else {

            if (!hasDraft)
                closeScreen();
            else {
                // confirm exit
                new ConfirmationDialog(
                    TicketRepliesActivity.this,
                    DialogUtils.exitModel(R.string.addTicketReplyExitDialogDescription),
                    new TicketExitDialogListener(this)
                ).show();
            }
        }

    }

    /**
     * finish runs first, then the list screen reloads page 0 with its overlay, but only if this
     * screen was opened from the list and that activity is still alive.
     */
    public final void closeScreen(){
        if (UiUtils.isAlive(activityRef)) {
            activityRef.finish();

            // update list
            if (openedFromList) {

                TicketActivity ticketActivity = MyApplication.instance.ticketActivity;
                if (UiUtils.isAlive(ticketActivity)) {
                    ticketActivity.isRefreshing = false;
                    ticketActivity.loadTickets(0, true, true);
                }
            }
        }
    }





    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancels the stored ticket request together with this screen.
        UiUtils.cancelCalls(ticketCall);


        // cancel attachment requests
        attachmentManager.cancelled = true;
        UiUtils.cancelCalls(attachmentManager.uploadCall,attachmentManager.completeCall);

    }
}
