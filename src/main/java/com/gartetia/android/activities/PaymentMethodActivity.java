/*
 * Shows the payment methods list with a tooltip and reloads the store settings on every resume.
 * onCreate sets up the toolbar, binds the adapter to the paymentMethods list and shows the tooltip
 * found by its code. onResume applies the tooltip setting, shows loading and starts
 * StoreConfigLoader, whose PaymentMethodCallback receives this activity.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Tooltip;

import java.util.ArrayList;

import app.launch.ItemHolder;
import app.launch.TooltipHelper;
import app.launch.UiUtils;
import app.ui.adapter.PaymentMethodAdapter;

import app.listeners.PaymentMethodCallback;
import app.listeners.PaymentMethodListener;

import app.config.StoreConfigLoader;

public class PaymentMethodActivity extends AppCompatActivity {
    public static final int UNSET_VALUE = 0;
    public RecyclerView methodList;
    public PaymentMethodActivity context;
    /**
     * Raw-typed list instance handed to the adapter in onCreate, so both refer to the same rows.
     */
    public final ArrayList paymentMethods = new ArrayList();
    public PaymentMethodAdapter methodAdapter;
    public TooltipHelper tooltipHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);

        context = this;
        UiUtils.setupToolbar(this, null, getString(R.string.paymentTitle), 0, true);
        methodList = findViewById(R.id.rec_paymentMethods);
        methodAdapter = new PaymentMethodAdapter(context, paymentMethods, new PaymentMethodListener(this));
        UiUtils.setLinearLayout(1, methodList);
        methodList.setAdapter(methodAdapter);

        tooltipHelper = new TooltipHelper(UiUtils.getContentView(context));
        Tooltip t = ItemHolder.findByCode("tooltip-payment-method");
        tooltipHelper.show(t);

    }
    /**
     * Runs after onCreate and again on each return to the screen, so tooltip visibility follows
     * UiUtils.shouldShowTooltips and the settings are requested every time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(!UiUtils.shouldShowTooltips()){
            tooltipHelper.container.setVisibility(View.GONE);
        }else {
            tooltipHelper.container.setVisibility(View.VISIBLE);
        }
        UiUtils.toggleLoading(UiUtils.getContentView(context), true);
        StoreConfigLoader.load(context, true, new PaymentMethodCallback(this));
    }

}
