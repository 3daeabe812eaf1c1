/*
 * Shows a settings form with one link field, its error label, a help tooltip and a submit button.
 * onCreate wires the text watcher, the tooltip found by its code with its dismiss listener, and
 * the submit click listener. It then shows loading and starts StoreConfigLoader with
 * SamandehiSettingCallback; each of these listeners receives this activity. originalLink is the
 * baseline that onBackPressed compares the typed link against.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Tooltip;

import app.config.StoreConfigLoader;

import app.dialog.ConfirmationDialog;
import app.launch.HelpTooltipView;
import app.launch.InputErrorCallback;
import app.launch.ItemHolder;
import app.launch.UiUtils;

import app.listeners.SamandehiClickListener;
import app.listeners.SamandehiDismissListener;
import listeners.ExitConfirmListener;
import app.listeners.SamandehiSettingCallback;

public class SamandehiSettingActivity extends AppCompatActivity {

    public SamandehiSettingActivity context;
    public EditText linkInput;
    public TextView linkError, submitButton;
    public HelpTooltipView samandehiHelper;
    public boolean hasPendingChanges = false;
    /**
     * Baseline link for the back-press comparison; while it is null, nullToEmpty turns it into an
     * empty string before the compare.
     */
    public String originalLink;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samandehi_setting);

        // context is assigned first because the toolbar, tooltip and loader calls below all take
        // it.
        context = this;


        linkError = findViewById(R.id.txt_linkError);
        linkInput = findViewById(R.id.edt_link);
        submitButton = findViewById(R.id.txt_submitSamandehi);

        UiUtils.setupToolbar(context, null, UiUtils.getResString(R.string.add_samandehi_title), 0, true);
        UiUtils.addTextWatcher(linkInput, new InputErrorCallback(linkInput, linkError));


        samandehiHelper = new HelpTooltipView(UiUtils.getContentView(context), new SamandehiDismissListener(this));
        Tooltip t = ItemHolder.findByCode("tooltip-samandehi");
        samandehiHelper.show(t);

        submitButton.setOnClickListener(new SamandehiClickListener(this));
        UiUtils.toggleLoading(UiUtils.getContentView(context), true);
        StoreConfigLoader.load(context, true, new SamandehiSettingCallback(this));


    }

    @Override
    public final void onBackPressed() {
        // Both texts go through UiUtils.nullToEmpty before UiUtils.hasChanged compares them. When UiUtils.hasChanged returns true the exit
        // confirmation is shown; otherwise back proceeds normally.
        if (UiUtils.hasChanged(UiUtils.nullToEmpty(linkInput.getText().toString()), UiUtils.nullToEmpty(originalLink)))
            new ConfirmationDialog(context, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this)).show();
        else super.onBackPressed();
    }
}
