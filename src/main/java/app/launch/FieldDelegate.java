/*
 * Adapts PriceFormBase to a StockFormController: each title, message and watcher hook the base
 * form asks for is answered by one controller method, so the form's texts and price watchers come
 * from the controller.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class FieldDelegate extends PriceFormBase {
    public final StockFormController delegate;

    public FieldDelegate(StockFormController dlg, View root, FragmentActivity act) {
        super(root, act);
        delegate = dlg;
        // Called only after delegate is assigned, so any hook reached from here already has a
        // controller to forward to.
        bindSubclassParts();
    }

    @Override
    public final String getErrorMessage() {
        return delegate.getUnitTitle();
    }

    @Override
    public final String getShownDiscountTitle() {
        return delegate.getStockHint();
    }

    @Override
    public final String getHiddenDiscountTitle() {
        return delegate.getStockWarning();
    }

    @Override
    public final PriceAlertValidator createWatchers() {
        return delegate.createPriceWatchers();
    }

    @Override
    public final String getShownPriceTitle() {
        return delegate.getUnlimitedLabel();
    }

    @Override
    public final String getHiddenPriceTitle() {
        return delegate.getUnitLabel();
    }

    @Override
    public final String getPurchasePriceTitle() {
        return delegate.getStockTitle();
    }
}
