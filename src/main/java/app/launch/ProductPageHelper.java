package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ProductBannerPickerBottomSheet;

public class ProductPageHelper extends GalleryPicker {

    /**
     * Must be set before createDataSource or showDialog run. It picks the stats source over the
     * category source with 0.
     */
    public boolean multiSelect;

    public ProductPageHelper(FragmentActivity activity) {
        super(activity, null);
    }

    @Override
    public final androidx.databinding.a_2 createDataSource() {
        return multiSelect
                ? new ProductStatsSource()
                : new CategoryDataSource(0);
    }

    public final void showDialog() {
        Fragment fragment1 = fragment;
        // The listener overrides nothing, so choices made in the sheet reach no handler here.
        ProductBannerPickerBottomSheet.ProductBannerPickerListener listener = new ProductBannerPickerBottomSheet.ProductBannerPickerListener() {
        };
        // The fragment is always null from the constructor, so the sheet is shown on the activity.
        FragmentActivity fragmentActivity = fragment1 == null ? activity : fragment1.getActivity();
        ProductBannerPickerBottomSheet dialogFragment = new ProductBannerPickerBottomSheet(multiSelect);
        dialogFragment.listener = listener;
        dialogFragment.show(fragmentActivity.getSupportFragmentManager(), dialogFragment.getTag());
    }

}
