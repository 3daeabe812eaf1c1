package app.bottomsheet;

import android.view.View;

import app.api.ApiStateCallback;

/**
 * Hides the category error line whenever the title field resets or becomes empty.
 */
public final class ErrorHideCallback implements ApiStateCallback {

    public final AddProductCategoryBottomSheet sheet;

    public ErrorHideCallback(AddProductCategoryBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onReset() {
        sheet.errorText.setVisibility(View.GONE);
    }

    @Override
    public void isEmpty() {
        sheet.errorText.setVisibility(View.GONE);
    }
}
