/*
 * Hides the category sheet's error text whenever its title input reports becoming empty or
 * non-empty, so an old error disappears as soon as the user edits.
 */
package app.bottomsheet;

import android.view.View;

import app.callbacks.TextStateListener;

public final class ErrorHideCallback implements TextStateListener {

    public final AddProductCategoryBottomSheet sheet;

    public ErrorHideCallback(AddProductCategoryBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onNotEmpty() {
        sheet.errorText.setVisibility(View.GONE);
    }

    @Override
    public void isEmpty() {
        sheet.errorText.setVisibility(View.GONE);
    }
}
