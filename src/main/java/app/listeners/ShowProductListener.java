/*
 * Binds the product details activity to the image adapter's listener interface without overriding
 * any of its methods.
 */
package app.listeners;

import app.ui.adapter.ProductImageAdapter2;
import com.gartetia.android.activities.BaseShowProductActivity;

public final class ShowProductListener implements ProductImageAdapter2.ProductImageListener {

	public final BaseShowProductActivity activity;

	public ShowProductListener(BaseShowProductActivity activity) {
		this.activity = activity;
	}


}
