/*
 * Acts as ProductAdapter2's product listener for BaseAddProductForInvoiceActivity and only stores
 * that activity, which is set once in the constructor and is final.
 */
package app.listeners;

import app.ui.adapter.ProductAdapter2;
import com.gartetia.android.activities.BaseAddProductForInvoiceActivity;

public final class AddProductForInvoiceCallback implements ProductAdapter2.ProductListener
{
    public final BaseAddProductForInvoiceActivity activity;

    public AddProductForInvoiceCallback(BaseAddProductForInvoiceActivity activity)
    {
        this.activity = activity;
    }

}
