/*
 * Gives AccountingActivity's goods page a StuffAccountingFragment only when the loaded accounting
 * has products; returning null leaves the page empty.
 */
package fragments;

import accounting.ui.AccountingFragment;
import accounting.ui.StuffAccountingFragment;

import com.gartetia.android.model.ParentAccounting;

/** AccountingActivity's goods page: a StuffAccountingFragment for the loaded accounting. */
public class StuffFragment extends AccountingPageFragment {

    @Override
    public AccountingFragment newPage(ParentAccounting parentAccounting) {
        return parentAccounting.getProducts() != null ? new StuffAccountingFragment() : null;
    }
}
