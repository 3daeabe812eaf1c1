/*
 * Lists the store templates passed under "storeTemplates" as selectable rows, with the row whose
 * id is "selectedStoreTemplateId" marked. A tap goes through StoreTemplateSelectListener, which
 * hands the StoreTemplate to listener and closes the sheet.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.TitledSelectableAdapter;

public class StoreTemplateBottomSheet extends BaseBottomSheet {
    public RecyclerView recyclerView;
    /**
     * Must be set before the sheet is dismissed; onDismiss dereferences it.
     */
    public StoreTemplateListener listener;
    public TitledSelectableAdapter adapter;
    public View rootView;
    public final ArrayList<Object> items = new ArrayList<>();

    public interface StoreTemplateListener extends BaseItemAdapter.OnObjectClickListener {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.bottom_sheet_select_store_template, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity();
        recyclerView = rootView.findViewById(R.id.rec_list);
        UiUtils.setBottomSheetTitle(getDialog(), getView(), UiUtils.getString(R.string.store_template));

        adapter = new TitledSelectableAdapter(getActivity(),items,new StoreTemplateSelectListener(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // Cleared before filling, so a recreated view does not list the templates twice.
        items.clear();
        ArrayList storeTemplates = getArguments() != null ? (ArrayList) getArguments().getSerializable("storeTemplates") : null;
        UiUtils.fillAdapter(adapter, items, storeTemplates);

        // Bundle.getInt returns 0 for a missing key, and 0 means no template is preselected.
        int selectedStoreTemplateId = getArguments() != null ? getArguments().getInt("selectedStoreTemplateId") : 0;
        if(selectedStoreTemplateId != 0){
            adapter.selectById(selectedStoreTemplateId);
        }
        adapter.selectionEnabled = true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getClass() on a null listener throws NullPointerException when the sheet closes.
        this.listener.getClass();
    }
}
