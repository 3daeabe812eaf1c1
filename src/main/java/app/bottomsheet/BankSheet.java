/*
 * Bottom list sheet for picking a bank. On view creation it sets the title, attaches a
 * NamedItemAdapter backed by items, fills it from UiUtils.getBanks() and preselects selectedBankId
 * when it is non-zero. A tap goes through BankSelectionListener to listener and closes the sheet.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.adapter.NamedItemAdapter;
import app.ui.adapter.BaseItemAdapter;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.Category;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class BankSheet extends BottomListSheet  {
    public NamedItemAdapter adapter;
    public int selectedBankId;
    public final ArrayList<Object> items = new ArrayList<>();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        BankSheet.this.listener.getClass();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity();

        setTitle(MyApplication.instance.getString(R.string.chooseBanktitle));

        adapter = new NamedItemAdapter(getActivity(), items, new BankSelectionListener(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // items is cleared before filling so that a recreated view does not show duplicate rows.
        items.clear();
        List<Category> categories = UiUtils.getBanks();
        UiUtils.fillList(adapter, items, categories);

        // Zero means no bank is preselected.
        if (selectedBankId != 0) {
            adapter.selectById(selectedBankId);
        }
        adapter.selectionEnabled = true;
    }

    /**
     * Must be set before a row is tapped, because BankSelectionListener calls it without a null
     * check.
     */
    public BankSheetListener listener;
    public interface BankSheetListener extends BaseItemAdapter.OnObjectClickListener {

    }
}
