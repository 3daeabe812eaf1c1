/*
 * Builds a form for changing many product prices at once: the user picks a change method, the
 * price it applies to, a unit (percent or the default unit) and a value. Choices come from option
 * dialogs opened in onClick and are stored in the selected fields through the select listeners.
 * validateInputs checks them together with the base form's own checks. submitPrices sends the
 * request built by buildRequest to the preview call, with PreviewCallback handling the reply.
 * setPriceUnit keeps the unit text, the input type and the price icon in step with selectedUnit.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiClient;

import com.gartetia.android.R;
import com.gartetia.android.model.PriceOption;
import com.gartetia.android.model.PriceUpdateRequest;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

import helpers.ActivityUtils;
import helpers.FieldErrorHelper;
import helpers.OptionDialogHelper;

import ui.ApplyOnSelectListener;
import ui.BaseFormActivity;
import ui.ChangeMethodSelectListener;
import ui.PreviewCallback;
import ui.PriceTextWatcher;
import ui.UnitSelectListener;

import units.PriceUnits;

public class BulkProductUpdatePriceActivity extends BaseFormActivity {

    public EditTextWithDecimalPoint priceEdit;
    public FrameLayout applyOnFrame, unitFrame;
    public ImageView priceImage;
    public LinearLayout priceLayout, unitLayout;
    public TextView changeMethodText, unitText, applyOnText;
    public FrameLayout changeMethodParentFrame, applyOnParentFrame;
    public TextView changeMethodError, applyOnErrorText, priceErrorText;

    /**
     * selectedUnit is set in onCreate and must stay non-null afterwards, since validateInputs and
     * buildRequest read its value without a check; the other two stay null until chosen from their
     * dialogs.
     */
    public PriceOption selectedChangeMethod, selectedApplyOn, selectedUnit;

    @Override
    public final void bindViews() {
        super.bindViews();
        changeMethodError = findViewById(R.id.txt_changePriceMethodError);
        applyOnErrorText = findViewById(R.id.txt_applyPricesChangesOnError);
        priceErrorText = findViewById(R.id.txt_priceError);
        applyOnText = findViewById(R.id.txt_applyPriceChangesOn);
        unitText = findViewById(R.id.txt_unit);
        changeMethodText = findViewById(R.id.txt_changePriceMethod);
        priceImage = findViewById(R.id.img_price);
        priceEdit = findViewById(R.id.edt_price);
        priceLayout = findViewById(R.id.ll_price);
        unitLayout = findViewById(R.id.ll_unit);
        changeMethodParentFrame = findViewById(R.id.frm_changePriceMethodParent);
        applyOnParentFrame = findViewById(R.id.frm_applyPriceChangesOnParent);
        applyOnFrame = findViewById(R.id.frm_applyPriceChangesOn);
        unitFrame = findViewById(R.id.frm_unit);

        findViewById(R.id.frm_changePriceMethod).setOnClickListener(this);
        unitFrame.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        applyOnFrame.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bulk_product_update_price;
    }

    @Override
    public final String getActionTitle() {
        return ActivityUtils.getString(R.string.update);
    }

    @Override
    public final String getSubtitleText() {
        return ActivityUtils.getString(R.string.edit_product_prices_grouply);
    }

    @Override
    public final void onViewsReady() {
        super.onViewsReady();
        // Starts with the price, method and apply-on fields in their valid state, so no error is
        // visible before the first validation.
        FieldErrorHelper.setError(priceLayout, priceErrorText, null, false);
        setFieldValid(true, changeMethodError, changeMethodParentFrame);
        setFieldValid(true, applyOnErrorText, applyOnParentFrame);
    }

    @Override
    public final boolean validateInputs() {
        boolean field1Valid = super.validateInputs();
        // Each check is stored and its field marked before anything is combined, so one failed
        // field does not hide the error state of the others.
        final Boolean[] validStates = new Boolean[3];
        validStates[0] = selectedChangeMethod != null;
        setFieldValid(validStates[0], changeMethodError, changeMethodParentFrame);
        validStates[1] = selectedApplyOn != null;
        setFieldValid(validStates[1], applyOnErrorText, applyOnParentFrame);
        final boolean percentUnit = "percent".equals(selectedUnit.value);
        String errorMsg = null;
        // An empty price fails at once with the empty-value message, whatever the unit or method.
        if (!ActivityUtils.isNotEmpty(priceEdit.getTextWithoutDecimalFormats())) {
            errorMsg = ActivityUtils.getString(R.string.value_must_not_be_empty);
            FieldErrorHelper.setError(priceLayout, priceErrorText, errorMsg, true);
            priceErrorText.setVisibility(View.VISIBLE);
            validStates[2] = false;
        } else {
            if (percentUnit) {
                double price;
                try {
                    // Text that does not parse counts as 0 and so fails the minimum check below.
                    price = Double.parseDouble(priceEdit.getTextWithoutDecimalFormats());
                } catch (NumberFormatException e) {
                    price = 0;
                }
                final DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // Percent values need at least 0.1, and the "#.##" format prints that limit as
                // 0.1. For example, 0.05 gets the minimum-value message with 0.1 filled in, while
                // 0.1 itself passes.
                if (price < 0.1)
                    errorMsg = String.format(ActivityUtils.getString(R.string.min_value_message), decimalFormat.format(0.1));
            } else {
                // With the other unit, the insert method accepts any non-empty value, 0 included.
                // Increase and decrease need an amount above zero, so 0 or unparseable text is
                // rejected.
                if (selectedChangeMethod != null && !"insert".equals(selectedChangeMethod.value)) {
                    double amount;
                    try {
                        amount = Double.parseDouble(priceEdit.getTextWithoutDecimalFormats());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    if (!(amount > 0.0))
                        errorMsg = ActivityUtils.getString(R.string.value_must_be_greater_than_zero);
                }
            }
            // A non-empty errorMsg from either branch marks the price field invalid and shows its
            // message.
            if (ActivityUtils.isNotEmpty(errorMsg)) {
                FieldErrorHelper.setError(priceLayout, priceErrorText, errorMsg, true);
                priceErrorText.setVisibility(View.VISIBLE);
                validStates[2] = false;
            } else {
                validStates[2] = true;
            }
        }
        boolean allStatesValid = true;
        // Stops at the first false entry; the result is true only when the base checks and all
        // three fields passed.
        for (Object validState : validStates)
            if (!(allStatesValid = allStatesValid && (boolean) validState)) break;
        return (field1Valid && allStatesValid);
    }

    @Override
    public final void submitPrices() {
        ActivityUtils.setButtonLoading(getSubmitButton(), true);
        // Submitting sends the built request to the preview call; the button is switched to its
        // loading state before the request is queued.
        ActivityUtils.enqueue(ApiClient.getService().previewBulkPrice(buildRequest()), new PreviewCallback(this), activity, false);
    }

    /**
     * Reads the value of each selected option, so it relies on validateInputs having ensured the
     * method and apply-on choices are set. selectedScope and getSelection come from the base form,
     * and the price is sent as text with its decimal formatting stripped.
     */
    public final PriceUpdateRequest buildRequest() {
        final PriceUpdateRequest param = new PriceUpdateRequest();
        param.setApplyOn(selectedApplyOn.value);
        param.setSelection(getSelection());
        param.setUnit(selectedUnit.value);
        param.setChangeMethod(selectedChangeMethod.value);
        param.setScope(selectedScope.value);
        param.setPrice(priceEdit.getTextWithoutDecimalFormats());
        return param;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.frm_unit:
                // Each dialog list is rebuilt on every click. The value strings set here are the
                // ones buildRequest sends and the checks elsewhere compare against, such as
                // "percent" and "insert".
                OptionDialogHelper.show(activity, ActivityUtils.getString(R.string.unit), new ArrayList<PriceOption>(){{
                    PriceOption priceOption;
                    priceOption = new PriceOption();
                    priceOption.id = 1;
                    priceOption.title = ActivityUtils.getString(R.string.percent);
                    priceOption.value = "percent";
                    add(priceOption);
                    // The second unit option is PriceUnits.getDefault(), the same option onCreate
                    // selects, so the list holds percent plus the default unit.
                    priceOption = PriceUnits.getDefault();
                    add(priceOption);
                }}, selectedUnit, new UnitSelectListener(this));
                break;
            case R.id.frm_changePriceMethod:
                OptionDialogHelper.show(activity, ActivityUtils.getString(R.string.method_change_price), new ArrayList<PriceOption>(){{
                    PriceOption priceOption;
                    priceOption = new PriceOption();
                    priceOption.id = 1;
                    priceOption.title = ActivityUtils.getString(R.string.increase_price);
                    priceOption.value = "increase";
                    add(priceOption);
                    priceOption = new PriceOption();
                    priceOption.id = 2;
                    priceOption.title = ActivityUtils.getString(R.string.decrease_price);
                    priceOption.value = "decrease";
                    add(priceOption);
                    priceOption = new PriceOption();
                    priceOption.id = 3;
                    priceOption.title = ActivityUtils.getString(R.string.insert_price);
                    priceOption.value = "insert";
                    add(priceOption);
                }}, selectedChangeMethod, new ChangeMethodSelectListener(this));
                break;
            case R.id.frm_applyPriceChangesOn:
                OptionDialogHelper.show(activity, ActivityUtils.getString(R.string.apply_prices_on_with_three_point), new ArrayList<PriceOption>(){{
                    PriceOption priceOption;
                    priceOption = new PriceOption();
                    priceOption.id = 1;
                    priceOption.title = ActivityUtils.getString(R.string.product_price);
                    priceOption.value = "original_price";
                    add(priceOption);
                    priceOption = new PriceOption();
                    priceOption.id = 2;
                    priceOption.title = ActivityUtils.getString(R.string.after_discount_price);
                    priceOption.value = "after_discount_price";
                    add(priceOption);
                    priceOption = new PriceOption();
                    priceOption.id = 3;
                    priceOption.title = ActivityUtils.getString(R.string.purchase_price);
                    priceOption.value = "purchase_price";
                    add(priceOption);
                }}, selectedApplyOn, new ApplyOnSelectListener(this));
                break;
            case R.id.ll_price:
                // Tapping anywhere on the price row opens the keyboard for the price field.
                ActivityUtils.showKeyboard(activity, priceEdit);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // priceEdit and unitText are used right after super.onCreate, so the views must already be
        // bound by then. Setting the default unit here also fixes the starting input type and
        // icon.
        ActivityUtils.addTextWatcher(priceEdit, new PriceTextWatcher(this));
        setPriceUnit(PriceUnits.getDefault());
    }

    public final void setPriceUnit(PriceOption updateUnit) {
        selectedUnit = updateUnit;
        unitText.setText(selectedUnit.title);
        final boolean percent = selectedUnit.value.equals("percent");
        // Percent values may take a decimal point; any other unit allows whole numbers only.
        final int priceInputType = percent ? InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER;
        // The price is cleared on every unit change, so a value typed for one unit never carries
        // over to the other.
        priceEdit.setText("");
        priceEdit.setInputType(priceInputType);
        int priceDrawableId = 0;
        if (selectedUnit != null && ActivityUtils.isNotEmpty(selectedUnit.value)) {
            switch (selectedUnit.value) {
                case "fixed":
                    // For the fixed unit, the toman icon is used when the app's currency name
                    // equals the toman string, and the rial icon otherwise.
                    final String strRial = ActivityUtils.getString(R.string.toman);
                    final String strToman = ActivityUtils.getCurrencyName();
                    if (strToman.equals(strRial)) priceDrawableId = R.drawable.ic_toman;
                    else priceDrawableId = R.drawable.ic_rial;
                    break;
                case "percent":
                    priceDrawableId = R.drawable.ic_percent_primary;
                    break;
            }
        }
        // A unit value matching neither case leaves priceDrawableId at 0, and the current icon is
        // then kept unchanged.
        if (priceDrawableId != 0) priceImage.setImageResource(priceDrawableId);
    }
}
