/*
 * Runs the shared form for adding or editing a shipping method: a title, a price that a
 * freight-forward checkbox can replace, a description, and a choice between two destination
 * options. onCreate builds the two-column destination grid and the flex list of chosen cities.
 * These share state through destinationAdapter.selectedValue and the selectedCities list. Choosing
 * cities opens a province sheet and then a city sheet, and the public methods onCitiesSelected,
 * onCitiesEmpty and updateCitiesText let other classes refresh the panel. The submit button
 * validates the form before calling the onSubmitClick hook, while submitMethod sends a prepared
 * call and finishes the screen on success.
 */
package com.gartetia.android.activities;

import app.ui.adapter.SelectedCitiesAdapter;
import app.ui.adapter.StringListAdapter2;

import app.bottomsheet.CityDestinationSheet;
import app.bottomsheet.ProvinceSheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogModel;
import app.launch.DialogUtils;
import helpers.PriceToggleController;
import app.launch.UiUtils;

import app.listeners.BaseAddOrEditPostListener;
import app.listeners.BaseAddOrEditPostMethodListener;
import listeners.PostMethodExitListener;
import app.listeners.RemoveShippingMethodListener;
import app.listeners.ShippingMethodListener;

import app.network.BaseCallback;
import app.network.ApiResponse;
import app.network.UrlResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.City;
import com.gartetia.android.model.Province;
import com.gartetia.android.utils.EditTextWithDecimalPoint;
import com.google.android.flexbox.FlexboxLayoutManager;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Implements OnClickListener so that the add-cities text, the delete row and the freight checkbox
 * share one onClick.
 */
public class BaseAddOrEditPostMethodActivity extends AppCompatActivity implements View.OnClickListener {

    public BaseAddOrEditPostMethodActivity activity;
    /**
     * The same list backs citiesAdapter and is handed to the city sheet; it is final, so both
     * always see this one instance.
     */
    public final ArrayList<City> selectedCities = new ArrayList<>();
    public PriceToggleController priceToggle;
    public EditText titleInput;
    public EditTextWithDecimalPoint priceInput;
    public LinearLayout deleteLayout;
    public CheckBox freightForwardBox;
    public EditText descriptionInput;
    public StringListAdapter2 destinationAdapter;
    public RecyclerView destinationList;
    public SelectedCitiesAdapter citiesAdapter;
    public TextView priceTitleText;
    public RecyclerView selectedCitiesList;
    public TextView addCitiesText;
    public FrameLayout citiesParentFrame;
    /**
     * Cleared when the province sheet opens, and set once a province is picked and the city sheet
     * follows.
     */
    public boolean hasPendingCities;

    public final View getRootView() {
        return UiUtils.getRootView(activity);
    }

