/*
 * Bottom sheet that shows the option values of one store attribute as a two-column grid of colors.
 * onCreateView inflates the layout and keeps it in rootView, and onViewCreated then looks up its
 * children through that field, so onCreateView must run first. The attribute comes from the
 * "storeOption" parcelable argument. When it is absent, the grid, dialog title, add-option row and
 * subtitle are all skipped, and only the confirm button is set up. The confirm button gets a
 * ConfirmCallback and the add-option row gets an AddOptionListener, each holding this sheet.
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

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;

import app.launch.UiUtils;
import app.ui.adapter.ColorAdapter;

public class ColorOptionSheet extends BaseBottomSheet {
    public ColorAdapter colorAdapter;
    public app.ui.RefreshListener colorStore;
    public AttributeType storeOption;
    public FragmentActivity activity;
    public RecyclerView colorsRecycler;
    public TextView subtitleText;
    public final static int NO_VALUE = 0;
    public View rootView;


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is stored before it is returned because onViewCreated finds its child
        // views through rootView, not through its view parameter.
        return (rootView = inflater.inflate(R.layout.color_store_option_values_bottom_sheet, container, false));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        Bundle b = getArguments();
        // A missing argument bundle and a missing "storeOption" key both leave storeOption null,
        // which turns off every attribute-dependent step below.
        storeOption = b != null ? b.getParcelable("storeOption") : null;
        subtitleText = rootView.findViewById(R.id.txt_subtitle);
        colorsRecycler = rootView.findViewById(R.id.rec_colors);

        if (storeOption != null) {
            colorAdapter = new ColorAdapter(activity, storeOption.getStoreOptionValues());
            // Two columns: values fill the grid in pairs, row by row.
            colorsRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            colorsRecycler.setAdapter(colorAdapter);
        }

        // The confirm button is set up even without an attribute, so the sheet can still be
        // confirmed when no grid is shown.
        UiUtils.setupButton(
                UiUtils.getString(R.string.confirm),
                activity,
                rootView,
                R.drawable.ripple_primary_r10,
                new ConfirmCallback(this)

        );

        if (storeOption != null) {
            UiUtils.setupDialog(getDialog(), rootView, storeOption.getCreateButtonTitle());
            // The add-option label is the attribute's create-button title followed by a space and
            // the new_title string.
            UiUtils.setupAddOption(rootView, (storeOption.getCreateButtonTitle() + " " + UiUtils.getString(R.string.new_title)),
                    new AddOptionListener(this));
            Bundle args = getArguments();
            // The attribute is read again from the same "storeOption" key and cast to
            // AttributeType for its choose title. This is only reached when the first read was
            // non-null.
            subtitleText.setText(((AttributeType) (args != null ? args.getParcelable("storeOption") : null)).getChooseTitle());
        }


    }


}
