package app.listeners;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.BaseEditInvoiceActivity;
import com.gartetia.android.model.CartItem;

import java.util.ArrayList;

import app.launch.ActivityLauncher;

/**
 * Results of the screens the edit-invoice screen starts: items picked on the add-products screen
 * (code 7) join the invoice's items; receiver data saved on the receiver form (code 9) goes to
 * onPrepareIntent.
 */
public final class BaseEditInvoiceResultReceiver extends ActivityLauncher {

    public final BaseEditInvoiceActivity activity;

    public BaseEditInvoiceResultReceiver(BaseEditInvoiceActivity activity, FragmentActivity owner) {
        super(owner, null);
        this.activity = activity;
    }

    @Override
    public final void onResultB(Intent data) {
        ArrayList<CartItem> newItems = (ArrayList<CartItem>) data.getSerializableExtra("newInvoiceItems");
        activity.selectedProducts.addAll(newItems);
        activity.productsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResultD(Intent data) {
        activity.onPrepareIntent(data);
    }
}
