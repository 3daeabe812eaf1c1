/*
 * Shows the invoice payment deadline and lets the user change it in a bottom sheet. onCreate shows
 * a tooltip, creates the WebsiteExpireTimePicker with InvoiceExpireTimeListener, starts the page
 * spinner, and loads the config through StoreConfigLoader with InvoiceExpireTimeCallback. Tapping
 * the expiry row opens a PaymentDeadlineSheet built from the picker's current values.
 */
package com.gartetia.android.activities;

import app.bottomsheet.PaymentDeadlineSheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import app.config.StoreConfigLoader;

import app.launch.ExpireTimeArguments;
import app.launch.TooltipHelper;
import app.launch.WebsiteExpireTimeListener;
import app.launch.WebsiteExpireTimePicker;
import app.launch.ItemHolder;
import app.launch.UiUtils;

import app.listeners.InvoiceExpireTimeCallback;
import app.listeners.InvoiceExpireTimeListener;

public class InvoiceWebsiteExpireTimeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultId = 0;
    public Integer selectedExpireDays;
    public Integer selectedExpireHours;
    public TextView expireDateText;
    public InvoiceWebsiteExpireTimeActivity self;
    public TooltipHelper tooltipHelper;
    public WebsiteExpireTimePicker expireDatePicker;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invoice_website_expire_time);
        this.self = this;
        this.expireDateText = (TextView) findViewById(R.id.txt_expire_in_date);
        ((LinearLayout) findViewById(R.id.li_expire_date)).setOnClickListener(this);
        UiUtils.setupToolbar(this.self, null, UiUtils.getString(R.string.invoicePaymentTimeLimitTitle), 0, true);
        // This tooltip is given no dismiss listener.
        this.tooltipHelper = new TooltipHelper(UiUtils.getRootView(this.self), null);
        this.tooltipHelper.show(ItemHolder.findByCode("tooltip-payment-dead-line"));
        this.expireDatePicker = new WebsiteExpireTimePicker(this.self, new InvoiceExpireTimeListener(this));
        UiUtils.setPageLoading(UiUtils.getRootView(this.self), true);
        StoreConfigLoader.load(this.self, true, new InvoiceExpireTimeCallback(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.li_expire_date) {
            // The days, hours and minutes are read from the picker at tap time, so each opening of
            // the sheet gets the picker's latest values.
            WebsiteExpireTimePicker picker = this.expireDatePicker;
            int days = picker.days;
            int hours = picker.hours;
            int minutes = picker.minutes;
            WebsiteExpireTimeListener listener = new WebsiteExpireTimeListener(picker);
            Bundle arguments = ExpireTimeArguments.create(days, hours, minutes);
            PaymentDeadlineSheet sheet = new PaymentDeadlineSheet();
            // The sheet's listener wraps the same picker the arguments were read from.
            sheet.listener = listener;
            sheet.setArguments(arguments);
            // Shown on the picker's activity's support fragment manager, with no tag.
            sheet.show(picker.activity.getSupportFragmentManager(), null);
        }
    }
}
