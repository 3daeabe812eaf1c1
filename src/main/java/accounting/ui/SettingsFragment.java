/*
 * Settings screen that shows the user's name and warning markers for unfinished shop, shipping and
 * payment setup. It also shows an SMS credit status, the unread support-ticket count, and either
 * the demo days left or the subscription days left. Taps on its entries open other screens.
 * onViewCreated binds the views, registers the fragment as the click listener for each entry,
 * starts a subscription check and draws the state. refreshSettings redraws everything from
 * UiUtils.getAppSettings(), the USER_DATA preferences and SubscriptionManager. checkSubscription
 * reloads the store configuration and redraws on success; it runs again on resume and whenever the
 * hidden fragment is shown.
 */
package accounting.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.AboutUsActivity;
import com.gartetia.android.activities.BackupActivity;
import com.gartetia.android.activities.ContactUsActivity;
import com.gartetia.android.activities.EmployeesActivity;
import com.gartetia.android.activities.GeneralSettingActivity;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.activities.PaymentMethodActivity;
import com.gartetia.android.activities.ProfileActivity;
import com.gartetia.android.activities.ShippingMethodsActivity;
import com.gartetia.android.activities.TicketActivity;
import app.config.StoreConfigLoader;
import app.launch.ImageLoader;
import app.launch.IntentLauncher;
import app.launch.ItemHolder;
import app.launch.SubscriptionManager;
import app.launch.TooltipHelper;
import app.launch.UiUtils;
import app.database.entity.StoreNecessaryData;
import app.util.SpanPair;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.TextStyle;
import com.gartetia.android.model.User;
import com.gartetia.android.utils.MyApplication;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    public TextView daysRemained;
    public FrameLayout daysRemainedMainFrame;
    public TextView supportCount;
    public ImageView smsStatusIcon;
    public TextView smsStatus;
    /**
     * Layout inflated in onCreateView. onViewCreated looks up every view through this field
     * instead of through its view argument.
     */
    public View rootView;
    public FrameLayout smsSettingButtonFrame;
    public TextView nameText;
    public LinearLayout shippingLayout;
    public LinearLayout shopInfoLayout;
    public LinearLayout callUsLayout;
    public LinearLayout aboutUsLayout;
    public LinearLayout employeesLayout;
    public LinearLayout profileLayout;
    public LinearLayout factorsSettingLayout;
    public LinearLayout paymentLayout;
    public LinearLayout backupLayout;
    public FrameLayout smsServiceFrame;
    public FrameLayout websiteSettingFrame;
    public CardView shopNotFilledCard;
    public CardView paymentNotFilledCard;
    public ImageView shopNotFilledIcon;
    public ImageView paymentNotFilledIcon;
    public ImageView daysLeftBackground;
    /**
     * Created in onViewCreated before the first refreshSettings call, which sets the visibility of
     * its container on every run.
     */
    public TooltipHelper tooltipHelper;
    public CardView shippingNotFilledCard;
    public ImageView shippingNotFilledIcon;
    public TextView remainingDemo;
    public CardView supportCard;
    /**
     * Host activity captured in onViewCreated. It is the context for the intents, the
     * store-configuration load and the image loading.
     */
    public FragmentActivity activity;
    /**
     * True while a store-configuration load is running, so overlapping checkSubscription calls
     * return at once. Each of the three callback branches clears it.
     */
    public boolean isCheckingSubscription = false;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        shippingLayout = rootView.findViewById(R.id.li_shippingSettings);
        shippingNotFilledCard = rootView.findViewById(R.id.crd_shippingMethodNotFilled);
        shippingNotFilledIcon = rootView.findViewById(R.id.img_shippingMethodNotFilled);

        remainingDemo = rootView.findViewById(R.id.txt_remainingDemo);

        nameText = rootView.findViewById(R.id.txt_name);
        daysRemained = rootView.findViewById(R.id.txt_remainingServiceChargeDay);
        LinearLayout buyServiceLayout = rootView.findViewById(R.id.ll_buyService);
        daysRemainedMainFrame = rootView.findViewById(R.id.frm_serviceDays);

        smsSettingButtonFrame = rootView.findViewById(R.id.frm_sms_service_setting_button);
        smsStatusIcon = rootView.findViewById(R.id.img_sms_activation_status);
        smsStatus = rootView.findViewById(R.id.txt_sms_activation_status);

        smsServiceFrame = rootView.findViewById(R.id.frm_smsService);
        websiteSettingFrame = rootView.findViewById(R.id.frm_websiteSetting);
        callUsLayout = rootView.findViewById(R.id.li_call_us);
        shopInfoLayout = rootView.findViewById(R.id.li_shop_information);
        factorsSettingLayout = rootView.findViewById(R.id.li_factors_setting);
        supportCount = rootView.findViewById(R.id.txt_supportMessageCount);
        paymentLayout = rootView.findViewById(R.id.li_payment);
        aboutUsLayout = rootView.findViewById(R.id.li_about_us);
        backupLayout = rootView.findViewById(R.id.li_backup);
        paymentNotFilledIcon = rootView.findViewById(R.id.img_payment_method_not_filled);
        shopNotFilledIcon = rootView.findViewById(R.id.img_shop_not_filled);
        shopNotFilledCard = rootView.findViewById(R.id.crd_shop_not_filled);
        paymentNotFilledCard = rootView.findViewById(R.id.crd_payment_method_not_filled);
        employeesLayout = rootView.findViewById(R.id.li_employeeManager);
        nameText = rootView.findViewById(R.id.txt_name);
        profileLayout = rootView.findViewById(R.id.li_profile);
        daysLeftBackground = rootView.findViewById(R.id.img_daysLeftBackground);
        supportCard = rootView.findViewById(R.id.crd_support);

        // All thirteen entries share this fragment as their listener, and onClick tells them apart
        // by view id. An entry registered here needs a matching case there, or taps on it do
        // nothing.
        backupLayout.setOnClickListener(SettingsFragment.this);
        websiteSettingFrame.setOnClickListener(SettingsFragment.this);
        callUsLayout.setOnClickListener(SettingsFragment.this);
        smsServiceFrame.setOnClickListener(SettingsFragment.this);
        paymentLayout.setOnClickListener(SettingsFragment.this);
        factorsSettingLayout.setOnClickListener(SettingsFragment.this);
        daysRemainedMainFrame.setOnClickListener(SettingsFragment.this);
        aboutUsLayout.setOnClickListener(SettingsFragment.this);
        shopInfoLayout.setOnClickListener(SettingsFragment.this);
        employeesLayout.setOnClickListener(SettingsFragment.this);
        profileLayout.setOnClickListener(SettingsFragment.this);
        supportCard.setOnClickListener(SettingsFragment.this);
        shippingLayout.setOnClickListener(SettingsFragment.this);

        UiUtils.setupToolbar(activity, view, getString(R.string.setting), 0, false);

        // The tooltip is attached to the fragment's view and shows the item found under the given
        // code. refreshSettings then hides its container whenever shop fields and payment methods
        // are both complete.
        tooltipHelper = new TooltipHelper(getView());
        tooltipHelper.show(ItemHolder.findByCode("tooltip-not-completed-setting"));

        // The check starts before the first draw. refreshSettings fills the screen from stored
        // values right away, and a successful check calls it again.
        checkSubscription();
        refreshSettings();
        UiUtils.initView(view, activity);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Redraws each time the screen returns to the foreground. The check that follows returns
        // at once if the one started in onViewCreated is still running.
        refreshSettings();
        checkSubscription();
    }

    /**
     * Called when this fragment is hidden or shown again; the subscription
     * is checked again once the fragment becomes visible.
     *
     * @param hidden true if the fragment is now hidden
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing a fragment that was hidden with hide/show does not trigger onResume, so the
        // subscription is checked again here; a successful check also redraws.
        if (!hidden) {
            checkSubscription();
        }
    }

    /**
     * Every call reads its values afresh and sets both states of each indicator, so it can run any
     * number of times without keeping state from an earlier draw.
     */
    public final void refreshSettings() {

        StoreNecessaryData appSettings = UiUtils.getAppSettings();

        SharedPreferences userSharedPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        SharedPreferences TooltipShowPref = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);

        // The user is rebuilt from USER_DATA on each call. Missing keys give id 0, a null name and
        // phone, and false for suspended and owner; a null name shows as empty text.
        User user = new User();
        user.setId(userSharedPreferences.getInt("ID", 0));
        user.setFullName(userSharedPreferences.getString("FULL_NAME", null));
        user.setPhone(userSharedPreferences.getString("PHONE_NUMBER", null));
        user.setSuspended(userSharedPreferences.getBoolean("IS_SUSPENDED", false));
        user.setOwner(userSharedPreferences.getBoolean("IS_OWNER", false));

        String fullName = user.getFullName();
        nameText.setText(fullName);

        // Settings count as complete only when the required shop fields and the payment methods
        // are both done. Shipping plays no part here, so unfinished shipping alone shows only its
        // own marker, not the tooltip.
        boolean isCompletedStoreSetting = true;
        if (!appSettings.doesRequiredFieldsCompleted || !appSettings.paymentMethodsCompleted)
            isCompletedStoreSetting = false;

        // Hidden first and shown only when settings are incomplete, so a tooltip left by an
        // earlier state is cleared.
        tooltipHelper.container.setVisibility(View.GONE);
        if (!isCompletedStoreSetting)
            tooltipHelper.container.setVisibility(View.VISIBLE);


        // INVISIBLE rather than GONE keeps each marker's space in the layout when its setting is
        // complete.
        if (appSettings.doesRequiredFieldsCompleted) {
            shopNotFilledCard.setVisibility(View.INVISIBLE);
            shopNotFilledIcon.setVisibility(View.INVISIBLE);
        } else {
            shopNotFilledCard.setVisibility(View.VISIBLE);
            shopNotFilledIcon.setVisibility(View.VISIBLE);
        }


        if (appSettings.shippingMethodsCompleted) {
            shippingNotFilledCard.setVisibility(View.INVISIBLE);
            shippingNotFilledIcon.setVisibility(View.INVISIBLE);
        } else {
            shippingNotFilledCard.setVisibility(View.VISIBLE);
            shippingNotFilledIcon.setVisibility(View.VISIBLE);
        }


        if (appSettings.paymentMethodsCompleted) {
            paymentNotFilledCard.setVisibility(View.INVISIBLE);
            paymentNotFilledIcon.setVisibility(View.INVISIBLE);
        } else {
            paymentNotFilledCard.setVisibility(View.VISIBLE);
            paymentNotFilledIcon.setVisibility(View.VISIBLE);
        }

        // The main activity's badges are refreshed only when that activity reference is set.
        if (MyApplication.mainActivity != null)
            UiUtils.initBadgeViews(MyApplication.mainActivity);

        // With no SMS setting switched on, the credit is not checked and the normal status is
        // shown.
        if (!appSettings.atLeastOneSmsSettingActivated) {

            showSmsNormalStatus();
        } else {

            StoreNecessaryData appUtility = UiUtils.getAppSettings();
            // Credit counts as almost spent when it is strictly above the minimum and at or below
            // the warning level. With a minimum of 10 and a warning level of 50, a credit of 30
            // gives orange, 10 or less gives red below, and 51 or more gives the normal status.
            boolean isCreditAlmostEnd = appUtility.smsCredit > appUtility.minSmsCredit
                    && appUtility.smsCredit <= appUtility.warningSmsCredit;

            if (isCreditAlmostEnd) {
                smsStatusIcon.setVisibility(View.VISIBLE);
                setSmsStatus(UiUtils.getString(R.string.smsCreditAlmostEnd),
                        R.drawable.container_shadow_orange_color_r10,
                        R.drawable.container_shadow_orange_color_r10,
                        R.drawable.orange_oval,
                        R.color.colorOrange);
            } else {


                boolean isCreditEnded = false;

                // Settings are read again before the second test. At or below the minimum counts
                // as ended, and that includes zero.
                appUtility = UiUtils.getAppSettings();
                if (appUtility.smsCredit <= appUtility.minSmsCredit)
                    isCreditEnded = true;

                if (isCreditEnded) {
                    smsStatusIcon.setVisibility(View.VISIBLE);
                    setSmsStatus(UiUtils.getString(R.string.smsCreditEnded),
                            R.drawable.container_shadow_red_color_r10,
                            R.drawable.container_shadow_red_color_r10,
                            R.drawable.red_oval,
                            R.color.colorRed);
                } else {

                    showSmsNormalStatus();
                }
            }
        }

        // A count of zero hides the badge; any other value is shown as its decimal text.
        int s = appSettings.unreadTicketsCount;
        if (s == 0)
            supportCount.setVisibility(View.GONE);
        else {
            supportCount.setVisibility(View.VISIBLE);
            supportCount.setText(String.valueOf(s));
        }


        // Demo mode hides the subscription frame, shows the demo-days text and uses a different
        // profile ripple. The else branch restores each of these, so leaving demo mode redraws
        // correctly.
        if (UiUtils.isDemo()) {
            profileLayout.setBackground(UiUtils.getDrawable(R.drawable.ripple_white_r10));
            daysRemainedMainFrame.setVisibility(View.GONE);
            remainingDemo.setVisibility(View.VISIBLE);
        } else {
            profileLayout.setBackground(UiUtils.getDrawable(R.drawable.ripple_white_with_bottom_r10));
            daysRemainedMainFrame.setVisibility(View.VISIBLE);
            remainingDemo.setVisibility(View.GONE);
        }

        // The demo days-left text leads the sentence and is also the part passed for emphasis.
        if (UiUtils.isDemo()) {
            String remainingDemoValue = UiUtils.getAppSettings().demoLicenseDaysLeftText;

            String remainingOfDemo = remainingDemoValue + " " + UiUtils.getString(R.string.remaining_of_demo);
            showAnimatedText(remainingDemo, remainingOfDemo, remainingDemoValue);
        } else {
            // With both a premium license and premium service, the days left are shown with the
            // day count emphasised, in the colour the license info supplies. Otherwise red "ended"
            // text replaces them.
            boolean isSubscriptionExists = new SubscriptionManager().getLicenseInfo().hasPremiumLicenseAndPremiumService();
            if (isSubscriptionExists) {
                String remainingServiceDay = new SubscriptionManager().getLicenseInfo().getServicePremiumDaysLeft() + " " + UiUtils.getString(R.string.day);
                String remainingServiceDayWithPostFix = remainingServiceDay + " " + UiUtils.getString(R.string.remaining_subscription_text);
                showAnimatedText(daysRemained, remainingServiceDayWithPostFix, remainingServiceDay);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the license info must hold a valid colour string.
                daysRemained.setTextColor(Color.parseColor(
                        new SubscriptionManager().getLicenseInfo().getServicePremiumDaysLeftColor()
                ));
            } else {
                daysRemained.setTextColor(UiUtils.getColor(R.color.colorRed));
                daysRemained.setText(UiUtils.getString(R.string.subscription_has_been_ended));
            }

            // The background image behind the days-left frame is loaded from the license info's
            // URL in both subscription cases.
            ImageLoader.load(activity, new SubscriptionManager().getLicenseInfo().getServicePremiumDaysLeftBackground().getUrl(), daysLeftBackground, null);
        }

    }

    /**
     * Shows {@code text} in {@code view} with {@code styledPart} emphasised.
     */
    public static void showAnimatedText(TextView view, String text, String styledPart) {
        // One TextStyle carries styledPart as its text, with bold set and a font size of 1.33, and
        // SpanPair applies it to the view for the full text. In "12 day remaining", passing "12
        // day" as styledPart emphasises only that prefix.
        SpanPair spanPair = new SpanPair(text);
        TextStyle textStyle = new TextStyle();
        textStyle.setText(styledPart);
        textStyle.setBold(Boolean.TRUE);
        textStyle.setFontSize(1.33F);
        spanPair.applyStyle(view, textStyle);
    }

    /**
     * An image of 0 leaves the current icon untouched. showSmsNormalStatus uses that while hiding
     * the icon.
     */
    public final void setSmsStatus(String text, int containerBackgroundResource, int buttonBackgroundResource, int image, int color) {

        smsSettingButtonFrame.setBackground(UiUtils.getDrawable(buttonBackgroundResource));
        smsStatus.setTextColor(UiUtils.getColor(color));
        smsStatus.setText(text);
        smsServiceFrame.setBackground(UiUtils.getDrawable(containerBackgroundResource));
        if (image != 0)
            smsStatusIcon.setImageResource(image);
    }

    public final void checkSubscription() {
        if (isCheckingSubscription)
            return;

        isCheckingSubscription = true;
        // Failure and error only clear the flag and leave the screen as it was drawn. Success
        // clears it, redraws the screen and refreshes the main activity's badges.
        StoreConfigLoader.load(activity, false, new StoreConfigLoader.Callback() {
            @Override
            public void onFailure() {
                isCheckingSubscription = false;
            }

            @Override
            public void onError(int errorCode) {
                isCheckingSubscription = false;
            }

            @Override
            public void onSuccess(StoreConfig packagePlan) {

                isCheckingSubscription = false;
                refreshSettings();
                if (MyApplication.mainActivity != null)
                    UiUtils.initBadgeViews(MyApplication.mainActivity);
            }
        });
    }

    /**
     * Neutral state for when no SMS setting is active or the credit is above the warning level:
     * hidden icon, plain shadow backgrounds and primary-colour text.
     */
    public final void showSmsNormalStatus() {

        smsStatusIcon.setVisibility(View.GONE);
        setSmsStatus(UiUtils.getString(R.string.yourSmsPartnerAndCustomer),
                R.drawable.container_shadow_r10,
                R.drawable.container_shadow_r10,
                0,
                R.color.colorPrimary);
    }

    @Override
    public final void onClick(View v) {

        // Cases match the ids registered in onViewCreated; any other id falls through and does
        // nothing.
        switch (v.getId()) {

            case R.id.li_shop_information:
                startActivity(new Intent(activity, MyShopInformationActivity.class));
                break;
            case R.id.li_payment:
                activity.startActivity(new Intent(activity, PaymentMethodActivity.class));
                break;
            case R.id.li_backup:
                activity.startActivity(new Intent(activity, BackupActivity.class));
                break;
            case R.id.li_about_us:
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.li_call_us:
                activity.startActivity(new Intent(activity, ContactUsActivity.class));
                break;
            case R.id.li_factors_setting:
                activity.startActivity(new Intent(activity, GeneralSettingActivity.class));
                break;
            case R.id.li_profile:
                // The cast to Parcelable picks the putExtra overload for the null value. The
                // profile screen then gets an "employee" extra that is explicitly null.
                activity.startActivity(new Intent(activity, ProfileActivity.class)
                        .putExtra("employee", (Parcelable) null));
                break;
            case R.id.frm_smsService:
                IntentLauncher.openSms(activity);
                break;
            case R.id.frm_serviceDays:
                IntentLauncher.openServiceCharge(activity);
                break;
            case R.id.li_employeeManager:
                activity.startActivity(new Intent(activity, EmployeesActivity.class));
                break;
            case R.id.li_shippingSettings:
                startActivity(new Intent(activity, ShippingMethodsActivity.class));
                break;
            case R.id.crd_support:
                activity.startActivity(new Intent(activity, TicketActivity.class));
                break;
            case R.id.frm_websiteSetting:
                IntentLauncher.openWebsiteSettings(activity);
                break;
        }
    }

}
