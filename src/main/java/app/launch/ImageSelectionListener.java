/*
 * Receives the bank picked in a BankSheet and stores its id and name on the owning view holder. It
 * shows the name in both of the holder's bank-name views.
 */
package app.launch;

import com.gartetia.android.model.Category;

import app.bottomsheet.BankSheet;

public final class ImageSelectionListener implements BankSheet.BankSheetListener {
    public final BankNameViewHolder owner;

    public ImageSelectionListener(BankNameViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object selected) {
        // The sheet must pass a Category, or this cast throws.
        Category bank = (Category) selected;

        int id = bank.getCategoryId();
        owner.selectedIndex = id;
        owner.selectedName = bank.getName();
        owner.bankNameView.setText(owner.selectedName);
        owner.creditCardBankNameView.setText(owner.selectedName);
    }
}
