/*
 * Gives AccountingActivity's services page a ServicesAccountingFragment only when the loaded
 * accounting has services; returning null leaves the page empty.
 */
package fragments;

import accounting.ui.AccountingFragment;
import accounting.ui.ServicesAccountingFragment;

import com.gartetia.android.model.ParentAccounting;

/** AccountingActivity's services page: a ServicesAccountingFragment for the loaded accounting. */
public class ServiceFragment extends AccountingPageFragment {

    @Override
    public AccountingFragment newPage(ParentAccounting parentAccounting) {
        return parentAccounting.getServices() != null ? new ServicesAccountingFragment() : null;
    }
}