    /**
     * The add-cities label is shown only while at least one city is in selectedCities.
     */
    public final void updateCitiesLabel() {
        if (selectedCities.size() == 0) {
            addCitiesText.setVisibility(View.GONE);
        } else {
            addCitiesText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true means freight forward: the price title and input drop to alpha 0.3 and the input is
     * disabled, while false restores alpha 1 and enables it. Either way the checkbox is set to the
     * same value.
     */
    public final void setPriceEnabled(boolean enable) {
        if (enable) {
            priceTitleText.setAlpha(0.3f);
            priceInput.setAlpha(0.3f);
            priceInput.setEnabled(false);
        } else {
            priceTitleText.setAlpha(1f);
            priceInput.setAlpha(1f);
            priceInput.setEnabled(true);
        }
        freightForwardBox.setChecked(enable);
    }

    /**
     * Returns ids only when the adapter's selection equals the literal stored by
     * showSpecificCities; with three cities chosen but the other option selected, the result is an
     * empty list.
     */
    public final ArrayList<Integer> getSelectedCityIds() {
        ArrayList<Integer> selectedCityIds = new ArrayList<>();
        if (destinationAdapter.selectedValue.equals("\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635")) {
            for (City city : selectedCities) {
                selectedCityIds.add(city.getCityId());
            }
        }
        return selectedCityIds;
    }

    /**
     * Returns true here, so pressing back always asks for confirmation unless an overriding class
     * returns false.
     */
    public boolean shouldConfirmExit() {
        return true;
    }

    public void onSubmitClick() {
    }

    @Override
    public final void onBackPressed() {
        if (shouldConfirmExit()) {
            DialogUtils.showExitDialog(activity, R.string.defaultExitDialogDescription, new PostMethodExitListener(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the province sheet with selectedProvinceId 0; picking a province opens the city sheet,
     * passing that province and the current selectedCities list as arguments.
     */
    public final void showProvinceDialog() {
        hasPendingCities = false;
        ProvinceSheet.ProvinceSheetListener listener = new ProvinceSheet.ProvinceSheetListener() {
            @Override
            public final void onItemClick(Object value) {
                Province province = (Province) value;
                hasPendingCities = true;
                ShippingMethodListener citiesListener = new ShippingMethodListener(activity, province);
                CityDestinationSheet citySheet = new CityDestinationSheet();
                citySheet.listener = citiesListener;
                Bundle bundle = new Bundle();
                bundle.putParcelable("province", province);
                bundle.putSerializable("selectedCities", selectedCities);
                citySheet.setArguments(bundle);
                citySheet.show(activity.getSupportFragmentManager(), null);
            }
        };
        ProvinceSheet provinceSheet = new ProvinceSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedProvinceId", 0);
        provinceSheet.listener = listener;
        provinceSheet.setArguments(bundle);
        provinceSheet.show(activity.getSupportFragmentManager(), provinceSheet.getTag());
    }

    /**
     * Turns loading on before enqueueing. The error paths turn it off, while success leaves it on
     * because the activity finishes with RESULT_OK and requestCode 20. isEdit is passed straight
     * to UiUtils.enqueue.
     */
    public final void submitMethod(boolean isEdit, Call<ApiResponse<UrlResponse>> call) {
        UiUtils.setLoading(getRootView(), true);
        BaseCallback<ApiResponse<UrlResponse>> callback = new BaseCallback<ApiResponse<UrlResponse>>() {
            @Override
            public final void onErrorMessage(String message) {
                UiUtils.setLoading(getRootView(), false);
            }

            @Override
            public final void handleErrorBody(Call<ApiResponse<UrlResponse>> call, Response<ApiResponse<UrlResponse>> response) {
                super.handleErrorBody(call, response);
                UiUtils.setLoading(getRootView(), false);
            }

            @Override
            public final void onSuccess(Response<ApiResponse<UrlResponse>> response) {
                // Skips setting the result if the activity is already gone when the response
                // arrives.
                if (UiUtils.isAlive(activity)) {
                    Intent intent = new Intent();
                    intent.putExtra("requestCode", 20);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }
            }
        };
        UiUtils.enqueue(call, callback, activity, isEdit);
    }

    /** The city sheet's names: the label follows the chosen cities; none left resets the panel, else it shows them. */
    public final void updateCitiesText() {
        updateCitiesLabel();
    }

    public final void onCitiesEmpty() {
        resetCities();
    }

    public final void onCitiesSelected() {
        showSpecificCities();
    }

    /**
     * Selects the other destination literal, removes the panel background and padding, and hides
     * the label and the chosen-cities list; selectedCities itself is not cleared.
     */
    public final void resetCities() {
        destinationAdapter.selectedValue = "\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627";
        destinationAdapter.notifyDataSetChanged();
        citiesParentFrame.setBackgroundResource(0);
        UiUtils.setPadding(activity, citiesParentFrame, 0, 0, 0);
        addCitiesText.setVisibility(View.GONE);
        selectedCitiesList.setVisibility(View.GONE);
    }

    /**
     * The reverse of resetCities: adds the shadow background and 12 padding, shows the list, and
     * selects the literal that getSelectedCityIds and the submit check compare against.
     */
    public final void showSpecificCities() {
        citiesParentFrame.setBackgroundResource(R.drawable.container_shadow_r10);
        UiUtils.setPadding(activity, citiesParentFrame, 12, 12, 12);
        updateCitiesLabel();
        selectedCitiesList.setVisibility(View.VISIBLE);
        destinationAdapter.selectedValue = "\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635";
        destinationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_addCities:
                showProvinceDialog();
                break;
            case R.id.ll_deleteMethod:
                DialogModel message = DialogUtils.deleteModel(R.string.wannaDeletingPostalMethodTitle);
                DialogUtils.showConfirmDialog(activity, message, new RemoveShippingMethodListener(this));
                break;
            // The checkbox has already toggled when onClick runs, so isChecked is the new state.
            // When checked, the price is set to 0; when unchecked, it is emptied and the keyboard
            // opens for a real price.
            case R.id.cb_freightForward:
                priceInput.setError(null);
                setPriceEnabled(freightForwardBox.isChecked());
                if (!freightForwardBox.isChecked()) {
                    UiUtils.showKeyboard(activity, priceInput);
                    priceInput.setText("");
                } else {
                    priceInput.setText("0");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_shop_post_method);
        activity = this;
        priceTitleText = findViewById(R.id.txt_priceTitle);
        freightForwardBox = findViewById(R.id.cb_freightForward);
        deleteLayout = findViewById(R.id.ll_deleteMethod);
        titleInput = findViewById(R.id.edt_title);
        priceInput = findViewById(R.id.edt_price);
        descriptionInput = findViewById(R.id.edt_description);
        destinationList = findViewById(R.id.rec_destination);
        selectedCitiesList = findViewById(R.id.rec_selectedCities);
        addCitiesText = findViewById(R.id.txt_addCities);
        citiesParentFrame = findViewById(R.id.frm_selectCitiesParent);
        deleteLayout.setOnClickListener(this);
        addCitiesText.setOnClickListener(this);
        freightForwardBox.setOnClickListener(this);
        // This local list shadows the field of the same name, which is why the RecyclerView is
        // reached through this.destinationList below.
        ArrayList<String> destinationList = new ArrayList<>();
        destinationList.add(UiUtils.getString(R.string.allCities));
        destinationList.add(UiUtils.getString(R.string.specificCities));
        BaseAddOrEditPostMethodListener destinationListener = new BaseAddOrEditPostMethodListener(this);
        destinationAdapter = new StringListAdapter2(this, destinationList, destinationListener);
        this.destinationList.setLayoutManager(new GridLayoutManager(this, 2));
        this.destinationList.setAdapter(destinationAdapter);
        citiesAdapter = new SelectedCitiesAdapter(selectedCities, new BaseAddOrEditPostListener(this));
        selectedCitiesList.setLayoutManager(new FlexboxLayoutManager(activity));
        selectedCitiesList.setAdapter(citiesAdapter);
        priceToggle = new PriceToggleController(getRootView(), activity);
        priceToggle.setVisible(false);
        // No destination is selected at start, so submit reports the choose-destination error
        // until one is picked.
        destinationAdapter.selectedValue = null;
        destinationAdapter.notifyDataSetChanged();
        UiUtils.setupSubmitButton(UiUtils.getString(R.string.submit), activity, null, R.drawable.ripple_primary_r15, new UiUtils.SubmitClickListener() {
            @Override
            public final void onClick() {
                // Checks run in order: the inputs must pass UiUtils.validateInputs (price only
                // when freight forward is off), then a zero price is rejected, then a missing
                // destination, then the specific option with no cities. Only when all pass is
                // onSubmitClick called. Example: price 0 with the box unchecked stops at the price
                // error.
                ArrayList<EditText> inputList = new ArrayList<>();
                if (!freightForwardBox.isChecked()) {
                    inputList.add(priceInput);
                }
                inputList.add(titleInput);
                boolean isOkay = false;
                if (UiUtils.validateInputs(inputList)) {
                    if (!freightForwardBox.isChecked() && Long.parseLong(priceInput.getTextWithoutDecimalFormats()) == 0) {
                        String message = UiUtils.getString(R.string.invalidPriceError);
                        UiUtils.showError(activity, message);
                    } else {
                        String selectedItem = destinationAdapter.selectedValue;
                        if (selectedItem == null) {
                            String message = UiUtils.getString(R.string.pleaseChooseDestenationCitiesError);
                            UiUtils.showError(activity, message);
                        } else if (selectedItem.equals("\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635") && citiesAdapter.getItemCount() == 0) {
                            String message = UiUtils.getString(R.string.pleaseChooseSpecificCities);
                            UiUtils.showError(activity, message);
                        } else {
                            isOkay = true;
                        }
                    }
                }
                if (isOkay) {
                    onSubmitClick();
                }
            }
        });
        // This first call hides the add-cities label, since selectedCities starts empty.
        updateCitiesLabel();
    }
}
