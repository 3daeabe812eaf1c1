/*
 * Bottom list sheet that shows the cities passed in its arguments and pre-selects one of them. A
 * tapped city goes to CityPickCallback, which forwards it and closes the sheet. The adapter is
 * built over the selectedCities list, which is cleared and refilled from the "cities" argument
 * each time the view is created.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.launch.UiUtils;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.ProductTitleAdapter;

public class CityChooserDialog extends BottomListSheet {
    public CityChooserListener listener;
    public ProductTitleAdapter cityAdapter = null;
    /**
     * This is the adapter's backing list. Despite its name, it holds every city from the
     * arguments, not only the chosen ones.
     */
    public final ArrayList selectedCities = new ArrayList();

    public interface CityChooserListener extends BaseItemAdapter.OnObjectClickListener {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.listener.getClass();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setTitle(MyApplication.appContext.getString(R.string.chooseCityTitle));
        FragmentActivity activity = getActivity();
        ArrayList arrayList = this.selectedCities;
        CityPickCallback cityPickCallback = new CityPickCallback(this);
        this.cityAdapter = new ProductTitleAdapter(activity, arrayList, cityPickCallback);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.cityAdapter);
        // Cleared before refilling because this field outlives the view, so a recreated view would
        // otherwise show duplicate rows.
        arrayList.clear();
        Bundle arguments = getArguments();
        UiUtils.addAllItems(this.cityAdapter, arrayList, arguments != null ? (List) arguments.getSerializable("cities") : null);
        Bundle arguments2 = getArguments();
        int i = arguments2 != null ? arguments2.getInt("selectedCityId") : 0;
        // A missing or zero "selectedCityId" means nothing is pre-selected.
        if (i != 0) {
            this.cityAdapter.selectById(i);
        }
        // Enabled only after the initial selection has been applied.
        this.cityAdapter.selectionEnabled = true;
    }
}
