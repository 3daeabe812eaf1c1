/*
 * Shows a tracking-status hint whose icon, text, colours and optional SMS action tooltip depend on
 * the SMS credit, whether the user is an employee, and a per-status SMS setting. The view
 * constructor binds the views and hides the SMS tooltip. It then picks a case and passes its
 * values to showTooltip, directly or through bindTrackingStatus. Fields are typed Object and cast
 * at each use; the Context constructor fills them with other kinds of objects, so showTooltip and
 * bindTrackingStatus rely on what the view constructor stored.
 */
package app.launch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.database.entity.StoreNecessaryData;

import com.gartetia.android.R;

public final class TrackingStatusHolder {
    public final Object activity;

    public Object tooltipIcon;

    public Object smsTooltip;

    public Object buttonTitle;

    public Object statusIcon;

    public Object descriptionText;

    public Object trackingTooltip;

    public final Object rootView;

    // This constructor reuses the same fields to hold calendar item styles and a fill paint.
    public TrackingStatusHolder(Context context) {
        // Each getResourceId call below reads one index of the obtained attribute array and falls
        // back to 0 when that index has no resource.
        TypedArray styledAttributes = context.obtainStyledAttributes(s6.b_2.b(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.g_2.class.getCanonicalName()), androidx.databinding.a_2.m0);
        this.rootView = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(3, 0));
        this.buttonTitle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(1, 0));
        this.smsTooltip = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(2, 0));
        this.trackingTooltip = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(4, 0));
        // Index 6 gives a ColorStateList whose default colour becomes the Paint's fill colour.
        ColorStateList fillColors = s6.d.a(context, styledAttributes, 6);
        this.activity = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(8, 0));
        this.tooltipIcon = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(7, 0));
        this.statusIcon = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(9, 0));
        Paint paint = new Paint();
        this.descriptionText = paint;
        paint.setColor(fillColors.getDefaultColor());
        // recycle must come after every read from styledAttributes, because the TypedArray cannot
        // be used once it is recycled.
        styledAttributes.recycle();
    }

    public TrackingStatusHolder(View rootView, int trackingStatusCode, FragmentActivity activity) {
        this.activity = activity;
        this.rootView = rootView;
        this.statusIcon = (ImageView) rootView.findViewById(R.id.img_sms_status);
        this.descriptionText = (TextView) rootView.findViewById(R.id.txt_description);
        this.smsTooltip = (LinearLayout) rootView.findViewById(R.id.li_tooltip_sms);
        this.buttonTitle = (TextView) rootView.findViewById(R.id.txt_button_tooltip_title);
        this.trackingTooltip = (LinearLayout) rootView.findViewById(R.id.li_tracking_status_tooltip);
        this.tooltipIcon = (ImageView) rootView.findViewById(R.id.img_tooltip);
        ((LinearLayout) this.smsTooltip).setVisibility(View.GONE);
        // A credit of zero overrides the status code: the red ended-credit message is shown with
        // the SMS tooltip, whatever the per-status settings are.
        if (UiUtils.getTrackingSettings().smsCredit == 0) {
            // Employees get different wording for the same case.
            CharSequence expiredText = UiUtils.isEmployee() ? UiUtils.getString(R.string.endedSmsCreditTrackingStatusForEmployee) : UiUtils.getString(R.string.endedSmsCreditTrackingStatus);
            // The TextView only joins the styled title and the plain text into one CharSequence;
            // it is not attached to any layout here.
            TextView expiredText2 = new TextView(activity);

            expiredText2.append(UiUtils.styledText(UiUtils.getString(R.string.smsServiceCreditTitle), 1.2f, true));
            expiredText2.append(" " + expiredText);
            showTooltip(expiredText2.getText(), R.color.colorRed, R.drawable.ic_tracking_dialog_end_sms_credit, true, R.drawable.tracking_status_end_sms_credit_background, R.color.colorRed, R.drawable.ic_tracking_status_sms_button_end_credit, UiUtils.getString(R.string.chargeSmsCreditTitle));
        } else {
            StoreNecessaryData settings = UiUtils.getTrackingSettings();
            // Codes 1, 2 and 3 select the invoice-accepted, product-packing and product-sent SMS
            // flags. Any other code binds nothing, so the icon and description stay unset.
            if (trackingStatusCode == 1) {
                bindTrackingStatus(trackingStatusCode, settings.sendInvoiceAcceptedSms);
            } else if (trackingStatusCode == 2) {
                bindTrackingStatus(trackingStatusCode, settings.sendProductPackingSms);
            } else if (trackingStatusCode == 3) {
                bindTrackingStatus(trackingStatusCode, settings.sendProductSentSms);
            }
        }
    }

    public final void bindTrackingStatus(int trackingStatusCode, boolean sendSmsEnabled) {
        // With SMS enabled, the green message combines the status-change prefix (including the
        // status title), a styled message keyword and the customer-notification tail. showTooltip
        // gets false, so the SMS tooltip stays hidden and the 0 and null arguments go unused.
        if (sendSmsEnabled) {
            TextView statusMessage = new TextView((FragmentActivity) activity);
            String changePrefix = UiUtils.getString(R.string.changeTrackingStatusToTitle) + " " + UiUtils.getTrackingStatus(trackingStatusCode).getTitle() + " " + UiUtils.getString(R.string.inWayTitle);
            String messageKeyword = " " + UiUtils.getString(R.string.messageTitle) + " ";
            String tail = UiUtils.getString(R.string.notifToCustomerTitle);
            statusMessage.append(changePrefix);
            statusMessage.append(UiUtils.styledText(messageKeyword, 1.2f, true));
            statusMessage.append(tail);
            showTooltip(statusMessage.getText(), R.color.colorTextGreen, R.drawable.ic_tracking_dialog_sms_enabled, false, 0, 0, 0, null);
            return;
        }
        // With SMS disabled, the orange prompt is shown together with the SMS tooltip and its
        // enable action.
        showTooltip(UiUtils.getString(R.string.enableSmsServiceToSendMessageToCustomerTitle), R.color.colorOrange, R.drawable.ic_tracking_dialog_sms_not_enabled, true, R.drawable.tracking_status_disabled_sms_background, R.color.colorOrange, R.drawable.ic_tracking_status_sms_button, UiUtils.getString(R.string.enableInSmsSmsServiceTitle));
    }

    /**
     * Always sets the status icon, the description text and the description colour. The tooltip's
     * background, button text colour, title and icon change only when showTooltip is true.
     */
    public final void showTooltip(CharSequence description, int descriptionColorRes, int iconResId, boolean showTooltip, int bgDrawableRes, int buttonTextColorRes, int buttonIconRes, String buttonTitleText) {
        ((ImageView) this.statusIcon).setImageDrawable(((FragmentActivity) this.activity).getResources().getDrawable(iconResId));
        ((TextView) this.descriptionText).setText(description);
        ((TextView) this.descriptionText).setTextColor(((FragmentActivity) this.activity).getResources().getColor(descriptionColorRes));
        if (showTooltip) {
            // For employees the tooltip is hidden, yet the lines that follow still style it.
            if (UiUtils.isEmployee()) {
                ((LinearLayout) this.smsTooltip).setVisibility(View.GONE);
            } else {
                ((LinearLayout) this.smsTooltip).setVisibility(View.VISIBLE);
            }
            ((LinearLayout) this.smsTooltip).setBackground(((FragmentActivity) this.activity).getResources().getDrawable(bgDrawableRes));
            ((TextView) this.buttonTitle).setTextColor(((FragmentActivity) this.activity).getResources().getColor(buttonTextColorRes));
            ((TextView) this.buttonTitle).setText(buttonTitleText);
            ((ImageView) this.tooltipIcon).setImageDrawable(((FragmentActivity) this.activity).getResources().getDrawable(buttonIconRes));
        }
    }
}
