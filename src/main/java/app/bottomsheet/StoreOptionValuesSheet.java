/*
 * Lists the values of one store option in a two-column grid drawn by OptionPickerAdapter. The
 * option comes from the "storeOption" argument. The confirm button runs ConfirmStoreOptionClick,
 * which refreshes the presenter and dismisses. The add button runs AddStoreOptionClick, which
 * opens a creation sheet whose callback prepends the new value. Those helpers read activity,
 * option and adapter from this sheet, so these are set in onViewCreated before any button can be
 * tapped.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import app.ui.RefreshListener;
import app.ui.adapter.OptionPickerAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.OptionItem;

import java.util.ArrayList;

public class StoreOptionValuesSheet extends BaseBottomSheet {

    public static final int DEFAULT_POSITION = 0;

    public FragmentActivity activity;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView subtitleView;

    public AttributeType option;
    public OptionPickerAdapter adapter;
    public final ArrayList<OptionItem> items = new ArrayList<>();

    /**
     * Used by the confirm button, so whoever shows the sheet must set it before confirm is tapped.
     */
    public RefreshListener presenter;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.general_store_option_values_bottom_sheet,
                container, false
        );
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Cached here because the helper classes read the option field rather than the arguments.
        option = getStoreOption();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_values);
        subtitleView = (TextView) rootView.findViewById(R.id.txt_subtitle);
        // The adapter shows the option's own value list, the same list StoreOptionAddedCallback
        // later adds to.
        adapter = new OptionPickerAdapter(activity, option.getStoreOptionValues());

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        final String label = UiUtils.getResString(R.string.confirm);
        UiUtils.setupConfirmButton(label, activity, rootView, R.drawable.ripple_primary_r10, new ConfirmStoreOptionClick(this));

        if (option == null) {
            return;
        }
        // If getCreateButtonTitle returns "Size", the label is "Size", a space, then the new_title
        // string.
        final String btnText = getStoreOption().getCreateButtonTitle() + " " + UiUtils.getResString(R.string.new_title);
        UiUtils.setupAddButton(rootView, btnText, new AddStoreOptionClick(this));
        UiUtils.setupSheetToolbar(getDialog(), rootView, option.getCreateButtonTitle());
        subtitleView.setText(getStoreOption().getChooseTitle());
    }

    /**
     * Reads the bundle on every call and returns null when there are no arguments or no
     * "storeOption" key.
     */
    public final AttributeType getStoreOption() {
        AttributeType option = null;
        Bundle args = getArguments();
        if (args != null) {
            option = args.getParcelable("storeOption");
        }
        return option;
    }

}
