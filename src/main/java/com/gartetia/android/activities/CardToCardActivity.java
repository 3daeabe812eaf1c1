/*
 * Edits the store's card-to-card payment details: a bank, a 16-digit card number typed into four
 * 4-digit inputs, the owner name, account and sheba numbers, and an offline-payment flag. onCreate
 * binds the views, adds watchers that mirror each input into a label and move focus between parts,
 * then loads the store config through StoreConfigLoader with CardToCardCallback2. The submit
 * button validates the inputs, then compares them and the offline flag with the saved values. With
 * no change it finishes. With offline payment on it sends the update at once; otherwise it first
 * asks through a confirmation dialog. updateCard2 posts the values and, on success, saves the
 * returned store, sets RESULT_OK and finishes. Back asks for exit confirmation only when the
 * screen is editable and something differs from the saved state.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bottomsheet.BankSheet;
import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.StoreHolder;
import app.launch.ImageSelectionListener;
import app.launch.BankNameViewHolder;
import app.launch.ItemHolder;
import app.launch.HelpTooltipView;
import app.launch.UiUtils;
import app.listeners.CardToCardCallback2;
import listeners.CardToCardExitListener;
import app.listeners.CardToCardSwitchListener;
import app.listeners.CardToCardTooltipListener;
import listeners.DisableOfflinePaymentListener;
import listeners.EnableOfflinePaymentListener;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.config.StoreConfigLoader;

import com.gartetia.android.R;
import com.gartetia.android.model.BankAccount;
import com.gartetia.android.model.Category;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.webservice.Api;

import retrofit2.Response;

import java.util.ArrayList;

public class CardToCardActivity extends AppCompatActivity implements View.OnClickListener {

    // =======================
    // Constants
    // =======================
    public static final int DEFAULT_VALUE = 0;

    // =======================
    // Activity References & Core Logic
    // =======================
    public CardToCardActivity activityRef;
    /**
     * Its selectedIndex serves as the bank's category id; 0 means no bank is chosen, which
     * validateInputs rejects.
     */
    public BankNameViewHolder bankSelection;
    public CardToCardSwitchListener presenter;
    public HelpTooltipView tooltipHelper;

    // =======================
    // State Variables
    // =======================
    public BankAccount savedCard;
    /**
     * Gates both change checks: while false, back and submit never see a change and simply close
     * the screen.
     */
    public boolean isEditable;
    public boolean offlineEnabled;         // وضعیت فعلی
    /**
     * Compared with offlineEnabled to tell whether the offline flag alone was toggled.
     */
    public boolean savedOfflineEnabled;    // وضعیت اولیه

    // =======================
    // UI Components
    // =======================
    public LinearLayout bankLayout;

    /**
     * Each part holds up to four digits; getCardNumber joins them in order from one to four.
     */
    public EditText cardPartOne;
    public EditText cardPartTwo;
    public EditText cardPartThree;
    public EditText cardPartFour;

    /**
     * The sheba input must be empty or exactly 24 characters long to pass validateInputs.
     */
    public EditText accountNumberInput;
    public EditText shebaInput;

    public EditText ownerNameInput;
    /**
     * Mirrors the owner name input and falls back to the firstAndLastName string when that input
     * is empty.
     */
    public TextView ownerCreditCardText;

    /**
     * Each label shows its card part right-aligned behind dashes, filled by addCardPartWatcher.
     */
    public TextView cardPartOneLabel;
    public TextView cardPartTwoLabel;
    public TextView cardPartThreeLabel;
    public TextView cardPartFourLabel;

    public TextView bankNameText;

    /**
     * Shown only when UiUtils.shouldShowTooltips is true; hidden with GONE otherwise.
     */
    public FrameLayout helpFrame;

    // =======================
    // Static Helpers (Utilities)
    // =======================

    public static String extractSubstring(BankAccount account, int start, int end) {
        char[] chars = new char[4];
        try {
            String s = account.getCardNumber();
            s.getChars(start, end, chars, 0);
        } catch (Exception ignored) {
        }
        return String.valueOf(chars);
    }

    /**
     * With isCard true the label shows the typed digits behind dashes, and focus moves forward at
     * four digits and back at zero. With isCard false the label just mirrors the text.
     */
    public static void addCardPartWatcher(
            EditText input,
            EditText previous,
            EditText next,
            TextView labelView,
            boolean isCard
    ) {
        input.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (isCard) {
                            String value = s.toString().trim();

                            // The length comes from the trimmed text but the label shows the raw
                            // text; typing "12" gives "- - 12". Lengths above four match no case
                            // and leave the label as it was.
                            switch (value.length()) {
                                case 0:
                                    // Clearing a part sends focus to the previous one, so
                                    // backspacing walks back through the parts; the first part
                                    // passes null and stays put.
                                    if (previous != null) previous.requestFocus();
                                    labelView.setText("- - - -");
                                    break;
                                case 1:
                                    labelView.setText("- - - " + s);
                                    break;
                                case 2:
                                    labelView.setText("- - " + s);
                                    break;
                                case 3:
                                    labelView.setText("- " + s);
                                    break;
                                case 4:
                                    labelView.setText(s);
                                    // For the fourth part, next is ownerNameInput, so a full card
                                    // number hands focus to the owner name.
                                    if (next != null) next.requestFocus();
                                    break;
                            }

                        } else {
                            if (s.length() == 0) labelView.setText(R.string.firstAndLastName);
                            else labelView.setText(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );
    }

    // =======================
    // Logic Helpers
    // =======================

    public final View getRootView() {
        // Depends on activityRef, which onCreate assigns before the first call.
        return UiUtils.getRootView(activityRef);
    }

    public final String getCardNumber() {
        // Concatenates the trimmed parts with no separator, so four full parts give a 16-digit
        // string.
        return cardPartOne.getText().toString().trim() +
                cardPartTwo.getText().toString().trim() +
                cardPartThree.getText().toString().trim() +
                cardPartFour.getText().toString().trim();
    }

    /**
     * Builds two BankAccount snapshots with the same fields (bank id, card, owner, account, sheba)
     * and returns UiUtils.hasChanged over them unchanged. Throws if savedCard has not been set yet.
     */
    public final boolean hasCardDataChanged() {

        // Saved card (Old Data)
        BankAccount old = savedCard;
        BankAccount oldCard = new BankAccount();
        Category oldCategory = new Category();
        // The old bank id is copied only when the saved card has a bank; otherwise the old
        // Category keeps its default id.
        if(old.getBank()!=null)
            oldCategory.setCategoryId(old.getBank().getCategoryId());
        oldCard.setBank(oldCategory);
        oldCard.setCardNumber(old.getCardNumber());
        oldCard.setCardOwner(old.getCardOwner());
        oldCard.setAccountNumber(old.getAccountNumber());
        oldCard.setShebaNumber(old.getShebaNumber());

        // Current card (New Data)
        BankAccount newCard = new BankAccount();
        Category newCategory = new Category();
        // The current bank id is the picker's selectedIndex, which matches how updateCard2 sends
        // it.
        newCategory.setCategoryId(bankSelection.selectedIndex);
        newCard.setBank(newCategory);
        // Current values go through UiUtils.nullToEmpty, while saved values are copied as they are.
        newCard.setCardNumber(UiUtils.nullToEmpty(getCardNumber()));
        newCard.setCardOwner(UiUtils.nullToEmpty(ownerNameInput.getText().toString().trim()));
        newCard.setAccountNumber(UiUtils.nullToEmpty(accountNumberInput.getText().toString().trim()));
        newCard.setShebaNumber(UiUtils.nullToEmpty(shebaInput.getText().toString().trim()));

        return UiUtils.hasChanged(oldCard, newCard);
    }

    /**
     * Runs the checks in order (required fields, sheba, bank, card length) and stops at the first
     * failure, so at most one toast from these checks appears.
     */
    public final boolean validateInputs() {
        ArrayList<EditText> inputs = new ArrayList<>();
        inputs.add(cardPartOne);
        inputs.add(cardPartTwo);
        inputs.add(cardPartThree);
        inputs.add(cardPartFour);
        inputs.add(ownerNameInput);

        // Covers the four card parts and the owner name; account and sheba are optional here.
        if (!UiUtils.validateRequiredFields(inputs)) return false;

        String sheba = UiUtils.getText(shebaInput);
        // An empty sheba is allowed; any other value must be exactly 24 characters, so 23 or 25
        // fails.
        boolean isOk = sheba.isEmpty() || sheba.length() == 24;
        if (!isOk) {
            String message = UiUtils.getString(R.string.shebaNumberNotValidToastError);
            UiUtils.showToast(activityRef, message);
        }

        if (!isOk) return false;

        boolean bank = bankSelection.selectedIndex != 0;
        if (!bank) {
            String message = UiUtils.getString(R.string.chooseBankToastError);
            UiUtils.showToast(activityRef, message);
        }

        if (!bank) return false;

        // The required-field check does not ensure each part is full, so the raw lengths are
        // summed; 4+4+4+3 = 15 fails the 16 minimum.
        int length = cardPartOne.length() + cardPartTwo.length() + cardPartThree.length() + cardPartFour.length();

        if (length < 16) {
            String message = UiUtils.getString(R.string.cardNumberNotCompletedToastError);
            UiUtils.showToast(activityRef, message);
            return false;
        }
        return true;
    }

    public final void updateCard2(boolean enabled) {

        // The flag is stored before the request so that the request and any later change check use
        // the value just chosen.
        offlineEnabled = enabled;

        // Submit loading stays on until one of the callbacks below turns it off or success
        // finishes the activity.
        UiUtils.setSubmitLoading(getRootView(), true);

        String cardNumber = getCardNumber();
        String owner = UiUtils.getText(ownerNameInput);
        String account = UiUtils.getText(accountNumberInput);
        String sheba = UiUtils.getText(shebaInput);

        Api api = ApiFactory.getApi();

        UiUtils.enqueue(api.updateCard(bankSelection.selectedIndex, offlineEnabled, cardNumber, owner, account, sheba),
                new BaseCallback<ApiResponse<StoreHolder>>() {
                    @Override
                    public final void onSuccess(Response response) {
                        // The response body is an ApiResponse whose result is cast to StoreHolder;
                        // its store is saved before the result is set.
                        StoreHolder responseBody = (StoreHolder) ((ApiResponse) response.body()).getResult();
                        UiUtils.showToast(activityRef, UiUtils.getString(R.string.updateData));

                        Intent intent = new Intent();
                        UiUtils.saveStore(responseBody.getStore());
                        // RESULT_OK goes back with an empty intent, signalling only that the data
                        // was updated.
                        setResult(RESULT_OK, intent);

                        activityRef.finish();
                    }

                    @Override
                    public final void handleErrorBody(retrofit2.Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> error) {
                        super.handleErrorBody(call, error);
                        // Both error paths clear submit loading so the button can be pressed
                        // again; this one lets the base class handle the error body first.
                        UiUtils.setSubmitLoading(getRootView(), false);
                    }

                    @Override
                    public final void onErrorMessage(String err) {
                        UiUtils.setSubmitLoading(getRootView(), false);
                    }
                }, activityRef, true);
    }

    // =======================
    // Lifecycle Methods
    // =======================

    @Override
    public final void onBackPressed() {
        // The && short-circuits, so hasCardDataChanged, which reads savedCard, runs only while
        // isEditable is true.
        boolean changed =
                isEditable && (
                        hasCardDataChanged() ||
                                (savedOfflineEnabled != offlineEnabled)
                );
        if (changed) {
            if(!isEditable){
                finish();
            }else  {
                // On an unsaved change the exit dialog is shown, and CardToCardExitListener
                // receives the user's answer instead of the screen closing at once.
                DialogModel desc = DialogUtils.exitModel(R.string.defaultExitDialogDescription);
                ConfirmationDialog dialog = new ConfirmationDialog(this,
                        desc,
                        new CardToCardExitListener(this)
                );
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the bank row is handled; clicks from other views do nothing.
        if (v.getId() == R.id.li_bank) {
            // Bank picker bottom sheet
            BankNameViewHolder selector = bankSelection;
            Integer bankId = selector.selectedIndex;
            ImageSelectionListener selectListener = new ImageSelectionListener(selector);
            BankSheet sheet = new BankSheet();
            // With a null bank id the sheet gets no preset id and the "bankId" argument falls back
            // to 0.
            if (bankId != null) {
                sheet.selectedBankId = bankId;
            }
            // ImageSelectionListener wraps bankSelection, so the sheet's pick is routed back to
            // that holder.
            sheet.listener = selectListener;
            Bundle bundle = new Bundle();
            bundle.putInt("bankId", bankId != null ? bankId.intValue() : 0);
            bundle.putString("title", MyApplication.appContext.getString(R.string.chooseBanktitle));
            sheet.setArguments(bundle);
            // Shown on the fragment manager of the activity held by the selector.
            sheet.show(selector.activity.getSupportFragmentManager(), sheet.getTag());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the watchers and BankNameViewHolder below, which read them.
        setContentView(R.layout.activity_card_to_card);

        // -----------------------
        // Bind UI
        // -----------------------
        helpFrame = findViewById(R.id.frm_cardToCardHelp);

        ownerCreditCardText = findViewById(R.id.txt_owner_credit_card);
        accountNumberInput = findViewById(R.id.edt_cardOwnerAccountNumber);
        shebaInput = findViewById(R.id.edt_cardOwnerSheba);
        ownerNameInput = findViewById(R.id.edt_cardOwnerName);

        cardPartOneLabel = findViewById(R.id.txt_one);
        cardPartTwoLabel = findViewById(R.id.txt_tow);
        cardPartThreeLabel = findViewById(R.id.txt_three);
        cardPartFourLabel = findViewById(R.id.txt_four);

        cardPartOne = findViewById(R.id.edt_one);
        cardPartTwo = findViewById(R.id.edt_two);
        cardPartThree = findViewById(R.id.edt_three);
        cardPartFour = findViewById(R.id.edt_four);

        bankLayout = findViewById(R.id.li_bank);
        bankNameText = findViewById(R.id.txt_credit_card_bank_name);

        bankLayout.setOnClickListener(this);

        // Assigned before BankNameViewHolder, the presenter and the loaders, which all go through
        // getRootView and activityRef.
        activityRef = this;
        bankSelection = new BankNameViewHolder(getRootView(), this);

        // -----------------------
        // Watchers
        // -----------------------
        addCardPartWatcher(cardPartOne, null, cardPartTwo, cardPartOneLabel, true);
        addCardPartWatcher(cardPartTwo, cardPartOne, cardPartThree, cardPartTwoLabel, true);
        addCardPartWatcher(cardPartThree, cardPartTwo, cardPartFour, cardPartThreeLabel, true);
        addCardPartWatcher(cardPartFour, cardPartThree, ownerNameInput, cardPartFourLabel, true);
        // The owner name uses the plain mirroring mode, with no focus moves.
        addCardPartWatcher(ownerNameInput, null, null, ownerCreditCardText, false);

        // -----------------------
        // Init Presenter
        // -----------------------
        presenter = new CardToCardSwitchListener(this, activityRef, getRootView());

        // -----------------------
        // Load Data
        // -----------------------
        UiUtils.setPageLoading(getRootView(), true);
        // Page loading is turned on just before the config request; CardToCardCallback2 receives
        // the result.
        StoreConfigLoader.load(activityRef, true, new CardToCardCallback2(this));

        UiUtils.setupToolbar(this, null, getString(R.string.CardToCardPaymentTitle), 0, true);

        if (UiUtils.shouldShowTooltips()) {
            helpFrame.setVisibility(View.VISIBLE);
            tooltipHelper = new HelpTooltipView(getRootView(), new CardToCardTooltipListener(this));

            // The tooltip is looked up by the code "tooltip-card-to-card" through ItemHolder.
            Tooltip tooltip = ItemHolder.findByCode("tooltip-card-to-card");
            tooltipHelper.setTooltip(tooltip);
        } else {
            helpFrame.setVisibility(View.GONE);
        }

        // -----------------------
        // Footer Button
        // -----------------------
        UiUtils.setupFooterButton(
                getString(R.string.submitChanges),
                this,
                null, R.drawable.ripple_primary_r10,
                () -> {
                    // Validation failures have already shown their toast, so the submit just
                    // stops.
                    if (!validateInputs()) return;
                    // Same change rule as onBackPressed, so back and submit agree on whether there
                    // is anything to save.
                    boolean changed =
                            isEditable && (
                                    hasCardDataChanged() ||
                                            (savedOfflineEnabled != offlineEnabled)
                            );
                    if (changed) {

                        // With offline payment on, the update is sent right away with the flag set
                        // to true.
                        if (offlineEnabled) {
                            updateCard2(true);
                        } else {
                            // offlineEnabled is false here, so the branch depends on
                            // hasCardDataChanged alone: card edits lead to a prompt offering to
                            // enable offline payment.
                            if (hasCardDataChanged() || offlineEnabled) {
                                String desc = UiUtils.getString(R.string.enableOfflinePaymentDialogDesc);
                                String yes = UiUtils.getString(R.string.enable);
                                String no = UiUtils.getString(R.string.disable);
                                DialogModel localAlertModel = new DialogModel(0, desc, yes, no, null, true);
                                ConfirmationDialog dialog = new ConfirmationDialog(activityRef,
                                        localAlertModel,
                                        new EnableOfflinePaymentListener(this)
                                );
                                dialog.show();
                            } else {
                                // Reached when no card field changed yet changed was true, so the
                                // change is the flag moving from saved true to false, and the user
                                // confirms disabling it.
                                String desc = UiUtils.getString(R.string.disableOfflinePaymentDialogDesc);
                                String yes = UiUtils.getString(R.string.disable);
                                String no = UiUtils.getString(R.string.cancel);
                                DialogModel localAlertModel = new DialogModel(0, desc, yes, no, null, true);
                                ConfirmationDialog dialog = new ConfirmationDialog(activityRef,
                                        localAlertModel,
                                        new DisableOfflinePaymentListener(this)
                                );
                                dialog.show();
                            }
                        }


                    } else {
                        // Nothing changed, or the screen is not editable, so it closes without any
                        // request.
                        finish();
                    }
                }
        );
    }
}
