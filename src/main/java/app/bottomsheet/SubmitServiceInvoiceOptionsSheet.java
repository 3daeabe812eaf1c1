/*
 * Invoice options sheet for services. It only supplies its layout, so only the base close, edit
 * and description rows are wired to clicks.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import com.gartetia.android.R;

public class SubmitServiceInvoiceOptionsSheet extends FactorOptionsSheet {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.submit_service_invoice_options_bottomsheet;
    }
}
