/*
 * Lets the store owner set the website's own domain and its subdomain, showing each in a state
 * read from the StoreConfig website setting: not filled (an add form), pending (a pending frame
 * with link and localized texts) or verified (the URL, an edit button and a show button when
 * published). onCreate binds the views and starts StoreConfigLoader.load with a
 * WebsiteDomainCallback; bindDomainData is the static method that marks the screen loaded and
 * applies a StoreConfig to the views. Submit buttons validate the typed value and send
 * updateWebsiteDomain or updateWebsiteSubdomain through UiUtils.enqueueCall, while edit buttons
 * offer a support ticket instead. Localized labels and DNS records come from the LocalizedStrings
 * row in AppDatabase.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.StoreHolder;
import app.config.StoreConfigLoader;
import retrofit2.Call;
import app.launch.UiUtils;
import app.listeners.WebsiteDomainCallback2;
import app.listeners.WebsiteDomainCallback;
import listeners.ExitConfirmListener;
import app.listeners.WebsiteDomainRequestCallback;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.util.SpanPair;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.TextStyle;
import com.gartetia.android.model.WebsiteInfo;
import com.gartetia.android.utils.MyApplication;

public class WebsiteDomainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Website setting last applied by bindDomainData; onBackPressed compares the inputs against it
     * and the show buttons open its URLs.
     */
    public WebsiteInfo domainInfo;
    public TextView domainText;
    public FrameLayout domainPendingFrame;
    public FrameLayout editSubdomainFrame;
    public TextView mainSubdomainText;
    public LinearLayout domainParent;
    public LinearLayout subdomainParent;
    public EditText domainInput;
    public EditText subdomainInput;
    public TextView showDomainButton;
    public TextView editDomainButton;
    public TextView submitDomainButton;
    public LinearLayout editDomainContainer;
    public LinearLayout addDomainContainer;
    public TextView subdomainText;
    public TextView editSubdomainButton;
    public FrameLayout subdomainPendingFrame;
    public TextView showSubdomainButton;
    public TextView submitSubdomainButton;
    public LinearLayout addSubdomainContainer;
    public LinearLayout firstDnsContainer;
    public LinearLayout secondDnsContainer;
    public TextView firstDnsText;
    public TextView secondDnsText;
    public TextView domainErrorText;
    public TextView subdomainErrorText;
    /**
     * Set to this in onCreate before any other setup; alive checks, finishing, dialogs and
     * starting activities all go through it.
     */
    public WebsiteDomainActivity context;
    /**
     * Becomes true once bindDomainData runs on a live activity, even when it then closes the
     * screen; until then onBackPressed skips the change check.
     */
    public boolean hasLoaded;
    /**
     * When true, leaving with no changes sets a result with requestCode 15 and finishes instead of
     * the default back handling.
     */
    public boolean returnToCaller;
    public LinearLayout domainPendingContainer;
    public LinearLayout subdomainPendingContainer;
    public TextView subdomainPendingTitle;
    public TextView subdomainPendingSubtitle;
    public TextView subdomainPendingLink;
    public TextView domainPendingTitle;
    public TextView domainPendingSubtitle;
    public TextView domainPendingLink;

    public static void bindDomainData(WebsiteDomainActivity domainActivity, StoreConfig storeConfig) {
        // Nothing is touched once the activity has gone, so a late config response is dropped
        // without marking the screen loaded.
        if (UiUtils.isActivityAlive(domainActivity.context)) {
            domainActivity.hasLoaded = true;
            UiUtils.hideProgress(domainActivity.getProgressView(), false);
            UiUtils.showProgress(domainActivity.getProgressView(), false);
            // A missing config or website setting leaves nothing to show, so the screen is closed
            // through closeIfAttached.
            if (storeConfig == null || storeConfig.getWebsiteSetting() == null) {
                domainActivity.closeIfAttached();
                return;
            }
            domainActivity.domainInfo = storeConfig.getWebsiteSetting();
            // subdomainSetting and websiteSetting below are the same WebsiteInfo object; the two
            // names only split the subdomain and domain sections.
            final WebsiteInfo subdomainSetting = storeConfig.getWebsiteSetting();
            LinearLayout linearLayout = domainActivity.subdomainParent;
            // The subdomain input block is hidden while the subdomain is pending; the pending
            // frame is set separately further down.
            if (subdomainSetting.isSubdomainPending()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
            // Null when no LocalizedStrings row is stored; each use below checks that and passes
            // null to setTextOrHide for the pending texts.
            final LocalizedStrings storedStrings = getCurrentDomain();
            if (storedStrings != null) {
                domainActivity.mainSubdomainText.setText(storedStrings.getSubdomain());
            }
            domainActivity.subdomainInput.setText(subdomainSetting.getSubdomain());
            // Each of the three subdomain state checks sets its own frames; if more than one state
            // is true, the later check wins for any view both of them set.
            if (subdomainSetting.isSubdomainNotFilled()) {
                domainActivity.subdomainPendingFrame.setVisibility(View.GONE);
                domainActivity.editSubdomainFrame.setVisibility(View.GONE);
                domainActivity.addSubdomainContainer.setVisibility(View.VISIBLE);
            }
            if (subdomainSetting.isSubdomainPending()) {
                domainActivity.subdomainPendingLink.setText(subdomainSetting.getSubdomainFullUrl());
                UiUtils.setTextOrHide(domainActivity.subdomainPendingTitle, storedStrings != null ? storedStrings.getSubdomainPendingTitle() : null);
                UiUtils.setTextOrHide(domainActivity.subdomainPendingSubtitle, storedStrings != null ? storedStrings.getSubdomainPendingSubtitle() : null);
                domainActivity.subdomainPendingFrame.setVisibility(View.VISIBLE);
            }
            // A verified subdomain shows its full URL in the edit frame, and the show button
            // appears only when the site is published.
            if (subdomainSetting.isSubdomainVerified()) {
                if (subdomainSetting.isPublished()) {
                    domainActivity.showSubdomainButton.setVisibility(View.VISIBLE);
                } else {
                    domainActivity.showSubdomainButton.setVisibility(View.GONE);
                }
                domainActivity.subdomainPendingFrame.setVisibility(View.GONE);
                domainActivity.editSubdomainFrame.setVisibility(View.VISIBLE);
                domainActivity.addSubdomainContainer.setVisibility(View.GONE);
                domainActivity.subdomainText.setText(subdomainSetting.getSubdomainFullUrl());
            }
            final WebsiteInfo websiteSetting = storeConfig.getWebsiteSetting();
            // DNS rows get text only when the domain is not filled or verified. Each row is the
            // localized label, a space and the record, passed to SpanPair with a TextStyle
            // carrying the label text and the color "#757DFF".
            if (websiteSetting.isDomainNotFilled() || websiteSetting.isDomainVerified()) {
                final LocalizedStrings currentDomain = getCurrentDomain();
                if (currentDomain != null) {
                    final String string = UiUtils.getStringRes(R.string.ns1);
                    final String string2 = UiUtils.getStringRes(R.string.ns2);
                    final String s = string + " " + currentDomain.getDnsRecord1();
                    final String s2 = string2 + " " + currentDomain.getDnsRecord2();
                    SpanPair firstSpan = new SpanPair(s);
                    TextStyle firstStyle = new TextStyle();
                    firstStyle.setText(string);
                    firstStyle.setColor("#757DFF");
                    firstSpan.applyStyle(domainActivity.firstDnsText, firstStyle);
                    SpanPair secondSpan = new SpanPair(s2);
                    TextStyle secondStyle = new TextStyle();
                    secondStyle.setText(string2);
                    secondStyle.setColor("#757DFF");
                    secondSpan.applyStyle(domainActivity.secondDnsText, secondStyle);
                }
            }
            final LinearLayout linearLayout2 = domainActivity.domainParent;
            // Same layout as the subdomain section: the domain input block is hidden while pending
            // and the state checks below decide which frame shows.
            if (websiteSetting.isDomainPending()) {
                linearLayout2.setVisibility(View.GONE);
            } else {
                linearLayout2.setVisibility(View.VISIBLE);
            }
            domainActivity.domainInput.setText(websiteSetting.getDomain());
            if (websiteSetting.isDomainNotFilled()) {
                domainActivity.domainPendingFrame.setVisibility(View.GONE);
                domainActivity.addDomainContainer.setVisibility(View.VISIBLE);
                domainActivity.editDomainContainer.setVisibility(View.GONE);
            }
            if (websiteSetting.isDomainPending()) {
                domainActivity.domainPendingLink.setText(websiteSetting.getFullUrl());
                UiUtils.setTextOrHide(domainActivity.domainPendingTitle, storedStrings != null ? storedStrings.getDomainPendingTitle() : null);
                UiUtils.setTextOrHide(domainActivity.domainPendingSubtitle, storedStrings != null ? storedStrings.getDomainPendingSubtitle() : null);
                domainActivity.domainPendingFrame.setVisibility(View.VISIBLE);
            }
            // Runs after the not-filled and pending checks, so for a verified domain it hides the
            // pending frame and add form and shows the full URL, plus the show button when
            // published.
            if (websiteSetting.isDomainVerified()) {
                domainActivity.domainPendingFrame.setVisibility(View.GONE);
                domainActivity.addDomainContainer.setVisibility(View.GONE);
                domainActivity.editDomainContainer.setVisibility(View.VISIBLE);
                if (websiteSetting.isPublished()) {
                    domainActivity.showDomainButton.setVisibility(View.VISIBLE);
                } else {
                    domainActivity.showDomainButton.setVisibility(View.GONE);
                }
                domainActivity.domainText.setText(websiteSetting.getFullUrl());
            }
        }
    }

    /**
     * Reads the LocalizedStrings record through appTextDao; the result can be null, and every
     * caller here checks for that before use.
     */
    public static LocalizedStrings getCurrentDomain() {
        return AppDatabase.getInstance(MyApplication.appContext).appTextDao().getData();
    }

    /**
     * A message that isFilled accepts is shown with the error background; otherwise the error view
     * is hidden and the normal rounded background restored, so one call both sets and clears a
     * field error.
     */
    public static void showFieldError(EditText editText, TextView textView, String str) {
        if (UiUtils.isFilled(str)) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
            editText.setBackground(UiUtils.getDrawable(R.drawable.round_input_error_r10));
            return;
        }
        textView.setVisibility(View.GONE);
        editText.setBackground(UiUtils.getDrawable(R.drawable.round_input_r10));
    }

    /**
     * Finishes only while the activity is still alive.
     */
    public final void closeIfAttached() {
        if (UiUtils.isActivityAlive(this.context)) {
            this.context.finish();
        }
    }

    /**
     * Progress is shown and hidden on the activity root view returned here.
     */
    public final View getProgressView() {
        return UiUtils.getRootView(this.context);
    }

    public final String getDomainInput() {
        return UiUtils.getText(this.domainInput);
    }

    public final String getSubdomainInput() {
        return UiUtils.getText(this.subdomainInput);
    }

    /**
     * str goes into the DialogModel with the submitTicket and cancel labels, and str2 becomes the
     * "subject" extra of AddTicketActivity. Only the negative callback acts, and it starts the
     * ticket screen only if the activity is still alive.
     */
    public final void showTicketDialog(String str, final String str2) {
        new ConfirmationDialog(this.context, new DialogModel(0, str, UiUtils.getStringRes(R.string.submitTicket), UiUtils.getStringRes(R.string.cancel), null, true), new ConfirmationDialog.Listener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onNegativeClicked() {
                WebsiteDomainActivity websiteDomainActivity = WebsiteDomainActivity.this.context;
                if (UiUtils.isActivityAlive(websiteDomainActivity)) {
                    Intent intent = new Intent(websiteDomainActivity, AddTicketActivity.class);
                    intent.putExtra("subject", str2);
                    websiteDomainActivity.startActivity(intent);
                }
            }

            @Override
            public void onPositiveClicked() {
            }
        }).show();
    }

    /**
     * Before the data has loaded, nothing is compared. After that, the stored and typed domain and
     * subdomain are built into two WebsiteInfo objects and passed to UiUtils.hasChanged. A true result shows
     * the exit confirmation instead of leaving.
     */
    @Override
    public final void onBackPressed() {
        boolean changed;
        if (!this.hasLoaded) {
            changed = false;
        } else {
            // Both pairs pass through nullToEmpty the same way, so the stored and typed values are
            // built alike before hasChanged compares them.
            WebsiteInfo websiteInfo = new WebsiteInfo();
            websiteInfo.setDomain(UiUtils.nullToEmpty(this.domainInfo.getDomain()));
            websiteInfo.setSubdomain(UiUtils.nullToEmpty(this.domainInfo.getSubdomain()));
            WebsiteInfo websiteInfo2 = new WebsiteInfo();
            websiteInfo2.setDomain(UiUtils.nullToEmpty(getDomainInput()));
            websiteInfo2.setSubdomain(UiUtils.nullToEmpty(getSubdomainInput()));
            changed = UiUtils.hasChanged(websiteInfo, websiteInfo2);
        }
        // changed can only be true once hasLoaded is set, so this shows the exit confirmation with
        // ExitConfirmListener and returns without leaving.
        if (changed) {
            if (this.hasLoaded) {
                new ConfirmationDialog(this.context, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this)).show();
                return;
            }
            return;
        }
        // -1 is Activity.RESULT_OK; the caller gets requestCode 15 in the result Intent.
        if (this.returnToCaller) {
            Intent intent = new Intent();
            intent.putExtra("requestCode", 15);
            setResult(-1, intent);
            this.context.finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Holds the validation error; it stays null when the input passes, and the isFilled(str)
        // check below decides whether to stop.
        String str = null;
        int id = view.getId();
        // Tapping a DNS row copies only the record value, not the label shown before it, and does
        // nothing when no LocalizedStrings row exists.
        if (id == R.id.ll_firstDns) {
            LocalizedStrings storedStrings = getCurrentDomain();
            if (storedStrings != null) {
                UiUtils.copyText(this.context, storedStrings.getDnsRecord1());
            }
        } else if (id == R.id.ll_secondDns) {
            LocalizedStrings storedStrings = getCurrentDomain();
            if (storedStrings != null) {
                UiUtils.copyText(this.context, storedStrings.getDnsRecord2());
            }
        } else if (id == R.id.txt_editDomain) {
            // An existing domain or subdomain is not changed from this screen; the edit buttons
            // open showTicketDialog with a message and a ticket subject for the change.
            showTicketDialog(UiUtils.getStringRes(R.string.add_ticket_for_change_domain), UiUtils.getStringRes(R.string.request_change_domain));
        } else if (id == R.id.txt_editSubdomain) {
            showTicketDialog(UiUtils.getStringRes(R.string.add_ticket_for_change_subdomain), UiUtils.getStringRes(R.string.request_change_subdomain));
        } else if (id == R.id.txt_showDomain) {
            UiUtils.openUrl(this.context, this.domainInfo.getFullUrl());
        } else if (id == R.id.txt_showSubdomain) {
            UiUtils.openUrl(this.context, this.domainInfo.getSubdomainFullUrl());
        } else if (id == R.id.txt_submitDomain) {
            // Empty input gets the required-field error; otherwise the value must fully match
            // Patterns.WEB_URL, so "shop.example.com" passes and "shop example" fails with
            // linkDoesntValid.
            if (!UiUtils.isFilled(getDomainInput())) {
                str = UiUtils.getStringRes(R.string.fillRequireFieldsErrorTitle);
            } else {
                String domainInput = getDomainInput();
                if (UiUtils.isFilled(domainInput) ? !Patterns.WEB_URL.matcher(domainInput).matches() : true) {
                    str = UiUtils.getStringRes(R.string.linkDoesntValid);
                }
            }
            if (UiUtils.isFilled(str)) {
                showFieldError(this.domainInput, this.domainErrorText, str);
                return;
            }
            // The keyboard is hidden and progress shown before the call is queued;
            // WebsiteDomainRequestCallback receives the response.
            UiUtils.hideKeyboard(this.context);
            Call<ApiResponse<StoreHolder>> updateWebsiteDomain = ApiFactory.getApi().updateWebsiteDomain(getDomainInput());
            UiUtils.showProgress(getProgressView(), true);
            UiUtils.enqueueCall(updateWebsiteDomain, new WebsiteDomainRequestCallback(this), this.context, true);
        } else if (id == R.id.txt_submitSubdomain) {
            // The subdomain has no URL check, only a minimum length of 4: "abc" gets
            // minDomainCharCountToastError and "abcd" is sent.
            if (!UiUtils.isFilled(getSubdomainInput())) {
                str = UiUtils.getStringRes(R.string.fillRequireFieldsErrorTitle);
            } else if (getSubdomainInput().length() < 4) {
                str = UiUtils.getStringRes(R.string.minDomainCharCountToastError);
            }
            if (UiUtils.isFilled(str)) {
                showFieldError(this.subdomainInput, this.subdomainErrorText, str);
                return;
            }
            UiUtils.hideKeyboard(this.context);
            Call<ApiResponse<StoreHolder>> updateWebsiteSubdomain = ApiFactory.getApi().updateWebsiteSubdomain(getSubdomainInput());
            UiUtils.showProgress(getProgressView(), true);
            UiUtils.enqueueCall(updateWebsiteSubdomain, new WebsiteDomainRequestCallback(this), this.context, true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_website_domain);
        // Must come first, since getProgressView and the UiUtils calls below read this.context.
        this.context = this;
        UiUtils.setupToolbar(this, null, UiUtils.getStringRes(R.string.setWebsiteAddress), 0, true);
        this.subdomainPendingContainer = (LinearLayout) findViewById(R.id.ll_subdomainPendingContainer);
        this.domainPendingContainer = (LinearLayout) findViewById(R.id.ll_domainPendingContainer);
        // Both pending containers use the same child ids (txt_pendingTitle, txt_pendingSubtitle,
        // txt_pendingLink, frm_pending), so each lookup is scoped to its own container to get the
        // right copy.
        this.domainPendingTitle = (TextView) this.domainPendingContainer.findViewById(R.id.txt_pendingTitle);
        this.subdomainPendingTitle = (TextView) this.subdomainPendingContainer.findViewById(R.id.txt_pendingTitle);
        this.domainPendingSubtitle = (TextView) this.domainPendingContainer.findViewById(R.id.txt_pendingSubtitle);
        this.subdomainPendingSubtitle = (TextView) this.subdomainPendingContainer.findViewById(R.id.txt_pendingSubtitle);
        this.domainPendingLink = (TextView) this.domainPendingContainer.findViewById(R.id.txt_pendingLink);
        this.subdomainPendingLink = (TextView) this.subdomainPendingContainer.findViewById(R.id.txt_pendingLink);
        this.domainPendingFrame = (FrameLayout) this.domainPendingContainer.findViewById(R.id.frm_pending);
        this.subdomainPendingFrame = (FrameLayout) this.subdomainPendingContainer.findViewById(R.id.frm_pending);
        this.domainInput = (EditText) findViewById(R.id.edt_domain);
        this.subdomainInput = (EditText) findViewById(R.id.edt_subdomain);
        this.showDomainButton = (TextView) findViewById(R.id.txt_showDomain);
        this.mainSubdomainText = (TextView) findViewById(R.id.txt_mainSubdomain);
        this.editDomainButton = (TextView) findViewById(R.id.txt_editDomain);
        this.submitDomainButton = (TextView) findViewById(R.id.txt_submitDomain);
        this.submitSubdomainButton = (TextView) findViewById(R.id.txt_submitSubdomain);
        this.showSubdomainButton = (TextView) findViewById(R.id.txt_showSubdomain);
        this.subdomainText = (TextView) findViewById(R.id.txt_subdomain);
        this.domainText = (TextView) findViewById(R.id.txt_domain);
        this.editSubdomainButton = (TextView) findViewById(R.id.txt_editSubdomain);
        this.firstDnsText = (TextView) findViewById(R.id.txt_firstDns);
        this.secondDnsText = (TextView) findViewById(R.id.txt_secondDns);
        this.domainErrorText = (TextView) findViewById(R.id.txt_domainError);
        this.subdomainErrorText = (TextView) findViewById(R.id.txt_subdomainError);
        this.editSubdomainFrame = (FrameLayout) findViewById(R.id.frm_editSubdomain);
        this.domainParent = (LinearLayout) findViewById(R.id.ll_domainParent);
        this.subdomainParent = (LinearLayout) findViewById(R.id.ll_subdomainParent);
        this.firstDnsContainer = (LinearLayout) findViewById(R.id.ll_firstDns);
        this.secondDnsContainer = (LinearLayout) findViewById(R.id.ll_secondDns);
        this.addSubdomainContainer = (LinearLayout) findViewById(R.id.ll_addSubdomain);
        this.editDomainContainer = (LinearLayout) findViewById(R.id.ll_editDomain);
        this.addDomainContainer = (LinearLayout) findViewById(R.id.ll_addDomain);
        // All clickable views share onClick, which dispatches on the view id.
        this.firstDnsContainer.setOnClickListener(this);
        this.secondDnsContainer.setOnClickListener(this);
        this.showSubdomainButton.setOnClickListener(this);
        this.editSubdomainButton.setOnClickListener(this);
        this.submitDomainButton.setOnClickListener(this);
        this.submitSubdomainButton.setOnClickListener(this);
        this.showDomainButton.setOnClickListener(this);
        this.editDomainButton.setOnClickListener(this);
        // Each input gets its own watcher tied to its matching error text.
        UiUtils.addTextWatcher(this.domainInput, new WebsiteDomainCallback2(this, this.domainInput, this.domainErrorText));
        UiUtils.addTextWatcher(this.subdomainInput, new WebsiteDomainCallback2(this, this.subdomainInput, this.subdomainErrorText));
        UiUtils.hideProgress(getProgressView(), true);
        // The config is requested only after every view and listener is bound.
        StoreConfigLoader.load(this.context, true, new WebsiteDomainCallback(this));
    }
}
