/*
 * Lets the user pick a sort order from a bottom sheet and shows the chosen title in a text view.
 * Subclasses supply the options through loadSorts. getSelectedSort finds the default option, and
 * showSortDialog opens the sheet, stores the clicked sort and tells the SortChangeListener.
 */
package app.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.bottomsheet.SortBottomSheet;
import app.entity.SortEntity;
import app.ui.adapter.BaseItemAdapter;

import java.io.Serializable;
import java.util.List;

public class FilterDialog {
    public final FragmentActivity activity;
    /**
     * Null until a sort is clicked in the sheet; its type is sent to the sheet to mark the current
     * choice.
     */
    public SortEntity selectedSort;
    public TextView selectedSortView;
    public SortChangeListener listener;

    public FilterDialog(View view, FragmentActivity activity) {
        this.activity = activity;
        this.selectedSortView = (TextView) view.findViewById(R.id.txt_selected_sort);
    }

    /**
     * Calls loadSorts once for the emptiness check and again for the scan. It returns the first
     * entry whose isDefault is set, or null when the list is empty or no entry is marked default.
     */
    public final SortEntity getSelectedSort() {
        if (!UiUtils.isNotEmptyList(loadSorts())) {
            return null;
        }
        for (SortEntity sortEntity : loadSorts()) {
            if (sortEntity.isDefault) {
                return sortEntity;
            }
        }
        return null;
    }

    public final void showSortDialog() {
        List<SortEntity> loadSorts = loadSorts();
        SortEntity sortEntity = this.selectedSort;
        String str = sortEntity == null ? null : sortEntity.type;
        // The listener field must be set before a sort is clicked. A null click still clears the
        // selection and notifies the listener, but leaves the text view as it was.
        BaseItemAdapter.OnObjectClickListener sortClickListener = new BaseItemAdapter.OnObjectClickListener() {
            @Override
            public final void onItemClick(Object obj) {
                SortEntity clickedSort = (SortEntity) obj;
                FilterDialog filterDialog = FilterDialog.this;
                filterDialog.selectedSort = clickedSort;
                if (clickedSort != null) {
                    filterDialog.selectedSortView.setVisibility(0);
                    filterDialog.selectedSortView.setText(clickedSort.title);
                }
                filterDialog.listener.onSortSelected();
            }
        };
        SortBottomSheet newInstance = new SortBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("title", UiUtils.getString(R.string.sortingDependsToTitleWithColon));
        // sortType is null when nothing has been selected yet.
        bundle.putString("sortType", str);
        bundle.putSerializable("sorts", (Serializable) loadSorts);
        newInstance.listener = sortClickListener;
        newInstance.setArguments(bundle);
        newInstance.show(this.activity.getSupportFragmentManager(), (String) null);
    }

    public interface SortChangeListener {
        void onSortSelected();
    }

    // Subclasses supply the sort options
    public List<SortEntity> loadSorts() {
        throw null;
    }

}
