/*
 * Edits one block of website text, seeded from the "description" intent extra. Subclasses supply
 * the toolbar title, heading and the Retrofit call to submit. The toolbar submit action sends
 * getSubmitRequest with an AboutUsTermsCallback wrapping this activity when the text differs from
 * the extra; otherwise it simply finishes. The back button asks for confirmation only when there
 * are unsaved changes.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.launch.DialogUtils;
import app.launch.UiUtils;

import app.dto.StoreHolder;
import app.network.ApiResponse;

import app.listeners.AboutUsTermsCallback;

public class BaseUpdateWebsiteAboutUsAndTermsActivity extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;
    public BaseUpdateWebsiteAboutUsAndTermsActivity self;
    public TextView titleView;
    public EditText descriptionEdit;

    // region Abstraction

    public String getToolbarTitle() {
        return null;
    }

    public String getTitleText() {
        return null;
    }

    public retrofit2.Call<ApiResponse<StoreHolder>> getSubmitRequest() {
        return null;
    }

    // endregion

    public final boolean hasChanges() {
        // The edited text is trimmed before normalizing; the extra is normalized untrimmed. So an
        // extra of "Hello" edited to "Hello " trims back to "Hello" and counts as no change.
        return !UiUtils
                .normalize(descriptionEdit.getText().toString().trim())
                .equals(UiUtils.normalize(getIntent().getStringExtra("description")));
    }

    @Override
    public final void onBackPressed() {
        // Only confirming the dialog finishes the screen; dismissing or cancelling keeps the user
        // editing.
        if (hasChanges()) {
            DialogUtils.showExitDialog(self,
                    R.string.defaultExitDialogDescription,
                    new UiUtils.ConfirmDialogListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_update_website_about_us_and_terms);
        // Set before setupToolbar and the submit action, which use it.
        self = this;
        String toolbarTitle = getToolbarTitle();
        int startIconId = DEFAULT_ID;
        boolean showBottomNavigation = true;
        UiUtils.setupToolbar(self, null, toolbarTitle, startIconId, showBottomNavigation);

        titleView = findViewById(R.id.txt_title);
        TextView submitButton = findViewById(R.id.txt_submit);
        descriptionEdit = findViewById(R.id.edt_description);

        titleView.setText(getTitleText());

        String description = getIntent().getStringExtra("description");
        // The field gets focus before the seed text is placed in it.
        UiUtils.focusEditText(self, descriptionEdit);
        descriptionEdit.setText(description);

        UiUtils.setToolbarAction(
                getWindow().getDecorView().getRootView(),
                () -> {
                    if (hasChanges()) {
                        if (hasChanges()) {
                            // The submit loader is shown before the request; AboutUsTermsCallback
                            // receives the result.
                            UiUtils.showSubmitLoading(UiUtils.findRootView(self), true);
                            UiUtils.callApi(getSubmitRequest(), new AboutUsTermsCallback(this), self, true);
                        } else {
                            UiUtils.showMessage(self,
                                    MyApplication.appContext.getString(R.string.notChanges));
                        }
                    } else {
                        // With nothing changed, the submit action acts as a close button.
                        self.finish();
                    }
                },
                UiUtils.getString(R.string.submit)
        );
    }

}
