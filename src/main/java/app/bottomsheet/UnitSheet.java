/*
 * Bottom list sheet for choosing a unit. On view creation it sets the title, binds a
 * ProductRowAdapter over items filled from UiUtils.getUnits() and preselects selectedUnitId when
 * it is non-zero. A tap goes through UnitSelectionListener to listener, and every dismissal also
 * calls listener.onDismiss.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.ProductRowAdapter;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class UnitSheet extends BottomListSheet  {
    public final ArrayList<Object> items = new ArrayList<>();
    public ProductRowAdapter adapter;
    public int selectedUnitId;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // listener must be set before the sheet closes, since this call has no null check.
        UnitSheet.this.listener.onDismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity();

        setTitle(MyApplication.instance.getString(R.string.chooseUnitTitle));

        adapter = new ProductRowAdapter(getActivity(), items, new UnitSelectionListener(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        List<Unit> list = UiUtils.getUnits();
        // Clearing first keeps a recreated view from showing duplicate rows.
        items.clear();
        UiUtils.fillList(adapter, items, list);

        // Zero means no unit is preselected.
        if (selectedUnitId != 0) {
            adapter.selectById(selectedUnitId);
        }
        adapter.selectionEnabled = true;
    }

    public UnitSheetListener listener;
    public interface UnitSheetListener extends BaseItemAdapter.OnObjectClickListener {
        public void onDismiss();
    }

}
