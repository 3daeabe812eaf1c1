/*
 * Lists the website settings and opens the matching screen for each tapped row, some through the
 * WebsiteSettingCallback navigator and the rest with startActivity. onCreate wires the views,
 * creates the WebsiteDomainAction helper and the navigator, then loads the store config through
 * StoreConfigLoader. A successful load reaches the static bindWebsite, which stores the config in
 * the website field and fills the domain, invoice-time and publish-toggle views. The enamad and
 * samandehi rows and the domain link read that stored config, and enamad and samandehi open only
 * for a verified, published domain. Publishing is confirmed in a dialog that posts the toggle
 * state to the server.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Popup;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.WebsiteInfo;
import com.gartetia.android.utils.MyApplication;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.launch.UiUtils;
import app.listeners.WebsiteDomainAction;
import app.listeners.WebsiteSettingCallback;
import app.listeners.WebsiteSettingDataCallback;
import app.config.StoreConfigLoader;
import app.network.ApiFactory;
import ui.dialog.PaymentDetailDialog;

public class WebsiteSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public WebsiteSettingActivity activity;

    /**
     * Screens opened through navigator.launch rather than startActivity are the domain, invoice
     * payment time and both enamad screens.
     */
    public WebsiteSettingCallback navigator;
    public WebsiteDomainAction helper;

    public LinearLayout domainLayout, specialSaleLayout, categoryLayout, faqLayout, aboutUsLayout, bannersLayout, enamadLayout, samandehiLayout,
    termsLayout, trendingLayout, invoiceTimeLayout;
    public FrameLayout domainFrame;
    public TextView domainText, domainStateText, invoicePaymentLimitText;

    /**
     * Null until bindWebsite stores a successfully loaded config; the domain link, enamad and
     * samandehi branches and isDomainVerified read it.
     */
    public StoreConfig website;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_websiteDomain:
                navigator.launch(new Intent(activity, WebsiteDomainActivity.class));
                break;
            case R.id.li_specialSaleSetting:
                startActivity(new Intent(activity, SpecialSaleSettingActivity.class));
                break;
            case R.id.li_websiteCategorySetting:
                startActivity(new Intent(activity, WebsiteCategoryActivity.class));
                break;
            case R.id.li_websiteFaqSetting:
                startActivity(new Intent(activity, WebsiteFaqSettingActivity.class));
                break;
            case R.id.li_websiteBanners:
                startActivity(new Intent(activity, WebsiteBannersActivity.class));
                break;
            case R.id.frm_websiteDomain:
                // Opens the configured website address with UiUtils.openUrl; the frame is only
                // visible when bindWebsite found a non-empty address.
                String domain = website.getWebsiteSetting().getAddress();
                UiUtils.openUrl(activity, domain);
                break;
            case R.id.ll_trendingProduct:
                startActivity(new Intent(activity, TrendingProductsActivity.class));
                break;
            case R.id.li_websiteAboutUsSetting:
                startActivity(new Intent(activity, ShowWebsiteAboutUsActivity.class));
                break;
            case R.id.li_invoice_payment_time:
                navigator.launch(new Intent(activity, InvoiceWebsiteExpireTimeActivity.class));
                break;
            case R.id.li_enamad:
                if (isDomainVerified()) {
                    // Without stored meta tag data, the meta tag screen opens in create mode with
                    // a null metaTag and isEdit false; with data, the enamad screen opens
                    // directly.
                    if (website.getStoreSetting().getEnamadMetaTagData() == null) {
                        Intent intent = new Intent(activity, EnamadMetaTagSettingActivity.class);
                        intent.putExtra("metaTag", (Parcelable) null);
                        intent.putExtra("isEdit", false);
                        navigator.launch(intent);
                    } else {
                        Intent intent = new Intent(activity, EnamadSettingActivity.class);
                        intent.putExtra("isFromMetaTagSetting", false);
                        navigator.launch(intent);
                    }
                } else {
                    // An unverified or unpublished domain shows the warning popup instead of
                    // navigating; samandehi below follows the same rule with its own text.
                    showErrorDialog(UiUtils.getString(R.string.set_enamad_error_description));
                }
                break;
            case R.id.li_samandehi:
                if (isDomainVerified()) {
                    startActivity(new Intent(activity, SamandehiSettingActivity.class));
                } else {
                    showErrorDialog(UiUtils.getString(R.string.set_samandehi_error_description));
                }
                break;
            case R.id.li_termsAndPrivacySetting:
                startActivity(new Intent(activity, ShowWebsitePrivacyActivity.class));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_setting);
        termsLayout = findViewById(R.id.li_termsAndPrivacySetting);
        domainFrame = findViewById(R.id.frm_websiteDomain);
        trendingLayout = findViewById(R.id.ll_trendingProduct);
        domainText = findViewById(R.id.txt_websiteDomain);
        invoiceTimeLayout = findViewById(R.id.li_invoice_payment_time);
        invoicePaymentLimitText = findViewById(R.id.txt_invoice_payment_limit_time);
        domainStateText = findViewById(R.id.txt_domainSettingFilledState);
        domainLayout = findViewById(R.id.li_websiteDomain);
        specialSaleLayout = findViewById(R.id.li_specialSaleSetting);
        categoryLayout = findViewById(R.id.li_websiteCategorySetting);
        faqLayout = findViewById(R.id.li_websiteFaqSetting);
        aboutUsLayout = findViewById(R.id.li_websiteAboutUsSetting);
        bannersLayout = findViewById(R.id.li_websiteBanners);
        enamadLayout = findViewById(R.id.li_enamad);
        samandehiLayout = findViewById(R.id.li_samandehi);
        domainLayout.setOnClickListener(this);
        specialSaleLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        enamadLayout.setOnClickListener(this);
        samandehiLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        bannersLayout.setOnClickListener(this);
        domainFrame.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        invoiceTimeLayout.setOnClickListener(this);
        trendingLayout.setOnClickListener(this);
        // Set before the toolbar, helper, navigator and load, because getLoadingView and those
        // calls all use this field.
        activity = this;
        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.webLinkAndWebSite), 0, true);
        helper = new WebsiteDomainAction(this, activity, getLoadingView());
        navigator = new WebsiteSettingCallback(this, activity);
        // Passing false makes loadWebsite call setContentVisible rather than setLoadingVisible on
        // the loading view before the request.
        loadWebsite(false);
        UiUtils.initLoadingView(getLoadingView(), activity);
    }

    public final View getLoadingView() {
        return UiUtils.findLoadingView(activity);
    }

    public final void loadWebsite(boolean forceLoad) {
        // forceLoad picks which of the two visibility calls is switched on; both are switched off
        // again when the load fails or its result is bound.
        if (forceLoad) UiUtils.setLoadingVisible(getLoadingView(), true);
        else UiUtils.setContentVisible(getLoadingView(), true);
        StoreConfigLoader.load(activity, true, new StoreConfigLoader.Callback() {
            @Override
            public void onSuccess(StoreConfig website) {
                // Delegates to the static bindWebsite with the outer instance, which also handles
                // a null config.
                bindWebsite(WebsiteSettingActivity.this, website);
            }

            @Override
            public void onFailure() {
                // A failed load hides both loading states and closes the screen.
                UiUtils.setContentVisible(getLoadingView(), false);
                UiUtils.setLoadingVisible(getLoadingView(), false);
                activity.finish();
            }

            @Override
            public void onError(int errorCode) {
                UiUtils.setContentVisible(getLoadingView(), false);
                UiUtils.setLoadingVisible(getLoadingView(), false);
                // the screen stays open on a 403
                if (errorCode != 403) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Does nothing unless UiUtils.isActivityValid accepts the activity, so when it rejects it no
     * view is touched and no field is set. A non-null config is stored and, when it has website
     * settings, bound; a null one closes the screen. Both loading states are cleared afterwards in
     * either case.
     */
    public static void bindWebsite(WebsiteSettingActivity activity, StoreConfig website) {
        if (UiUtils.isActivityValid(activity.activity)) {
            if (website != null) {
                activity.website = website;
                WebsiteInfo websiteSetting = website.getWebsiteSetting();
                // Without website settings the config is still stored, but none of the views below
                // change.
                if (website.getWebsiteSetting() != null) {
                    // The three expiration parts are joined by UiUtils.durationText and wrapped in parentheses.
                    String expireConfig = "(" + UiUtils.durationText(Integer.valueOf(websiteSetting.getInvoiceExpirationDays()), Integer.valueOf(websiteSetting.getInvoiceExpirationHours()), Integer.valueOf(websiteSetting.getInvoiceExpirationMinutes())) + ")";
                    activity.invoicePaymentLimitText.setText(expireConfig);
                    String address = website.getWebsiteSetting().getAddress();
                    // An empty address hides the clickable domain frame, so the openUrl branch in
                    // onClick is reachable only with an address.
                    if (UiUtils.isNotEmpty(address)) {
                        activity.domainFrame.setVisibility(View.VISIBLE);
                        activity.domainText.setText(address);
                    } else {
                        activity.domainFrame.setVisibility(View.GONE);
                    }
                    TextView textView = activity.domainStateText;
                    // The filled state shows completed on a green rounded background, and
                    // otherwise not completed on a red one.
                    if (website.getWebsiteSetting().isAddressFilled()) {
                        textView.setText(UiUtils.getString(R.string.completed));
                        textView.setBackground(UiUtils.getDrawable(R.drawable.round_typical_green_r20));
                    } else {
                        textView.setText(UiUtils.getString(R.string.notCompleted));
                        textView.setBackground(UiUtils.getDrawable(R.drawable.round_red_r20));
                    }
                    // Syncs the helper's toggle with the published flag from the server.
                    activity.helper.setChecked(website.getWebsiteSetting().isPublished());
                }
            } else {
                UiUtils.setContentVisible(activity.getLoadingView(), false);
                UiUtils.setLoadingVisible(activity.getLoadingView(), false);
                activity.activity.finish();
            }
            // Runs for both branches above, so the loading states are cleared after binding and
            // after the null-config finish alike.
            UiUtils.setContentVisible(activity.getLoadingView(), false);
            UiUtils.setLoadingVisible(activity.getLoadingView(), false);
        }
    }

    /**
     * True only when the domain status equals exactly VERIFIED and the site is published; for
     * example, a VERIFIED but unpublished site returns false. Requires website and its settings to
     * be loaded.
     */
    public final boolean isDomainVerified() {
        return this.website.getWebsiteSetting().getDomainStatus().equals("VERIFIED") && this.website.getWebsiteSetting().isPublished();
    }

    public final void showPublishDialog() {
        DialogModel model;
        // The toggle's current checked state picks the text: checked asks to enable the site,
        // unchecked asks to disable it.
        if (this.helper.enableCheck.isChecked()) {
            model = new DialogModel(R.drawable.ic_edit_dialog, UiUtils.getString(R.string.enableWebSiteDialogDescription),
                    MyApplication.appContext.getString(R.string.enable), MyApplication.appContext.getString(R.string.cancellationTitle), null, true);
        } else {
            model = new DialogModel(R.drawable.ic_edit_dialog, UiUtils.getString(R.string.disableWebSiteDialogDescription),
                    MyApplication.appContext.getString(R.string.disable), MyApplication.appContext.getString(R.string.cancellationTitle), null, true);
        }
        new ConfirmationDialog(activity, model, new ConfirmationDialog.Listener() {
            @Override
            public void onDismissed() {
                // Dismissal flips the toggle to the opposite of its current state through
                // setPublished.
                if (helper.enableCheck.isChecked()) setPublished(false);
                else setPublished(true);
            }

            @Override
            public void onPositiveClicked() {
            }

            @Override
            public void onNegativeClicked() {
                // The negative callback sends the toggle's current state to websiteTogglePublished
                // with the loading overlay shown; WebsiteSettingDataCallback receives the
                // response.
                boolean publish = WebsiteSettingActivity.this.helper.enableCheck.isChecked();
                UiUtils.setLoadingVisible(getLoadingView(), true);
                ApiFactory.getApi().websiteTogglePublished(publish).enqueue(new WebsiteSettingDataCallback(WebsiteSettingActivity.this));
            }
        }).show();
    }

    /**
     * Only changes the helper's toggle; nothing is sent to the server.
     */
    public final void setPublished(boolean status) {
        this.helper.setChecked(status);
    }


    /**
     * Reuses PaymentDetailDialog to show a closable one-button warning with the given text, fixed
     * button colors and the warning icon, which Popup carries in its position field.
     */
    public final void showErrorDialog(String text) {
        Popup popup = new Popup();
        popup.closable = true;
        popup.buttonBackgroundColor = "#757DFF";
        popup.buttonTextColor = "#FFFFFF";
        popup.position = R.drawable.ic_warning;
        popup.description = text;
        popup.buttonText = UiUtils.getString(R.string.underStand);
        PaymentDetailDialog paymentDetailDialog = new PaymentDetailDialog(activity, popup, null);
        paymentDetailDialog.show();
    }


}
