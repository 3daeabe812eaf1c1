/*
 * Base bottom sheet whose layout holds a single list. onCreateView inflates the layout and keeps
 * its root, and onViewCreated looks up the RecyclerView in that root. Subclasses must call
 * super.onViewCreated before they touch recyclerView.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

import app.launch.UiUtils;

public class BottomListSheet extends BaseBottomSheet {

    public RecyclerView recyclerView;
    public View root;

    /**
     * Needs the view to exist already, because it passes getView() and getDialog() to the title
     * helper.
     */
    public final void setTitle(String title) {
        UiUtils.setSheetTitle(this.getDialog(), this.getView(), title);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_with_list, container, false);
        root = v;
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = root.findViewById(R.id.rec_list);
    }
}
