/*
 * Lets the user choose cities of one province, passed as the "province" argument, and merges that
 * choice into the list of selected cities held by the shipping-method form activity. onViewCreated
 * binds the views, queues the city request (its reply goes to CitySelectCallback) and registers
 * the submit handler. The selection lives on each City's isSelected flag inside allCityItems,
 * while selectedCityItems mirrors it for the select-all count. On submit the activity's list is
 * updated and the sheet dismissed, and onDismiss then tells the activity whether its list is
 * empty.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import com.gartetia.android.model.City;
import com.gartetia.android.model.Province;

import java.util.ArrayList;
import java.util.Iterator;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.request.ListResponseCallback;
import app.ui.adapter.ProductSelectionAdapter;

import app.listeners.ShippingMethodListener;

public class CityDestinationSheet extends BaseBottomSheet implements View.OnClickListener {
    public static final int defaultSelection = 0;
    public FragmentActivity activity;
    public ProductSelectionAdapter cityAdapter;
    public RecyclerView cityList;
    public CityDestinationListener listener;
    public View rootView;
    public ImageView closeButton = null;
    public FrameLayout selectAllButton = null;
    public TextView provinceText = null;
    public TextView allCitiesText = null;
    public TextView submitButton = null;
    public CheckBox selectAllCheckBox = null;
    /**
     * Every city of the province, shared with the adapter; each City's isSelected flag is what
     * submit reads.
     */
    public final ArrayList<City> allCityItems = new ArrayList<>();
    /**
     * Used for the size comparison in refreshSelectAllState and rebuilt by the select-all handler.
     */
    public final ArrayList<City> selectedCityItems = new ArrayList<>();

    public final void refreshSelectAllState() {
        // Compares counts only. With 10 cities and 10 selected the box is ticked, and with 9
        // selected it is not. With no cities loaded both sizes are 0, so the box is ticked.
        if (this.allCityItems.size() == this.selectedCityItems.size()) {
            this.selectAllCheckBox.setChecked(true);
        } else {
            this.selectAllCheckBox.setChecked(false);
        }
    }

    public final void setSubmitButtonVisible(boolean z) {
        if (z) {
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the button's space in the
            // layout.
            this.submitButton.setVisibility(0);
        } else {
            this.submitButton.setVisibility(8);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_city_destiantion, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.cityList = (RecyclerView) this.rootView.findViewById(R.id.rec_cities);
        this.provinceText = (TextView) this.rootView.findViewById(R.id.txt_province);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.img_close);
        this.selectAllButton = (FrameLayout) this.rootView.findViewById(R.id.frm_selectAll);
        this.selectAllCheckBox = (CheckBox) this.rootView.findViewById(R.id.cb_allSelected);
        this.allCitiesText = (TextView) this.rootView.findViewById(R.id.txt_allCities);
        this.submitButton = (TextView) this.rootView.findViewById(R.id.submitButton);
        this.closeButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
        // Submit starts hidden until a selection change shows it.
        setSubmitButtonVisible(false);
        this.cityAdapter = new ProductSelectionAdapter(this.activity, this.allCityItems, new OptionCallback(this));
        UiUtils.setLinearLayout(1, this.cityList);
        this.cityList.setAdapter(this.cityAdapter);
        Bundle arguments = getArguments();
        // With no province there is nothing to load, so the sheet dismisses itself; the submit
        // handler below is still registered.
        Province province = arguments != null ? (Province) arguments.getParcelable("province") : null;
        if (province != null) {
            TextView textView = this.provinceText;
            Bundle arguments2 = getArguments();
            textView.setText((arguments2 != null ? (Province) arguments2.getParcelable("province") : null).getName());
            String name = province.getName();
            this.allCitiesText.setText(UiUtils.getString(R.string.selectAllCities) + " " + name);
            int provinceId = province.getId();
            // The loading state is shown before the city request is queued.
            UiUtils.setViewLoading(getView(), true);
            UiUtils.enqueue(ApiFactory.getApi().getCities(provinceId), new ListResponseCallback(new CitySelectCallback(this)), this.activity, false);
        } else {
            dismiss();
        }
        UiUtils.setSubmitButton(getView(), new UiUtils.SubmitListener() {
            @Override
            public void onSubmit() {
                CityDestinationSheet sheet = CityDestinationSheet.this;
                CityDestinationListener cityDestinationListener = sheet.listener;
                ProductSelectionAdapter adapter = sheet.cityAdapter;
                ArrayList<City> selectedCities = new ArrayList<>();
                // Selection is read from the isSelected flags of the adapter's items, not from
                // selectedCityItems, so ticks made row by row count as well as select-all.
                for (City item : adapter.items) {
                    if (item.isSelected) {
                        selectedCities.add(item);
                    }
                }
                // The listener must be the app.listeners ShippingMethodListener. Its activity owns
                // the selectedCities list across provinces, and its form's id is matched against
                // each city's province id.
                ShippingMethodListener postMethodCityListener = (ShippingMethodListener) cityDestinationListener;
                BaseAddOrEditPostMethodActivity baseAddOrEditPostMethodActivity = postMethodCityListener.activity;
                baseAddOrEditPostMethodActivity.getClass();
                int a2 = postMethodCityListener.form.getId();
                // ids of this province's cities that were deselected
                ArrayList<Integer> arrayList = new ArrayList<>();
                Iterator<City> it = baseAddOrEditPostMethodActivity.selectedCities.iterator();
                while (it.hasNext()) {
                    City next = it.next();
                    // Only cities whose province id equals the form's id are candidates for
                    // removal, so choices from other provinces are kept.
                    if (a2 == next.getProvinceId()) {
                        arrayList.add(Integer.valueOf(next.getCityId()));
                    }
                }
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                Iterator<City> it2 = selectedCities.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(Integer.valueOf(it2.next().getCityId()));
                }
                // This leaves the ids that were held before but are not ticked now: held {4, 7, 9}
                // and ticked {7, 12} leaves {4, 9}.
                arrayList.removeAll(arrayList2);
                if (!arrayList.isEmpty()) {
                    Iterator<Integer> it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        Integer num = it3.next();
                        // Walks from the end and removes only the last entry with that id, once
                        // per id; the break stops the scan right after the removal.
                        for (int size = baseAddOrEditPostMethodActivity.selectedCities.size() - 1; size >= 0; size--) {
                            if (num.intValue() == baseAddOrEditPostMethodActivity.selectedCities.get(size).getCityId()) {
                                baseAddOrEditPostMethodActivity.selectedCities.remove(size);
                                break;
                            }
                        }
                    }
                }
                // add newly selected cities that are not in the list yet
                Iterator<City> it4 = selectedCities.iterator();
                while (it4.hasNext()) {
                    City city = it4.next();
                    // A linear search of the activity's list: a ticked city is appended only when
                    // no entry has the same id, so held {7} and ticked {7, 12} adds 12 alone.
                    int cityId = city.getCityId();
                    boolean z = false;
                    Iterator<City> it5 = baseAddOrEditPostMethodActivity.selectedCities.iterator();
                    while (true) {
                        if (it5.hasNext()) {
                            if (cityId == it5.next().getCityId()) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!z) {
                        baseAddOrEditPostMethodActivity.selectedCities.add(city);
                    }
                }
                // The activity's summary text and its adapter are refreshed after the list
                // changes, and the dismiss then triggers onDismiss below.
                baseAddOrEditPostMethodActivity.updateCitiesText();
                baseAddOrEditPostMethodActivity.citiesAdapter.notifyDataSetChanged();
                sheet.dismiss();
            }
        }, UiUtils.getString(R.string.confirm));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.frm_selectAll) {
            // The action depends on the box's current state. A ticked box clears every city. An
            // unticked box selects every city and refills selectedCityItems in list order.
            if (this.selectAllCheckBox.isChecked()) {
                this.selectAllCheckBox.setChecked(false);
                this.selectedCityItems.clear();
                Iterator<City> it = this.allCityItems.iterator();
                while (it.hasNext()) {
                    City next = it.next();
                    next.isSelected = false;
                    this.selectedCityItems.remove(next);
                }
                // notifyDataSetChanged redraws all rows so their checkboxes follow the new
                // isSelected flags.
                this.cityAdapter.notifyDataSetChanged();
            } else {
                this.selectAllCheckBox.setChecked(true);
                this.selectedCityItems.clear();
                Iterator<City> it2 = this.allCityItems.iterator();
                while (it2.hasNext()) {
                    City next2 = it2.next();
                    next2.isSelected = true;
                    this.selectedCityItems.add(next2);
                }
                this.cityAdapter.notifyDataSetChanged();
            }
            // Submit is shown only when everything was just selected; clearing all hides it.
            setSubmitButtonVisible(this.selectAllCheckBox.isChecked());
        } else if (id == R.id.img_close) {
            dismiss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on each dismissal, including close, submit and the missing-province case. It reads
        // the activity's list as it stands, so closing without submitting reports the earlier
        // selection.
        BaseAddOrEditPostMethodActivity baseAddOrEditPostMethodActivity = ((ShippingMethodListener) this.listener).activity;
        if (baseAddOrEditPostMethodActivity.selectedCities.isEmpty()) {
            baseAddOrEditPostMethodActivity.onCitiesEmpty();
        } else {
            baseAddOrEditPostMethodActivity.onCitiesSelected();
        }
    }

    /**
     * A type with no methods; the code here casts it to the app.listeners ShippingMethodListener
     * before use.
     */
    public interface CityDestinationListener {
    }

    /**
     * The shipping-method screen's name for CityDestinationListener (ShippingMethodListener).
     */
    public interface Listener extends CityDestinationListener {
    }

    /**
     * Called after a city row is ticked or unticked.
     */
    public final void onSelectionChanged() {
        refreshSelectAllState();
    }

    public final void setHasSelection(boolean hasSelection) {
        // Shows the submit button when true and hides it when false, without touching the
        // select-all box.
        setSubmitButtonVisible(hasSelection);
    }
}
