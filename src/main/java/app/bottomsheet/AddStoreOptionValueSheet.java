/*
 * Bottom sheet with one text input for naming a new store option value. onCreateView inflates the
 * layout and keeps it in rootView. onViewCreated then binds the input, sets the toolbar title from
 * the optional "bottomSheetToolbarTitle" argument and wires a confirm button to a
 * StoreOptionNameCallback that holds this sheet.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import callback.ItemAddedCallback;
import app.launch.UiUtils;

import com.gartetia.android.R;

public class AddStoreOptionValueSheet extends BaseBottomSheet {

public static final int NONE = 0;
public FragmentActivity activity;
public ItemAddedCallback presenter;
public View rootView;
public EditText valueInput;

@Override
public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return rootView = inflater.inflate(R.layout.add_store_option_value_bottom_sheet, container, false);
}

@Override
public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The activity is cached once the view exists because the submit button setup below needs it.
    activity = getActivity();
    valueInput = rootView.findViewById(R.id.edt_valueName);
    // Stays null when the sheet has no arguments, and setupToolbar receives it as it is.
    String title = null;
    Bundle args = getArguments();
    if (args != null) {
        title =  args.getString("bottomSheetToolbarTitle");
    }

    UiUtils.setupToolbar(getDialog(), view, title);

    UiUtils.setupSubmitButton(
            UiUtils.getString(R.string.confirm),
            activity,
            rootView,
            R.drawable.ripple_primary_r10,
            new StoreOptionNameCallback(this));

}
}
