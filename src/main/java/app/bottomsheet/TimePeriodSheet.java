/*
 * List sheet that loads accounting time periods from the local database and preselects the one
 * given by the filterId argument. A tap is forwarded through ItemSelectionForwarder to listener,
 * and then the sheet closes.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.TextListAdapter;

import java.util.ArrayList;

public class TimePeriodSheet extends BottomListSheet {
    public BaseItemAdapter.OnObjectClickListener listener;
    
    public final ArrayList<Object> items = new ArrayList();
    public TextListAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitle(UiUtils.getString(R.string.chooseTimePeriodTitle));
        FragmentActivity activity = this.getActivity();
        BaseItemAdapter.OnObjectClickListener listener = new ItemSelectionForwarder(this);
        adapter = new TextListAdapter(activity, items, listener);
        // Selection is enabled before the data arrives; the preselection below happens only after
        // the rows are added.
        adapter.selectionEnabled = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        items.clear();
        ArrayList data = AppDatabase.getInstance(MyApplication.appContext).accountingTimePeriodDao().getData();
        UiUtils.addAllAndNotify(adapter, items, data);
        Bundle args = getArguments();
        // With no arguments, filterId is -1 and is still passed to selectById. With arguments that
        // lack the key, getInt returns 0, which skips preselection.
        int filterId = args != null ? args.getInt("filterId") : -1;
        if (filterId != 0) {
            adapter.selectById(filterId);
        }
    }
}
