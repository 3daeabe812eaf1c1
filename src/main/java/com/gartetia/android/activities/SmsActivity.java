/*
 * Edits five SMS notification toggles and shows the SMS credit. onCreate binds the views, shows a
 * tooltip, installs a save button and wraps each toggle row in an EnableToggle. onResume animates
 * the credit view in on the first resume and reloads the store config through SmsCallback2.
 * buildSmsSettings takes a snapshot of the five checkboxes so that saving and going back can
 * compare it with the smsSettings field. An unchanged state just closes the screen. A changed
 * state either sends updateSmsSetting on save or, on back, asks for confirmation when
 * showExitWarning is set.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.SmsSettings;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import app.bottomsheet.IncreaseCreditBottomSheet;
import app.launch.FaqTooltipHolder;
import app.launch.ItemHolder;
import app.launch.EnableToggle;
import app.launch.TooltipHelper;
import app.launch.UiUtils;

import app.network.ApiFactory;

import listeners.ExitConfirmListener;
import app.listeners.SmsCallback;
import app.listeners.SmsCallback2;
import app.listeners.SmsClickListener;
import app.listeners.SmsSettingTooltipDismissListener;
import app.listeners.SmsUpdateCallback;
import app.listeners.ButtonClickListener;

import app.dialog.ConfirmationDialog;

import app.config.StoreConfigLoader;

public class SmsActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * False until the first onResume, so the entry animation plays only once per activity
     * instance.
     */
    public boolean resumed;
    public TextView currencyTitleText;
    public TextView creditAlertText;
    public TextViewWithDecimalPoint creditText;
    public FaqTooltipHolder creditTooltip;
    /**
     * Baseline settings that the five toggles are compared with on save and on back.
     */
    public SmsSettings smsSettings;
    public LinearLayout creditAlmostEndingLayout;
    public LinearLayout fillInvoiceLayout;
    public LinearLayout sendLayout;
    public LinearLayout packingInvoiceLayout;
    public LinearLayout confirmInvoiceLayout;
    public FrameLayout endCreditLayout;
    public FrameLayout creditChargeLayout;
    public EnableToggle creditAlmostEndingItem;
    public EnableToggle fillInvoiceItem;
    public EnableToggle sendItem;
    public EnableToggle packingInvoiceItem;
    public EnableToggle confirmInvoiceItem;
    /**
     * When false, going back with unsaved changes finishes the screen at once, without a dialog,
     * and the changes are dropped.
     */
    public boolean showExitWarning;
    public Faq faq;
    public TooltipHelper tooltipHelper;
    /**
     * Alias of this, assigned in onCreate before the toolbar and helpers that receive it.
     */
    public SmsActivity self;

    @Override
    public void onClick(View view) {
        // Only the credit-charge frame registers this listener. It opens the increase-credit
        // bottom sheet.
        switch (view.getId()) {
            case R.id.frm_credit_charge:
                IncreaseCreditBottomSheet bottomSheet = new IncreaseCreditBottomSheet();
                bottomSheet.show(self.getSupportFragmentManager(), bottomSheet.getTag());
                break;
        }
    }

    /**
     * The label and the checkbox get different listeners, but both are tied to the same toggle
     * item.
     */
    public final void bindSwitchClicks(EnableToggle smsOptionItem, CheckedTextView checkBox, CheckedTextView checkBoxText) {
        checkBoxText.setOnClickListener(new ButtonClickListener(smsOptionItem));
        checkBox.setOnClickListener(new SmsClickListener(this, smsOptionItem));
    }

    public final View getCreditChargeView() {
        return UiUtils.getRootView(self);
    }

    /**
     * The argument order must match the SmsSettings constructor: confirm, packing, send,
     * fill-from-customer, credit-almost-ending. Swapping two would store one toggle's value under
     * another.
     */
    public final SmsSettings buildSmsSettings() {
        boolean confirmInvoice = confirmInvoiceItem.enableCheck.isChecked();
        boolean packingInvoice = packingInvoiceItem.enableCheck.isChecked();
        boolean sendInvoice = sendItem.enableCheck.isChecked();
        boolean fillInvoiceFromCustomer = fillInvoiceItem.enableCheck.isChecked();
        boolean creditAlmostEnding = creditAlmostEndingItem.enableCheck.isChecked();
        return new SmsSettings(confirmInvoice, packingInvoice, sendInvoice, fillInvoiceFromCustomer, creditAlmostEnding);
    }

    /**
     * colorId is a color resource id. While loading, the alert text keeps its color, and only the
     * currency title and credit amount are recolored.
     */
    public final void setCreditTextColors(int colorId, boolean isLoading) {
        currencyTitleText.setText(UiUtils.getCurrencyTitle());
        currencyTitleText.setTextColor(getResources().getColor(colorId));
        creditText.setTextColor(getResources().getColor(colorId));
        if (!isLoading)
            creditAlertText.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public final void onBackPressed() {
        SmsSettings currentSmsSetting = buildSmsSettings();
        boolean changed = UiUtils.hasChanged(smsSettings, currentSmsSetting);
        // There are three outcomes. With no change, normal back handling runs. With a change and
        // showExitWarning false, the screen finishes at once. With a change and the flag true, a
        // confirmation dialog opens and ExitConfirmListener decides what happens.
        if (changed) {
            if (!showExitWarning) {
                finish();
                return;
            }

            ConfirmationDialog exitDialog = new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription),
                    new ExitConfirmListener(this));
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        creditAlmostEndingLayout = (LinearLayout) findViewById(R.id.li_sms_credit_almost_ending);
        fillInvoiceLayout = (LinearLayout) findViewById(R.id.li_fill_invoice_from_customer);
        sendLayout = (LinearLayout) findViewById(R.id.li_send);
        packingInvoiceLayout = (LinearLayout) findViewById(R.id.li_packing_invoice);
        confirmInvoiceLayout = (LinearLayout) findViewById(R.id.li_confirm_invoice);
        endCreditLayout = (FrameLayout) findViewById(R.id.frm_end_credit);
        creditAlertText = (TextView) findViewById(R.id.txt_alert_credit);
        creditChargeLayout = (FrameLayout) findViewById(R.id.frm_credit_charge);
        currencyTitleText = (TextView) findViewById(R.id.txt_currencyTitle);
        creditText = (TextViewWithDecimalPoint) findViewById(R.id.txt_credit);
        creditChargeLayout.setOnClickListener(this);

        // Must be set before setupToolbar and the helpers below, because they all receive self.
        self = this;
        UiUtils.setupToolbar(self, null, getString(R.string.smsTitle), 0, true);
        View rootView = UiUtils.getRootView(self);
        SmsSettingTooltipDismissListener dismissListener = new SmsSettingTooltipDismissListener(this);

        tooltipHelper = new TooltipHelper(rootView, dismissListener);
        // The tooltip is looked up by its code and shown immediately. Its dismissal is reported to
        // SmsSettingTooltipDismissListener.
        Tooltip smsTooltip = ItemHolder.findByCode("tooltip-sms-setting");
        tooltipHelper.show(smsTooltip);
        UiUtils.showSaveButton(getString(R.string.saveChanges),
                SmsActivity.this, null,
                R.drawable.ripple_primary_r10, new UiUtils.SaveClickListener() {
                    @Override
                    public void onSaveClicked() {
                        SmsActivity activity = SmsActivity.this;
                        SmsSettings currentSmsSetting = activity.buildSmsSettings();
                        // Uses the same comparison as onBackPressed. With no change, the screen
                        // closes without sending a request.
                        boolean changed = UiUtils.hasChanged(activity.smsSettings, currentSmsSetting);
                        if (changed) {
                            // Loading is shown on the root view before the request is queued. The
                            // five checkbox states are sent in the same order buildSmsSettings
                            // uses, and SmsUpdateCallback receives the result.
                            UiUtils.setLoading(activity.getCreditChargeView(), true);
                            UiUtils.enqueueCall(ApiFactory.getApi()
                                    .updateSmsSetting(activity.confirmInvoiceItem.enableCheck.isChecked(),
                                            activity.packingInvoiceItem.enableCheck.isChecked(),
                                            activity.sendItem.enableCheck.isChecked(),
                                            activity.fillInvoiceItem.enableCheck.isChecked(),
                                            activity.creditAlmostEndingItem.enableCheck.isChecked()),
                                    new SmsUpdateCallback(activity), activity.self, true);
                        } else {
                            activity.finish();
                        }
                    }
                });


        // These toggles are created after showSaveButton, but the save listener reads them only
        // when clicked, by which time they exist.
        creditAlmostEndingItem = new EnableToggle(creditAlmostEndingLayout, self);
        sendItem = new EnableToggle(sendLayout, self);
        confirmInvoiceItem = new EnableToggle(confirmInvoiceLayout, self);
        fillInvoiceItem = new EnableToggle(fillInvoiceLayout, self);
        packingInvoiceItem = new EnableToggle(packingInvoiceLayout, self);
        View rootView1 = UiUtils.getRootView(this.self);
        // Tooltip holder for the credit area. Its events go to SmsCallback.
        creditTooltip = new FaqTooltipHolder(rootView1, new SmsCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the first resume animates the credit view. Later resumes skip the animation but
        // still reload the config.
        if (!resumed) {
            UiUtils.animateIn(getCreditChargeView(), true);
        }
        resumed = true;
        // The store config is requested on every resume, so SmsCallback2 receives a fresh result
        // each time the screen returns to the foreground.
        StoreConfigLoader.load(self, true, new SmsCallback2(this));
    }
}
