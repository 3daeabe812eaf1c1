/*
 * GalleryPicker for the product page. Its multiSelect flag chooses both the size-limit provider
 * and the mode of the banner picker sheet it opens.
 */
package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ProductBannerPickerBottomSheet;

public class ProductPageHelper extends GalleryPicker {

    public boolean multiSelect;

    public ProductPageHelper(FragmentActivity activity) {
        super(activity, null);
    }

    @Override
    public final androidx.databinding.a_2 getFileSizeLimitProvider() {
        // Multi-select uses ProductStatsSource; single-select uses CategoryDataSource with
        // argument 0, whereas ShopInfoPageHelper passes 1.
        return multiSelect
                ? new ProductStatsSource()
                : new CategoryDataSource(0);
    }

    public final void showDialog() {
        Fragment fragment1 = fragment;
        // The sheet reaches this helper through the listener's owner.
        ProductBannerPickerBottomSheet.ProductBannerPickerListener listener = new Listener(this);
        // A set fragment takes precedence; otherwise the activity given at construction hosts the
        // sheet.
        FragmentActivity fragmentActivity = fragment1 == null ? activity : fragment1.getActivity();
        // multiSelect is read when the sheet is shown, so it must be set before showDialog is
        // called.
        ProductBannerPickerBottomSheet dialogFragment = new ProductBannerPickerBottomSheet(multiSelect);
        dialogFragment.listener = listener;
        dialogFragment.show(fragmentActivity.getSupportFragmentManager(), dialogFragment.getTag());
    }

    /** The camera/gallery sheet's way back to this helper. */
    public static final class Listener implements ProductBannerPickerBottomSheet.ProductBannerPickerListener {
        public final ProductPageHelper owner;

        public Listener(ProductPageHelper owner) {
            this.owner = owner;
        }
    }
}
