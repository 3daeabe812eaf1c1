/*
 * Lets the user pick gallery or camera as an image source. Taps on the gallery row call
 * onGalleryClick, and taps on the camera row call onCameraClick, each followed by dismissal. The
 * title and the upload settings from the "fileValidationData" argument go to
 * UiUtils.setupImageSourceSheet together with this sheet. listener is not null-checked, so it must
 * be set before any row is tapped.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.UploadSetting;

public class ChooseImageSheet extends BaseBottomSheet implements View.OnClickListener {

    public View rootView;
    public ImageSourceListener listener;
    public LinearLayout galleryLayout;
    public LinearLayout cameraLayout;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_image_general_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryLayout = (LinearLayout) rootView.findViewById(R.id.li_gallery);
        cameraLayout = (LinearLayout) rootView.findViewById(R.id.li_camera);
        galleryLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        Bundle bundle = getArguments();
        // With no arguments, or no such key, null is passed as the settings.
        UploadSetting fileValidationData = (bundle != null ? (UploadSetting) bundle.getParcelable("fileValidationData") : null);
        // This sheet is passed in as well, so any view that setupImageSourceSheet gives this click
        // listener is handled by onClick.
        UiUtils.setupImageSourceSheet(this, getView(),
                UiUtils.getResString(R.string.uploadFromWithQotation),
                fileValidationData);
    }

    @Override
    public final void onClick(View v) {
        // Only the gallery and camera rows are registered here. The img_close case handles clicks
        // from views registered elsewhere with this sheet, and ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.li_gallery:
                // The listener is told before the sheet dismisses itself.
                listener.onGalleryClick();
                dismiss();
                break;
            case R.id.li_camera:
                listener.onCameraClick();
                dismiss();
                break;
            case R.id.img_close:
                dismiss();

                break;
        }
    }


    /**
     * Receives the user's choice. Exactly one of the two methods is called per tap on a row.
     */
    public interface ImageSourceListener {

        void onGalleryClick();

        void onCameraClick();

    }
}
