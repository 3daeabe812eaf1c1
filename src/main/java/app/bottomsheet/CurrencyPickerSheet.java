/*
 * List sheet that shows records read from the local database through contactActionDao, lets the
 * user select one, and reports dismissal to its listener. Item taps go to
 * CurrencyItemClickListener, and initialIndex chooses a preselected entry.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.RecordAdapter;

import java.util.ArrayList;

public class CurrencyPickerSheet extends BottomListSheet {

    public FragmentActivity activity;
    public final ArrayList<Object> items = new ArrayList<>();
    public RecordAdapter adapter;
    public OnDismissListener listener;
    /**
     * Zero means no preselection; any other value is passed to adapter.selectById.
     */
    public int initialIndex;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // listener must be assigned before the sheet closes, because every dismissal calls it.
        listener.onDismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        setTitle(MyApplication.appContext.getString(R.string.choose_currency_title));
        adapter = new RecordAdapter(activity, items, new CurrencyItemClickListener(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);
        // items is cleared before the rows are added, so a recreated view does not show the rows
        // twice.
        items.clear();
        ArrayList data = AppDatabase.getInstance(MyApplication.appContext).contactActionDao().getData();
        UiUtils.addAllAndNotify(adapter, items, data);
        if (initialIndex != 0) {
            adapter.selectById(initialIndex);
        }
        adapter.selectionEnabled = true;
    }

    public interface OnDismissListener extends BaseItemAdapter.OnObjectClickListener {
        void onDismiss();
    }
}
