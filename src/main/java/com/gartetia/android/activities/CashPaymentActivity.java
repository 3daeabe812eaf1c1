/*
 * Edits the store's cash-on-delivery flag. onCreate sets the toolbar, builds a CashPaymentToggle
 * over the root view, and loads the store config under page loading with CashPaymentCallback.
 * Submit finishes when currentOnDelivery equals savedOnDelivery; otherwise it shows submit loading
 * and sends api.updateOnDelivery with the current value to CashPaymentCallback2. Back asks for
 * confirmation only when the flags differ and hasPendingChanges is set. resetLoadingState clears
 * both loading states and needs activityRef to be assigned.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.launch.UiUtils;
import app.listeners.CashPaymentCallback;
import app.listeners.CashPaymentCallback2;
import listeners.ExitConfirmListener;
import app.listeners.CashPaymentToggle;
import app.network.ApiFactory;
import app.config.StoreConfigLoader;

import com.gartetia.android.R;
import com.gartetia.android.webservice.Api;

public class CashPaymentActivity extends AppCompatActivity {

    // =======================
    // Constants
    // =======================
    public static final int DEFAULT_VALUE = 0;

    // =======================
    // Activity References
    // =======================
    public CashPaymentActivity activityRef;
    /**
     * Built with the activity twice and the root view, after activityRef is assigned.
     */
    public CashPaymentToggle paymentHelper;

    // =======================
    // State Variables
    // =======================
    public boolean currentOnDelivery; // وضعیت فعلی
    /**
     * The current flag is compared with this one to decide whether there is anything to save.
     */
    public boolean savedOnDelivery;   // وضعیت ذخیره شده
    /**
     * Read only when the two flags differ; if false, back closes without asking.
     */
    public boolean hasPendingChanges;

    // =======================
    // Static Helpers
    // =======================

    public static void resetLoadingState(CashPaymentActivity activity) {
        // Goes through activity.activityRef, so it works only after onCreate has assigned it. It
        // clears both submit and page loading in one call.
        UiUtils.setSubmitLoading(UiUtils.getRootView(activity.activityRef), false);
        UiUtils.setPageLoading(UiUtils.getRootView(activity.activityRef), false);
    }

    // =======================
    // Lifecycle Methods
    // =======================

    @Override
    public final void onBackPressed() {
        // Equal flags mean nothing to save, so the default back behaviour runs.
        if (currentOnDelivery == savedOnDelivery) {
            super.onBackPressed();
        } else {

            if (!hasPendingChanges) {
                finish();
            } else {
                DialogModel desc = DialogUtils.exitModel(R.string.defaultExitDialogDescription);
                ConfirmationDialog localDialog = new ConfirmationDialog(this,
                        desc,
                        new ExitConfirmListener(this)
                );
                localDialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_payment);

        UiUtils.setupToolbar(this, null, getString(R.string.homeDour), 0, true);
        // Assigned before the helper and the loaders below, which reach the root view through it.
        activityRef = this;

        paymentHelper = new CashPaymentToggle(this, this, UiUtils.getRootView(this));

        // دریافت وضعیت فعلی از سرور
        UiUtils.setPageLoading(UiUtils.getRootView(activityRef), true);
        // Page loading is turned on just before the request; CashPaymentCallback receives the
        // config.
        StoreConfigLoader.load(activityRef, true, new CashPaymentCallback(this));

        // دکمه ثبت تغییرات
        UiUtils.setupFooterButton(
                getString(R.string.submitChanges),
                this,
                null, R.drawable.ripple_primary_r10,
                () -> {
                    // اگر تغییری نکرده بود خروج
                    if (currentOnDelivery == savedOnDelivery) {
                        // Finishing without a request when unchanged avoids an update call with
                        // the same value.
                        activityRef.finish();
                        return;
                    }

                    // شروع عملیات ذخیره سازی
                    UiUtils.setSubmitLoading(UiUtils.getRootView(activityRef), true);

                    Api api = ApiFactory.getApi();
                    // Sends only the current flag; CashPaymentCallback2 receives the response.
                    UiUtils.enqueue(api.updateOnDelivery(currentOnDelivery),
                            new CashPaymentCallback2(this), activityRef, true);
                }
        );
    }
}
