/*
 * Manages the store's Enamad link and leads to the meta tag screen. onCreate binds views, attaches
 * an error-clearing watcher and tooltip, shows the page loader and loads the store configuration
 * through StoreConfigLoader with EnamadSettingCallback2. Submitting checks the link format, then
 * whether it differs from savedLink, then the submitting flag, before sending updateEnamad with
 * EnamadSettingCallback. The meta tag row opens EnamadMetaTagSettingActivity through
 * EnamadSettingHandler with the configured tag.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.model.MetaTag;
import com.gartetia.android.model.StoreConfig;

import app.dialog.ConfirmationDialog;
import app.dto.LoginResult;
import app.launch.HelpTooltipView;
import app.launch.InputErrorCallback;
import app.launch.ItemHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

import retrofit2.Call;

import app.config.StoreConfigLoader;


import app.listeners.EnamadSettingCallback;
import app.listeners.EnamadSettingCallback2;
import app.listeners.EnamadSettingDismissListener;
import listeners.ExitConfirmListener;
import app.listeners.EnamadSettingHandler;

public class EnamadSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView linkErrorText;
    public EditText linkEdit;
    public TextView submitText;
    public EnamadSettingActivity activity;
    public LinearLayout editMetaTagLayout;
    public HelpTooltipView tooltipHelper;
    public boolean submitting = false;
    public TextView metaTagText;
    public TextView metaTagTitleText;
    public TextView metaTagDescriptionText;
    public EnamadSettingHandler handler;
    /**
     * The configuration the meta tag row reads its current tag from; the row assumes it has been
     * set.
     */
    public StoreConfig storeConfig;
    /**
     * The baseline for change detection on the link field, both on submit and on back.
     */
    public String savedLink;

    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enamad_setting);

        activity = this;

        linkErrorText = findViewById(R.id.txt_linkError);
        linkEdit = findViewById(R.id.edt_link);
        submitText = findViewById(R.id.txt_submitEnamad);
        editMetaTagLayout = findViewById(R.id.ll_editMetaTag);
        metaTagText = findViewById(R.id.txt_metaTag);
        metaTagTitleText = findViewById(R.id.txt_metaTagTitle);
        metaTagDescriptionText = findViewById(R.id.txt_metaTagDescription);

        submitText.setOnClickListener(this);
        editMetaTagLayout.setOnClickListener(this);

        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.add_enamad_title), NO_VALUE, true);
        // InputErrorCallback is tied to the link field and its error text.
        UiUtils.addTextWatcher(linkEdit, new InputErrorCallback(linkEdit, linkErrorText));

        tooltipHelper = new HelpTooltipView(UiUtils.getRootView(activity),
                new EnamadSettingDismissListener(this));
        Tooltip tooltip = ItemHolder.getTooltip("tooltip-enamad");
        tooltipHelper.setTooltip(tooltip);

        UiUtils.setPageLoading(UiUtils.getRootView(activity), true);
        StoreConfigLoader.load(activity, true, new EnamadSettingCallback2(this));

        handler = new EnamadSettingHandler(this, this);
    }

    @Override
    public final void onBackPressed() {
        // Both sides go through nullToEmpty, so a null saved link and an empty field count as
        // equal.
        if (UiUtils.hasChanged(UiUtils.nullToEmpty(linkEdit.getText().toString()),
                UiUtils.nullToEmpty(savedLink))) {
            new ConfirmationDialog(activity,
                    DialogUtils.exitModel(R.string.defaultExitDialogDescription),
                    new ExitConfirmListener(this)).show();
        } else {
            // When opened from the meta tag screen, it returns a result with requestCode 33
            // instead of the default back behaviour.
            if (getIntent().getBooleanExtra("isFromMetaTagSetting", false)) {
                Intent intent = new Intent();
                intent.putExtra("requestCode", 33);
                activity.setResult(RESULT_OK, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submitEnamad:
                // Checks run in order: valid link, then a real change, then no submission already
                // running.
                if (UiUtils.isValidLink(linkEdit.getText().toString())) {
                    if(UiUtils.hasChanged(UiUtils.nullToEmpty(linkEdit.getText().toString()),
                            UiUtils.nullToEmpty(savedLink))) {
                        // The flag is set before the call is enqueued, so repeated taps send only
                        // one request.
                        if(!submitting) {
                            UiUtils.setSubmitLoading(UiUtils.getRootView(activity), true);
                            submitting = true;
                            final Call<ApiResponse<LoginResult>> apiCall =
                                    ApiFactory.getApi().updateEnamad(linkEdit.getText().toString());
                            if (apiCall != null) {
                                UiUtils.enqueue(apiCall, new EnamadSettingCallback(this),
                                        activity, true);
                            }
                        }
                    } else {
                        String no_changes_happens = UiUtils.getString(R.string.no_changes_happens);
                        UiUtils.showToast(activity, no_changes_happens);
                    }
                } else {
                    UiUtils.showError(linkEdit, linkErrorText, UiUtils.getString(R.string.insert_enamad_link_error));
                }
                break;
            case R.id.ll_editMetaTag:
                // Reads the tag from the loaded configuration and opens the meta tag screen in
                // edit mode.
                final MetaTag metaTag = storeConfig.getStoreSetting().getMetaTag();
                Intent intent = new Intent(activity, EnamadMetaTagSettingActivity.class);
                intent.putExtra("metaTag", metaTag);
                intent.putExtra("isEdit", true);
                handler.launch(intent);
                break;
        }
    }
}
