/*
 * Bottom list sheet for choosing a province. When the "provinces" argument holds a non-empty list,
 * it is shown at once. Otherwise a loading state is shown and ProvinceLoader fetches the list,
 * reporting to a ListLoadCallback that holds this sheet. showProvinces refills the adapter's list,
 * turns selection on from the "showSelectedProvince" flag, and preselects "selectedProvinceId"
 * unless it is 0. Taps on items go to an ItemSelectListener that holds this sheet.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Province;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.data.ProvinceLoader;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.SummaryAdapter;
import app.launch.UiUtils;

public class ProvinceSheet extends BottomListSheet implements View.OnClickListener {

    public static final int NO_VALUE = 0;
    public FragmentActivity activity;


    /**
     * Backing list of provinceAdapter. It is final so the adapter keeps the same reference across
     * refills.
     */
    public final ArrayList<Object> provinces = new ArrayList<>();

    public SummaryAdapter provinceAdapter;



    /**
     * The list is emptied before the refill, so a second call does not append duplicates of the
     * first.
     */
    public final void showProvinces(List<Province> data) {
        provinces.clear();
        UiUtils.replaceItems(provinceAdapter, provinces, data);
        final boolean freeSelection = getArguments() != null ? getArguments().getBoolean("showSelectedProvince") : false;
        provinceAdapter.selectionEnabled = freeSelection;
        // 0 means nothing is preselected. This matches both missing arguments and a missing key,
        // since Bundle.getInt defaults to 0.
        final int id = getArguments() != null ? getArguments().getInt("selectedProvinceId") : NO_VALUE;
        if (id != NO_VALUE) {
            provinceAdapter.selectById(id);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        setTitle(MyApplication.appContext.getString(R.string.chooseProvinceTitle));
        provinceAdapter = new SummaryAdapter(activity, provinces, new ItemSelectListener(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(provinceAdapter);

        List<Province> data;
        if (getArguments() != null) {
            // This is an unchecked cast: the serialized argument is assumed to be a List of
            // Province.
            data = (List<Province>) getArguments().getSerializable("provinces");
        } else {
            data = null;
        }

        // An empty or null list is treated the same way: the sheet shows a loading state and
        // fetches the provinces.
        if (UiUtils.isNotEmpty(data)) {
            showProvinces(data);
        } else {
            UiUtils.setLoading(getView(), true);
            ProvinceLoader.load(activity, new ListLoadCallback(this));
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.getClass();
    }


    public ProvinceSheetListener listener;

    public interface ProvinceSheetListener extends BaseItemAdapter.OnObjectClickListener {

    }
}
