/*
 * Shows and edits a store's web address: a requested or current subdomain, a dedicated domain with
 * its name servers, and feature text when no domain is added. onCreate binds the views, routes
 * four clickable texts to onClick, attaches the two list adapters to their backing lists, and
 * starts the settings request with a WebsiteAddressCallback while the loading view shows.
 * bindWebsiteAddress takes a WebsiteAddressResponse and sets each section's visibility, labels,
 * colours and list contents from it. It keeps the response on the activity for later clicks. A
 * boolean IS_NS_SET in the USER_DATA preferences records whether the user said name servers are
 * set; the bind methods and the name-server click read or write it to pick between the two pending
 * states.
 */
package com.gartetia.android.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DomainFeatureAdapter;
import adapters.NameServerAdapter;

import badges.BadgeDrawer;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.BadgeStyle;
import com.gartetia.android.model.DialogConfig;
import com.gartetia.android.model.DomainFeature;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.NameServer;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.webservice.apiresponse.DomainFeatureInfo;
import com.gartetia.android.webservice.apiresponse.DomainNameInfo;
import com.gartetia.android.webservice.apiresponse.DomainStatus;
import com.gartetia.android.webservice.apiresponse.WebsiteAddress;
import com.gartetia.android.webservice.apiresponse.WebsiteAddressResponse;

import common.ActivityUtils;
import common.IconSpan;

import dialogs.ConfirmDialog;

import domaindialogs.DomainSubmitDialog;
import domaindialogs.SubdomainSubmitDialog;

import helpers.DomainConfirmCallback;
import helpers.LinkStyleSpan;
import helpers.ListLayoutHelper;
import helpers.SubdomainSubmitCallback;
import helpers.SubmitDomainCallback;
import helpers.WebsiteAddressCallback;

import network.ApiClient;

import java.util.ArrayList;

/**
 * The static bindWebsiteAddress reaches the views through an instance's public fields, so it must
 * run only after onCreate has filled them.
 */
