package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import app.request.ProvinceRequest;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.SummaryAdapter;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;

import java.util.ArrayList;

/**
 * Province picker used by the post-method screen. onViewCreated builds a SummaryAdapter over
 * selectedItems, shows list loading and requests provinces; ProvinceLoadCallback fills the list or
 * dismisses on failure. A tap goes through ShippingMethodSelectCallback, which forwards the
 * province and dismisses. Every dismissal, whether by close, selection or failed load, runs
 * onDismiss. onDismiss reaches the owning activity through listener and, unless the activity still
 * has pending cities, either resets its cities or shows the specific ones. listener must therefore
 * be a BaseAddOrEditPostMethodActivity.ProvinceSheetCallback.
 */
public class ProvinceShippingMethodSheet extends BaseBottomSheet implements View.OnClickListener {

    public View rootView;
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public ShippingMethodSheetListener listener;

    public SummaryAdapter adapter;
    /**
     * Final so the adapter and ProvinceLoadCallback always share this one list; its contents are
     * replaced in place.
     */
    public final ArrayList<Object> selectedItems = new ArrayList<Object>();

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.select_province_shipping_method_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        recyclerView = rootView.findViewById(R.id.rec_list);

        ImageView close = rootView.findViewById(R.id.img_close);
        close.setOnClickListener(this);
        adapter = new SummaryAdapter(activity, selectedItems, new ShippingMethodSelectCallback(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // Loading stays on until ProvinceLoadCallback clears it on success; on failure the sheet
        // is dismissed instead.
        UiUtils.setListLoading(getView(), true);
        ProvinceRequest.load(activity, new ProvinceLoadCallback(this));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        BaseAddOrEditPostMethodActivity.ProvinceSheetCallback listener = (BaseAddOrEditPostMethodActivity.ProvinceSheetCallback) this.listener;
        BaseAddOrEditPostMethodActivity activity = listener.outer;
        // If cities are pending, nothing changes. Otherwise an empty selectedCities calls
        // resetCities, and any nonempty list, for example two cities, calls showSpecificCities.
        if (!activity.hasPendingCities) {
            if (activity.selectedCities.isEmpty()) {
                activity.resetCities();
            } else {
                activity.showSpecificCities();
            }
        }
    }

    /**
     * Adds nothing to OnObjectClickListener; it only names the listener type this sheet accepts.
     */
    public interface ShippingMethodSheetListener extends BaseItemAdapter.OnObjectClickListener {

    }

}
