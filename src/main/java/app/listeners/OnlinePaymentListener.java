/*
 * Binds the online payment activity to the adapter's selection interface without overriding any of
 * its methods.
 */
package app.listeners;

import app.ui.adapter.OnlinePaymentAdapter;
import com.gartetia.android.activities.OnlinePaymentActivity;

public final class OnlinePaymentListener implements OnlinePaymentAdapter.PaymentSelectionListener {

	public final OnlinePaymentActivity activity;

	public OnlinePaymentListener(OnlinePaymentActivity activity) {
		this.activity = activity;
	}


}