public class WebsiteAddressSettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Self-reference set in onCreate; it is passed to isActivityAlive and used as the Context for
     * drawables, links and dialogs.
     */
    @SuppressLint("StaticFieldLeak")
    public WebsiteAddressSettingActivity activity;

    //subdomain
    public LinearLayout requestSubDomainLayout;
    public TextView currentSubDomainText, requestSubDomainText, subDomainStatusText, submitSubdomainButton;
    public FrameLayout subdomainFrame;

    //header domain
    public LinearLayout addedDomainLayout, notAddedDomainLayout;
    public TextView submitDomainButton;

    //domain features
    public RecyclerView domainFeatureRecycler;
    public TextView domainFeatureHeader, domainFeatureTitle, domainFeatureSubTitle;
    public DomainFeatureAdapter domainFeatureAdapter;
    /**
     * Backing list owned by domainFeatureAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same list.
     */
    public final ArrayList<DomainFeature> domainFeatures = new ArrayList<>();

    //name servers
    public TextView addedDomainHeader, domainText, submitNsButton, nsFooterText, nsHelpText, domainStatusText;
    public CardView domainStatusCard;
    public FrameLayout nsBackground, domainFrame;
    public NameServerAdapter nameServerAdapter;
    public RecyclerView nameServerRecycler;
    /**
     * Backing list for nameServerAdapter, refilled in place the same way as domainFeatures.
     */
    public final ArrayList<NameServer> nameServers = new ArrayList<>();

    /**
     * Last response passed to bindWebsiteAddress; onClick reads the domain status, website address
     * and name-server info from it.
     */
    public WebsiteAddressResponse websiteAddressResponse;

    /**
     * Preferences mode for USER_DATA; 0 is Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_FLAG = 0;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_address_setting);
        activity = this;
        ActivityUtils.setupToolbar(this, null, ActivityUtils.getString(R.string.store_address), 0, true);

        subdomainFrame = findViewById(R.id.frm_subdomain);
        domainFrame = findViewById(R.id.frm_domain);
        subDomainStatusText = findViewById(R.id.txt_subDomainStatus);
        submitDomainButton = findViewById(R.id.txt_submitDomain);
        addedDomainLayout = findViewById(R.id.ll_addedDomain);
        notAddedDomainLayout = findViewById(R.id.ll_notAddedDomain);
        domainFeatureRecycler = findViewById(R.id.rec_domainFeature);
        domainFeatureHeader = findViewById(R.id.txt_domainFeatureHeader);
        domainFeatureTitle = findViewById(R.id.txt_domainFeatureTitle);
        domainFeatureSubTitle = findViewById(R.id.txt_domainFeatureSubTitle);
        addedDomainHeader = findViewById(R.id.txt_addedDomainHeader);
        domainText = findViewById(R.id.txt_domain);
        submitNsButton = findViewById(R.id.txt_submitNs);
        nsFooterText = findViewById(R.id.txt_nsFooter);
        domainStatusCard = findViewById(R.id.crd_domainStatus);
        nsHelpText = findViewById(R.id.txt_nsHelp);
        nameServerRecycler = findViewById(R.id.rec_ns);
        nsBackground = findViewById(R.id.frm_nsBackground);
        domainStatusText = findViewById(R.id.txt_domainStatus);
        requestSubDomainLayout = findViewById(R.id.ll_requestSubDomain);
        currentSubDomainText = findViewById(R.id.txt_currentSubDomain);
        requestSubDomainText = findViewById(R.id.txt_requestSubDomain);
        submitSubdomainButton = findViewById(R.id.txt_submitSubdomain);

        // All four click targets go to onClick, which switches on the view id.
        submitDomainButton.setOnClickListener(this);
        submitNsButton.setOnClickListener(this);
        submitSubdomainButton.setOnClickListener(this);
        nsHelpText.setOnClickListener(this);

        // Adapters are built over the final lists before any data arrives, so a later bind only
        // has to refill the lists and notify.
        domainFeatureAdapter = new DomainFeatureAdapter(activity, domainFeatures);
        ListLayoutHelper.configure(domainFeatureRecycler);
        domainFeatureRecycler.setAdapter(domainFeatureAdapter);
        nameServerAdapter = new NameServerAdapter(activity, nameServers);
        ListLayoutHelper.configure(nameServerRecycler);
        nameServerRecycler.setAdapter(nameServerAdapter);

        // The loading view is turned on before the request is enqueued with a
        // WebsiteAddressCallback holding this activity.
        ActivityUtils.setLoading(ActivityUtils.getLoadingView(activity), true);
        ActivityUtils.enqueue(ApiClient.getService().getWebsiteAddressSetting(), new WebsiteAddressCallback(WebsiteAddressSettingActivity.this), activity, true);
    }

    /**
     * Fills the screen in two independent sections: the subdomain block from getDomainStatus and
     * the domain block from getWebsiteAddress. A null part hides its frame, a null response goes
     * to handleNullResponse, and nothing happens when the activity is no longer alive.
     */
    public static void bindWebsiteAddress(WebsiteAddressSettingActivity activity, WebsiteAddressResponse websiteAddressResponse) {
        if (ActivityUtils.isActivityAlive(activity.activity)) {
            // Stored before the null check, so onClick sees whichever response was bound last.
            activity.websiteAddressResponse = websiteAddressResponse;
            if (websiteAddressResponse != null) {
                DomainStatus domainStatus = websiteAddressResponse.getDomainStatus();
                if (domainStatus != null) {
                    //sub-domain status
                    applyDomainBadge(activity.currentSubDomainText, buildDomainText(domainStatus.getCurrentSubDomain()), domainStatus.getCurrentSubDomain());
                    applyDomainBadge(activity.requestSubDomainText, buildDomainText(domainStatus.getRequestedSubDomain()), domainStatus.getRequestedSubDomain());

                    int pdEbRadius = R.drawable.ripple_primary_r10, colorWhite = R.color.colorWhite, pdWsRadius = R.drawable.ripple_white_with_stroke_primary_dark_r10, colorPrimary = R.color.colorPrimaryDark, editSubDomainTxt = R.string.edit_sub_domain,
                            editRequest = R.string.edit_request, backgroundResource, textColorResource, newTxt;
                    // A pending subdomain request gives the button the outlined style with dark
                    // text and the edit-request label; otherwise it gets the filled style with
                    // white text and the edit-subdomain label. The same check shows or hides the
                    // requested-subdomain row below.
                    if (domainStatus.hasRequestedSubDomain()) {
                        backgroundResource = pdWsRadius;
                        textColorResource = colorPrimary;
                        newTxt = editRequest;
                    } else {
                        newTxt = editSubDomainTxt;
                        backgroundResource = pdEbRadius;
                        textColorResource = colorWhite;
                    }
                    activity.submitSubdomainButton.setBackground(ActivityUtils.getDrawable(backgroundResource));
                    activity.submitSubdomainButton.setTextColor(ActivityUtils.getColor(textColorResource));
                    activity.submitSubdomainButton.setText(ActivityUtils.getString(newTxt));

                    if (domainStatus.hasRequestedSubDomain()) {
                        activity.requestSubDomainLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.requestSubDomainLayout.setVisibility(View.GONE);
                    }
                    //status text
                    String statusTx = domainStatus.getStatusText();
                    // Empty or missing status text hides the line instead of leaving a blank row.
                    if (ActivityUtils.isNotEmpty(statusTx)) {
                        activity.subDomainStatusText.setVisibility(View.VISIBLE);
                        activity.subDomainStatusText.setText(statusTx);
                    } else {
                        activity.subDomainStatusText.setVisibility(View.GONE);
                    }

                    activity.subdomainFrame.setVisibility(View.VISIBLE);
                } else {
                    activity.subdomainFrame.setVisibility(View.GONE);
                }

                // Read through the stored field, which holds the same response just assigned.
                WebsiteAddress websiteAddress = activity.websiteAddressResponse.getWebsiteAddress();
                if (websiteAddress != null) {
                    //domain title
                    activity.domainText.setText(websiteAddress.getDomain());
                    //submit btn
                    int submitDomainText = -1, submitDomainBackground = R.drawable.ripple_white_with_stroke_primary_dark_r10, submitDomainColor = R.color.colorPrimaryDark;
                    if (websiteAddress.isNotAdded()) {
                        submitDomainText = R.string.submit_dedicated_domain;
                        submitDomainBackground = R.drawable.ripple_primary_r10;
                        submitDomainColor = R.color.colorWhite;
                    } else if (websiteAddress.isPending()) {
                        submitDomainText = R.string.edit_domain;
                    } else if (websiteAddress.isVerified()) {
                        submitDomainText = R.string.request_change_domain_address;
                    }
                    activity.submitDomainButton.setBackground(ActivityUtils.getDrawable(submitDomainBackground));
                    activity.submitDomainButton.setTextColor(ActivityUtils.getColor(submitDomainColor));
                    if (submitDomainText != -1) {
                        activity.submitDomainButton.setText(ActivityUtils.getString(submitDomainText));
                    }
                    //domain header
                    int addedDomainHeaderTxt;
                    // Only a verified domain is titled as the current address; pending and
                    // not-added ones are labelled as requested.
                    if (websiteAddress.isVerified()) {
                        addedDomainHeaderTxt = R.string.your_current_address_with_colon;
                    } else {
                        addedDomainHeaderTxt = R.string.requested_domain_with_colon;
                    }
                    activity.addedDomainHeader.setText(ActivityUtils.getString(addedDomainHeaderTxt));
                    //ns
                    if (websiteAddress.getNameServerInfo() != null) {
                        // Help text is bound before the state branches below, so it reflects the
                        // IS_NS_SET value read at this point.
                        activity.bindNsHelpText(websiteAddress);
                        String domainAddressText = websiteAddress.getNameServerInfo().getFooterText();
                        if (ActivityUtils.isNotEmpty(domainAddressText)) {
                            // The padding builds the footer as an icon slot followed by the text.
                            // For footer "abc" the string is two spaces, then abc, then a space.
                            // The info icon replaces index 0, and the accent colour covers index 1
                            // to the end.
                            domainAddressText = " " + domainAddressText + " ";
                            SpannableString spannableString = new SpannableString(" " + domainAddressText);
                            Drawable drawable = ContextCompat.getDrawable(activity.activity, R.drawable.ic_info_orange);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                spannableString.setSpan(new IconSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            spannableString.setSpan(new ForegroundColorSpan(ActivityUtils.getColor(R.color.colorAccent)), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            activity.nsFooterText.setText(spannableString);
                            activity.nsFooterText.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }

                    // A null list keeps the previous entries, while an empty list clears them.
                    if (websiteAddress.getNameServers() != null) {
                        activity.nameServers.clear();
                        activity.nameServers.addAll(websiteAddress.getNameServers());
                        activity.nameServerAdapter.notifyDataSetChanged();
                    }

                    // The three state checks are separate ifs, and each changes layout visibility
                    // only for its own state. A domain matching none of them leaves both layouts
                    // as they were.
                    if (websiteAddress.isNotAdded()) {
                        activity.notAddedDomainLayout.setVisibility(View.VISIBLE);
                        activity.addedDomainLayout.setVisibility(View.GONE);
                        DomainFeatureInfo domainFeatureInfo = websiteAddress.getFeatureInfo();
                        if (domainFeatureInfo != null) {
                            //domain header
                            saveNsSetFlag(false);
                            activity.domainFeatureHeader.setText(domainFeatureInfo.getHeader());
                            activity.domainFeatureTitle.setText(domainFeatureInfo.getTitle());
                            activity.domainFeatureSubTitle.setText(domainFeatureInfo.getSubTitle());
                            if (domainFeatureInfo.getFeatures() != null) {
                                activity.domainFeatures.clear();
                                activity.domainFeatures.addAll(domainFeatureInfo.getFeatures());
                                activity.domainFeatureAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (websiteAddress.isPending()) {
                        activity.notAddedDomainLayout.setVisibility(View.GONE);
                        activity.addedDomainLayout.setVisibility(View.VISIBLE);
                        // Before the user confirms the name servers, the NS button shows with a
                        // red pending-NS banner. After confirming, the footer shows with an orange
                        // pending banner, the same state the name-server click switches to.
                        boolean isSet = MyApplication.appContext.getSharedPreferences("USER_DATA", DEFAULT_FLAG).getBoolean("IS_NS_SET", false);
                        if (!isSet) {
                            activity.submitNsButton.setVisibility(View.VISIBLE);
                            activity.nsFooterText.setVisibility(View.GONE);
                            activity.showStatusBanner(R.drawable.container_shadow_red_color_r10, R.color.colorRed, R.string.pending_set_ns);
                        } else {
                            activity.submitNsButton.setVisibility(View.GONE);
                            activity.nsFooterText.setVisibility(View.VISIBLE);
                            activity.showStatusBanner(R.drawable.container_shadow_orange_color_r10, R.color.colorOrange, R.string.pending);
                        }
                    }
                    // A verified domain hides both the NS button and the footer and shows the
                    // green verified banner.
                    if (websiteAddress.isVerified()) {
                        activity.submitNsButton.setVisibility(View.GONE);
                        activity.nsFooterText.setVisibility(View.GONE);
                        activity.showStatusBanner(R.drawable.green_shadow_with_1dp_thinkness_r10, R.color.colorTextGreen, R.string.verified);
                        activity.notAddedDomainLayout.setVisibility(View.GONE);
                        activity.addedDomainLayout.setVisibility(View.VISIBLE);
                    }
                    activity.domainFrame.setVisibility(View.VISIBLE);
                } else {
                    activity.domainFrame.setVisibility(View.GONE);
                }
            } else {
                ActivityUtils.handleNullResponse(activity.activity);
            }
        }
    }

    /**
     * BadgeDrawer is built from the display text and applies a style whose text is domainIdType:
     * not bold, a fixed hex colour, stroke width 1. Nothing changes when either string is empty.
     */
    public static void applyDomainBadge(TextView subduration_view, String duration, String domainIdType) {

        if (ActivityUtils.isNotEmpty(duration) && ActivityUtils.isNotEmpty(domainIdType)) {
            BadgeDrawer badgeDrawer = new BadgeDrawer(duration);
            BadgeStyle badgeStyle = new BadgeStyle();
            badgeStyle.setText(domainIdType);
            badgeStyle.setBold(false);
            badgeStyle.setColor("#1F2F98");
            badgeStyle.setStrokeWidth(1f);
            badgeDrawer.apply(subduration_view, badgeStyle);
        }
    }

    /**
     * Styles the half-open range [li0, lsi1) with a LinkStyleSpan and two foreground colour spans,
     * accent then green. Callers must keep the offsets within the string, because setSpan rejects
     * ranges past its length.
     */
    public static void applyLinkSpan(SpannableString spannableString, int li0, int lsi1) {
        spannableString.setSpan(new ForegroundColorSpan(ActivityUtils.getColor(R.color.colorAccent)), li0, lsi1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkStyleSpan(), li0, lsi1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ActivityUtils.getColor(R.color.colorTextGreen)), li0, lsi1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Appends the localized subdomain suffix read from the database on the calling thread; with no
     * stored strings the base is returned unchanged.
     */
    public static String buildDomainText(String baseDomain) {
        String domainText = baseDomain;
        LocalizedStrings storedStrings = AppDatabase.getInstance(MyApplication.appContext).appTextDao().getData();
        domainText += storedStrings != null ? storedStrings.getSubdomain() : "";
        return domainText;
    }

    /**
     * Builds the text, an optional space and suffix, then two trailing spaces. For base "abc" and
     * suffix "edu", domainText is "abc edu " (8 chars), the display text has 9, and the icon
     * covers index 8 to 9.
     */
    public final SpannableString buildAddressSpannable(String baseDomain, String suffix) {
        String domainText = baseDomain;
        if (suffix != null) {
            domainText += (" " + suffix);
        }
        domainText += " ";
        String displayText = domainText + " ";
        SpannableString spannableString = new SpannableString(displayText);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_green);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // the arrow icon replaces the trailing space
            spannableString.setSpan(new IconSpan(drawable), domainText.length(), domainText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Sets the banner's outer background, card colour and label together from three resource ids,
     * so each status change updates all three.
     */
    public final void showStatusBanner(int bg, int cl, int tr) {
        nsBackground.setBackground(ActivityUtils.getDrawable(bg));
        domainStatusCard.setCardBackgroundColor(ActivityUtils.getColor(cl));
        domainStatusText.setText(ActivityUtils.getString(tr));
    }

    /**
     * apply() writes asynchronously, but the in-memory preferences change at once, so the reads in
     * bindWebsiteAddress and bindNsHelpText see the new value immediately.
     */
    public static void saveNsSetFlag(boolean isNsSet) {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", DEFAULT_FLAG);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IS_NS_SET", isNsSet);
        editor.apply();
    }

    @Override
    public void onClick(View v) {
        // Each case reads the response stored by bindWebsiteAddress.
        switch (v.getId()) {
            case R.id.txt_submitNs: {
                // Saving the flag first makes bindNsHelpText take its pending-help branch unless
                // the domain is not added. The view changes below match the set-NS state that
                // bindWebsiteAddress shows.
                saveNsSetFlag(true);
                if (websiteAddressResponse.getWebsiteAddress().getNameServerInfo() != null) {
                    bindNsHelpText(websiteAddressResponse.getWebsiteAddress());
                }
                submitNsButton.setVisibility(View.GONE);
                nsFooterText.setVisibility(View.VISIBLE);
                showStatusBanner(R.drawable.container_shadow_orange_color_r10, R.color.colorOrange, R.string.pending);
                break;
            }
            case R.id.txt_submitSubdomain: {
                new SubdomainSubmitDialog(websiteAddressResponse.getDomainStatus(), activity, new SubdomainSubmitCallback(this)).show();
                break;
            }
            case R.id.txt_nsHelp: {
                ActivityUtils.openLink(activity, websiteAddressResponse.getWebsiteAddress().getNameServerInfo().getHelpUrl());
                break;
            }
            case R.id.txt_submitDomain: {
                // A verified domain is changed only after the user confirms a dialog built from
                // the response's DialogConfig; other states open the submit dialog directly.
                if (websiteAddressResponse.getWebsiteAddress().isVerified()) {
                    DialogConfig dialogConfig = websiteAddressResponse.getWebsiteAddress().getDialogConfig();
                    new ConfirmDialog(activity, dialogConfig, new DomainConfirmCallback(this, dialogConfig)).show();
                } else {
                    new DomainSubmitDialog(websiteAddressResponse.getWebsiteAddress(), activity, new SubmitDomainCallback(this)).show();
                }
                break;
            }
        }
    }

    /**
     * Picks between two server texts: setup help with an education link while the domain is not
     * added or IS_NS_SET is false, otherwise pending help styled as a link. Empty text leaves the
     * view unchanged.
     */
    public final void bindNsHelpText(WebsiteAddress websiteAddress) {
        DomainNameInfo nameServerInfo = websiteAddress.getNameServerInfo();
        boolean isNsSet = MyApplication.appContext.getSharedPreferences("USER_DATA", DEFAULT_FLAG).getBoolean("IS_NS_SET", false);
        if (websiteAddress.isNotAdded() || !isNsSet) {
            String domainIP = nameServerInfo.getSetupHelpText();
            if (ActivityUtils.isNotEmpty(domainIP)) {
                String linkText = ActivityUtils.getString(R.string.education);
                SpannableString spannableString = buildAddressSpannable(domainIP, linkText);
                // For text "abc" and link "edu", li0 = 4 skips the text and its space, and lsi1 =
                // 7. So [4, 7) becomes the link and the accent span covers [0, 3).
                int li0 = domainIP.length() + 1;
                int lsi1 = linkText.length() + li0;
                spannableString.setSpan(new ForegroundColorSpan(ActivityUtils.getColor(R.color.colorAccent)), 0, li0 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyLinkSpan(spannableString, li0, lsi1);
                nsHelpText.setText(spannableString);
                nsHelpText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            String domainIP = nameServerInfo.getPendingHelpText();
            if (ActivityUtils.isNotEmpty(domainIP)) {
                SpannableString spannableString = buildAddressSpannable(domainIP, null);
                // The whole pending text, up to but not including the trailing spaces and arrow,
                // is styled as a link.
                applyLinkSpan(spannableString, 0, domainIP.length());
                nsHelpText.setText(spannableString);
                nsHelpText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
