package app.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.launch.DismissClickListener2;
import app.launch.UiUtils;
import app.listeners.PriceValuesListener;

/**
 * Sheet for the main price, buy price and discount that are copied to all option types.
 */
public class StoreOptionPriceBottomSheet extends BaseBottomSheet {
    /**
     * The main price, buy price and discount are passed through the form into
     * StoreOptionConfirmListener, which writes them into the option list activity and sends the
     * combination request. The caller sets price, discountPrice, selectedId and controller before
     * the view is created. onViewCreated builds the form from these values and wires the confirm
     * button.
     */
    public View rootView;
    public FragmentActivity activity;

    public DiscountPriceTexts presenter;
    /**
     * Passed to bindPrices together with a flag that is true only when this is non-zero. For
     * example, 0 gives (…, 0, false).
     */
    public long selectedId;
    /**
     * Read once, in onViewCreated, to fill the form. Either value may be null.
     */
    public Long price, discountPrice;
    public PriceValuesListener controller;

    /**
     * Bundle.getBoolean returns false when "isService" is absent. The arguments themselves must be
     * set, since the call on them is made without a check.
     */
    public static boolean isService(StoreOptionPriceBottomSheet sheet) {
        return sheet.getArguments().getBoolean("isService");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_store_option_price_value_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        Dialog dialog = getDialog();
        String title = UiUtils.getString(R.string.main_prices);
        String subtitle = UiUtils.getString(R.string.for_copy_in_all_types);
        TextView txtToolbarTitle = view.findViewById(R.id.txt_toolbarTitle);
        TextView txtToolbarSubtitle = view.findViewById(R.id.txt_toolbarSubtitle);
        ImageView imgClose = view.findViewById(R.id.img_close);

        txtToolbarTitle.setText(title);
        txtToolbarSubtitle.setText(subtitle);
        // Closing goes through the dialog captured above, not through the fragment's dismiss.
        imgClose.setOnClickListener(new DismissClickListener2(dialog));

        // Created before the confirm listener is attached, because that listener reads
        // sheet.presenter when pressed.
        presenter = new DiscountPriceTexts(this,rootView,activity);

        String text = UiUtils.getString(R.string.confirm);
        UiUtils.setupConfirmButton(text, activity, rootView,R.drawable.ripple_primary_r10, new StoreOptionConfirmListener(this));

        presenter.bindPrices(price, discountPrice, this.selectedId, this.selectedId != 0);
    }
}
