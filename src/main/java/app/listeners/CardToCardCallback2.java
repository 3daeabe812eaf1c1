/*
 * Fills CardToCardActivity from the store configuration once it loads. It picks the first payment
 * method whose type is "CARD". If the screen is still active, it copies that method's saved bank
 * account into the form: four card segments into inputs and labels, the bank selection, the owner,
 * account and sheba fields, and the offline flag. Without a saved account the screen closes. Every
 * outcome turns off the loading and submitting states on the root view, and any error other than
 * 403 also closes the screen.
 */
package app.listeners;

import com.gartetia.android.activities.CardToCardActivity;
import com.gartetia.android.model.BankAccount;
import com.gartetia.android.model.Category;
import com.gartetia.android.model.PaymentMethodEntry;
import com.gartetia.android.model.StoreConfig;

import app.launch.BankNameViewHolder;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;

public final class CardToCardCallback2 implements StoreConfigLoader.Callback {

    public final CardToCardActivity activity;

    public CardToCardCallback2(CardToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(StoreConfig storeConfig) {

        PaymentMethodEntry cardMethod = null;
        // The scan stops at the first CARD entry, so any later CARD entry is ignored.
        for (PaymentMethodEntry methodEntry : storeConfig.getPaymentMethods()) {
            if (methodEntry.getMethod().getType().equals("CARD")) {
                cardMethod = methodEntry;
                break;
            }
        }

        // The UI is touched only while the activity is active, but the loading flags at the end
        // are cleared either way.
        if (UiUtils.isActive(activity.activityRef)) {

            BankAccount savedCard = cardMethod.getBankAccount();
            activity.savedCard = savedCard;

            if (savedCard != null) {
                activity.isEditable = true;

                if (savedCard.getCardNumber() != null) {
                    // Each box gets the slice for its own index range (0-4, 4-8, 8-12, 12-16), and
                    // the read-only labels below get the same four slices.
                    activity.cardPartOne.setText(CardToCardActivity.extractSubstring(savedCard, 0, 4));
                    activity.cardPartTwo.setText(CardToCardActivity.extractSubstring(savedCard, 4, 8));
                    activity.cardPartThree.setText(CardToCardActivity.extractSubstring(savedCard, 8, 12));
                    activity.cardPartFour.setText(CardToCardActivity.extractSubstring(savedCard, 12, 16));

                    activity.cardPartOneLabel.setText(CardToCardActivity.extractSubstring(savedCard, 0, 4));
                    activity.cardPartTwoLabel.setText(CardToCardActivity.extractSubstring(savedCard, 4, 8));
                    activity.cardPartThreeLabel.setText(CardToCardActivity.extractSubstring(savedCard, 8, 12));
                    activity.cardPartFourLabel.setText(CardToCardActivity.extractSubstring(savedCard, 12, 16));
                }

                Category bank = savedCard.getBank();
                if (bank != null) {
                    // Select the matching bank in the selector and show its name
                    BankNameViewHolder bankSelection = activity.bankSelection;
                    // Looks up the saved bank in UiUtils.getBanks() by category id. On a match the
                    // selector records it and shows its name; with no match the selector is left
                    // unchanged.
                    int bankId = bank.getCategoryId();
                    for (Category item : UiUtils.getBanks()) {
                        if (bankId == item.getCategoryId()) {
                            bankSelection.selectedIndex = bankId;
                            String bankName = bankSelection.selectedName = item.getName();
                            bankSelection.bankNameView.setText(bankName);
                            break;
                        }
                    }
                    // This name comes from the saved account's bank, so it is set even when the
                    // bank list has no match.
                    activity.bankNameText.setText(bank.getName());
                }

                // The current and saved offline flags start from the same value, so they are equal
                // until the user changes the setting.
                activity.offlineEnabled = cardMethod.isOfflineEnabled();
                activity.savedOfflineEnabled = cardMethod.isOfflineEnabled();

                UiUtils.setCardOwner(activity.ownerCreditCardText, savedCard.getCardOwner());
                activity.accountNumberInput.setText(savedCard.getAccountNumber());
                activity.shebaInput.setText(savedCard.getShebaNumber());
                activity.ownerNameInput.setText(savedCard.getCardOwner());
                activity.presenter.setOfflineEnabled(cardMethod.isOfflineEnabled());
            } else {
                // With no saved card account the screen closes instead of showing an empty form.
                activity.finish();
            }
        }

        UiUtils.setLoading(activity.getRootView(), false);
        UiUtils.setSubmitting(activity.getRootView(), false);
    }

    @Override
    public final void onError(int errorCode) {
        UiUtils.setLoading(activity.getRootView(), false);
        UiUtils.setSubmitting(activity.getRootView(), false);

        // A 403 keeps the screen open; any other error code closes it.
        if (errorCode != 403) {
            activity.activityRef.finish();
        }
    }

    @Override
    public final void onFailure() {
        UiUtils.setLoading(activity.getRootView(), false);
        UiUtils.setSubmitting(activity.getRootView(), false);
        activity.activityRef.finish();
    }
}
