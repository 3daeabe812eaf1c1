/*
 * Keeps a reference to the contact-us activity and implements the contact action interface without
 * overriding any of its methods.
 */
package app.listeners;

import app.callbacks.ContactActionListener;
import com.gartetia.android.activities.ContactUsActivity;

public final class ContactUsListener implements ContactActionListener {

	public final ContactUsActivity activity;

	public ContactUsListener(ContactUsActivity activity) {
		this.activity = activity;
	}


}
