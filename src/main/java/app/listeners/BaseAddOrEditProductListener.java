/*
 * Image-list listener for the product form. Selecting any position opens the image upload flow,
 * and the position value itself is ignored.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

import app.ui.adapter.ImageUploadAdapter;

public final class BaseAddOrEditProductListener implements ImageUploadAdapter.OnImagePositionListener {
    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductListener(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        activity.openUploadImages();
    }
}
