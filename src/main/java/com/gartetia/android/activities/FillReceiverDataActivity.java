/*
 * Edits the receiver address of an invoice passed in the intent and sends it with
 * updateInvoiceAddress. onCreate fills the inputs from that invoice, keeps a snapshot of it, and
 * loads provinces. When a snapshot exists, it also preselects the saved province and city and
 * requests that province's cities. The confirm button validates the form and closes without a
 * request when hasChanges finds nothing new; onBackPressed uses the same check. updateLoadingState
 * clears the page spinner based on the isEditMode and hasCityState flags, which this class only
 * reads.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.City;
import com.gartetia.android.model.Province;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.InvoiceAddress;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

import app.api.ApiCallbackAdapter;
import app.data.ProvinceLoader;

import app.launch.CityLoadCallback;
import app.launch.CityPicker;
import app.launch.CityProvinceClickListener;
import app.launch.DialogUtils;
import app.launch.TooltipHelper;
import app.launch.ProvinceLoadCallback;
import app.launch.ItemHolder;
import app.launch.UiUtils;
import app.launch.ProvincePicker;

import app.listeners.FillReceiverDataDismissListener;
import app.listeners.FillReceiverDataCallback;
import app.listeners.FillReceiverDataCallback2;
import app.network.ApiFactory;
import listeners.ExitConfirmListener;

public class FillReceiverDataActivity extends AppCompatActivity {
    /**
     * Id stored in the snapshot when the invoice address has no city or province. The confirm
     * check likewise treats a selected city id of 0 as no city chosen.
     */
    public static final int defaultId = 0;
    public EditText addressInput;
    public CityProvinceClickListener addressForm;
    public EditText descriptionInput;
    public FillReceiverDataActivity self;
    public EditText nameInput;
    public EditText postalCodeInput;
    public EditText numberInput;
    public EditText phoneInput;
    /**
     * Snapshot of the invoice address as loaded, keeping only the city and province ids. It stays
     * null when the intent has no invoice or the invoice has no address, and that null sends
     * hasChanges and updateLoadingState to their new-address branches.
     */
    public InvoiceAddress originalReceiver;
    public boolean isSaving;
    public TooltipHelper tooltipHelper;
    /**
     * Read by updateLoadingState and onBackPressed. While it is false, a back press with unsaved
     * changes does nothing and updateLoadingState never clears the spinner.
     */
    public boolean isEditMode;
    /**
     * Only consulted when a snapshot exists: updateLoadingState then needs both this flag and
     * isEditMode before hiding the spinner.
     */
    public boolean hasCityState;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fill_receiver_data);
        this.self = this;
        this.phoneInput = (EditText) findViewById(R.id.edt_receiver_phone_number);
        this.descriptionInput = (EditText) findViewById(R.id.edt_receiver_description);
        this.nameInput = (EditText) findViewById(R.id.edt_receiver_name);
        this.postalCodeInput = (EditText) findViewById(R.id.edt_receiver_postal_code);
        this.numberInput = (EditText) findViewById(R.id.edt_receiver_number);
        this.addressInput = (EditText) findViewById(R.id.edt_receiver_address);
        // The spinner goes on before anything loads; within this class, only updateLoadingState
        // turns it off.
        UiUtils.setPageLoading(UiUtils.getRootView(this.self), true);
        // Builds the province and city pickers over the root view. The confirm handler and the
        // preselection below read their selectedCityId and selectedProvinceId.
        this.addressForm = new CityProvinceClickListener(UiUtils.getRootView(this.self), this.self, new FillReceiverDataCallback(this));
        InvoiceAddress invoiceAddress = null;
        if (getInvoice() != null) {
            invoiceAddress = getInvoice().getInvoiceAddress();
        }
        // numberInput receives receiverPhone and phoneInput receives receiverTel. The snapshot and
        // hasChanges keep the same pairing, so a loaded address compares as unchanged.
        if (invoiceAddress != null) {
            this.addressInput.setText(invoiceAddress.getAddress());
            this.descriptionInput.setText(invoiceAddress.getDescription());
            this.nameInput.setText(invoiceAddress.getReceiverName());
            this.phoneInput.setText(invoiceAddress.getReceiverTel());
            this.numberInput.setText(invoiceAddress.getReceiverPhone());
            this.postalCodeInput.setText(invoiceAddress.getPostalCode());
            this.originalReceiver = (InvoiceAddress) UiUtils.deepCopy(invoiceAddress);
            // The snapshot stores only the city and province ids, with fields in the same
            // constructor order that hasChanges uses (address, description, name, postal code,
            // city, province, receiverPhone, receiverTel). Both sides must keep that order. A
            // missing city or province is stored with defaultId.
            this.originalReceiver = new InvoiceAddress(UiUtils.nullToEmpty(invoiceAddress.getAddress()), UiUtils.nullToEmpty(invoiceAddress.getDescription()), UiUtils.nullToEmpty(invoiceAddress.getReceiverName()), UiUtils.nullToEmpty(invoiceAddress.getPostalCode()), new City(invoiceAddress.getCity() != null ? invoiceAddress.getCity().getCityId() : defaultId), new Province(invoiceAddress.getProvince() != null ? invoiceAddress.getProvince().getId() : defaultId), UiUtils.nullToEmpty(invoiceAddress.getReceiverPhone()), UiUtils.nullToEmpty(invoiceAddress.getReceiverTel()));
        }
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.fillReceiptData), 0, true);
        UiUtils.setupBottomButton(UiUtils.getString(R.string.confirm), this, null, R.drawable.ripple_primary_r10, new UiUtils.OnButtonClickListener() {
            @Override
            public final void onClick() {
                final FillReceiverDataActivity fillReceiverDataActivity = FillReceiverDataActivity.this;
                boolean cityChosen = false;
                ArrayList<EditText> requiredInputs = new ArrayList<>();
                requiredInputs.add(fillReceiverDataActivity.nameInput);
                requiredInputs.add(fillReceiverDataActivity.addressInput);
                requiredInputs.add(fillReceiverDataActivity.numberInput);
                // Checks run in order and stop at the first failure: required fields, phone
                // format, a chosen city, then the postal code, which may also be left blank.
                if (UiUtils.validateRequired(requiredInputs) && UiUtils.validatePhoneNumber(fillReceiverDataActivity.numberInput, fillReceiverDataActivity.getString(R.string.recipientPhoneInvalid), fillReceiverDataActivity.self)) {
                    CityPicker cityPicker = fillReceiverDataActivity.addressForm.citySection;
                    // A selected city id of 0 means no city was chosen, so a toast is shown
                    // through the picker's activity and nothing is sent.
                    if (cityPicker.selectedCityId == 0) {
                        String string = MyApplication.appContext.getString(R.string.pleaseChooseCityErrorToast);
                        UiUtils.showToast(cityPicker.activity, string);
                    } else {
                        cityChosen = true;
                    }
                    // A postal code that is empty or only whitespace skips validatePostalCode; a
                    // non-empty one must pass it.
                    if (cityChosen && (fillReceiverDataActivity.postalCodeInput.getText().toString().trim().length() == 0 || UiUtils.validatePostalCode(fillReceiverDataActivity, fillReceiverDataActivity.postalCodeInput))) {
                        // If the data is unchanged, the screen closes without any request.
                        if (!fillReceiverDataActivity.hasChanges()) {
                            fillReceiverDataActivity.finish();
                        } else {
                            UiUtils.setSubmitLoading(UiUtils.getRootView(fillReceiverDataActivity.self), true);
                            // The invoice id comes from the invoiceId extra and is 0 when absent.
                            // Only the city id is sent, not the province. The number input goes
                            // through normalizeDigits, while the other inputs go through getText.
                            UiUtils.enqueue(ApiFactory.getApi().updateInvoiceAddress(fillReceiverDataActivity.getIntent().getIntExtra("invoiceId", 0), UiUtils.getText(fillReceiverDataActivity.nameInput), UiUtils.normalizeDigits(fillReceiverDataActivity.numberInput.getText().toString()), UiUtils.getText(fillReceiverDataActivity.postalCodeInput), UiUtils.getText(fillReceiverDataActivity.addressInput), UiUtils.getText(fillReceiverDataActivity.descriptionInput), fillReceiverDataActivity.addressForm.citySection.selectedCityId, UiUtils.getText(fillReceiverDataActivity.phoneInput)), new FillReceiverDataCallback2(fillReceiverDataActivity), fillReceiverDataActivity.self, true);
                        }
                    }
                }
            }
        });
        ProvincePicker provincePicker = this.addressForm.provinceSection;
        ProvinceLoadCallback provinceLoadCallback = new ProvinceLoadCallback(provincePicker);
        // Provinces load for every screen, whether the address is new or edited.
        ProvinceLoader.load(provincePicker.activity, provinceLoadCallback);
        // Preselection happens only for an existing address. A new address starts with empty
        // pickers and no city request.
        if (this.originalReceiver != null) {
            if (getInvoice() != null) {
                InvoiceAddress invoiceAddress2 = getInvoice().getInvoiceAddress();
                Province province = invoiceAddress2.getProvince();
                ProvincePicker savedProvincePicker = this.addressForm.provinceSection;
                if (province != null) {
                    // Setting the id and the label directly marks the province as chosen without
                    // opening its picker.
                    savedProvincePicker.selectedProvinceId = Integer.valueOf(province.getId());
                    savedProvincePicker.provinceText.setText(province.getName());
                }
                City city = invoiceAddress2.getCity();
                CityPicker savedCityPicker = this.addressForm.citySection;
                if (city != null) {
                    savedCityPicker.titleView.setText(city.getName());
                    savedCityPicker.selectedCityId = city.getCityId();
                }
            }
            CityProvinceClickListener form = this.addressForm;
            // Cities are requested for whichever province is now selected, which is the saved one
            // when the address had a province.
            int provinceId = form.provinceSection.selectedProvinceId;
            final CityPicker cityPicker = form.citySection;
            cityPicker.showLoading(true);
            final CityLoadCallback cityListCallback = new CityLoadCallback(cityPicker, false);
            UiUtils.enqueue(ApiFactory.getApi().getCities(provinceId), new ApiCallbackAdapter(cityListCallback), cityPicker.activity, false);
        }
        this.tooltipHelper = new TooltipHelper(UiUtils.getRootView(this.self), new FillReceiverDataDismissListener(this));
        // The tooltip is looked up by its code; its dismissal is handled by
        // FillReceiverDataDismissListener.
        this.tooltipHelper.show(ItemHolder.findByCode("tooltip-fill-receiver-data"));
    }

    /**
     * Reads the invoice extra each time it is called. Returns null when the intent or the extra is
     * missing.
     */
    public final Invoice getInvoice() {
        if (getIntent() != null) {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("invoice");
            if (parcelableExtra != null) {
                return (Invoice) parcelableExtra;
            }
        }
        return null;
    }

    /**
     * With a snapshot, the spinner is hidden only when hasCityState and isEditMode are both true;
     * without one, isEditMode alone decides. Example: editing with isEditMode true and
     * hasCityState false leaves the spinner on.
     */
    public static void updateLoadingState(FillReceiverDataActivity fillReceiverDataActivity) {
        if ((fillReceiverDataActivity.originalReceiver != null)) {
            if (fillReceiverDataActivity.hasCityState && fillReceiverDataActivity.isEditMode) {
                UiUtils.setPageLoading(fillReceiverDataActivity.findViewById(android.R.id.content).getRootView(), false);
                return;
            }
            return;
        }
        if (fillReceiverDataActivity.isEditMode) {
            UiUtils.setPageLoading(UiUtils.getRootView(fillReceiverDataActivity.self), false);
        }
    }

    /**
     * With a snapshot, rebuilds an InvoiceAddress from the current inputs and picker ids and lets
     * UiUtils.hasChanged compare the two. Without one, any input holding non-blank text counts as
     * a change and the pickers are ignored. Example: a name of three spaces with everything else
     * empty gives false.
     */
    public final boolean hasChanges() {
        if (this.originalReceiver != null) {
            return UiUtils.hasChanged(this.originalReceiver, new InvoiceAddress(UiUtils.nullToEmpty(this.addressInput.getText().toString()), UiUtils.nullToEmpty(this.descriptionInput.getText().toString()), UiUtils.nullToEmpty(this.nameInput.getText().toString()), UiUtils.nullToEmpty(this.postalCodeInput.getText().toString()), new City(this.addressForm.citySection.selectedCityId), new Province(this.addressForm.provinceSection.selectedProvinceId), UiUtils.nullToEmpty(this.numberInput.getText().toString()), UiUtils.nullToEmpty(this.phoneInput.getText().toString())));
        }
        return (this.phoneInput.getText().toString().trim().length() == 0 && this.descriptionInput.getText().toString().trim().length() == 0 && this.nameInput.getText().toString().trim().length() == 0 && this.postalCodeInput.getText().toString().trim().length() == 0 && this.numberInput.getText().toString().trim().length() == 0 && this.addressInput.getText().toString().trim().length() == 0) ? false : true;
    }

    @Override
    public final void onBackPressed() {
        // With changes, edit mode asks through a confirm dialog; otherwise the back press is
        // consumed and nothing happens. Without changes, the default back runs.
        if (hasChanges()) {
            if (this.isEditMode) {
                DialogUtils.showConfirm(this.self, R.string.exitWithoutRegisterData, new ExitConfirmListener(this));
                return;
            }
            return;
        }
        super.onBackPressed();
    }
}
