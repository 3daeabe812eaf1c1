/*
 * Creates a website FAQ, or edits one when the launching intent carries a "faq" Parcelable; edit
 * mode also switches the title, shows the delete row and prefills both fields. The submit button
 * requires both fields filled, then sends updateFaq with the existing id or createFaq, or just
 * finishes when nothing changed. Back presses and deletes go through confirmation dialogs whose
 * listeners receive this activity.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Faq;

import java.util.ArrayList;

import retrofit2.Call;
import listeners.ExitConfirmListener;
import app.listeners.AddWebsiteFaqListener;
import app.listeners.AddWebsiteFaqSubscriber;
import app.launch.DialogFactory;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

public class AddWebsiteFaqActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText questionInput, answerInput;
    public AddWebsiteFaqActivity host;
    public static final int MAX_FAQ_FIELDS = 0;
    public LinearLayout deleteButton;

    /**
     * Null in create mode; every create-or-edit decision in this class goes through this lookup.
     */
    public final Faq getEditedFaq() {
        return (Faq) getIntent().getParcelableExtra("faq");
    }

    public final Faq getFaqItem() {
        return getEditedFaq();
    }

    /** This screen, under the names the delete callbacks use. */
    public AddWebsiteFaqActivity hostActivity, activity;

    /**
     * In edit mode, compares the normalized saved and current answer first, then the question, so
     * one differing field is enough. In create mode, any non-blank field counts. For example,
     * editing a FAQ and changing only the question returns true from the second comparison.
     */
    public final boolean hasUnsavedChanges() {
        Faq d0 = getEditedFaq();
        if (d0 != null) {
            boolean q = !UiUtils.normalize(getEditedFaq().getAnswer()).equals(UiUtils.normalize(UiUtils.getText(answerInput)));
            if (q) return true;
            return !UiUtils.normalize(getEditedFaq().getQuestion()).equals(UiUtils.normalize(UiUtils.getText(questionInput)));
        }
        return !questionInput.getText().toString().trim().isEmpty() || !answerInput.getText().toString().trim().isEmpty();
    }

    @Override
    public final void onBackPressed() {
        // Edit mode and create mode use different exit dialog texts.
        if (hasUnsavedChanges()) DialogUtils.showExitDialog(host, getEditedFaq() != null ? R.string.defaultExitDialogDescription : R.string.exitWithoutRegisterData, new ExitConfirmListener(this));
        else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The delete row is visible only in edit mode, so this dialog opens only for an existing
        // FAQ.
        if (v.getId() == R.id.li_delete_faq) DialogFactory.showWebsiteDialog(host, DialogUtils.deleteModel(R.string.delete_website_faq_dialog_description), new AddWebsiteFaqListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_website_faq);
        host = this;
        // Both aliases point at this activity so listeners can reach it under either name.
        hostActivity = activity = host;
        deleteButton = findViewById(R.id.li_delete_faq);
        questionInput = findViewById(R.id.edt_question);
        answerInput = findViewById(R.id.edt_answer);
        deleteButton.setOnClickListener(this);
        String title = getEditedFaq() == null ? UiUtils.getStr(R.string.newFaq) : UiUtils.getStr(R.string.editWebSiteFaqToobarWithColon);
        UiUtils.setupToolbar(host, null, title, 0, true);
        Faq d0 = getEditedFaq();
        if (d0 != null) {
            questionInput.setText(d0.getQuestion());
            answerInput.setText(d0.getAnswer());
        }
        if (getEditedFaq() != null) deleteButton.setVisibility(View.VISIBLE);
        else deleteButton.setVisibility(View.GONE);
        UiUtils.setupBottomButton(UiUtils.getStr(R.string.submit), host, null, R.drawable.ripple_primary_r15, () -> {
            ArrayList<EditText> fields = new ArrayList<>();
            fields.add(questionInput);
            fields.add(answerInput);
            // UiUtils.isAllFilled gates submission, and an unchanged FAQ skips the network and
            // simply closes.
            if (UiUtils.isAllFilled(fields)) {
                if (hasUnsavedChanges()) {
                    Call<ApiResponse<Object>> call;
                    String q = UiUtils.getText(questionInput);
                    String a = UiUtils.getText(answerInput);
                    // Edit mode updates by the FAQ's id and create mode posts a new one. The
                    // loading view is shown before enqueuing, and AddWebsiteFaqSubscriber handles
                    // the response.
                    if (getEditedFaq() != null) call = ApiFactory.getApi().updateFaq(getEditedFaq().getId(), q, a);
                    else call = ApiFactory.getApi().createFaq(q, a);
                    UiUtils.setLoading(UiUtils.findLoadingView(host), true);
                    UiUtils.enqueueRequest(call, new AddWebsiteFaqSubscriber(this), host, true);
                } else host.finish();
            }
        });
    }
}
