/*
 * Bottom sheet that offers to pick a shop logo from the gallery or to remove the current one. It
 * acts directly on the shop information screen, which it reaches through its listener. The remove
 * row appears only when the "hasShopLogo" argument is true, and each row action ends by dismissing
 * the sheet.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;

import app.listeners.MyShopInformationHolder;

@SuppressLint("NonConstantResourceId")
public class ChooseProfileImageBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    public ImageView closeImage;
    /**
     * Must be a MyShopInformationHolder, because both row handlers cast it to reach the screen's
     * activity.
     */
    public ProfileImageListener listener;
    public LinearLayout galleryLayout, deleteLayout;

    public interface ProfileImageListener {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.choose_profile_image_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeImage = (ImageView) view.findViewById(R.id.img_close);
        galleryLayout = (LinearLayout) view.findViewById(R.id.li_gallery);
        deleteLayout = (LinearLayout) view.findViewById(R.id.li_delete);

        closeImage.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);

        // A missing argument bundle or a missing key counts as no logo, which hides the remove
        // row.
        boolean hasShopLogo = getArguments() != null && getArguments().getBoolean("hasShopLogo");
        if (hasShopLogo) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_close:
                dismiss();
                break;

            case R.id.li_delete:
                // Removing the logo clears the stored image and its flag, blanks the preview and
                // shows the empty-logo indicator. It also marks the screen as having unsaved
                // changes and updates its edit-logo icon.
                MyShopInformationActivity shopActivity = ((MyShopInformationHolder) listener).activity;
                shopActivity.logoImage = null;
                shopActivity.hasShopLogo = false;
                shopActivity.logoIndicator.setVisibility(View.VISIBLE);
                shopActivity.shopLogoImage.setImageDrawable(null);
                shopActivity.hasUnsavedChanges = true;
                shopActivity.updateEditLogoIcon(true);
                dismiss();
                break;

            case R.id.li_gallery:
                MyShopInformationActivity galleryActivity = ((MyShopInformationHolder) listener).activity;
                // Stores 10 as the activity's crop type, then starts the activity's gallery
                // picker. The sheet closes without waiting for the pick.
                galleryActivity.cropType = 10;
                galleryActivity.imagePickerCallback.pickFromGallery();
                dismiss();
                break;
        }
    }

}
