/*
 * Shows the sort options passed under "sorts" as a selectable list and marks the one whose type
 * equals the "sortType" argument. Clicks go to a SortSelectListener, which forwards the chosen
 * SortEntity to listener and closes the sheet. The list items live in sortItems, which the adapter
 * is built on.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.entity.SortEntity;
import app.launch.UiUtils;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.ValueOptionAdapter;

public class SortBottomSheet extends BottomListSheet {
    public BaseItemAdapter.OnObjectClickListener listener;
    final public ArrayList<Object> sortItems = new ArrayList<>();

    public ValueOptionAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ValueOptionAdapter(getActivity(),sortItems,new SortSelectListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Turns on row selection so that selectById below and later clicks mark a row.
        adapter.selectionEnabled = true;

        setTitle(MyApplication.appContext.getString(R.string.sortingDependsToTitleWithColon));

        // Cleared before filling, so recreating the view does not append the options a second
        // time.
        sortItems.clear();
        // Unchecked cast of the serialized value; a missing key or no arguments gives null.
        List<SortEntity> sorts = getArguments() != null ? (List<SortEntity>) getArguments().getSerializable("sorts") : null;
        UiUtils.fillAdapter(adapter, sortItems, sorts);

        List<SortEntity> list = getArguments() != null ? (List<SortEntity>) getArguments().getSerializable("sorts") : null;
        // 0 stands for "nothing selected", so a sort whose id is 0 is never preselected.
        int selectedSortId = 0;
        if(UiUtils.isNotEmpty(list)) {
            for (SortEntity sortEntitie : list) {
                // The first sort whose type matches wins. For example, sorts ("newest", id 3) and
                // ("cheapest", id 5) with sortType "cheapest" select id 5. With no arguments the
                // comparison is against null, so nothing matches.
                if (sortEntitie.type.equals(getArguments() != null ? getArguments().getString("sortType") : null)) {
                    selectedSortId = sortEntitie.getId();
                    break;
                }
            }
        }
        if(selectedSortId != 0){
            adapter.selectById(selectedSortId);
        }
    }
}
