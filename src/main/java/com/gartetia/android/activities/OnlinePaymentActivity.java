/*
 * Runs the online payment settings screen, which has a gateway list built from the merchants list,
 * a merchant key field and a submit button. onCreate wires the views, shows loading and asks
 * StoreConfigLoader for the store settings, whose OnlinePaymentCallback reaches back through
 * getSelectedMerchant and updateSelection. The same merchants list is handed to the adapter, and
 * findActiveMerchant scans it for the gateway marked active. Back and submit both compare
 * originalMerchant and wasEnabled against the current key, active gateway title and
 * onlinePaymentEnabled. Submit then validates and either sends the update or opens an enable or
 * disable dialog whose listener receives this activity.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MerchantInfo;
import com.gartetia.android.utils.MyApplication;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.StoreHolder;
import app.launch.HeightAnimatorListener;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.ui.adapter.OnlinePaymentAdapter;
import app.listeners.OnlinePaymentCallback;
import app.listeners.OnlinePaymentDialogListener;
import callbacks.OnlinePaymentDisableListener;
import callbacks.OnlinePaymentExitListener;
import app.listeners.OnlinePaymentListener;
import app.listeners.OnlinePaymentListener2;
import app.listeners.OnlinePaymentTabCallback;

import retrofit2.Response;

import java.util.ArrayList;

import app.config.StoreConfigLoader;

public class OnlinePaymentActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int UNSET_VALUE = 0;
    /**
     * Enable state that the back and submit checks compare onlinePaymentEnabled against; a
     * difference counts as a pending change.
     */
    public boolean wasEnabled = false;
    public EditText merchantKeyInput;
    public NestedScrollView nestedScrollView;
    public FrameLayout merchantFrame;
    public TextView submitButton, merchantKeyError,merchantInputTitle;
    public ImageView backButton;
    public OnlinePaymentAdapter gatewayAdapter;
    public RecyclerView gatewayList;
    public OnlinePaymentActivity activityContext;
    /**
     * Current enable flag; sendOnlinePaymentUpdate overwrites it with the value it sends, before
     * the request starts.
     */
    public boolean onlinePaymentEnabled;
    public OnlinePaymentTabCallback helper;
    /**
     * Final, so the adapter built in onCreate and findActiveMerchant always work on this one list
     * instance.
     */
    public final ArrayList<MerchantInfo> merchants = new ArrayList<>();
    public View progressView;
    /**
     * Baseline key and gateway title pair that UiUtils.hasChanged receives as its first argument
     * in onBackPressed and onClick.
     */
    public MerchantInfo originalMerchant;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_payment);

        activityContext = this;
        progressView = UiUtils.getContentView(this);
        nestedScrollView = findViewById(R.id.nested_onlinePayment);
        backButton = findViewById(R.id.img_backToolbar);
        submitButton = findViewById(R.id.txt_submit);
        merchantKeyError = findViewById(R.id.txt_merchantKeyError);
        gatewayList = findViewById(R.id.rec_paymentGateway);
        merchantFrame = findViewById(R.id.frm_merchant);
        merchantKeyInput = findViewById(R.id.edt_merchantKey);
        merchantInputTitle = findViewById(R.id.txt_merchantInputTitle);

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // helper receives this activity twice, as this and as activityContext, which was just set
        // to the same object, plus the content view.
        helper = new OnlinePaymentTabCallback(this, activityContext, UiUtils.getContentView(activityContext));
        gatewayAdapter = new OnlinePaymentAdapter(activityContext, merchants, new OnlinePaymentListener(this));
        UiUtils.setLinearLayout(1, gatewayList);
        gatewayList.setAdapter(gatewayAdapter);
        // The watcher's listener is given both the key field and its error label, the same two
        // views that showFieldError styles.
        UiUtils.addTextWatcher(merchantKeyInput,new OnlinePaymentDialogListener(this,merchantKeyInput,merchantKeyError));
        // Loading is shown before the settings load starts; the loaded result goes to
        // OnlinePaymentCallback.
        UiUtils.toggleLoading(progressView, true);
        StoreConfigLoader.load(activityContext, true, new OnlinePaymentCallback(this));

    }

    @Override
    public final void onBackPressed() {
        boolean hasChanges = false;
        // There are changes when UiUtils.hasChanged returns false for originalMerchant against the current key
        // and active gateway title, or when the enable flag differs from wasEnabled. With no
        // active gateway the title is null.
        hasChanges = !UiUtils.hasChanged(originalMerchant, new MerchantInfo(merchantKeyInput.getText().toString(),findActiveMerchant()!=null?findActiveMerchant().getMerchantInputTitle():null)) || wasEnabled != onlinePaymentEnabled;
        if (hasChanges)
            new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new OnlinePaymentExitListener(this)).show();
        else super.onBackPressed();
    }

    /**
     * Returns the first merchant in list order whose isActive() is true, or null when the list is
     * empty or none is active; onClick calls it several times, and each call is a fresh scan.
     */
    public final MerchantInfo findActiveMerchant(){
        for (MerchantInfo merchant : merchants){
            if (merchant.isActive())
                return merchant;
        }
        return null;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_backToolbar:
                onBackPressed();
                break;
            case R.id.txt_submit:

                boolean hasChanges = false;
                // This is the same change test as in onBackPressed; when it finds nothing changed,
                // only the no-changes toast is shown and nothing is sent.
                hasChanges = !UiUtils.hasChanged(originalMerchant, new MerchantInfo(merchantKeyInput.getText().toString(),findActiveMerchant()!=null?findActiveMerchant().getMerchantInputTitle():null)) || wasEnabled != onlinePaymentEnabled;

                if (hasChanges) {
                    // The gateway check comes first: with no active gateway and an empty key, only
                    // the gateway toast appears. With an active gateway and an empty key, the key
                    // field shows its error instead.
                    if (findActiveMerchant()==null || merchantKeyInput.getText().toString().isEmpty()) {
                        if(findActiveMerchant()==null)
                            UiUtils.showToast(activityContext, MyApplication.appContext.getString(R.string.enableGatewayPaymentToastError));
                        else showFieldError(merchantKeyInput, merchantKeyError, MyApplication.appContext.getString(R.string.fillMerchantKeyToastError));
                    } else {
                        // Already enabled: the update is sent at once with true, and neither
                        // dialog is shown.
                        if (onlinePaymentEnabled) {
                            sendOnlinePaymentUpdate(true);
                        } else {
                                // Here onlinePaymentEnabled is false. If UiUtils.hasChanged matches the
                                // original against the current key and title, the enable dialog is
                                // offered. Otherwise the disable dialog is shown.
                                if (UiUtils.hasChanged(originalMerchant,new MerchantInfo(merchantKeyInput.getText().toString(),findActiveMerchant()!=null?findActiveMerchant().getMerchantInputTitle():null)) || onlinePaymentEnabled)
                                    new ConfirmationDialog(activityContext, new DialogModel(0, UiUtils.getResString(R.string.enable_online_payment_dialog_desc), UiUtils.getResString(R.string.enable), UiUtils.getResString(R.string.disable), null, true), new OnlinePaymentListener2(this)).show();
                                else
                                    new ConfirmationDialog(activityContext, new DialogModel(0, UiUtils.getResString(R.string.disable_online_payment_dialog_desc), UiUtils.getResString(R.string.disable), UiUtils.getResString(R.string.cancel), null, true), new OnlinePaymentDisableListener(this)).show();
                            }
                    }
                } else UiUtils.showToast(activityContext, UiUtils.getResString(R.string.no_changes_happens));
                break;
        }
    }

    /**
     * When UiUtils.hasText accepts message, the label shows it, the field gets the error
     * background and the scroll view jumps to the bottom. Otherwise the label is hidden and the
     * normal background returns.
     */
    public final void showFieldError(EditText input, TextView error, String message) {
        if (UiUtils.hasText(message)) {
            error.setText(message);
            error.setVisibility(View.VISIBLE);
            input.setBackground(UiUtils.getDrawable(R.drawable.round_input_error_r10));
            nestedScrollView.fullScroll(View.FOCUS_DOWN);
        } else {
            error.setVisibility(View.GONE);
            input.setBackground(UiUtils.getDrawable(R.drawable.round_input_r10));
        }
    }

    /**
     * Stores the flag, shows progress and sends updateOnline with that flag, the active merchant's
     * name and the typed key. An active merchant must exist when this runs, because
     * findActiveMerchant() is dereferenced without a null check; onClick reaches this only after
     * checking it.
     */
    public final void sendOnlinePaymentUpdate(boolean onlinePaymentEnabled) {
        this.onlinePaymentEnabled = onlinePaymentEnabled;
        UiUtils.toggleProgress(progressView, true);
        UiUtils.enqueue(ApiFactory.getApi().updateOnline(this.onlinePaymentEnabled, findActiveMerchant().getMerchantName(), merchantKeyInput.getText().toString()),
                new BaseCallback<ApiResponse<StoreHolder>>() {
                    @Override
                    public final void onSuccess(Response response) {
                        // On success the returned store is saved, a toast confirms it and the
                        // activity finishes with result -1, which is Activity.RESULT_OK. Progress
                        // is not hidden because the screen is closing.
                        ApiResponse<StoreHolder> res = (ApiResponse<StoreHolder>) response.body();
                        StoreHolder result = res.getResult();
                        UiUtils.showToast(activityContext, MyApplication.appContext.getString(R.string.updateData));
                        Intent updateResult = new Intent();
                        UiUtils.saveStore(result.getStore());
                        setResult(-1, updateResult);
                        activityContext.finish();
                    }

                    @Override
                    public final void onErrorMessage(String error) {
                        // Both failure paths hide progress and leave the screen open with its
                        // input, so the user can submit again.
                        UiUtils.toggleProgress(progressView, false);
                    }

                    @Override
                    public final void handleErrorBody(retrofit2.Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> errorResponse) {
                        // super runs first, so the base callback's own error handling happens
                        // before progress is hidden.
                        super.handleErrorBody(call, errorResponse);
                        UiUtils.toggleProgress(progressView, false);
                    }


                }, activityContext, true
        );
    }

    /**
     * Opens the merchant frame only while it is GONE, so a second call does not restart the
     * animation. The frame is measured with UNSPECIFIED specs to get its natural height. A
     * ValueAnimator then runs from 0 to that height, and each step is handed to
     * HeightAnimatorListener for the frame.
     */
    public final void expandMerchantFrame() {
        if (merchantFrame.getVisibility() == View.GONE) {
            merchantFrame.setVisibility(View.VISIBLE);
            merchantFrame.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, merchantFrame.getMeasuredHeight());
            valueAnimator.addUpdateListener(new HeightAnimatorListener(merchantFrame));
            valueAnimator.start();
        }
    }

    // The settings loader's names (OnlinePaymentCallback): the active gateway, and opening its form.
    public final MerchantInfo getSelectedMerchant() {
        return findActiveMerchant();
    }

    public final void updateSelection() {
        expandMerchantFrame();
    }

    // The merchant row click's name for opening the merchant form.
    public final void showMerchantForm() {
        expandMerchantFrame();
    }

}
