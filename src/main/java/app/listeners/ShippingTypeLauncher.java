/*
 * Image-position listener that builds an intent with IntentLauncher.createShowImagesIntent from
 * the activity, its fish value, the selected value and false. It then sets the "type" extra to 6
 * and starts the activity.
 */
package app.listeners;

import android.content.Intent;

import app.launch.IntentLauncher;
import app.ui.adapter.ImageUploadAdapter;

public final class ShippingTypeLauncher implements ImageUploadAdapter.OnImagePositionListener {

    public final InvoiceDetailActivity activity;

    public ShippingTypeLauncher(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionSelected(int shippingType) {
        Intent intent = IntentLauncher.createShowImagesIntent(activity.activity, activity.fish,
                shippingType, false);
        intent.putExtra("type", 6);
        activity.startActivity(intent);
    }

}
