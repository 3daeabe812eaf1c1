/*
 * Receives the result of the add-or-update category request started by the category sheet. Every
 * outcome clears the sheet's loading state first. Success closes the sheet and tells its listener,
 * and a server error shows its message in the sheet unless the code is 403.
 */
package app.bottomsheet;

import android.view.View;

import app.api.ApiCallback;
import app.dto.CategoryHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;

public final class AddCategoryCallback implements ApiCallback<ApiResponse<CategoryHolder>> {

    public final AddProductCategoryBottomSheet sheet;

    public AddCategoryCallback(AddProductCategoryBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(ApiResponse<CategoryHolder> categoryHolder) {
        UiUtils.setLoading(sheet.getView(), false);
        sheet.dismiss();
        sheet.listener.onCategorySaved();
    }

    @Override
    public void onError(int code, String message) {
        UiUtils.setLoading(sheet.getView(), false);
        if (code != 403) {
            sheet.errorText.setVisibility(View.VISIBLE);
            sheet.errorText.setText(message);
        }
    }

    @Override
    public void onFailure() {
        UiUtils.setLoading(sheet.getView(), false);
    }
}
