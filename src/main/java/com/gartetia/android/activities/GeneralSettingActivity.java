/*
 * Edits the general invoice settings: unit, currency, website currency, packing cost, notes and
 * expiry. onCreate wires three picker rows and the expiry row to onClick, starts the page spinner,
 * and loads the config through StoreConfigLoader with GeneralSettingCallback2. The save button and
 * onBackPressed both rely on hasChanges, which compares the settings field with values rebuilt
 * from the form. Save also checks the expiry before calling updateGeneralSetting, and
 * showExpireTime writes a chosen expiry to its label.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Unit;
import com.gartetia.android.model.InvoiceDetails;
import com.gartetia.android.model.Category2;
import com.gartetia.android.utils.EditTextWithDecimalPoint;
import com.gartetia.android.webservice.Api;

import app.config.StoreConfigLoader;
import app.dialog.ConfirmationDialog;

import app.launch.ExpireDateDialogController;
import app.launch.CurrencyPicker;
import app.launch.RangeSelectionState;
import app.launch.TooltipHelper;
import app.launch.UnitPicker;
import app.launch.ItemHolder;
import app.launch.UiUtils;

import app.listeners.GeneralSettingListener;
import app.listeners.GeneralSettingTooltipDismissListener;
import listeners.ExitConfirmListener;
import app.listeners.GeneralSettingCallback;
import app.listeners.GeneralSettingCallback2;
import app.network.ApiFactory;

public class GeneralSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultId = 0;
    public EditText descriptionInput;
    public EditTextWithDecimalPoint packingCostInput;
    public GeneralSettingActivity self;
    /**
     * Saved settings that hasChanges compares against. While this is null, the saved side of the
     * comparison is a blank InvoiceDetails.
     */
    public InvoiceDetails settings;
    public TooltipHelper tooltipHelper;
    public LinearLayout unitLayout;
    public LinearLayout websiteCurrencyUnitLayout;
    public LinearLayout currencyUnitLayout;
    public UnitPicker unitSelector;
    public CurrencyPicker currencyUnitSelector;
    public CurrencyPicker websiteCurrencyUnitSelector;
    public RangeSelectionState expireDatePicker;
    public TextView expireDateText;
    /**
     * Decides in onBackPressed between asking for confirmation and finishing silently when there
     * are changes. onCreate does not set it.
     */
    public boolean isDirty;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_setting);
        this.self = this;
        this.websiteCurrencyUnitLayout = (LinearLayout) findViewById(R.id.li_websiteCurrencyUnit);
        this.currencyUnitLayout = (LinearLayout) findViewById(R.id.li_currencyUnit);
        this.unitLayout = (LinearLayout) findViewById(R.id.li_unit);
        this.descriptionInput = (EditText) findViewById(R.id.edt_description);
        this.packingCostInput = (EditTextWithDecimalPoint) findViewById(R.id.edt_packing_cost);
        this.expireDateText = (TextView) findViewById(R.id.txt_expire_in_date);
        ((LinearLayout) findViewById(R.id.li_expire_date)).setOnClickListener(this);
        // This activity handles clicks for the unit, currency and website currency rows as well as
        // the expiry row above; onClick routes them by view id.
        this.unitLayout.setOnClickListener(this);
        this.websiteCurrencyUnitLayout.setOnClickListener(this);
        this.currencyUnitLayout.setOnClickListener(this);
        // The unit picker works over the whole root view, while each currency picker is scoped to
        // its own row layout.
        this.unitSelector = new UnitPicker(getRootView(), this);
        this.currencyUnitSelector = new CurrencyPicker(this.currencyUnitLayout, this.self);
        this.websiteCurrencyUnitSelector = new CurrencyPicker(this.websiteCurrencyUnitLayout, this.self);
        // The expiry picker, whose results go to GeneralSettingListener; hasChanges and save read
        // its year, month, day and unlimited fields.
        this.expireDatePicker = new RangeSelectionState(this.self, new GeneralSettingListener(this));
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.general_setting), 0, true);
        UiUtils.setPageLoading(getRootView(), true);
        StoreConfigLoader.load(this.self, true, new GeneralSettingCallback2(this));
        this.tooltipHelper = new TooltipHelper(getRootView(), new GeneralSettingTooltipDismissListener(this));
        this.tooltipHelper.show(ItemHolder.findByCode("tooltip-general-setting"));
        // Save closes the screen when nothing changed; otherwise it validates the expiry, then
        // sends the request with GeneralSettingCallback.
        UiUtils.setupBottomButton(getString(R.string.saveChanges), this, null, R.drawable.ripple_primary_r10, new UiUtils.OnButtonClickListener() {
            @Override
            public final void onClick() {
                final GeneralSettingActivity generalSettingActivity = GeneralSettingActivity.this;
                // With no changes, the screen closes without validating or sending anything.
                if (!generalSettingActivity.hasChanges()) {
                    generalSettingActivity.finish();
                    return;
                }
                ExpireDateDialogController expireTime = generalSettingActivity.expireDatePicker;
                boolean isValid = true;
                // A limited expiry needs at least one of days, hours or minutes to pass UiUtils.isPositive.
                // Otherwise a toast is shown and nothing is sent.
                if (!expireTime.unlimited) {
                    boolean hasDays = UiUtils.isPositive(expireTime.year);
                    boolean hasHours = UiUtils.isPositive(expireTime.month);
                    boolean hasMinutes = UiUtils.isPositive(expireTime.day);
                    if (!hasDays && !hasHours && !hasMinutes) {
                        UiUtils.showToast(expireTime.activity, UiUtils.getString(R.string.invoiceSettingExpireTimeToastError));
                        isValid = false;
                    }
                }
                if (isValid) {
                    // The submit spinner starts before the values are gathered, and every value
                    // below is read at tap time.
                    UiUtils.setSubmitLoading(generalSettingActivity.getRootView(), true);
                    Api api = ApiFactory.getApi();
                    Unit unit = generalSettingActivity.unitSelector.selectedUnit;
                    // Each selection falls back to id 0 when nothing is chosen; both currencies
                    // send their category id.
                    int unitId = unit != null ? unit.getId() : 0;
                    Category2 category2 = generalSettingActivity.currencyUnitSelector.selectedCurrency;
                    int currencyId = category2 != null ? category2.getCategoryId() : 0;
                    Category2 category22 = generalSettingActivity.websiteCurrencyUnitSelector.selectedCurrency;
                    int websiteCurrencyId = category22 != null ? category22.getCategoryId() : 0;
                    // An empty packing cost sends 0; otherwise the text without decimal formatting
                    // is parsed as a long.
                    long packingPrice = UiUtils.isNotEmpty(generalSettingActivity.packingCostInput.getTextWithoutDecimalFormats()) ? Long.parseLong(generalSettingActivity.packingCostInput.getTextWithoutDecimalFormats()) : 0L;
                    String description = UiUtils.getText(generalSettingActivity.descriptionInput);
                    ExpireDateDialogController currentExpireTime = generalSettingActivity.expireDatePicker;
                    boolean unlimited = currentExpireTime.unlimited;
                    // The expiry goes out as one value from UiUtils.expirationValue, built from the same four inputs
                    // that hasChanges uses.
                    UiUtils.enqueue(api.updateGeneralSetting(unitId, currencyId, websiteCurrencyId, packingPrice, description, UiUtils.expirationValue(currentExpireTime.year, currentExpireTime.month, currentExpireTime.day, unlimited)), new GeneralSettingCallback(generalSettingActivity), generalSettingActivity.self, true);
                }
            }
        });
        UiUtils.setupKeyboardDismiss(UiUtils.getRootView(this.self));
    }

    @Override
    public final void onBackPressed() {
        // Three outcomes: no changes runs the default back; changes with isDirty set show a
        // confirmation dialog; changes without isDirty finish at once without saving.
        if (!hasChanges()) {
            super.onBackPressed();
        } else if (this.isDirty) {
            new ConfirmationDialog(this, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this)).show();
        } else {
            finish();
        }
    }

    public final View getRootView() {
        return UiUtils.getRootView(this.self);
    }

    /**
     * Both sides copy the same six fields, and notes go through UiUtils.nullToEmpty on each side. The form side
     * trims the notes first, so trailing spaces alone do not differ.
     */
    public final boolean hasChanges() {
        InvoiceDetails invoiceDetails2 = this.settings;
        // Saved side of the comparison, which stays at defaults when settings is null.
        InvoiceDetails invoiceDetails = new InvoiceDetails();
        if (invoiceDetails2 != null) {
            invoiceDetails.setInvoicePackingPrice(invoiceDetails2.getInvoicePackingPrice());
            invoiceDetails.setInvoiceExpiration(invoiceDetails2.getInvoiceExpiration());
            invoiceDetails.setInvoiceUnit(invoiceDetails2.getInvoiceUnit());
            invoiceDetails.setCurrency(invoiceDetails2.getCurrency());
            invoiceDetails.setWebsiteCurrency(invoiceDetails2.getWebsiteCurrency());
            invoiceDetails.setInvoiceNotes(UiUtils.nullToEmpty(invoiceDetails2.getInvoiceNotes()));
        }
        InvoiceDetails invoiceDetails3 = new InvoiceDetails();
        String textWithoutDecimalFormats = this.packingCostInput.getTextWithoutDecimalFormats();
        long packingPrice = 0;
        // Null or unparsable text leaves the price at 0 instead of failing. Example: "12a" throws
        // inside parseLong, is caught, and the form side holds 0.
        if (textWithoutDecimalFormats != null) {
            try {
                packingPrice = Long.parseLong(textWithoutDecimalFormats);
            } catch (Exception e) {
            }
        }
        invoiceDetails3.setInvoicePackingPrice(packingPrice);
        ExpireDateDialogController expireTime = this.expireDatePicker;
        boolean unlimited = expireTime.unlimited;
        invoiceDetails3.setInvoiceExpiration(UiUtils.expirationValue(expireTime.year, expireTime.month, expireTime.day, unlimited));
        invoiceDetails3.setInvoiceUnit(this.unitSelector.selectedUnit);
        invoiceDetails3.setWebsiteCurrency(this.websiteCurrencyUnitSelector.selectedCurrency);
        invoiceDetails3.setCurrency(this.currencyUnitSelector.selectedCurrency);
        invoiceDetails3.setInvoiceNotes(UiUtils.nullToEmpty(this.descriptionInput.getText().toString().trim()));
        // Unit, currency and website currency may still be unselected. Each one that is selected
        // has its position set to 0 before the comparison.
        if (invoiceDetails3.getInvoiceUnit() != null) {
            invoiceDetails3.getInvoiceUnit().position = 0;
        }
        if (invoiceDetails3.getCurrency() != null) {
            invoiceDetails3.getCurrency().position = 0;
        }
        if (invoiceDetails3.getWebsiteCurrency() != null) {
            invoiceDetails3.getWebsiteCurrency().position = 0;
        }
        // Both sides go to UiUtils.hasChanged, which decides what counts as a difference.
        return UiUtils.hasChanged(invoiceDetails, invoiceDetails3);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the four wired rows; any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.li_currencyUnit:
                this.currencyUnitSelector.showCurrencyDialog();
                break;
            case R.id.li_expire_date: {
                RangeSelectionState expireTimePicker = this.expireDatePicker;
                expireTimePicker.showExpireDialog(false, expireTimePicker.listener);
                break;
            }
            case R.id.li_unit:
                this.unitSelector.openUnitPicker();
                break;
            case R.id.li_websiteCurrencyUnit:
                this.websiteCurrencyUnitSelector.showCurrencyDialog();
                break;
        }
    }

    /**
     * Updates only the expiry label. hasChanges and save read the picker's fields, not this text.
     */
    public final void showExpireTime(int days, int hours, int minutes, boolean unlimited) {
        // Unlimited shows the unlimited string; otherwise days, hours and minutes are formatted by
        // UiUtils.durationText.
        this.expireDateText.setText(unlimited ? UiUtils.getString(R.string.unlimited) : UiUtils.durationText(Integer.valueOf(days), Integer.valueOf(hours), Integer.valueOf(minutes)));
    }
}
