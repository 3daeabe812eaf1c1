/*
 * Lets the user add a shipping address for a customer, or edit one passed in the "customerAddress"
 * extra, and sends it to the server as an add or an update request. onCreate fills the form and
 * keeps a copy of the starting address. It also builds a CityProvinceClickListener that holds the
 * province and city pickers, and starts loading provinces, plus cities in edit mode.
 * hasUnsavedChanges compares the form with its starting point and decides both what the back press
 * does and whether submit sends anything. refreshLayout clears the loading state once the form is
 * ready, and in edit mode once the original address is ready too.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.CityLoadCallback;
import app.launch.CityPicker;
import app.launch.CityProvinceClickListener;
import app.launch.DialogFactory;
import app.launch.ProvinceLoadCallback;
import app.launch.ProvincePicker;
import app.launch.UiUtils;
import app.listeners.AddressCallback;
import app.listeners.AddressRequestCallback;
import listeners.DiscardChangesCallback;
import app.network.ApiFactory;

import com.gartetia.android.R;
import com.gartetia.android.model.City;
import com.gartetia.android.model.Province;
import com.gartetia.android.model.ShippingAddress;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

import loaders.CityLoadResponse;
import app.data.ProvinceLoader;

public class AddOrEditCustomerAddressActivity extends AppCompatActivity {

    /**
     * Header text: the address title in edit mode, or a numbered default label when adding.
     */
    public TextView addressTitleView;
    public EditText titleInput;
    public EditText nameInput;
    public EditText numberInput;
    public EditText phoneInput;
    public EditText postalCodeInput;
    public EditText addressInput;
    public EditText descriptionInput;

    /**
     * Snapshot made in onCreate through UiUtils.cloneAddress and null in add mode. In edit mode it
     * is the baseline for change detection and supplies the address id sent with the update.
     */
    public ShippingAddress originalAddress;
    /**
     * True only when the intent carried a "customerAddress" extra. It selects the update or add
     * request, the toolbar title and the exit dialog message.
     */
    public boolean isEditMode = false;

    /**
     * Set to this same activity at the start of onCreate, and passed wherever the helpers take an
     * activity.
     */
    public AddOrEditCustomerAddressActivity hostActivity;

    /**
     * Holds the province and city pickers, whose selected ids feed change detection, validation
     * and the request.
     */
    public CityProvinceClickListener addressFormController;

    public boolean isLoading;
    /**
     * Readiness flags read by refreshLayout; hasAddressForm also decides whether onBackPressed can
     * show the discard dialog.
     */
    public boolean hasOriginalAddress;
    public boolean hasAddressForm;

    // Hides the loading state once the data the form waits for is ready
    public static void refreshLayout(AddOrEditCustomerAddressActivity activity) {
        // Edit mode waits for both flags, add mode only for hasAddressForm. For example,
        // hasAddressForm true with hasOriginalAddress false hides the loader when adding but not
        // when editing.
        if (activity.originalAddress != null) {
            if (activity.hasOriginalAddress && activity.hasAddressForm) {
                View rootLayout = activity.findViewById(android.R.id.content).getRootView();
                UiUtils.setLoading(rootLayout, false);
            }
        } else if (activity.hasAddressForm) {
            UiUtils.setLoading(UiUtils.getRootLayout(activity.hostActivity), false);
        }
    }

    /**
     * Each text field goes through UiUtils.nullToEmpty, and city and province become new objects
     * that carry only their ids, so names take no part in a comparison. A null address gives a
     * blank new instance. A non-null address must have a city, and that city a province, or the
     * lookups throw a NullPointerException.
     */
    public static ShippingAddress copyCustomerAddress(ShippingAddress address) {
        ShippingAddress clonedAddress = new ShippingAddress();
        if (address != null) {
            clonedAddress.setTitle(UiUtils.nullToEmpty(address.getTitle()));
            clonedAddress.setReceiverName(UiUtils.nullToEmpty(address.getReceiverName()));
            clonedAddress.setReceiverPhone(UiUtils.nullToEmpty(address.getReceiverPhone()));
            clonedAddress.setReceiverTel(UiUtils.nullToEmpty(address.getReceiverTel()));
            clonedAddress.setPostalCode(UiUtils.nullToEmpty(address.getPostalCode()));
            clonedAddress.setCity(new City(address.getCity().getCityId()));
            clonedAddress.getCity().setProvince(new Province(address.getCity().getProvince().getId()));
            clonedAddress.setAddress(UiUtils.nullToEmpty(address.getAddress()));
            clonedAddress.setDescription(UiUtils.nullToEmpty(address.getDescription()));
        }
        return clonedAddress;
    }

    public final boolean hasUnsavedChanges() {
        ShippingAddress originalAddr;
        // Edit mode compares against a normalized copy of the snapshot. Add mode compares against
        // an empty address whose city and province ids are 0, the same city id the submit check
        // treats as no city chosen.
        if (isEditMode) {
            originalAddr = copyCustomerAddress(originalAddress);
        } else {
            originalAddr = new ShippingAddress();
            originalAddr.setTitle(null);
            originalAddr.setReceiverName(null);
            originalAddr.setReceiverPhone(null);
            originalAddr.setReceiverTel(null);
            originalAddr.setPostalCode(null);
            originalAddr.setCity(new City(0));
            originalAddr.getCity().setProvince(new Province(0));
            originalAddr.setAddress(null);
            originalAddr.setDescription(null);
        }
        ShippingAddress currentAddr = new ShippingAddress();
        // Only the title is taken as typed; every other text field is trimmed before the
        // comparison.
        currentAddr.setTitle(titleInput.getText().toString());
        currentAddr.setReceiverName(nameInput.getText().toString().trim());
        currentAddr.setReceiverPhone(numberInput.getText().toString().trim());
        currentAddr.setReceiverTel(phoneInput.getText().toString().trim());
        currentAddr.setPostalCode(postalCodeInput.getText().toString().trim());
        // City and province are compared by the pickers' selected ids alone, matching the id-only
        // objects that copyCustomerAddress builds.
        currentAddr.setCity(new City(addressFormController.citySection.selectedCityId));
        currentAddr.getCity().setProvince(new Province(addressFormController.provinceSection.selectedProvinceId));
        currentAddr.setAddress(addressInput.getText().toString().trim());
        currentAddr.setDescription(descriptionInput.getText().toString().trim());
        // The form values go through the same copy as the baseline, so both sides reach UiUtils.hasChanged
        // built the same way.
        ShippingAddress clonedCurrent = copyCustomerAddress(currentAddr);
        return UiUtils.hasChanged(originalAddr, clonedCurrent);
    }

    @Override
    public final void onBackPressed() {
        // With no changes the screen closes at once. With changes, the dialog appears only once
        // hasAddressForm is true, and until then the back press does nothing.
        if (hasUnsavedChanges()) {
            if (hasAddressForm) {
                // Edit mode warns about discarding edits, and add mode about leaving without
                // saving.
                int messageRes = isEditMode ? R.string.defaultExitDialogDescription : R.string.exitWithoutRegisterData;
                DialogFactory.showStatusDialog(hostActivity, messageRes, new DiscardChangesCallback(AddOrEditCustomerAddressActivity.this));
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer_address);
        hostActivity = this;

        // A null intent is allowed. The address extra alone decides edit mode, before any view is
        // bound.
        ShippingAddress editAddress = getIntent() != null
                ? getIntent().getParcelableExtra("customerAddress")
                : null;
        isEditMode = editAddress != null;

        addressTitleView = findViewById(R.id.txt_addressTitle);
        LinearLayout addressPrompt = findViewById(R.id.li_recevier_address_required);
        LinearLayout namePrompt = findViewById(R.id.li_recevier_name_required);
        LinearLayout phonePrompt = findViewById(R.id.li_recevier_phone_required);
        titleInput = findViewById(R.id.edt_title);
        phoneInput = findViewById(R.id.edt_receiver_phone_number);
        descriptionInput = findViewById(R.id.edt_receiver_description);
        nameInput = findViewById(R.id.edt_receiver_name);
        postalCodeInput = findViewById(R.id.edt_receiver_postal_code);
        numberInput = findViewById(R.id.edt_receiver_number);
        addressInput = findViewById(R.id.edt_receiver_address);
        // The whole screen starts out loading; refreshLayout later clears it.
        UiUtils.setLoading(UiUtils.getRootLayout(hostActivity), true);
        addressFormController = new CityProvinceClickListener(
                UiUtils.getRootLayout(hostActivity),
                hostActivity,
                new AddressCallback(AddOrEditCustomerAddressActivity.this));

        // The extra is read again to fill the fields, while originalAddress holds the separate
        // clone used as the baseline.
        ShippingAddress initialAddress = getIntent() != null
                ? getIntent().getParcelableExtra("customerAddress")
                : null;
        if (initialAddress != null) {
            originalAddress = (ShippingAddress) UiUtils.cloneAddress(initialAddress);
            addressInput.setText(initialAddress.getAddress());
            descriptionInput.setText(initialAddress.getDescription());
            nameInput.setText(initialAddress.getReceiverName());
            // phoneInput maps to receiverTel and numberInput to receiverPhone, as in
            // hasUnsavedChanges. The two mappings must agree, or an untouched form reads as
            // changed.
            phoneInput.setText(initialAddress.getReceiverTel());
            numberInput.setText(initialAddress.getReceiverPhone());
            postalCodeInput.setText(initialAddress.getPostalCode());
            titleInput.setText(initialAddress.getTitle());
            addressTitleView.setText(initialAddress.getTitle());
        } else {
            // A new address is numbered after the existing ones: an addressSize of 2 gives the
            // label followed by 3, and a missing extra gives 1.
            int addrNum = getIntent() != null ? getIntent().getIntExtra("addressSize", 0) : 0;
            addressTitleView.setText(UiUtils.getString(R.string.addressWithoutColon) + " " + (addrNum + 1));
        }

        UiUtils.setupToolbar(AddOrEditCustomerAddressActivity.this, null,
                isEditMode ? UiUtils.getString(R.string.editAddress) : UiUtils.getString(R.string.addAddress),
                0, true);

        UiUtils.setupBottomButton(UiUtils.getString(R.string.submit),
                AddOrEditCustomerAddressActivity.this, null, R.drawable.ripple_primary_r10,
                new UiUtils.ActionCallback() {
                    @Override
                    public void onAction() {
                        ArrayList<EditText> requiredFields = new ArrayList<>();
                        requiredFields.add(nameInput);
                        requiredFields.add(addressInput);
                        requiredFields.add(numberInput);
                        // The checks run in order and stop at the first failure. Name, address and
                        // mobile number must be filled in, the mobile number must be valid, a city
                        // must be chosen, and the postal code is validated only when it is not
                        // blank.
                        if (!UiUtils.validateRequiredFields(requiredFields) || !UiUtils.validatePhoneNumber(numberInput, getString(R.string.recipientPhoneInvalid), hostActivity)) {
                            return;
                        }
                        CityPicker citySection = addressFormController.citySection;
                        boolean citySelected;
                        // A selected city id of 0 means no city was chosen, so a toast appears on
                        // the picker's activity and submission stops.
                        if (citySection.selectedCityId == 0) {
                            String message = MyApplication.instance.getString(R.string.pleaseChooseCityErrorToast);
                            UiUtils.showToast(citySection.activity, message);
                            citySelected = false;
                        } else {
                            citySelected = true;
                        }
                        if (!citySelected) {
                            return;
                        }
                        if (postalCodeInput.getText().toString().trim().length() != 0 && !UiUtils.validatePostalCode(hostActivity, postalCodeInput)) {
                            return;
                        }
                        // A form that still matches its starting point closes without sending any
                        // request.
                        if (!hasUnsavedChanges()) {
                            finish();
                            return;
                        }
                        UiUtils.showProgress(UiUtils.getRootLayout(hostActivity), true);
                        int cityId = addressFormController.citySection.selectedCityId;
                        String title = UiUtils.getText(titleInput);
                        String recipientName = UiUtils.getText(nameInput);
                        // Only the mobile number goes through UiUtils.normalizePhone; the other
                        // values are read with UiUtils.getText.
                        String recipientPhone = UiUtils.normalizePhone(numberInput.getText().toString().trim());
                        String callerPhone = UiUtils.getText(phoneInput);
                        String postalCode = UiUtils.getText(postalCodeInput);
                        String address = UiUtils.getText(addressInput);
                        String description = UiUtils.getText(descriptionInput);
                        // Edit mode updates the snapshot's address id, and add mode creates a new
                        // address. Both send the "customerId" extra (0 when missing) and pass
                        // AddressRequestCallback for the response.
                        UiUtils.executeRequest(
                                isEditMode ? ApiFactory.getApi().updateCustomerAddress(getIntent() != null ? getIntent().getIntExtra("customerId", 0) : 0, originalAddress.getAddressId(), cityId, title, recipientName, recipientPhone, callerPhone, postalCode, address, description) :
                                        ApiFactory.getApi().addCustomerAddress(getIntent() != null ? getIntent().getIntExtra("customerId", 0) : 0, cityId, title, recipientName, recipientPhone, callerPhone, postalCode, address, description),
                                new AddressRequestCallback(AddOrEditCustomerAddressActivity.this),
                                hostActivity,
                                true);
                    }
                });

        // Province loading starts in both modes. In edit mode the saved choice is applied to the
        // pickers right away, and cities are requested for that province.
        ProvinceLoader.load(addressFormController.provinceSection.activity,
                new ProvinceLoadCallback(addressFormController.provinceSection));

        ShippingAddress savedAddress = originalAddress;
        if (savedAddress != null) {
            Province province = savedAddress.getCity().getProvince();
            ProvincePicker provinceSection = addressFormController.provinceSection;
            if (province != null) {
                // Both the picker ids and the visible names are set, because hasUnsavedChanges and
                // submit read the ids.
                provinceSection.selectedProvinceId = Integer.valueOf(province.getId());
                provinceSection.provinceText.setText(province.getName());
            }
            City city = savedAddress.getCity();
            CityPicker citySection = addressFormController.citySection;
            if (city != null) {
                citySection.titleView.setText(city.getName());
                citySection.selectedCityId = city.getCityId();
            }
            int provinceId = addressFormController.provinceSection.selectedProvinceId;
            CityPicker cityPicker = addressFormController.citySection;
            cityPicker.showLoading(true);
            CityLoadCallback cityLoadCallback = new CityLoadCallback(cityPicker, false);
            UiUtils.executeRequest(ApiFactory.getApi().getCities(provinceId), new CityLoadResponse(cityLoadCallback), cityPicker.activity, false);
        }
    }
}
