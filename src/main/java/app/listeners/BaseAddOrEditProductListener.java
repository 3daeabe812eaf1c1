package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditProductActivity;

import app.ui.adapter.ImageUploadAdapter;

/**
 * A tap on one of the product's images opens the image upload screen.
 */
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
