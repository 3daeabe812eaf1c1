/*
 * Bottom sheet for taking a product or store banner image from the camera or the gallery. The
 * chosen action runs on the ProductPageHelper reached through the listener. forProducts decides
 * which upload setting, "products" or "store_banners", is loaded from the database to set up the
 * picker rows.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gartetia.android.R;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

import app.launch.FilePickerHelper2;
import app.launch.ProductPageHelper;
import app.launch.UiUtils;
import com.gartetia.android.database.AppDatabase;

@SuppressLint("NonConstantResourceId")
public final class ProductBannerPickerBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    /**
     * Empty marker type; the click handlers cast the listener to ProductPageHelper.Listener, so
     * any other implementation fails with a ClassCastException.
     */
    public interface ProductBannerPickerListener {

    }

    public final boolean forProducts;
    public View rootView;
    public ProductBannerPickerListener listener;
    public LinearLayout galleryLayout, cameraLayout;

    public ProductBannerPickerBottomSheet(boolean forProducts) {
        this.forProducts = forProducts;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_close:
                dismiss();
                break;

            case R.id.li_camera:
                ((ProductPageHelper.Listener) listener).owner.pickFromCamera();
                dismiss();
                break;

            case R.id.li_gallery:
                ProductPageHelper productHelper = ((ProductPageHelper.Listener) listener).owner;
                // With multi-select on, the system pick action is launched through the helper's
                // launcher with the allow-multiple extra; otherwise the helper's single-image
                // gallery flow runs.
                if (productHelper.multiSelect) {
                    // multiple selection goes through the system image picker
                    FilePickerHelper2 picker = productHelper.helper;
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    picker.captureLauncher.launch(intent);
                    // The flag is set right after the launch, which returns at once; the result
                    // arrives later on the main thread, so the flag is already set by then.
                    picker.multipleMode = true;
                } else
                    productHelper.pickFromGallery();
                dismiss();
                break;

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_product_and_banner_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryLayout = (LinearLayout) rootView.findViewById(R.id.li_gallery);
        cameraLayout = rootView.findViewById(R.id.li_camera);
        galleryLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        View currentView = getView();
        String title = UiUtils.getString(R.string.uploadFromWithQotation);
        UploadSetting uploadSetting = forProducts
                ? AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("products")
                : AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("store_banners");
        if (uploadSetting != null) {
            // The loaded setting is marked enabled before it reaches showUploadPicker, whatever
            // the database held; a missing row passes null through unchanged.
            uploadSetting.enabled = true;
        }
        UiUtils.showUploadPicker(
                this,
                currentView,
                title,
                uploadSetting
        );
    }
}
