/*
 * Shows the loading state and requests the service charge data; the response goes to
 * ServiceChargeLoader, which receives this activity. context is set before the request, which
 * takes it as its context argument.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import app.launch.UiUtils;
import app.network.ApiFactory;

import app.listeners.ServiceChargeLoader;

public class ServiceChargeActivity extends AppCompatActivity {

    public ServiceChargeActivity context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_charge);

        context = this;

        UiUtils.toggleLoading(UiUtils.getContentView(this), true);
        UiUtils.enqueue(ApiFactory.getApi().getServiceChargesData(), new ServiceChargeLoader(this), context, true);


    }
}
