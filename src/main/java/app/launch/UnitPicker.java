/*
 * Shows and changes the unit chosen for a product form. showSelectedUnit looks up a unit id in
 * UiUtils.getUnits to set the label and selectedUnit. openUnitPicker opens a UnitSheet preselected
 * on that unit. A pick updates the label and selectedUnit; when a listener is set, it also writes
 * the unit into the parent product activity's single model and into the model rows that have a
 * view holder.
 */
package app.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.UnitSheet;
import app.ui.adapter.BaseServiceAdapter;
import app.ui.adapter.StuffModelAdapter;
import app.listeners.SortDialogCallback;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.MyApplication;

public final class UnitPicker {
    public final FragmentActivity activity;
    public UnitListener listener;
    public Unit selectedUnit;
    public TextView unitText;

    public interface UnitListener {
    }

    public UnitPicker(View view, FragmentActivity activity) {
        this.activity = activity;
        this.unitText = (TextView) view.findViewById(R.id.txt_unit);
    }

    /**
     * An id of 0 skips the search and shows the placeholder text. An id with no matching unit also
     * shows the placeholder and leaves selectedUnit as it was.
     */
    public final void showSelectedUnit(int selectedUnitId) {
        String selectedBrandTitle = UiUtils.getString(R.string.choosingWithoutColon);
        if (selectedUnitId != 0) {
            for (Unit unit : UiUtils.getUnits()) {
                if (selectedUnitId == unit.getId()) {
                    selectedBrandTitle = unit.getTitle();
                    this.selectedUnit = unit;
                    break;
                }
            }
        }
        this.unitText.setText(selectedBrandTitle);
    }

    public final void openUnitPicker() {
        Unit unit = this.selectedUnit;
        // When no unit has been chosen yet, 0 goes to the sheet as the selected id.
        int selectedUnitId = unit != null ? unit.getId() : 0;
        UnitSheet.UnitSheetListener brandSelectCallback = new UnitSheet.UnitSheetListener() {
            @Override
            public final void onDismiss() {
            }

            @Override
            public final void onItemClick(Object item) {
                Unit unit = (Unit) item;
                unitText.setText(unit.getTitle());
                selectedUnit = unit;
                if (listener != null) {
                    // The listener is cast to SortDialogCallback to reach its parent activity, so
                    // any other UnitListener implementation throws ClassCastException here; the
                    // parent's modelsAdapter must likewise be a StuffModelAdapter.
                    BaseAddOrEditProductActivity activity = ((SortDialogCallback) listener).parent;
                    activity.singleModel.unit = selectedUnit;
                    StuffModelAdapter adapter = (StuffModelAdapter) activity.modelsAdapter;
                    adapter.selectedCategory = unit;
                    // Rows are updated only while the recycler is visible (0), and the null check
                    // skips positions for which no view holder is returned.
                    if (adapter.recyclerView.getVisibility() == 0) {
                        for (int position = 0; position < adapter.recyclerView.getAdapter().getItemCount(); position++) {
                            BaseServiceAdapter.BaseServiceViewHolder serviceViewHolder = adapter.getViewHolder(position);
                            if (serviceViewHolder != null) {
                                serviceViewHolder.detailView.unit = unit;
                            }
                        }
                    }
                }
            }
        };
        UnitSheet unitBottomSheet = new UnitSheet();
        unitBottomSheet.selectedUnitId = selectedUnitId;
        Bundle unitSheetBundle = new Bundle();
        unitSheetBundle.putString("title", MyApplication.appContext.getString(R.string.chooseUnitTitle));
        unitBottomSheet.listener = brandSelectCallback;
        unitBottomSheet.setArguments(unitSheetBundle);
        unitBottomSheet.show(this.activity.getSupportFragmentManager(), unitBottomSheet.getTag());
    }
}
