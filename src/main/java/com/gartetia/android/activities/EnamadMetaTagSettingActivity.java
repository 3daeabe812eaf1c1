/*
 * Lets the user submit or edit the Enamad meta tag. The tag arrives as the metaTag intent extra:
 * its presence picks the edit or submit toolbar title, fills the field, and sets the baseline for
 * change detection. Submission goes through EnamadMetaTagClickListener, and
 * EnamadMetaTagResultReceiver is built last with this activity. Back asks for confirmation while
 * the field differs from that baseline.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.model.MetaTag;

import app.dialog.ConfirmationDialog;
import app.launch.HelpTooltipView;
import app.launch.ItemHolder;
import app.launch.UiUtils;

import app.listeners.EnamadMetaTagClickListener;
import listeners.ExitConfirmListener;
import app.listeners.EnamadMetaTagResultReceiver;
import app.listeners.EnamadMetaTagTooltipListener;

public class EnamadMetaTagSettingActivity extends AppCompatActivity {

    public EditText metaTagEdit;
    public TextView errorText;
    public TextView submitText;
    public EnamadMetaTagSettingActivity activity;
    public EnamadMetaTagResultReceiver receiver;
    public boolean pending = false;
    public HelpTooltipView tooltipHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enamad_meta_tag_setting);

        activity = this;

        bindViews();
        initControllers();
    }

    private void bindViews() {
        submitText = findViewById(R.id.txt_submitMetaTag);
        metaTagEdit = findViewById(R.id.edt_metaTag);
        errorText = findViewById(R.id.txt_error);
    }

    private void initControllers() {
        // The title depends only on whether a tag was passed in.
        final String title = getMetaTag() == null ?
                UiUtils.getString(R.string.submit_metatag) : UiUtils.getString(R.string.edit_metatag);
        UiUtils.setupToolbar(activity, null,title, 0, true);

        tooltipHelper = new HelpTooltipView(UiUtils.getRootView(activity), new EnamadMetaTagTooltipListener(activity));
        Tooltip tooltip = ItemHolder.getTooltip("tooltip-enamad-meta-tag");
        tooltipHelper.setTooltip(tooltip);

        submitText.setOnClickListener(new EnamadMetaTagClickListener(activity));

        if (getMetaTag() != null) {
            metaTagEdit.setText(getMetaTag().getContent());
        }

        receiver = new EnamadMetaTagResultReceiver(activity, activity);
    }

    /**
     * Reads the extra again on each call; it is null when the screen was started without one.
     */
    public final MetaTag getMetaTag() {
        return getIntent().getParcelableExtra("metaTag");
    }

    /**
     * Without a passed tag the baseline is the empty string, so any typed text counts as a change;
     * a tag "abc" with "abc" in the field counts as none.
     */
    public final boolean hasChanges() {
        final String text;

        if (getMetaTag() != null) {
            text = getMetaTag().getContent();
        } else {
            text = "";
        }

        return !text.equals(metaTagEdit.getText().toString());
    }

    @Override
    public final void onBackPressed() {
        // Unsaved text raises an exit confirmation; otherwise back behaves normally.
        if(hasChanges()) {
            new ConfirmationDialog(activity,
                    DialogUtils.exitModel(R.string.defaultExitDialogDescription),
                    new ExitConfirmListener(activity)).show();
        } else {
            super.onBackPressed();
        }
    }
}
