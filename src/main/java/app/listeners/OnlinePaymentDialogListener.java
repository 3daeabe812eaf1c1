/*
 * Clears the error on a payment field as soon as its input becomes non-empty, by passing a null
 * message to showFieldError for the bound input and label.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.TextView;

import app.callbacks.TextStateListener;
import com.gartetia.android.activities.OnlinePaymentActivity;

public final class OnlinePaymentDialogListener implements TextStateListener {

	public final OnlinePaymentActivity activity;
	public final EditText input;
	public final TextView display;

	public OnlinePaymentDialogListener(OnlinePaymentActivity activity, EditText input, TextView display) {
		this.activity = activity;
		this.input = input;
		this.display = display;
	}

	@Override
	public final void onNotEmpty() {
		activity.showFieldError(input, display, null);
	}

	/**
	 * Emptying the field again does not bring back an error.
	 */
	@Override public final void isEmpty() {

	}
}
