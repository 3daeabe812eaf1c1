/*
 * Holds the province choice for a form and opens a ProvinceSheet over the provinces list, which
 * ProvinceLoadCallback fills. The sheet gets the list and the current selection through its
 * arguments. A pick updates selectedProvinceId and the label, then notifies the
 * FillReceiverFlowListener.
 */
package app.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ProvinceSheet;
import app.callbacks.FillReceiverFlowListener;

import com.gartetia.android.R;
import com.gartetia.android.model.Province;

import java.util.ArrayList;

public final class ProvincePicker {
    public final FragmentActivity activity;
    public final FillReceiverFlowListener listener;
    public TextView provinceText;
    /**
     * Starts at 0, and within this class it changes only when a province is picked in the sheet.
     */
    public int selectedProvinceId;
    public final ArrayList provinces = new ArrayList<>();

    public ProvincePicker(View view, FragmentActivity activity, FillReceiverFlowListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.provinceText = view.findViewById(R.id.txt_province_title);
    }

    public final void openProvincePicker() {
        // The id and the list are read before the sheet is built, so the sheet opens with the
        // selection that is current at this call.
        int selectedProvinceId = this.selectedProvinceId;
        ArrayList provinces = this.provinces;
        ProvinceSheet.ProvinceSheetListener sheetListener = new ProvinceSheet.ProvinceSheetListener() {
            @Override
            public final void onItemClick(Object obj) {
                Province province = (Province) obj;
                // A null selection keeps the previous id and label, but it is still passed to
                // onStateSelected.
                if (province != null) {
                    ProvincePicker.this.selectedProvinceId = Integer.valueOf(province.getId());
                    provinceText.setText(province.getName());
                }
                FillReceiverFlowListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onStateSelected(province);
                }
            }
        };
        ProvinceSheet provinceSheet = new ProvinceSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("provinces", provinces);
        bundle.putBoolean("showSelectedProvince", true);
        bundle.putInt("selectedProvinceId", selectedProvinceId);
        provinceSheet.listener = sheetListener;
        provinceSheet.setArguments(bundle);
        provinceSheet.show(this.activity.getSupportFragmentManager(), provinceSheet.getTag());
    }
}
